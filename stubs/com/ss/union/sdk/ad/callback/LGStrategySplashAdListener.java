// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.sdk.ad.callback;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public interface LGStrategySplashAdListener {
    void triggerSplashStrategy(int code, String message);

    void onError(int code, String message);

    void onTimeout();

    void onSplashAdLoad(TTSplashAd ad);
}
