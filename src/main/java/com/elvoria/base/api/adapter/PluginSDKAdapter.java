/*
 * Contract for a channel's SDK: it names its channel and version, initialises from its config
 * params and reports the outcome to the notify interface, says whether it works, and reacts to the
 * game exiting.
 */
package com.elvoria.base.api.adapter;

import com.elvoria.base.api.JCChannel;
import com.elvoria.base.api.callback.ChannelSDKNotifyInterface;

/**
 * A channel's SDK: initialised with the channel's params from the config.
 */
public abstract class PluginSDKAdapter {
    public abstract JCChannel getAdChannel();

    public abstract String getAdChannelVersion();

    /**
     * @param pParamsJson the channel's params from jc_ad_config.json, as a JSON object
     */
    public abstract void startInitAdChannelSDK(String pParamsJson, ChannelSDKNotifyInterface pChannelSDKNotifyInterface);

    public abstract boolean isWork();

    public abstract void adChannelExitGame();
}
