// Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): only what the splash adapter calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A plain coloured splash view: onAdShow once it is on screen, onAdClicked on a tap, onAdTimeOver
 * three seconds after it shows.
 */
public class TTSplashAd {
    public static final long SHOW_MILLIS = 3000L;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        /**
         * The stub never calls this, because its view has no skip button. The SDK's splash calls
         * it when its skip button is tapped.
         */
        void onAdSkip();

        void onAdTimeOver();
    }

    private final TextView mSplashView;
    private AdInteractionListener mListener;

    /**
     * In the SDK, TTSplashAd is an interface handed out by the loader. This stub builds one
     * directly.
     */
    public TTSplashAd(Context context, String codeId) {
        mSplashView = new TextView(context);
        mSplashView.setText("Splash ad " + codeId);
        mSplashView.setGravity(Gravity.CENTER);
        mSplashView.setTextColor(Color.WHITE);
        mSplashView.setBackgroundColor(Color.rgb(0xE6, 0x5C, 0x00));
        mSplashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAdClicked(v, 0);
                }
            }
        });
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdTimeOver();
                }
            }
        };
        mSplashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mListener != null) {
                    mListener.onAdShow(v, 0);
                }
                v.postDelayed(timeOver, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return mSplashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
