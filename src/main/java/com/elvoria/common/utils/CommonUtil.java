/*
 * Small helpers: the app's display name, dp to pixel conversion, and loading an image from a URL.
 * The image loads on a background thread, and the result is delivered on the main thread.
 */
package com.elvoria.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class CommonUtil {

    public interface LoadImageListener {
        void success(Bitmap bitmap);

        void failure();
    }

    public static String getAppName(Activity activity) {
        // loadLabel returns the app's label as set in its manifest, resolved through the package
        // manager.
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.0, so the result is 28 px instead of
        // 27.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Loads the image off the main thread and answers on it: success with the bitmap, or failure
     * when the url can't be read or decoded.
     */
    public static void getImageBitmap(final String url, final LoadImageListener listener) {
        // Created on the calling thread but bound to the main looper, so the listener runs on the
        // main thread wherever this is called from.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, with no pool and no limit on how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null when decoding returns null without throwing, and that case also leads
                // to failure.
                Bitmap bitmap = null;
                // try-with-resources closes the stream whether decoding succeeds or throws.
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    CommonLogUtil.e("CommonUtil", "load image failure: " + url + " => " + e.getMessage());
                }
                // Copied into a final local so the inner Runnable can capture it.
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.success(result);
                        } else {
                            listener.failure();
                        }
                    }
                });
            }
        }).start();
    }
}
