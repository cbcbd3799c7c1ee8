/*
 * Wraps a loaded LGRewardVideoAd so the platform can show it and receive its playback events.
 * show() without arguments takes the main activity from SDKContext. Each show attaches an
 * interaction callback before starting playback, and that callback turns the SDK's show, click,
 * complete, error and close events into ChannelRewardVideoEventListener calls. A reward is
 * reported only at close, and only if a positive reward verification arrived during the same show.
 */
package com.elvoria.platform.ohayoo

import android.app.Activity

import com.elvoria.base.api.JCChannel
import com.elvoria.base.api.agent.PluginRewardVideoAgent
import com.elvoria.base.api.callback.ChannelRewardVideoEventListener
import com.elvoria.common.framework.SDKContext
import com.elvoria.common.utils.CommonLogUtil
import com.ss.union.sdk.ad.type.LGRewardVideoAd

class JCOhayooRewardVideoAgent(
    pAgent: LGRewardVideoAd, adid: String, waterfallId: String, channel: JCChannel
) : PluginRewardVideoAgent<LGRewardVideoAd>(pAgent) {
    /**
     * Set by onRewardVerify and read in onAdClose; cleared at the start of every show so a reward
     * from an earlier showing is not carried over.
     */
    private var mRewardVerified = false

    init {
        setAdid(adid)
        setWaterfallId(waterfallId)
        setJCChannel(channel)
    }

    override fun isReady(): Boolean {
        // Only checks that an ad object is wrapped, so it stays true after the ad has been shown.
        return mAgent != null
    }

    override fun show() {
        val activity  = SDKContext.getInstance().elvoriaMainActivity
        show(activity)
    }

    override fun show(activity: Activity?) {
        mRewardVerified = false
        // The callback is attached before showRewardVideoAd so no event from the playback is
        // missed.
        mAgent.setInteractionCallback(object : LGRewardVideoAd.InteractionCallback {
            override fun onAdShow() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER, "ohayoo rewardVideoAd show")
                // The listener is read fresh on each event; if it is null the event is dropped,
                // and onAdClose then also skips the reward.
                val listener: ChannelRewardVideoEventListener? = mChannelRewardVideoEventListener
                if (listener != null) {
                    // Every forwarded event first sets the same fixed ad source and unit id on the
                    // agent.
                    setAdSource(0)
                    setAdSourceUnitId("00000000")
                    listener.sendChannelShowSuccess(this@JCOhayooRewardVideoAgent)
                }
            }

            override fun onAdVideoBarClick() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER, "ohayoo rewardVideoAd bar click")
                val listener: ChannelRewardVideoEventListener? = mChannelRewardVideoEventListener
                if (listener != null) {
                    setAdSource(0)
                    setAdSourceUnitId("00000000")
                    listener.sendChannelClick(this@JCOhayooRewardVideoAgent)
                }
            }

            override fun onAdClose() {
                CommonLogUtil.e(JCOhayooAdHelper.LOGGER, "ohayoo rewardVideoAd close")
                val listener: ChannelRewardVideoEventListener? = mChannelRewardVideoEventListener
                if (listener != null) {
                    setAdSource(0)
                    setAdSourceUnitId("00000000")
                    // Closed is always sent before rewarded. For example, verify(true) then close
                    // sends closed and then rewarded, while verify(false) then close sends only
                    // closed.
                    listener.sendChannelClosed(this@JCOhayooRewardVideoAgent, true)
                    if (mRewardVerified) {
                        listener.sendChannelRewarded(this@JCOhayooRewardVideoAgent, true)
                    }
                }
            }

            override fun onVideoComplete() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER, "ohayoo rewardVideoAd complete")
                val listener: ChannelRewardVideoEventListener? = mChannelRewardVideoEventListener
                if (listener != null) {
                    setAdSource(0)
                    setAdSourceUnitId("00000000")
                    listener.sendChannelShowEnd(this@JCOhayooRewardVideoAgent)
                }
            }

            override fun onVideoError() {
                CommonLogUtil.e(JCOhayooAdHelper.LOGGER, "ohayoo rewardVideoAd error")
                val listener: ChannelRewardVideoEventListener? = mChannelRewardVideoEventListener
                if (listener != null) {
                    setAdSource(0)
                    setAdSourceUnitId("00000000")
                    // Playback errors are reported with the fixed code 20001, because the SDK
                    // passes no details.
                    listener.sendChannelShowFailure(
                        this@JCOhayooRewardVideoAgent,
                        "20001",
                        "unknown"
                    )
                }
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String) {
                CommonLogUtil.e(JCOhayooAdHelper.LOGGER,"ohayoo rewardVideoAd verify:$rewardVerify amount:$rewardAmount name:$rewardName")
                // A later false verification does not clear an earlier true one within the same
                // show.
                if (rewardVerify) {
                    mRewardVerified = true
                }
            }

            override fun onSkippedVideo() {
                // A skip is only logged and sends no listener event; any reward decision is still
                // made at close.
                CommonLogUtil.e(JCOhayooAdHelper.LOGGER, "ohayoo onSkippedVideo")
            }
        })
        mAgent.showRewardVideoAd(activity)
    }

}
