/*
 * Wires the CHANNEL_OHAYOO ad adapters into the ad framework. One init adapter is built and shared
 * by the interstitial, reward video, banner and splash adapters, and all five are registered on an
 * ADBuilder for that channel.
 */
package com.elvoria.platform.ohayoo;

import android.app.Activity;

import com.elvoria.base.api.JCChannel;
import com.elvoria.framework.ADBuilder;

public class JCOhayooAdHelper {
    final static String LOGGER = "JCOhayooAdHelper";

    public static boolean isWork = false;

    public static void initSDK(Activity act) {
        //init
        JCOhayooInitAdapter ohayooInitAdapter = new JCOhayooInitAdapter();
        // Each ad type adapter receives the activity and the same init adapter instance.
        JCOhayooInterAdapter ohayooInterAdapter = new JCOhayooInterAdapter(act, ohayooInitAdapter);
        JCOhayooRewardVideoAdapter ohayooRewardVideoAdapter = new JCOhayooRewardVideoAdapter(act, ohayooInitAdapter);
        JCOhayooBannerAdapter ohayooBannerAdapter = new JCOhayooBannerAdapter(act, ohayooInitAdapter);
        JCOhayooSplashAdapter ohayooSplashAdapter = new JCOhayooSplashAdapter(act, ohayooInitAdapter);

        // builder() completes the registration; the built result is not kept here.
        new ADBuilder
                .Builder(JCChannel.CHANNEL_OHAYOO)
                .addPluginSDKAdapter(ohayooInitAdapter)
                .addPluginInterAdapter(ohayooInterAdapter)
                .addPluginSplashAdapter(ohayooSplashAdapter)
                .addPluginRewardVideoAdapter(ohayooRewardVideoAdapter)
                .addPluginBannerAdapter(ohayooBannerAdapter)
                .builder();
    }
}
