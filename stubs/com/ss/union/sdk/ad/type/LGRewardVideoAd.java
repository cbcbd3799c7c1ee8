// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.sdk.ad.type;

import android.app.Activity;

/**
 * Shows a plain dialog: onAdShow when shown, onAdVideoBarClick on a tap on the ad; its close button
 * plays the video to its end: onVideoComplete, onRewardVerify(true, the reward asked for), then
 * onAdClose.
 */
public class LGRewardVideoAd {
    public interface InteractionCallback {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        /**
         * The stub never calls this or onSkippedVideo, because its dialog has no failing video and
         * no skip, unlike the SDK's player.
         */
        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private InteractionCallback mCallback;
    private final String mCodeID;
    private final int mRewardAmount;
    private final String mRewardName;

    public LGRewardVideoAd(String codeID, int rewardAmount, String rewardName) {
        mCodeID = codeID;
        mRewardAmount = rewardAmount;
        mRewardName = rewardName;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        mCallback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        VideoAdDialog.show(activity, "Reward video ad " + mCodeID, new Runnable() {
            @Override
            public void run() {
                mCallback.onAdVideoBarClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                mCallback.onVideoComplete();
                mCallback.onRewardVerify(true, mRewardAmount, mRewardName);
                mCallback.onAdClose();
            }
        });
        mCallback.onAdShow();
    }
}
