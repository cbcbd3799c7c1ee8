/*
 * Receives a loaded interstitial's events, each naming the agent it concerns. The close event also
 * carries the isClosed flag.
 */
package com.elvoria.base.api.callback;

import com.elvoria.base.api.agent.PluginInterAgent;

public interface ChannelInterEventListener {
    void sendChannelShowSuccess(PluginInterAgent<?> pAgent);

    void sendChannelShowInterVideoSuccess(PluginInterAgent<?> pAgent);

    void sendChannelClick(PluginInterAgent<?> pAgent);

    void sendChannelClosed(PluginInterAgent<?> pAgent, boolean isClosed);

    void sendChannelShowInterEnd(PluginInterAgent<?> pAgent);
}
