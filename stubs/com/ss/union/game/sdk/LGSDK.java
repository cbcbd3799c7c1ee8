// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.game.sdk;

import android.content.Context;

import com.ss.union.gamecommon.LGConfig;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;
import com.ss.union.sdk.ad.LGAdManager;

/**
 * init marks the SDK initialised; a callback added after init is answered with success at once.
 */
public class LGSDK {
    private static boolean sInitialized;
    private static final LGAdManager sAdManager = new LGAdManager();

    /**
     * The stub ignores both arguments. The real SDK reads its app settings from the config.
     */
    public static void init(Context context, LGConfig config) {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void addSdkInitCallback(LGSdkInitCallback callback) {
        if (sInitialized) {
            callback.onInitSuccess();
        }
    }

    public static LGAdManager getAdManager() {
        return sAdManager;
    }
}
