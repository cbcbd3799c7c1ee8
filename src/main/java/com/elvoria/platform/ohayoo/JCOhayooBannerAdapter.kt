/*
 * Loads one native ad through LGSDK's ad manager for each banner request and reports the result to
 * the channel listener. requestBannerAd reads the banner width and height in dp from the
 * serverParams JSON and turns them into pixels. It also reads waterfall_id from the localParams
 * JSON, then asks for a single ad sized to those pixels. On load, the first ad is wrapped in a
 * JCOhayooBannerAgent carrying the same pixel size. An empty adid or an SDK error is passed to
 * sendChannelRequestBannerFailure with this adapter as the source.
 */
package com.elvoria.platform.ohayoo

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.elvoria.base.api.adapter.PluginBannerAdapter
import com.elvoria.base.api.adapter.PluginSDKAdapter
import com.elvoria.base.api.callback.ChannelBannerLoadListener
import com.elvoria.common.framework.SDKContext
import com.elvoria.common.utils.CommonLogUtil
import com.elvoria.common.utils.CommonUtil
import com.ss.union.game.sdk.LGSDK
import com.ss.union.sdk.ad.LGAdManager
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO
import com.ss.union.sdk.ad.dto.LGNativeBannerAdDTO
import com.ss.union.sdk.ad.type.LGNativeAd
import org.json.JSONObject

class JCOhayooBannerAdapter (private val mActivity: Activity, pluginSDKAdapter: PluginSDKAdapter) : PluginBannerAdapter() {
    /**
     * Holds this adapter so the anonymous NativeAdListener below can pass the adapter itself,
     * since `this` inside that object refers to the listener.
     */
    lateinit var mPluginBannerAdapter : PluginBannerAdapter
    init {
        init(pluginSDKAdapter)
        mPluginBannerAdapter = this
    }

    override fun requestBannerAd(adid: String?, serverParams: String?, localParams: String?,
                                 pChannelBannerNotifyAdListener: ChannelBannerLoadListener?) {

        // A null or empty adid gets failure code "10001" and no load. Both branches test the same
        // flag, so exactly one of them runs.
        var isEmpty = TextUtils.isEmpty(adid)
        if(isEmpty && pChannelBannerNotifyAdListener != null) {
            pChannelBannerNotifyAdListener.sendChannelRequestBannerFailure(
                mPluginBannerAdapter, "10001", "ohayoo banner adid is empty.")

        }

        if(!isEmpty) {
            val sdkContext = SDKContext.getInstance()
            val mContext: Context = sdkContext.getContext()

            val serverParamsJsonObject= JSONObject(serverParams)
            // optInt gives 0 when a key is absent, so a missing width or height becomes a
            // zero-pixel size here and in the agent.
            val width = CommonUtil.dip2px(mActivity, serverParamsJsonObject.optInt("width"))
            val height = CommonUtil.dip2px(mActivity, serverParamsJsonObject.optInt("height"))
            // This id only travels into the agent. A missing key returns an empty string from
            // optString instead of throwing.
            val waterfallId = JSONObject(localParams).optString("waterfall_id")

            val lgBannerAdDTO = LGNativeBannerAdDTO()
            lgBannerAdDTO.context = mContext
            lgBannerAdDTO.codeID = adid
            // A single ad is requested, which is why onNativeAdLoad only looks at the first list
            // entry.
            lgBannerAdDTO.requestAdCount = 1
            val expectedImageSize: LGBaseConfigAdDTO.ExpectedImageSize =
                LGBaseConfigAdDTO.ExpectedImageSize(width, height)
            lgBannerAdDTO.expectedImageSize = expectedImageSize
            val adManager: LGAdManager = LGSDK.getAdManager()
            adManager.loadNativeAd(
                lgBannerAdDTO,
                object : LGAdManager.NativeAdListener {
                    //获取失败errCode错误码
                    override fun onError(code: Int, message: String) {
                        CommonLogUtil.e(
                            JCOhayooAdHelper.LOGGER,
                            "ohayoo ad banner request failure.【OhayooErrCode: " + code + "=>OhayooErrMsg: " + message + "】"
                        )
                        // The listener is nullable. Without one, a load error is only logged.
                        if(pChannelBannerNotifyAdListener != null) {
                            pChannelBannerNotifyAdListener.sendChannelRequestBannerFailure(
                                mPluginBannerAdapter, code.toString(), message)

                        }
                    }

                    override fun onNativeAdLoad(ads: List<LGNativeAd>) {
                        // adid!! cannot fail here because this callback is only registered when
                        // adid was non-empty. The width and height captured are the pixel values
                        // computed above, and setSize must precede getBannerView because the agent
                        // lays out its views from them.
                        val nativeAd = ads[0]
                        if (nativeAd != null) {
                            val bannerAgent = JCOhayooBannerAgent(
                                nativeAd, adid!!, waterfallId, sdkAdapter.adChannel)
                            bannerAgent.setSize(width, height)
                            if(pChannelBannerNotifyAdListener != null) {
                                pChannelBannerNotifyAdListener.sendChannelRequestBannerSuccess(bannerAgent)
                            }
                        }
                    }
                })

        }
    }

    override fun isWork(): Boolean {
        // Readiness is a shared flag on JCOhayooAdHelper rather than per-adapter state.
        return JCOhayooAdHelper.isWork
    }
}
