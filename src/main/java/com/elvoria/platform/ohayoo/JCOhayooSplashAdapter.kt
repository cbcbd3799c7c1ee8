/*
 * Hosts an Ohayoo splash ad in two roles. First, when created with an activity and a plugin SDK
 * adapter, showSplash checks the ad id, keeps the caller's listener in
 * mChannelSplashNotifyListenerMap under that id, and starts this same class as the splash
 * activity. Second, as that started activity, onCreate reads the id and extras from the intent,
 * binds the layout views and calls loadSplashAd. Load failures report failure to the listener that
 * getChannelSplashNotifyListener returns. A loaded ad is placed in splashADContainer, and its
 * click, show, skip and time-over events go to that same listener.
 */
package com.elvoria.platform.ohayoo

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.MainThread

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.elvoria.base.api.adapter.PluginSDKAdapter
import com.elvoria.base.api.adapter.PluginSplashAdapter
import com.elvoria.base.api.callback.ChannelSplashEventListener
import com.elvoria.common.utils.CommonLogUtil
import com.elvoria.common.utils.ResourceUtil
import com.ss.union.game.sdk.LGSDK
import com.ss.union.sdk.ad.callback.LGStrategySplashAdListener

class JCOhayooSplashAdapter : PluginSplashAdapter {
    private lateinit var splashADContainer: FrameLayout
    private lateinit var nativeSplashADContainer: FrameLayout
    private lateinit var mSkipView: TextView

    private lateinit var serverExtras: String
    private lateinit var localExtras: String

    constructor(){}
    constructor(pActivity: Activity, pluginSDKAdapter: PluginSDKAdapter) {
        super.init(pluginSDKAdapter)
        mActivity = pActivity
    }

    /**
     * An empty or null adid reports code "10001" and returns without starting anything. Otherwise
     * the listener, if given, is stored under the adid before startSplashActivity passes the id
     * and extras on.
     */
    override fun showSplash(adid: String?, serverExtras: String?, localExtras: String?, pChannelSplashEventListener: ChannelSplashEventListener?) {
        if (TextUtils.isEmpty(adid)) {
            pChannelSplashEventListener?.sendChannelShowFailure(this, "10001", "ohayoo splash adid is empty")
            return
        }
        mAdid = adid
        if (pChannelSplashEventListener != null) {
            mChannelSplashNotifyListenerMap[adid] = pChannelSplashEventListener
        }
        startSplashActivity(adid, serverExtras, localExtras, JCOhayooSplashAdapter::class.java)
    }

    override fun loadSplashAd() {
        val slot = AdSlot.Builder()
            .setCodeId(mAdid)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920) // 注意: 这里可按照实际情况传入开屏广告尺寸
            .build()
        // The 5000 passed here is the load timeout. When the SDK calls onTimeout, the adapter
        // reports failure with code "10002" and message "ad timeout".
        LGSDK.getAdManager().loadStrategySplashAd(applicationContext, slot, 5000,
            object : LGStrategySplashAdListener {
                override fun triggerSplashStrategy(code: Int, message: String) {
                    CommonLogUtil.e(JCOhayooAdHelper.LOGGER, "ohayoo ad splash onNoAdError triggerSplashStrategy => code: $code; msg: $message")
                    // Each failure path (strategy trigger, error and timeout) first switches the
                    // content group to nativeSplashADContainer and then reports failure with the
                    // SDK code turned into a string.
                    setADContentViewGroup(nativeSplashADContainer)
                    getChannelSplashNotifyListener()?.sendChannelShowFailure(mSplashAdapter, code.toString(), message)
                }

                @MainThread
                override fun onError(code: Int, message: String) {
                    CommonLogUtil.e(JCOhayooAdHelper.LOGGER, "ohayoo ad splash onNoAdError => code: $code; msg: $message")
                    setADContentViewGroup(nativeSplashADContainer)
                    getChannelSplashNotifyListener()?.sendChannelShowFailure(mSplashAdapter, code.toString(), message)
                }

                @MainThread
                override fun onTimeout() {
                    CommonLogUtil.e(JCOhayooAdHelper.LOGGER, "ohayoo ad splash onNoAdError => timeout")
                    setADContentViewGroup(nativeSplashADContainer)
                    getChannelSplashNotifyListener()?.sendChannelShowFailure(mSplashAdapter, "10002", "ad timeout")
                }

                @MainThread
                override fun onSplashAdLoad(ad: TTSplashAd?) {
                    // A null ad is ignored, so no success or failure is reported for it.
                    if (ad != null) {
                        val splashView = ad.splashView
                        //把SplashView 添加到ViewGroup中
                        splashADContainer.removeAllViews()
                        splashADContainer.addView(splashView)
                        //设置开屏广告交互监听
                        setAdInteractionListener(ad)
                    }
                }
            })
    }

    private fun setAdInteractionListener(ad: TTSplashAd) {
        ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER, "ohayoo ad splash onAdClick.")
                getChannelSplashNotifyListener()?.sendChannelClick(mSplashAdapter)

            }

            override fun onAdShow(view: View, type: Int) {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER, "ohayoo ad splash onAdShow.")
                getChannelSplashNotifyListener()?.sendChannelShowSuccess(mSplashAdapter)

            }

            // Skip and time-over both end in sendChannelClose, so the listener sees the same close
            // for either ending.
            override fun onAdSkip() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER, "ohayoo ad splash onAdSkip.")
                sendChannelClose()
            }

            override fun onAdTimeOver() {
                CommonLogUtil.i(JCOhayooAdHelper.LOGGER, "ohayoo ad splash onAdTimeOver.")
                sendChannelClose()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields must be set before loadSplashAd runs, and the lateinit containers bound
        // below are read by its callbacks. The `!!` calls throw if the starting intent lacks
        // either extras key.
        mSplashAdapter = this
        mActivity = this
        mAdid = intent.getStringExtra("splash_adid_tag")
        serverExtras = intent.getStringExtra("splash_ext_info")!!
        localExtras = intent.getStringExtra("splash_local_extras")!!
        setContentView(ResourceUtil.getLayoutId(this, "jc_ohayoo_splash_ad_layout"))
        splashADContainer = findViewById(ResourceUtil.getId(this, "jc_ohayoo_splash_ad_container"))
        nativeSplashADContainer = findViewById(ResourceUtil.getId(this, "jc_ohayoo_native_splash_ad_container"))
        mSkipView = findViewById(ResourceUtil.getId(this, "jc_ohayoo_splash_ad_skip"))
        // The skip view is wired before the load starts.
        setSkipViewAndEvent(mSkipView)
        loadSplashAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonLogUtil.i(JCOhayooAdHelper.LOGGER, "ohayoo ad splash onDestroy.")

    }

    /**
     * Reports the shared JCOhayooAdHelper.isWork flag rather than any state of this instance.
     */
    override fun isWork(): Boolean {
        return JCOhayooAdHelper.isWork
    }
}
