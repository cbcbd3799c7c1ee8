/*
 * Singleton around one Handler bound to the main looper. runOnMainThreadDelay queues a Runnable to
 * run on the main thread after the delay.
 */
package com.elvoria.common.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the SDK's work on the main thread.
 */
public class SDKTask {

    private static class InnerSingletonHolder {
        private static final SDKTask instance = new SDKTask();
    }

    public static SDKTask getInstance() {
        return InnerSingletonHolder.instance;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void runOnMainThreadDelay(Runnable pRunnable, long pDelayMillis) {
        // Even a delay of 0 queues the task instead of running it inline.
        mMainHandler.postDelayed(pRunnable, pDelayMillis);
    }
}
