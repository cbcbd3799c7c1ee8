/*
 * A loaded interstitial that reports its show, click and close events to the listener set on it.
 * ADServiceImpl sets that listener before it calls show.
 */
package com.elvoria.base.api.agent;

import android.app.Activity;

import com.elvoria.base.api.callback.ChannelInterEventListener;

public abstract class PluginInterAgent<T> extends PluginAgent<T> {
    /**
     * Null until setChannelInterEventListener is called.
     */
    protected ChannelInterEventListener mChannelInterEventListener;

    protected PluginInterAgent(T pAgent) {
        super(pAgent);
    }

    public void setChannelInterEventListener(ChannelInterEventListener pListener) {
        mChannelInterEventListener = pListener;
    }

    /**
     * Shows the ad on the SDK's main activity.
     */
    public abstract void show();

    public abstract void show(Activity activity);
}
