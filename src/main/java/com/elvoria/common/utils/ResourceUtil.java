/*
 * Every lookup uses the app's own package name. getIdentifier returns 0 when no resource of that
 * name and type exists, and callers should check for 0 before using the id.
 */
package com.elvoria.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks the app's resources up by name, so that the SDK needs no R class of the host.
 */
public class ResourceUtil {
    public static Drawable getAppIcon(Context context) {
        // Reads the icon from the app's ApplicationInfo through the package manager.
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // A name with no match yields 0, which is never a valid resource id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
