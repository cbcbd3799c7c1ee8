// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.sdk.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.callback.LGStrategySplashAdListener;
import com.ss.union.sdk.ad.dto.LGFullScreenVideoAdDTO;
import com.ss.union.sdk.ad.dto.LGNativeBannerAdDTO;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGFullScreenVideoAd;
import com.ss.union.sdk.ad.type.LGNativeAd;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads plain ads at once; before LGSDK.init every load answers onError.
 */
public class LGAdManager {
    public static final int CODE_NOT_INIT = 40001;
    public static final String MSG_NOT_INIT = "LGSDK is not initialised";

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<LGNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(LGFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGRewardVideoAd ad);
    }

    /**
     * In this stub, every load answers synchronously with locally built ads before it returns. The
     * SDK loads over the network and calls back later.
     */
    public void loadNativeAd(LGNativeBannerAdDTO dto, NativeAdListener listener) {
        if (!LGSDK.isInitialized()) {
            listener.onError(CODE_NOT_INIT, MSG_NOT_INIT);
            return;
        }
        List<LGNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < dto.requestAdCount; i++) {
            ads.add(new LGNativeAd(dto.codeID));
        }
        listener.onNativeAdLoad(ads);
    }

    public void loadFullScreenVideoAd(LGFullScreenVideoAdDTO dto, FullScreenVideoAdListener listener) {
        if (!LGSDK.isInitialized()) {
            listener.onError(CODE_NOT_INIT, MSG_NOT_INIT);
            return;
        }
        listener.onFullScreenVideoAdLoad(new LGFullScreenVideoAd(dto.codeID));
    }

    public void loadRewardVideoAd(LGRewardVideoAdDTO dto, RewardVideoAdListener listener) {
        if (!LGSDK.isInitialized()) {
            listener.onError(CODE_NOT_INIT, MSG_NOT_INIT);
            return;
        }
        listener.onRewardVideoAdLoad(new LGRewardVideoAd(dto.codeID, dto.rewardAmount, dto.rewardName));
    }

    /**
     * timeoutMillis is ignored, and onTimeout and triggerSplashStrategy are never called. The
     * SDK's splash load can time out.
     */
    public void loadStrategySplashAd(Context context, AdSlot slot, int timeoutMillis, LGStrategySplashAdListener listener) {
        if (!LGSDK.isInitialized()) {
            listener.onError(CODE_NOT_INIT, MSG_NOT_INIT);
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(context, slot.getCodeId()));
    }
}
