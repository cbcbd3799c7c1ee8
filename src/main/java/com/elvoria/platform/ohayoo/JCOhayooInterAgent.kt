/*
 * Wraps one loaded LGFullScreenVideoAd with its ad id, waterfall id and channel, and turns the
 * ad's interaction callbacks into the framework's channel events. Each show call installs a fresh
 * interaction callback and then displays the ad. A display fires show success and inter-video
 * success, a bar click fires click, close fires closed, and completion fires inter end; a skip is
 * only logged. Events read mChannelInterEventListener when they fire, so one set after show still
 * receives later events.
 */
package com.elvoria.platform.ohayoo

import android.app.Activity

import com.elvoria.base.api.JCChannel
import com.elvoria.base.api.agent.PluginInterAgent
import com.elvoria.common.framework.SDKContext
import com.elvoria.common.utils.CommonLogUtil
import com.ss.union.sdk.ad.type.LGFullScreenVideoAd

/**
 * ohayoo ad - inter - Agent
 */
class JCOhayooInterAgent(
    pAgent: LGFullScreenVideoAd,
    adid: String,
    waterfallId: String,
    channel: JCChannel
) : PluginInterAgent<LGFullScreenVideoAd>(pAgent) {

    init {
        this.setAdid(adid)
        this.setWaterfallId(waterfallId)
        this.setJCChannel(channel)
    }


    /**
     * Readiness only means an ad object is held.
     */
    override fun isReady(): Boolean =
        mAgent != null

    /**
     * Without an explicit activity the ad is shown on SDKContext's main activity.
     */
    override fun show() {
        val context = SDKContext.getInstance()
        show(context.elvoriaMainActivity)
    }

    override fun show(activity: Activity?) {
        // The callback is installed before showFullScreenVideoAd so that onAdShow from this
        // display is not missed.
        mAgent?.interactionCallback = object : LGFullScreenVideoAd.InteractionCallback {
            override fun onAdShow() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER,"ohayoo ad full screen video show")
                // With no listener the event is dropped, and adSource and adSourceUnitId stay
                // unset.
                mChannelInterEventListener?.let {
                    // Both values are fixed and are set before the show callbacks so that
                    // listeners reading them get them.
                    adSource = 0
                    adSourceUnitId = "00000000"
                    it.sendChannelShowSuccess(this@JCOhayooInterAgent)
                    it.sendChannelShowInterVideoSuccess(this@JCOhayooInterAgent)
                }
            }

            override fun onAdVideoBarClick() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER,"ohayoo ad full screen video bar click")
                mChannelInterEventListener?.let { it ->
                    it.sendChannelClick(this@JCOhayooInterAgent)
                }
            }

            override fun onAdClose() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER,"ohayoo ad full screen video close")
                mChannelInterEventListener?.let { it ->
                    it.sendChannelClosed(this@JCOhayooInterAgent, true)
                }
            }

            override fun onVideoComplete() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER,"ohayoo ad full screen video complete")
                mChannelInterEventListener?.let { it ->
                    it.sendChannelShowInterEnd(this@JCOhayooInterAgent)
                }
            }

            override fun onSkippedVideo() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER,"ohayoo ad full screen video skipped")
            }

        }
        // With no wrapped ad, nothing is shown and no event is sent.
        mAgent?.showFullScreenVideoAd(activity)
    }
}
