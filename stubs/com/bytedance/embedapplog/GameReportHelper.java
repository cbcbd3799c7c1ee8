// Stand-in for the ad SDK's event reporting (an ad service, not rebuilt here): it logs the events.
package com.bytedance.embedapplog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i("GameReportHelper", "register " + method + " " + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        Log.i("GameReportHelper", "login " + method + " " + isSuccess);
    }
}
