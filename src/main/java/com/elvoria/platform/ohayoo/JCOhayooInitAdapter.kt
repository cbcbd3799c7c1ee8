/*
 * Reads the channel's init parameters from a JSON string, checks them, builds an LGConfig and
 * starts LGSDK, reporting the outcome through the given ChannelSDKNotifyInterface. A validation
 * failure is reported at once with code "-1" after setting JCOhayooAdHelper.isWork to false.
 * Success is reported later, from LGSDK's init callback, which sets that flag to true. The flag is
 * shared state: JCOhayooInterAdapter.isWork returns it, so ad requests depend on this init having
 * succeeded.
 */
package com.elvoria.platform.ohayoo

import android.text.TextUtils

import com.bytedance.embedapplog.GameReportHelper
import com.elvoria.base.api.JCChannel
import com.elvoria.base.api.adapter.PluginSDKAdapter
import com.elvoria.base.api.callback.ChannelSDKNotifyInterface
import com.elvoria.common.framework.SDKContext
import com.elvoria.common.utils.CommonUtil
import com.ss.union.game.sdk.LGSDK
import com.ss.union.gamecommon.LGConfig
import com.ss.union.gamecommon.model.PrivacyTime
import com.ss.union.login.sdk.callback.LGSdkInitCallback

import org.json.JSONObject

/**
 * ohayoo init
 */
class JCOhayooInitAdapter : PluginSDKAdapter() {

    override fun getAdChannel(): JCChannel =
        JCChannel.CHANNEL_OHAYOO

    override fun getAdChannelVersion(): String =
        ""

    /**
     * A malformed pParamsJson makes the JSONObject constructor throw JSONException before any
     * callback is sent, so the caller hears nothing from this method.
     */
    override fun startInitAdChannelSDK(pParamsJson: String?, pChannelSDKNotifyInterface: ChannelSDKNotifyInterface?) {
        val context = SDKContext.getInstance()
        // The top activity supplies both the app name and the application context that LGSDK.init
        // receives.
        val activity = context.taskTopActivity
        val jsonObject = JSONObject(pParamsJson)
        val appid = jsonObject.optString("appid")
        val company = jsonObject.optString("company")
        val time = jsonObject.optString("privacy_time")
        val address = jsonObject.optString("company_register_address")
        // "start-end" date range, e.g. 2020.1.1-2020.12.31 -> six numbers
        val timeArray = time.replace("-", ".").split(".")
        // optString returns "" for a missing key, so a missing or blank value fails here with code
        // "-1" and marks the channel as not working; so does a privacy_time that isn't six numbers.
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(company) || TextUtils.isEmpty(
                time
            ) || TextUtils.isEmpty(address) || timeArray.size < 6 || timeArray.take(6).any { it.toIntOrNull() == null }
        ) {
            // The flag is cleared before the failure callback, so a listener reacting to it
            // already sees the channel as not working.
            JCOhayooAdHelper.isWork = false
            // The !! requires a non-null notify interface; a null one throws NullPointerException
            // here instead of reporting the failure.
            pChannelSDKNotifyInterface!!.sendChannelSDKInitFailureCallback(
                "-1",
                "ohayoo init failure. please check the init params. ex: {\"appid\": \"ohayoo-appid\", \"company\": \"公司名称\", \"privacy_time\": \"2020.1.1-2020.12.31\", \"company_register_address\": \"广州市天河区\"}"
            )
            return
        }
        // Indices 0..2 form the start PrivacyTime and 3..5 the end one (year, month, day).
        val config = LGConfig.Builder()
            .appID("/phSzC2ZKP77fYdj2kG8ig6eVftRmq5S0TSjKMbpdIlQ7FKxkjOsWeRGru17wyuISbqWDoFuyFm7hgema+BRso0OhULxOcbEWcg8iDT7w1nDHa0w/Px7+A6uQIyuF4ZB6Qrhzln2N58W6Nd/+RqxAdrbQ9gtkTysiBuVe9RW6ddN0AihLMXpUNMOtnqMggaZW/hWspZqrgPwCLu4bdBRql2xjQvSPJxUuI0Gp23lQa6dWd4xsijG/XGPWdo57YEKnhn0G/O1adZUu1bFrlrp01TABqcH")
            .loginMode(-1) // 登录模式
            .mChannel("jrtt")
            .showFailToast(true) // 是否显示 SDK 初始化失败的提示
            .appName(CommonUtil.getAppName(activity)) // 应用程序名称
            .appCompanyName(company)
            .appPrivacyTime(
                PrivacyTime(
                    timeArray[0].toInt(),
                    timeArray[1].toInt(),
                    timeArray[2].toInt()
                ),
                PrivacyTime(
                    timeArray[3].toInt(),
                    timeArray[4].toInt(),
                    timeArray[5].toInt()
                )
            )
            .appCompanyRegisterAddress(address) // 运营应用的公司注册所在地址
            .enableFloatBall(true) // 是否启用悬浮球
            .build()
        // Init starts first and the success listener is added afterwards; only onInitSuccess is
        // handled, so success is the only outcome this interface receives from LGSDK.
        LGSDK.init(activity.applicationContext, config)
        LGSDK.addSdkInitCallback(object : LGSdkInitCallback {
            override fun onInitSuccess() {
                // isWork is set before the register and login reports and before the success
                // callback, so anything triggered by the callback sees the channel as working.
                JCOhayooAdHelper.isWork = true
                GameReportHelper.onEventRegister("normal", true)
                GameReportHelper.onEventLogin("", true)
                pChannelSDKNotifyInterface!!.sendChannelSDKInitSuccessCallback(this@JCOhayooInitAdapter)
            }
        })
    }

    /**
     * This adapter always answers false; the working state that ad requests check is
     * JCOhayooAdHelper.isWork.
     */
    override fun isWork(): Boolean =
        false

    override fun adChannelExitGame() {
    }

}
