/*
 * Receives a reward video request's outcome: an agent ready to show, or the failing adapter with a
 * code and message.
 */
package com.elvoria.base.api.callback;

import com.elvoria.base.api.adapter.PluginRewardVideoAdapter;
import com.elvoria.base.api.agent.PluginRewardVideoAgent;

public interface ChannelRewardVideoLoadListener {
    void sendChannelRequestSuccess(PluginRewardVideoAgent<?> pAgent);

    void sendChannelRequestFailure(PluginRewardVideoAdapter pAdapter, String code, String msg);
}
