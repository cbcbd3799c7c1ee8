/*
 * Receives an interstitial request's outcome: an agent ready to show, or the failing adapter with
 * a code and message.
 */
package com.elvoria.base.api.callback;

import com.elvoria.base.api.adapter.PluginInterAdapter;
import com.elvoria.base.api.agent.PluginInterAgent;

public interface ChannelInterLoadAdListener {
    void sendChannelRequestSuccess(PluginInterAgent<?> pAgent);

    void sendChannelRequestFailure(PluginInterAdapter pAdapter, String code, String msg);
}
