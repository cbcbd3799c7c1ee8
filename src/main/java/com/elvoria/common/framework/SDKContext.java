/*
 * init must run from the main activity's onCreate before any getter is used, because the context
 * and both activities stay null until then; ADConfig and AppDatabase take their context from here.
 * After init, lifecycle callbacks keep a count of started activities. They fire openApp when the
 * count goes from 0 to 1 and leaveApp when it goes from 1 to 0, and they track the most recently
 * resumed activity. Registered listeners are called on the main thread, where Android delivers
 * lifecycle callbacks, in the order they were registered.
 */
package com.elvoria.common.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.elvoria.common.framework.callback.SDKLifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that keeps the application context and the main activity, and follows
 * the activities to tell when the app comes to the foreground or leaves it.
 */
public class SDKContext {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading makes
     * that thread-safe.
     */
    private static class InnerSingletonHolder {
        private static final SDKContext instance = new SDKContext();
    }

    public static SDKContext getInstance() {
        return InnerSingletonHolder.instance;
    }

    private Context mContext;
    private Activity mElvoriaMainActivity;
    private Activity mTaskTopActivity;
    /**
     * Activities started and not yet stopped; the app is in the foreground while it is above 0.
     */
    private int mStartedActivities;
    /**
     * Times the app has come to the foreground; the first start counts 1.
     */
    private int mCurrStartCounts;
    private final List<SDKLifecycleCallbacks> mSDKLifecycleCallbacks = new ArrayList<>();

    /**
     * Called by the host from its main activity's onCreate. That activity is the task top activity
     * until another one resumes.
     */
    public void init(Activity pActivity) {
        // The application context is kept for getContext, so callers never hold the activity
        // through it.
        mContext = pActivity.getApplicationContext();
        mElvoriaMainActivity = pActivity;
        mTaskTopActivity = pActivity;
        // Each call registers another set of callbacks, so init must run only once, or every start
        // and stop is counted twice.
        pActivity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the old count. On first launch the count goes from 0 to
                // 1 and mCurrStartCounts becomes 1; returning from the home screen goes from 0 to
                // 1 again and makes it 2. Moving between two activities starts the new one before
                // stopping the old, so the count goes 1, 2, 1 and no event fires.
                if (mStartedActivities++ == 0) {
                    mCurrStartCounts++;
                    for (SDKLifecycleCallbacks callbacks : mSDKLifecycleCallbacks) {
                        callbacks.openApp();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Updated on every resume and never cleared, so after the app leaves it still
                // holds the last resumed activity.
                mTaskTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement tests the new count. Reaching 0 means no activity is started
                // any more, so leaveApp fires once per trip to the background.
                if (--mStartedActivities == 0) {
                    for (SDKLifecycleCallbacks callbacks : mSDKLifecycleCallbacks) {
                        callbacks.leaveApp();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getTaskTopActivity() {
        return mTaskTopActivity;
    }

    public Activity getElvoriaMainActivity() {
        return mElvoriaMainActivity;
    }

    /**
     * Stays 0 until the first activity start after init.
     */
    public int getCurrStartCounts() {
        return mCurrStartCounts;
    }

    public void registerSDKLifecycleCallbacks(SDKLifecycleCallbacks pCallbacks) {
        // There is no duplicate check, so registering the same object twice makes it receive each
        // event twice.
        mSDKLifecycleCallbacks.add(pCallbacks);
    }
}
