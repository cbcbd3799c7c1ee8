/*
 * Declares the reward video request a channel implements. Its outcome reaches the listener as a
 * loaded agent or a failure.
 */
package com.elvoria.base.api.adapter;

import com.elvoria.base.api.callback.ChannelRewardVideoLoadListener;

public abstract class PluginRewardVideoAdapter extends PluginAdAdapter {
    public abstract void requestVideo(String adid, String waterfallId, String extParams,
                                      ChannelRewardVideoLoadListener pChannelRewardVideoNotifyListener);
}
