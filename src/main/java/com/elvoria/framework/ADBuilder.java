/*
 * Registry of per-channel adapter sets. A channel creates a Builder with its JCChannel, adds its
 * SDK adapter and the format adapters it supports, and calls builder() to publish the set under
 * the channel's name. ADServiceImpl walks every registration at init to start each SDK, and looks
 * one up by the area's channel name for each ad request. A format that was never added stays null,
 * which ADServiceImpl reports as no adapter.
 */
package com.elvoria.framework;

import com.elvoria.base.api.JCChannel;
import com.elvoria.base.api.adapter.PluginBannerAdapter;
import com.elvoria.base.api.adapter.PluginInterAdapter;
import com.elvoria.base.api.adapter.PluginRewardVideoAdapter;
import com.elvoria.base.api.adapter.PluginSDKAdapter;
import com.elvoria.base.api.adapter.PluginSplashAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A channel's adapters, one per ad format, registered by builder() under the channel's name,
 * where the ADService finds them. A later registration of the same channel replaces the earlier.
 */
public class ADBuilder {
    /**
     * LinkedHashMap keeps registration order, so SDKs start in the order their channels
     * registered. Registering the same channel again keeps its original position and replaces the
     * value.
     */
    private static final Map<String, ADBuilder> sADBuilders = new LinkedHashMap<>();

    private PluginSDKAdapter mPluginSDKAdapter;
    private PluginInterAdapter mPluginInterAdapter;
    private PluginSplashAdapter mPluginSplashAdapter;
    private PluginRewardVideoAdapter mPluginRewardVideoAdapter;
    private PluginBannerAdapter mPluginBannerAdapter;

    /**
     * Channel name -> its registration.
     */
    static synchronized Map<String, ADBuilder> getADBuilders() {
        // Returns a copy taken under the lock, so a caller can iterate it while another thread
        // registers.
        return new LinkedHashMap<>(sADBuilders);
    }

    public static synchronized ADBuilder getADBuilder(String pChannelName) {
        // Null when no channel registered under that name, for example an area whose channel
        // string matches no enum constant.
        return sADBuilders.get(pChannelName);
    }

    public PluginSDKAdapter getPluginSDKAdapter() {
        return mPluginSDKAdapter;
    }

    public PluginInterAdapter getPluginInterAdapter() {
        return mPluginInterAdapter;
    }

    public PluginSplashAdapter getPluginSplashAdapter() {
        return mPluginSplashAdapter;
    }

    public PluginRewardVideoAdapter getPluginRewardVideoAdapter() {
        return mPluginRewardVideoAdapter;
    }

    public PluginBannerAdapter getPluginBannerAdapter() {
        return mPluginBannerAdapter;
    }

    public static class Builder {
        private final JCChannel mChannel;
        /**
         * Created with the Builder, and each add call writes straight into it. An add after
         * builder() still changes the published registration.
         */
        private final ADBuilder mADBuilder = new ADBuilder();

        public Builder(JCChannel pChannel) {
            mChannel = pChannel;
        }

        public Builder addPluginSDKAdapter(PluginSDKAdapter pAdapter) {
            mADBuilder.mPluginSDKAdapter = pAdapter;
            return this;
        }

        public Builder addPluginInterAdapter(PluginInterAdapter pAdapter) {
            mADBuilder.mPluginInterAdapter = pAdapter;
            return this;
        }

        public Builder addPluginSplashAdapter(PluginSplashAdapter pAdapter) {
            mADBuilder.mPluginSplashAdapter = pAdapter;
            return this;
        }

        public Builder addPluginRewardVideoAdapter(PluginRewardVideoAdapter pAdapter) {
            mADBuilder.mPluginRewardVideoAdapter = pAdapter;
            return this;
        }

        public Builder addPluginBannerAdapter(PluginBannerAdapter pAdapter) {
            mADBuilder.mPluginBannerAdapter = pAdapter;
            return this;
        }

        public ADBuilder builder() {
            // Locks on the class, the same lock the static synchronized getters use, so a
            // registration never interleaves with a read.
            synchronized (ADBuilder.class) {
                // The key is the enum constant's name, the same string the config uses as a
                // channel key and as an area's channel value.
                sADBuilders.put(mChannel.name(), mADBuilder);
            }
            return mADBuilder;
        }
    }
}
