/*
 * Checks that every Ohayoo channel request fails with the stub SDK's not-initialised error while
 * LGSDK reports itself uninitialised. The channel is registered through JCOhayooAdHelper.initSDK
 * and fetched from ADBuilder. Banner, interstitial and reward-video requests and a splash show
 * then all report to one CallRecorder. Its recorded calls are compared, in order, with the
 * expected failure callbacks carrying the stub's code and message.
 */
package com.elvoria.platform.ohayoo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.elvoria.CallRecorder;
import com.elvoria.base.api.callback.ChannelBannerLoadListener;
import com.elvoria.base.api.callback.ChannelInterLoadAdListener;
import com.elvoria.base.api.callback.ChannelRewardVideoLoadListener;
import com.elvoria.base.api.callback.ChannelSplashEventListener;
import com.elvoria.common.framework.SDKContext;
import com.elvoria.framework.ADBuilder;
import com.ss.union.sdk.ad.LGAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * A host that registers the channel but has not initialised the SDK: every ad request fails with
 * the SDK's error.
 */
@RunWith(RobolectricTestRunner.class)
public class OhayooBeforeInitTest {

    @Test
    public void adRequestsBeforeTheSdkInitReportTheSdkError() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKContext.getInstance().init(host);
        JCOhayooAdHelper.initSDK(host);
        ADBuilder ohayoo = ADBuilder.getADBuilder("CHANNEL_OHAYOO");
        CallRecorder recorder = new CallRecorder();

        // The loads answer before returning, so the recorder gets sendChannelRequestBannerFailure
        // for the banner. The interstitial and video that follow each give
        // sendChannelRequestFailure, in this order.
        ohayoo.getPluginBannerAdapter().requestBannerAd("banner", "{}", "{}", recorder.of(ChannelBannerLoadListener.class));
        ohayoo.getPluginInterAdapter().requestInterAd("inter", "wf", "{}", recorder.of(ChannelInterLoadAdListener.class));
        ohayoo.getPluginRewardVideoAdapter().requestVideo("video", "wf", "{}", recorder.of(ChannelRewardVideoLoadListener.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The show failure is expected last in the list. The splash is therefore asked for only
        // after the three load requests.
        ohayoo.getPluginSplashAdapter().showSplash("splash", "{}", "{}", recorder.of(ChannelSplashEventListener.class));
        // Robolectric only records the intent from showSplash, so the splash adapter activity is
        // built from it here to run its lifecycle.
        Activity screen = Robolectric.buildActivity(JCOhayooSplashAdapter.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // Builds the suffix that the recorder appends to each callback name from the stub's
        // constants, for example "(40001, LGSDK is not initialised)".
        String error = "(" + LGAdManager.CODE_NOT_INIT + ", " + LGAdManager.MSG_NOT_INIT + ")";
        assertEquals(List.of("sendChannelRequestBannerFailure" + error, "sendChannelRequestFailure" + error,
                "sendChannelRequestFailure" + error, "sendChannelShowFailure" + error), recorder.calls);
        // Even after the failure, the adapter's native splash container stays visible. It is found
        // by resource name through getIdentifier in the screen's own package.
        assertEquals(View.VISIBLE, screen.findViewById(screen.getResources().getIdentifier(
                "jc_ohayoo_native_splash_ad_container", "id", screen.getPackageName())).getVisibility());
    }
}
