/*
 * Receives a banner request's outcome: the loaded agent, or the failing adapter with a code and
 * message.
 */
package com.elvoria.base.api.callback;

import com.elvoria.base.api.adapter.PluginBannerAdapter;
import com.elvoria.base.api.agent.PluginBannerAgent;

public interface ChannelBannerLoadListener {
    void sendChannelRequestBannerSuccess(PluginBannerAgent<?> pAgent);

    void sendChannelRequestBannerFailure(PluginBannerAdapter pAdapter, String code, String msg);
}
