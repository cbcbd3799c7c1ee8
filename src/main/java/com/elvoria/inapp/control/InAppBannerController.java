/*
 * Shows the in-app banner when the in-app controller supplies a banner area id. The banner is
 * created through the router's ad service on the first such call and reused afterwards. Show
 * results only go to the log, and any exception from the lookup, the creation or the show is
 * swallowed, so callers never see a failure.
 */
package com.elvoria.inapp.control;

import android.text.TextUtils;
import android.util.Log;

import com.elvoria.common.framework.SDKContext;
import com.elvoria.gameadapter.api.JCBanner;
import com.elvoria.gameadapter.listener.JCBannerListener;
import com.elvoria.router.JCRouter;

/**
 * Shows the in-app banner at the bottom of the main activity; each show replaces the banner shown
 * before.
 */
class InAppBannerController {

    /**
     * Stays null until a call finds a configured area id. From then on it stays bound to that
     * first area id, even if the configured id changes later.
     */
    private JCBanner banner;

    private static class InnerSingletonHolder {
        private static final InAppBannerController instance = new InAppBannerController();
    }

    static InAppBannerController getInstance() {
        return InnerSingletonHolder.instance;
    }

    /**
     * 尝试展示应用内横幅广告，未配置横幅广告位时跳过
     */
    void tryShowBanner() {
        try {
            String inAppBannerAreaId = InAppController.getInstance().getInAppBannerAreaId();
            if (TextUtils.isEmpty(inAppBannerAreaId)) {
                return;
            }
            // Made once and reused, so that a new banner replaces the one it showed.
            if (banner == null) {
                banner = JCRouter.getInstance().getADService().createBannerAd(SDKContext.getInstance().getContext(), inAppBannerAreaId);
                // Attached only once, together with the banner, so repeated shows do not stack
                // listeners; it logs results and reports nothing back to the caller.
                banner.setBannerListener(new JCBannerListener() {
                    @Override
                    public void onBannerShowSuccess() {
                        Log.i("JCExtLog", "In-app show banner success");
                    }

                    @Override
                    public void onBannerShowFailure(String s, String s1) {
                        Log.e("JCExtLog", "In-app show banner failure.【ErrCode: " + s + "=>" + "ErrMsg: " + s1 + "】");
                    }
                });
            }
            banner.showBanner();
        } catch (Exception ignored) {
        }
    }
}
