/*
 * Base of every format adapter. It keeps the SDK adapter passed to init, and each subclass answers
 * isWork.
 */
package com.elvoria.base.api.adapter;

/**
 * What the banner, interstitial and reward video adapters share: the channel's SDK adapter, and
 * whether the format can be requested now.
 */
public abstract class PluginAdAdapter {
    private PluginSDKAdapter mSDKAdapter;

    public void init(PluginSDKAdapter pSDKAdapter) {
        mSDKAdapter = pSDKAdapter;
    }

    public PluginSDKAdapter getSDKAdapter() {
        // Null until init has been called.
        return mSDKAdapter;
    }

    public abstract boolean isWork();
}
