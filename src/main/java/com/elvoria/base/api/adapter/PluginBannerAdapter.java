/*
 * Declares the banner request a channel implements. The outcome comes back through the listener,
 * either as a loaded banner agent or as a failure with code and message.
 */
package com.elvoria.base.api.adapter;

import com.elvoria.base.api.callback.ChannelBannerLoadListener;

public abstract class PluginBannerAdapter extends PluginAdAdapter {
    /**
     * @param serverParams the area's server JSON (banner width and height in dp)
     * @param localParams  the area's local JSON (waterfall_id)
     */
    public abstract void requestBannerAd(String adid, String serverParams, String localParams,
                                         ChannelBannerLoadListener pChannelBannerNotifyAdListener);
}
