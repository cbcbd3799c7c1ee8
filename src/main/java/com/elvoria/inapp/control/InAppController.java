/*
 * Starts the ad service and shows an in-app splash ad once the service is ready, and again when
 * the app comes back to the foreground. It also serves placement area ids that it reads from the
 * in-app strategy JSON. Both init and registerSDKLife hand off to
 * InAppSplashController.tryShowSplash, which reads the splash area id back through this class.
 * Each area id getter parses the strategy string on demand and keeps the result in a field once it
 * is non-empty.
 */
package com.elvoria.inapp.control;

import android.text.TextUtils;

import com.elvoria.common.framework.SDKContext;
import com.elvoria.common.framework.callback.SDKLifecycleCallbacks;
import com.elvoria.common.task.SDKTask;
import com.elvoria.gameadapter.listener.JCInitListener;
import com.elvoria.inapp.InAppContext;
import com.elvoria.router.JCRouter;

import org.json.JSONObject;

public class InAppController {

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization guarantees it is created only once.
     */
    private static class InnerSingletonHolder {
        private static final InAppController instance = new InAppController();
    }

    public static InAppController getInstance() {
        return InnerSingletonHolder.instance;
    }

    /**
     * 初始化
     */
    public void init() {
        try {
            // Failures are dropped, both through initFailure and the catch below, so this path
            // tries a splash only after initialization reports success.
            JCRouter.getInstance().getADService().init(new JCInitListener() {
                @Override
                public void initSuccess() {
                    InAppSplashController.getInstance().tryShowSplash();
                }

                @Override
                public void initFailure(String s, String s1) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * 注册SDK切后台切前台监听
     */
    public void registerSDKLife() {
        SDKContext.getInstance().registerSDKLifecycleCallbacks(new SDKLifecycleCallbacks() {
            @Override
            public void openApp() {
                // The start count check means this path never shows a splash on the first start.
                // An interstitial or video on screen, or a splash already flagged as showing, also
                // blocks it.
                if (!InAppContext.getInstance().getInterOrVideoShowing()
                        && SDKContext.getInstance().getCurrStartCounts() > 1
                        && !InAppSplashController.getInstance().getSplashShowing()) {
                    //回到前台时延迟1秒尝试展示开屏，期间标记为展示中防止重复触发
                    InAppSplashController.getInstance().setSplashShowing(true);
                    SDKTask.getInstance().runOnMainThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            // The flag must be cleared before tryShowSplash, which returns early
                            // while it is set.
                            InAppSplashController.getInstance().setSplashShowing(false);
                            InAppSplashController.getInstance().tryShowSplash();
                        }
                    }, 1000L);
                }
            }

            @Override
            public void leaveApp() {
            }
        });
    }

    /**
     * Cached interstitial area id; null until a parse succeeds.
     */
    private String mInAppInterAreaId;

    public String getInAppInterAreaId() {
        // optString gives an empty string for a missing key, so the field stays empty and the
        // strategy is parsed again on the next call. For example, {"inter_areaId":"a1"} caches
        // "a1" for later calls. A parse exception leaves the field as it was, which is null on a
        // first call.
        if (TextUtils.isEmpty(mInAppInterAreaId)) {
            String inAppStrategy = InAppContext.getInstance().getInAppStrategy();
            try {
                mInAppInterAreaId = new JSONObject(inAppStrategy).optString("inter_areaId");
            } catch (Exception ignored) {
            }
        }
        return mInAppInterAreaId;
    }

    private String mBannerAreaId;

    /**
     * Same lazy parse and caching as getInAppInterAreaId, using the banner_areaId key.
     */
    public String getInAppBannerAreaId() {
        if (TextUtils.isEmpty(mBannerAreaId)) {
            String inAppStrategy = InAppContext.getInstance().getInAppStrategy();
            try {
                mBannerAreaId = new JSONObject(inAppStrategy).optString("banner_areaId");
            } catch (Exception ignored) {
            }
        }
        return mBannerAreaId;
    }

    private String mSplashAreaId;

    /**
     * Same lazy parse and caching, using splash_areaId; tryShowSplash depends on it being
     * non-empty.
     */
    public String getInAppSplashAreaId() {
        if (TextUtils.isEmpty(mSplashAreaId)) {
            String inAppStrategy = InAppContext.getInstance().getInAppStrategy();
            try {
                mSplashAreaId = new JSONObject(inAppStrategy).optString("splash_areaId");
            } catch (Exception ignored) {
            }
        }
        return mSplashAreaId;
    }

    private String mInAppRVideoAreaId;

    /**
     * Same lazy parse and caching, using the rvideo_areaId key.
     */
    public String getInAppRVideoAreaId() {
        if (TextUtils.isEmpty(mInAppRVideoAreaId)) {
            String inAppStrategy = InAppContext.getInstance().getInAppStrategy();
            try {
                mInAppRVideoAreaId = new JSONObject(inAppStrategy).optString("rvideo_areaId");
            } catch (Exception ignored) {
            }
        }
        return mInAppRVideoAreaId;
    }

    private String mInAppNativeAreaId;

    /**
     * Same lazy parse and caching, using the native_areaId key.
     */
    public String getInAppNativeAreaId() {
        if (TextUtils.isEmpty(mInAppNativeAreaId)) {
            String inAppStrategy = InAppContext.getInstance().getInAppStrategy();
            try {
                mInAppNativeAreaId = new JSONObject(inAppStrategy).optString("native_areaId");
            } catch (Exception ignored) {
            }
        }
        return mInAppNativeAreaId;
    }

}
