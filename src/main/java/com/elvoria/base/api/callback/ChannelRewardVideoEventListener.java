/*
 * Receives a reward video's events, each naming its agent. sendChannelRewarded carries whether the
 * reward was granted, and ADServiceImpl forwards it only when that is true.
 */
package com.elvoria.base.api.callback;

import com.elvoria.base.api.agent.PluginRewardVideoAgent;

public interface ChannelRewardVideoEventListener {
    void sendChannelShowSuccess(PluginRewardVideoAgent<?> pAgent);

    void sendChannelShowFailure(PluginRewardVideoAgent<?> pAgent, String code, String msg);

    void sendChannelClick(PluginRewardVideoAgent<?> pAgent);

    void sendChannelShowEnd(PluginRewardVideoAgent<?> pAgent);

    void sendChannelClosed(PluginRewardVideoAgent<?> pAgent, boolean isClosed);

    void sendChannelRewarded(PluginRewardVideoAgent<?> pAgent, boolean isRewarded);
}
