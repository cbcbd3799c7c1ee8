/*
 * Requests full-screen video ads from LGSDK's ad manager as this channel's interstitial format,
 * wraps each loaded ad in a JCOhayooInterAgent and passes it to the request listener. Construction
 * hands the plugin SDK adapter to the base class through init, and that adapter's adChannel later
 * tags every agent. Load failures, and an empty ad id, go to the same listener as failure
 * callbacks with this adapter as the source. isWork reports the flag that JCOhayooInitAdapter
 * sets.
 */
package com.elvoria.platform.ohayoo

import android.app.Activity
import android.content.res.Configuration
import android.text.TextUtils

import com.elvoria.base.api.adapter.PluginInterAdapter
import com.elvoria.base.api.adapter.PluginSDKAdapter
import com.elvoria.base.api.callback.ChannelInterLoadAdListener
import com.elvoria.common.framework.SDKContext
import com.elvoria.common.utils.CommonDeviceUtil
import com.elvoria.common.utils.CommonLogUtil
import com.ss.union.game.sdk.LGSDK
import com.ss.union.sdk.ad.LGAdManager
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO
import com.ss.union.sdk.ad.dto.LGFullScreenVideoAdDTO
import com.ss.union.sdk.ad.type.LGFullScreenVideoAd

/**
 * ohayoo ad - inter
 */
class JCOhayooInterAdapter(pActivity: Activity, pluginSDKAdapter: PluginSDKAdapter) :
    PluginInterAdapter() {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * mActivity and mPluginInterAdapter are assigned; nothing reached from init may rely on them.
     */
    init {
        this.init(pluginSDKAdapter)
    }

    private var mActivity: Activity = pActivity
    /**
     * Only an alias of this, passed as the source adapter in failure callbacks.
     */
    private var mPluginInterAdapter: PluginInterAdapter = this

    override fun requestInterAd(
        adid: String?,
        waterfallId: String?,
        extParams: String?,
        pChannelInterNotifyAdListener: ChannelInterLoadAdListener?
    ) {
        // A null or empty adid reports code "4001"; the next check is its exact negation, so
        // exactly one branch runs without an early return.
        if (TextUtils.isEmpty(adid)) {
            pChannelInterNotifyAdListener?.sendChannelRequestFailure(
                mPluginInterAdapter,
                "4001",
                "ohayoo ad full screen video adid is null"
            )
        }
        if (!TextUtils.isEmpty(adid)) {
            val context = SDKContext.getInstance().context
            val adManager = LGSDK.getAdManager()
            val param = LGFullScreenVideoAdDTO()
            // 上下文对象
            param.context = context
            // 设置广告位 ID
            param.codeID = adid
            // The requested image size is fixed at 1080 by 1920 whatever the device screen is.
            param.expectedImageSize = LGBaseConfigAdDTO.ExpectedImageSize(1080, 1920)
            // 设置视频播放的方向（横屏或竖屏）
            param.videoPlayOrientation =
                if (CommonDeviceUtil.orientation(context) == Configuration.ORIENTATION_PORTRAIT) 1 else 2
            param.isExpressAd = true
            adManager.loadFullScreenVideoAd(param, object : LGAdManager.FullScreenVideoAdListener {
                // The SDK's integer code is logged and forwarded as a string, together with the
                // SDK's message.
                override fun onError(code: Int, message: String) {
                    CommonLogUtil.e(JCOhayooAdHelper.LOGGER,"ohayoo ad full screen video request failure: code:$code,message:$message")
                    pChannelInterNotifyAdListener?.sendChannelRequestFailure(
                        mPluginInterAdapter,
                        code.toString(),
                        message
                    )
                }

                override fun onFullScreenVideoAdLoad(ad: LGFullScreenVideoAd) {
                    CommonLogUtil.i(JCOhayooAdHelper.LOGGER,"ohayoo ad full screen video request success.")
                    // adid is non-empty inside this branch, but waterfallId is not checked, so a
                    // null waterfallId throws NullPointerException here when the ad loads.
                    val agent = JCOhayooInterAgent(ad, adid!!, waterfallId!!, sdkAdapter.adChannel)
                    pChannelInterNotifyAdListener?.sendChannelRequestSuccess(agent)

                }
            })
        }
    }

    override fun isWork(): Boolean =
        JCOhayooAdHelper.isWork
}
