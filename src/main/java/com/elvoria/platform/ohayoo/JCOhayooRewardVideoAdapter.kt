/*
 * Loads Ohayoo reward video ads through LGSDK's ad manager and reports the outcome to a
 * ChannelRewardVideoLoadListener. requestVideo checks the ad id, then schedules the load on the
 * main thread through SDKTask. The first scheduled load waits 3000 ms and later ones run with no
 * delay, tracked by a counter shared by all instances. A successful load is wrapped in a
 * JCOhayooRewardVideoAgent and passed on. A failure is passed on as a code and a message.
 */
package com.elvoria.platform.ohayoo

import android.app.Activity
import android.content.res.Configuration
import android.text.TextUtils

import com.elvoria.base.api.adapter.PluginRewardVideoAdapter
import com.elvoria.base.api.adapter.PluginSDKAdapter
import com.elvoria.base.api.callback.ChannelRewardVideoLoadListener
import com.elvoria.common.framework.SDKContext
import com.elvoria.common.task.SDKTask
import com.elvoria.common.utils.CommonDeviceUtil
import com.elvoria.common.utils.CommonLogUtil
import com.ss.union.game.sdk.LGSDK
import com.ss.union.sdk.ad.LGAdManager
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO
import com.ss.union.sdk.ad.type.LGRewardVideoAd

class JCOhayooRewardVideoAdapter(
    activity: Activity,
    pluginSDKAdapter: PluginSDKAdapter
) : PluginRewardVideoAdapter() {
    private val mActivity: Activity
    /**
     * Holds this adapter so the callbacks inside requestVideo can pass it to
     * sendChannelRequestFailure as the failing adapter.
     */
    lateinit var mPluginRewardVideoAdapter: PluginRewardVideoAdapter

    init {
        // Hands pluginSDKAdapter to the base class before any request is made; the load callback
        // later reads adChannel through getSDKAdapter().
        init(pluginSDKAdapter)
        mActivity = activity
        mPluginRewardVideoAdapter = this
    }

    override fun requestVideo(
        adid: String?, waterfallId: String?, extParams: String?,
        pChannelRewardVideoNotifyListener: ChannelRewardVideoLoadListener?
    ) {
        // A null or empty adid is reported as code 20041 and no load is scheduled; the check below
        // is its exact complement, so only one branch runs.
        if (TextUtils.isEmpty(adid)) {
            if (pChannelRewardVideoNotifyListener != null) {
                pChannelRewardVideoNotifyListener.sendChannelRequestFailure(
                    mPluginRewardVideoAdapter,
                    "20041",
                    "Ohayoo adid is empty"
                )
            }
        }

        if (!TextUtils.isEmpty(adid)) {
            // The delay is evaluated when requestVideo is called, but index is only incremented
            // when the task runs. For example, the first call sees index 0 and waits 3000 ms, the
            // task sets index to 1, and a later call passes 0 ms.
            SDKTask.getInstance().runOnMainThreadDelay({
                index += 1
                val context  = SDKContext.getInstance().context
                val adManager = LGSDK.getAdManager()
                val rewardVideoAdDTO = LGRewardVideoAdDTO()
                rewardVideoAdDTO.context = context
                rewardVideoAdDTO.codeID = adid
                rewardVideoAdDTO.userID = "user123" // 区分视频播放用户的唯一标识信息，如果为H5游戏传url编码
                rewardVideoAdDTO.expectedImageSize = LGBaseConfigAdDTO.ExpectedImageSize(1080, 1920) // 请按照规格传参数
                rewardVideoAdDTO.rewardName = "金币" //  用户奖励的名称 非必传
                rewardVideoAdDTO.rewardAmount = 1 // 给用户的奖励数量 非必传
                // Maps portrait to 1 and every other reported orientation to 2.
                rewardVideoAdDTO.videoPlayOrientation = if (CommonDeviceUtil.orientation(context) == Configuration.ORIENTATION_PORTRAIT) 1 else 2; //  视频播放方向
                rewardVideoAdDTO.isExpressAd = true //  自渲染为false 模版渲染为true
                // Only exceptions thrown synchronously by loadRewardVideoAd reach the catch below
                // and are reported as 20042; failures reported later arrive through onError.
                try {
                    adManager.loadRewardVideoAd(
                        rewardVideoAdDTO,
                        object : LGAdManager.RewardVideoAdListener {
                            override fun onError(code: Int, message: String) {
                                CommonLogUtil.e(
                                    JCOhayooAdHelper.LOGGER,
                                    "ohayoo ad rv request failure." + "【OhayooErrCode: " + code + " => OhayooErrMsg: " + message + "】"
                                )
                                if (pChannelRewardVideoNotifyListener != null) {
                                    // Forwards the SDK's numeric error code as a string with its
                                    // message, so it stays distinguishable from the adapter's own
                                    // 20041 and 20042 codes.
                                    pChannelRewardVideoNotifyListener.sendChannelRequestFailure(
                                        mPluginRewardVideoAdapter,
                                        code.toString(),
                                        message
                                    )
                                }
                            }

                            override fun onRewardVideoAdLoad(ad: LGRewardVideoAd) {
                                CommonLogUtil.i(
                                    JCOhayooAdHelper.LOGGER,
                                    "ohayoo ad rv request success."
                                )
                                // Bundles the loaded ad with its adid, waterfallId and the SDK
                                // adapter's channel so the listener can later check readiness and
                                // show it.
                                val agent =
                                    JCOhayooRewardVideoAgent(
                                        ad,
                                        adid!!,
                                        waterfallId!!,
                                        getSDKAdapter().adChannel
                                    )
                                if (pChannelRewardVideoNotifyListener != null) {
                                    pChannelRewardVideoNotifyListener.sendChannelRequestSuccess(agent)
                                }
                            }

                        }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (pChannelRewardVideoNotifyListener != null) {
                        pChannelRewardVideoNotifyListener.sendChannelRequestFailure(
                            mPluginRewardVideoAdapter,
                            "20042",
                            "load ohayoo ad rv has an exception=>" + e.message
                        )
                    }
                }
            }, if (index == 0) 3000L else 0L)
        }
    }

    /**
     * Reports the adapter as usable unconditionally, with no check on SDK state.
     */
    override fun isWork(): Boolean {
        return true
    }

    // 首次请求延迟3秒，之后不再延迟
    companion object {
        /**
         * Lives in the companion object, so it counts load tasks run across every adapter instance
         * in the process, and it only grows.
         */
        var index = 0
    }
}
