/*
 * Shows one reusable splash ad and falls back to a banner whenever the splash cannot be created,
 * fails or closes. tryShowSplash is gated by a showing flag and by a 10 second gap since the last
 * show attempt. The splash listener updates that flag, and InAppController also sets it to hold
 * off its delayed foreground attempt.
 */
package com.elvoria.inapp.control;

import android.text.TextUtils;
import android.util.Log;

import com.elvoria.common.framework.SDKContext;
import com.elvoria.gameadapter.api.JCSplash;
import com.elvoria.gameadapter.listener.JCSplashListener;
import com.elvoria.router.JCRouter;
import com.elvoria.router.service.ADService;

class InAppSplashController {

    /**
     * True from the show-success callback until failure or close; InAppController also sets it
     * during its one second delay.
     */
    private boolean sInAppSplashShowing = false;
    /**
     * Time of the last showSplash call, not of a successful show; the initial 0 lets the first
     * call through.
     */
    private long splashShowTime = 0L;
    private JCSplash splash;

    private static class InnerSingletonHolder {
        private static final InAppSplashController instance = new InAppSplashController();
    }

    static InAppSplashController getInstance() {
        return InnerSingletonHolder.instance;
    }

    /**
     * 尝试展示应用内开屏广告，正在展示或距上次展示不足10秒时跳过；
     * 无法展示开屏时改为展示横幅
     */
    void tryShowSplash() {
        try {
            // Example: an attempt at t=0 ms blocks a call at t=9000 and lets one through at
            // t=10000, even if the first show failed.
            if (sInAppSplashShowing
                    || System.currentTimeMillis() - splashShowTime < 10 * 1000) {
                return;
            }
            ADService adService = JCRouter.getInstance().getADService();
            String inAppSplashAreaId = InAppController.getInstance().getInAppSplashAreaId();
            // The ad and its listener are created once and reused. If the area id is empty, splash
            // stays null and each call falls back to a banner.
            if (splash == null && !TextUtils.isEmpty(inAppSplashAreaId)) {
                splash = adService.createSplashAd(SDKContext.getInstance().getContext(), inAppSplashAreaId);
                splash.setSplashListener(new JCSplashListener() {

                    @Override
                    public void onSplashShowSuccess() {
                        Log.i("JCExtLog", "In-app show splash success");
                        sInAppSplashShowing = true;
                    }

                    @Override
                    public void onSplashShowFailure(String s, String s1) {
                        Log.e("JCExtLog", "In-app show splash failure.【ErrCode: " + s + "=>" + "ErrMsg: " + s1 + "】");
                        sInAppSplashShowing = false;
                        InAppBannerController.getInstance().tryShowBanner();
                    }

                    @Override
                    public void onSplashClose() {
                        Log.i("JCExtLog", "In-app close splash");
                        sInAppSplashShowing = false;
                        InAppBannerController.getInstance().tryShowBanner();
                    }

                });
            }
            if (splash != null) {
                splashShowTime = System.currentTimeMillis();
                splash.showSplash();
            } else {
                InAppBannerController.getInstance().tryShowBanner();
            }
        } catch (Exception ignored) {
            // Any exception thrown while checking or showing also falls back to the banner.
            InAppBannerController.getInstance().tryShowBanner();
        }
    }

    public void setSplashShowing(boolean showing) {
        sInAppSplashShowing = showing;
    }

    public boolean getSplashShowing() {
        return sInAppSplashShowing;
    }

}
