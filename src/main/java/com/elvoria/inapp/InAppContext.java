/*
 * Holds one shared instance of in-app state: a flag raised while a full-screen ad is on screen,
 * and the in-app strategy read fresh from the ad config on each call.
 */
package com.elvoria.inapp;

import com.elvoria.framework.ADConfig;

import org.json.JSONObject;

/**
 * Process-wide state of the in-app module.
 */
public class InAppContext {

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created once,
     * under the JVM's class-initialisation lock.
     */
    private static class InnerSingletonHolder {
        private static final InAppContext instance = new InAppContext();
    }

    public static InAppContext getInstance() {
        return InnerSingletonHolder.instance;
    }

    /**
     * Set by the ad service while an interstitial or a reward video shows.
     */
    private boolean mInterOrVideoShowing = false;

    /**
     * The config's "inapp_strategy" as a JSON string, or null when the config has none.
     */
    public String getInAppStrategy() {
        // optJSONObject gives null when the key is missing or not an object, and that becomes the
        // null result.
        JSONObject strategy = ADConfig.get().optJSONObject("inapp_strategy");
        return strategy == null ? null : strategy.toString();
    }

    public boolean getInterOrVideoShowing() {
        return mInterOrVideoShowing;
    }

    public void setInterOrVideoShowing(boolean showing) {
        mInterOrVideoShowing = showing;
    }
}
