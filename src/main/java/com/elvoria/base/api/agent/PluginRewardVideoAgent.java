/*
 * A loaded reward video that reports its show, failure, click, end, close and reward events to the
 * listener set on it. ADServiceImpl sets that listener before it calls show.
 */
package com.elvoria.base.api.agent;

import android.app.Activity;

import com.elvoria.base.api.callback.ChannelRewardVideoEventListener;

public abstract class PluginRewardVideoAgent<T> extends PluginAgent<T> {
    /**
     * Null until setChannelRewardVideoEventListener is called.
     */
    protected ChannelRewardVideoEventListener mChannelRewardVideoEventListener;

    protected PluginRewardVideoAgent(T pAgent) {
        super(pAgent);
    }

    public void setChannelRewardVideoEventListener(ChannelRewardVideoEventListener pListener) {
        mChannelRewardVideoEventListener = pListener;
    }

    /**
     * Shows the ad on the SDK's main activity.
     */
    public abstract void show();

    public abstract void show(Activity activity);
}
