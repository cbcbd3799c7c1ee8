/*
 * Base of a channel's splash, used in two roles. The instance registered through ADBuilder
 * receives showSplash and calls startSplashActivity; the instance Android creates from the same
 * subclass is the splash screen itself. The two share only the static listener map and the Intent
 * extras. Events reach a listener only if one was put in the map under the adid and the screen set
 * mAdid to that adid. Skip clicks and sendChannelClose both report the close and finish the
 * screen.
 */
package com.elvoria.base.api.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elvoria.base.api.callback.ChannelSplashEventListener;
import com.elvoria.common.utils.CommonLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A channel's splash: the adapter registered with the host activity starts a new instance of its
 * class as the splash screen, which loads and shows the ad.
 */
public abstract class PluginSplashAdapter extends Activity {
    /**
     * adid -> listener, so that the launched screen finds the listener of the adapter that
     * started it.
     */
    protected static final Map<String, ChannelSplashEventListener> mChannelSplashNotifyListenerMap = new HashMap<>();

    /**
     * Must be set before startSplashActivity, which uses it both to build the Intent and to start
     * the screen.
     */
    protected Activity mActivity;
    /**
     * Key into the shared listener map. A screen whose mAdid differs from the adid the listener
     * was stored under finds no listener.
     */
    protected String mAdid;
    /**
     * The splash screen itself, handed to the listener with each event.
     */
    protected PluginSplashAdapter mSplashAdapter;
    /**
     * This class extends Activity, so it keeps its own SDK adapter field instead of inheriting
     * PluginAdAdapter's.
     */
    private PluginSDKAdapter mSDKAdapter;

    public void init(PluginSDKAdapter pSDKAdapter) {
        mSDKAdapter = pSDKAdapter;
    }

    public abstract void showSplash(String adid, String serverExtras, String localExtras,
                                    ChannelSplashEventListener pChannelSplashEventListener);

    public abstract void loadSplashAd();

    public abstract boolean isWork();

    /**
     * Starts the splash screen from mActivity with the extras that its onCreate reads.
     */
    protected void startSplashActivity(String adid, String serverExtras, String localExtras,
                                       Class<? extends PluginSplashAdapter> pSplashClass) {
        Intent intent = new Intent(mActivity, pSplashClass);
        intent.putExtra("splash_adid_tag", adid);
        intent.putExtra("splash_ext_info", serverExtras);
        intent.putExtra("splash_local_extras", localExtras);
        CommonLogUtil.i("JCSplash", "start splash screen " + pSplashClass.getSimpleName() + " for adid " + adid);
        // The screen is started from an Activity context, so no new-task flag is needed. Android
        // then creates a separate instance of the subclass, which is not this object.
        mActivity.startActivity(intent);
    }

    protected ChannelSplashEventListener getChannelSplashNotifyListener() {
        return mChannelSplashNotifyListenerMap.get(mAdid);
    }

    /**
     * Shows the given container as the one the splash content goes in.
     */
    protected void setADContentViewGroup(ViewGroup pViewGroup) {
        pViewGroup.setVisibility(View.VISIBLE);
    }

    protected void setSkipViewAndEvent(View pSkipView) {
        // Any click on the skip view ends the splash the same way as a close from the channel,
        // through sendChannelClose.
        pSkipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChannelClose();
            }
        });
    }

    /**
     * Tells the listener that the splash closed, then ends the splash screen.
     */
    protected void sendChannelClose() {
        ChannelSplashEventListener listener = getChannelSplashNotifyListener();
        // With no listener the event is dropped, but finish still runs, so the screen always ends.
        if (listener != null) {
            listener.sendChannelClosed(mSplashAdapter);
        }
        finish();
    }
}
