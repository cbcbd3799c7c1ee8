// Stand-in for the Ohayoo LG ad SDK (an ad service, not rebuilt here): only what the adapters call.
package com.ss.union.sdk.ad.type;

import android.app.Activity;

/**
 * Shows a plain dialog: onAdShow when shown, onAdVideoBarClick on a tap on the ad, onVideoComplete
 * then onAdClose on its close button.
 */
public class LGFullScreenVideoAd {
    public interface InteractionCallback {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        /**
         * The stub never calls this, because it has no skip. The SDK calls it when the viewer
         * skips the video.
         */
        void onSkippedVideo();
    }

    public InteractionCallback interactionCallback;
    private final String mCodeID;

    public LGFullScreenVideoAd(String codeID) {
        mCodeID = codeID;
    }

    public void showFullScreenVideoAd(Activity activity) {
        VideoAdDialog.show(activity, "Full screen video ad " + mCodeID, new Runnable() {
            @Override
            public void run() {
                interactionCallback.onAdVideoBarClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                interactionCallback.onVideoComplete();
                interactionCallback.onAdClose();
            }
        });
        interactionCallback.onAdShow();
    }
}
