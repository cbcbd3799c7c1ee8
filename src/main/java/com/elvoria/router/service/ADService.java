/*
 * Entry point for ads. init sets up the channels and reports through its listener. Each create
 * method builds an ad object for a context and area id; the caller then sets its listener and
 * shows it, as the tests do.
 */
package com.elvoria.router.service;

import android.content.Context;

import com.elvoria.gameadapter.api.JCBanner;
import com.elvoria.gameadapter.api.JCInter;
import com.elvoria.gameadapter.api.JCRewardVideo;
import com.elvoria.gameadapter.api.JCSplash;
import com.elvoria.gameadapter.listener.JCInitListener;

/**
 * The SDK's ads. Area ids are the keys of "areas" in jc_ad_config.json.
 */
public interface ADService {
    /**
     * Initialises every registered channel with its params from jc_ad_config.json.
     */
    void init(JCInitListener pListener);

    JCSplash createSplashAd(Context pContext, String pAreaId);

    JCBanner createBannerAd(Context pContext, String pAreaId);

    JCInter createInterAd(Context pContext, String pAreaId);

    JCRewardVideo createRewardVideoAd(Context pContext, String pAreaId);
}
