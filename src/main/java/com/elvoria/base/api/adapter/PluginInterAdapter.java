/*
 * Declares the interstitial request a channel implements. Its outcome reaches the listener as a
 * loaded agent or a failure.
 */
package com.elvoria.base.api.adapter;

import com.elvoria.base.api.callback.ChannelInterLoadAdListener;

public abstract class PluginInterAdapter extends PluginAdAdapter {
    public abstract void requestInterAd(String adid, String waterfallId, String extParams,
                                        ChannelInterLoadAdListener pChannelInterNotifyAdListener);
}
