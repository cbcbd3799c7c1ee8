/*
 * Reads the current screen orientation from the context's resource configuration.
 */
package com.elvoria.common.utils;

import android.content.Context;

public class CommonDeviceUtil {
    /**
     * Configuration.ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE or ORIENTATION_UNDEFINED.
     */
    public static int orientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
