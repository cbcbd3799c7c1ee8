package com.elvoria.router.service;

import com.elvoria.gameadapter.api.JCADInfo;

import java.util.Map;

/**
 * Reporting contract for ad lifecycle calls and named events. All five report methods start with
 * adType, areaId, imp and imps. Request and response also carry requestTimes and mediaConfig, and
 * response adds the error code and message. Show, click and close carry showType, dsp, width and
 * height. The EVENT_JC_ constants are the event names passed as eventTag to upADEvent or
 * upNormalEvent. Their values are matched as exact, case-sensitive strings, so the mixed-case
 * interVideo names must stay as written even though the end event is all lower case. As interface
 * fields they are implicitly public static final compile-time constants, which are inlined into
 * calling classes. Changing a value therefore takes effect only once those callers are recompiled.
 * upNormalEvent takes free string key-value parameters, while upADEvent takes the ad info object.
 * reportStartCallback sends an app start callback of the given type, and eventInitUmeng sets up
 * the third-party reporting.
 */
public interface TrackService {
    /**
     * Report ad is requesting
     *
     * @param adType       ad type
     * @param areaId       ad config areaId
     * @param imp          ad imp
     * @param imps         ad imps
     * @param requestTimes ad request times
     * @param mediaConfig  ad media config
     */
    void reportRequest(String adType, String areaId, String imp, String imps, int requestTimes, int mediaConfig);

    /**
     * Report ad request result
     *
     * @param adType       ad type
     * @param areaId       ad config areaId
     * @param imp          ad imp
     * @param imps         ad imps
     * @param code         ad request error code
     * @param msg          ad request error msg
     * @param requestTimes ad request times
     * @param mediaConfig  ad media config
     */
    void reportResponse(String adType, String areaId, String imp, String imps, String code, String msg, int requestTimes, int mediaConfig);

    /**
     * Report ad show
     *
     * @param adType   ad type
     * @param areaId   ad config areaId
     * @param imp      ad imp
     * @param imps     ad imps
     * @param showType show type
     * @param dsp      Ad dsp
     * @param width    ad width
     * @param height   ad height
     */
    void reportShow(String adType, String areaId, String imp, String imps, int showType, String dsp, int width, int height);

    /**
     * Report ad click
     *
     * @param adType   ad type
     * @param areaId   ad config areaId
     * @param imp      ad imp
     * @param imps     ad imps
     * @param showType show type
     * @param dsp      Ad dsp
     * @param width    ad width
     * @param height   ad height
     */
    void reportClick(String adType, String areaId, String imp, String imps, int showType, String dsp, int width, int height);

    /**
     * Report ad close
     *
     * @param adType   ad type
     * @param areaId   ad config areaId
     * @param imp      ad imp
     * @param imps     ad imps
     * @param showType show type
     * @param dsp      Ad dsp
     * @param width    ad width
     * @param height   ad height
     */
    void reportClose(String adType, String areaId, String imp, String imps, int showType, String dsp, int width, int height);


    //--------------------------------- Public Event ----------------------------------------

    /**
     * Event tracking SDK initialization success
     */
    String EVENT_JC_INITSDK_SUCCESS = "event_jc_initsdk_success";

    /**
     * Event tracking SDK initialization failure
     */
    String EVENT_JC_INITSDK_FAILURE = "event_jc_initsdk_failure";

    /**
     * Event tracking attribute callback error
     */
    String EVENT_JC_CALLBACK_ATTRIBUTE_ERROR = "event_jc_callback_attribute_error";

    /**
     * Event tracking low user
     */
    String EVENT_JC_LOW_USER = "event_jc_low_user";

    /**
     * Event tracking attribute
     */
    String EVENT_JC_ATTRIBUTE = "event_jc_attribute";

    /**
     * Event tracking attribute change
     */
    String EVENT_JC_ATTRIBUTE_CHANGE = "event_jc_attribute_change";

    /**
     * Event tracking Splash ad request trigger
     */
    String EVENT_JC_REQUEST_SPLASH = "event_jc_request_splash";

    /**
     * Event tracking Splash ad display success
     */
    String EVENT_JC_SHOW_SPLASH_SUCCESS = "event_jc_show_splash_success";

    /**
     * Event tracking Splash ad display failure
     */
    String EVENT_JC_SHOW_SPLASH_FAILURE = "event_jc_show_splash_failure";

    /**
     * Event tracking Splash ad click
     */
    String EVENT_JC_CLICK_SPLASH = "event_jc_click_splash";

    /**
     * Event tracking Splash ad close
     */
    String EVENT_JC_CLOSE_SPLASH = "event_jc_close_splash";

    /**
     * Event tracking interstitial video ad show entry
     */
    String EVENT_JC_SHOW_INTERVIDEO = "event_jc_show_interVideo";

    /**
     * Event tracking interstitial video ad display end
     */
    String EVENT_JC_SHOW_INTERVIDEO_END = "event_jc_show_intervideo_end";

    /**
     * Event tracking interstitial video ad display failure
     */
    String EVENT_JC_SHOW_INTERVIDEO_FAILURE = "event_jc_show_interVideo_failure";

    /**
     * Event tracking interstitial ad request trigger
     */
    String EVENT_JC_REQUEST_INTER = "event_jc_request_inter";

    /**
     * Event tracking interstitial ad request failure
     */
    String EVENT_JC_REQUEST_INTER_FAILURE = "event_jc_request_inter_failure";

    /**
     * Event tracking interstitial ad request success
     */
    String EVENT_JC_REQUEST_INTER_SUCCESS = "event_jc_request_inter_success";

    /**
     * Event tracking interstitial ad callback display success
     */
    String EVENT_JC_SHOW_INTER_SUCCESS = "event_jc_show_inter_success";

    /**
     * Event tracking interstitial ad callback display failure
     */
    String EVENT_JC_SHOW_INTER_FAILURE = "event_jc_show_inter_failure";

    /**
     * Event tracking interstitial ad click
     */
    String EVENT_JC_CLICK_INTER = "event_jc_click_inter";

    /**
     * Event tracking interstitial ad close
     */
    String EVENT_JC_CLOSE_INTER = "event_jc_close_inter";

    /**
     * Event tracking native ad request trigger
     */
    String EVENT_JC_REQUEST_NATIVE = "event_jc_request_native";

    /**
     * Event tracking native ad request failure
     */
    String EVENT_JC_REQUEST_NATIVE_FAILURE = "event_jc_request_native_failure";

    /**
     * Event tracking native ad request success
     */
    String EVENT_JC_REQUEST_NATIVE_SUCCESS = "event_jc_request_native_success";

    /**
     * Event tracking native ad callback display success
     */
    String EVENT_JC_SHOW_NATIVE_SUCCESS = "event_jc_show_native_success";

    /**
     * Event tracking native ad callback display failure
     */
    String EVENT_JC_SHOW_NATIVE_FAILURE = "event_jc_show_native_failure";

    /**
     * Event tracking native ad click
     */
    String EVENT_JC_CLICK_NATIVE = "event_jc_click_native";

    /**
     * Event tracking native ad close
     */
    String EVENT_JC_CLOSE_NATIVE = "event_jc_close_native";

    /**
     * Event tracking RewardVideo advertisement display entrance
     */
    String EVENT_JC_RVIDEO_SHOW_ENTRANCE = "event_jc_rvideo_show_entrance";

    /**
     * Event tracking RewardVideo ad display end
     */
    String EVENT_JC_SHOW_RVIDEO_END = "event_jc_show_rvideo_end";

    /**
     * Event tracking RewardVideo ad display failure
     */
    String EVENT_JC_SHOW_RVIDEO_FAILURE = "event_jc_show_rvideo_failure";

    /**
     * Event tracking RewardVideo ad readying advertisement presentation entrance
     */
    String EVENT_JC_RVIDEO_READY_ENTRANCE = "event_jc_rvideo_ready_entrance";

    /**
     * Event tracking RewardVideo ad request trigger
     */
    String EVENT_JC_REQUEST_RVIDEO = "event_jc_request_rvideo";

    /**
     * Event tracking RewardVideo ad request failure
     */
    String EVENT_JC_REQUEST_RVIDEO_FAILURE = "event_jc_request_rvideo_failure";

    /**
     * Event tracking RewardVideo callback rewarded callback identifier
     */
    String EVENT_JC_REWARDED = "event_jc_rewarded";

    /**
     * Event tracking RewardVideo ad request success
     */
    String EVENT_JC_REQUEST_RVIDEO_SUCCESS = "event_jc_request_rvideo_success";

    /**
     * Event tracking RewardVideo ad callback display success
     */
    String EVENT_JC_SHOW_RVIDEO_SUCCESS = "event_jc_show_rvideo_success";

    /**
     * Event tracking RewardVideo ad close
     */
    String EVENT_JC_CLOSE_RVIDEO = "event_jc_close_rvideo";

    /**
     * Event tracking RewardVideo ad click
     */
    String EVENT_JC_CLICK_RVIDEO = "event_jc_click_rvideo";

    /**
     * Event tracking banner ad request trigger
     */
    String EVENT_JC_REQUEST_BANNER = "event_jc_request_banner";

    /**
     * Event tracking banner ad request failure
     */
    String EVENT_JC_REQUEST_BANNER_FAILURE = "event_jc_request_banner_failure";

    /**
     * Event tracking banner ad request success
     */
    String EVENT_JC_REQUEST_BANNER_SUCCESS = "event_jc_request_banner_success";

    /**
     * Event tracking banner ad callback display success
     */
    String EVENT_JC_SHOW_BANNER_SUCCESS = "event_jc_show_banner_success";

    /**
     * Event tracking banner ad callback display failure
     */
    String EVENT_JC_SHOW_BANNER_FAILURE = "event_jc_show_banner_failure";

    /**
     * Event tracking banner ad visibility
     */
    String EVENT_JC_VISIBILITY_BANNER = "event_jc_visibility_banner";

    /**
     * Event tracking banner ad callback close
     */
    String EVENT_JC_CLOSE_BANNER = "event_jc_close_banner";

    /**
     * Event tracking banner ad callback refresh success
     */
    String EVENT_JC_REFRESH_BANNER_SUCCESS = "event_jc_refresh_banner_success";

    /**
     * Event tracking banner ad callback refresh failure
     */
    String EVENT_JC_REFRESH_BANNER_FAILURE = "event_jc_refresh_banner_failure";

    /**
     * Event tracking banner ad click
     */
    String EVENT_JC_CLICK_BANNER = "event_jc_click_banner";

    /**
     * Event tracking TimerTask end
     */
    String EVENT_JC_TICK_END = "event_jc_tick_end";

    //----------------------------------------------------------- 友盟事件打点

    /**
     * 上报 广告事件
     *
     * @param eventTag 事件标识
     * @param m        广告信息
     */
    void upADEvent(String eventTag, JCADInfo m);

    /**
     * 上报 普通事件
     *
     * @param eventTag 事件标识
     * @param maps     事件参数
     */
    void upNormalEvent(String eventTag, Map<String, String> maps);

    /**
     * App 启动回传
     *
     * @param type 回传类型
     */
    void reportStartCallback(String type);

    /**
     * 初始化第三方上报
     */
    void eventInitUmeng();
}
