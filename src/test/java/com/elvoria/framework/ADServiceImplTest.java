/*
 * Each ad kind runs end to end on a launched ExampleActivity. One CallRecorder per test collects
 * the callbacks of every listener, so the assertions fix both which events fire and their order. A
 * test creates an ad by area id, attaches a recorded listener and shows it. It then checks the
 * screen, dialog or view that appears, the InAppContext full-screen flag, and the callbacks fired
 * by clicking tagged views. The last tests call the agent and channel adapters directly, to check
 * the reward gating and the failures for an empty id.
 */
package com.elvoria.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvoria.CallRecorder;
import com.elvoria.base.api.JCChannel;
import com.elvoria.base.api.callback.ChannelBannerLoadListener;
import com.elvoria.base.api.callback.ChannelInterLoadAdListener;
import com.elvoria.base.api.callback.ChannelRewardVideoEventListener;
import com.elvoria.base.api.callback.ChannelRewardVideoLoadListener;
import com.elvoria.base.api.callback.ChannelSDKNotifyInterface;
import com.elvoria.base.api.callback.ChannelSplashEventListener;
import com.elvoria.example.ExampleActivity;
import com.elvoria.gameadapter.api.JCBanner;
import com.elvoria.gameadapter.api.JCInter;
import com.elvoria.gameadapter.api.JCRewardVideo;
import com.elvoria.gameadapter.api.JCSplash;
import com.elvoria.gameadapter.listener.JCBannerListener;
import com.elvoria.gameadapter.listener.JCInitListener;
import com.elvoria.gameadapter.listener.JCInterListener;
import com.elvoria.gameadapter.listener.JCRewardVideoListener;
import com.elvoria.gameadapter.listener.JCSplashListener;
import com.elvoria.inapp.InAppContext;
import com.elvoria.platform.ohayoo.JCOhayooInitAdapter;
import com.elvoria.platform.ohayoo.JCOhayooRewardVideoAgent;
import com.elvoria.platform.ohayoo.JCOhayooSplashAdapter;
import com.elvoria.router.JCRouter;
import com.elvoria.router.service.ADService;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The ads through the program's joins: the app is started as the launcher does it, then each ad
 * goes JCRouter -> ADService -> the Ohayoo adapter that JCOhayooAdHelper registered.
 */
@RunWith(RobolectricTestRunner.class)
public class ADServiceImplTest {
    /**
     * Every listener made in a test shares this recorder, so calls from different listeners form
     * one ordered list; JUnit builds a new test instance, and so a new recorder, for each test.
     */
    private final CallRecorder recorder = new CallRecorder();
    private ActivityController<ExampleActivity> app;
    private ADService adService;

    @Before
    public void startApp() {
        app = Robolectric.buildActivity(ExampleActivity.class).setup();
        // The launch itself starts the init splash; clearing that start means the next started
        // activity a test reads is its own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        adService = JCRouter.getInstance().getADService();
    }

    @Test
    public void initSucceedsWithTheConfigParamsAndFailsWithBadOnes() {
        // The success callback has already arrived when init returns, because it is asserted right
        // after the call.
        adService.init(recorder.of(JCInitListener.class));
        assertEquals(List.of("initSuccess"), recorder.calls);

        // The adapter is called directly with only appid and company. Only the -1 code prefix is
        // checked, so the message text may change without breaking the test.
        new JCOhayooInitAdapter().startInitAdChannelSDK("{\"appid\": \"a\", \"company\": \"c\"}",
                recorder.of(ChannelSDKNotifyInterface.class));
        // The actual call is passed as the assertion message, so a mismatch shows what was
        // recorded.
        assertTrue(recorder.calls.get(1), recorder.calls.get(1).startsWith("sendChannelSDKInitFailureCallback(-1, "));

        // Adding privacy_time and company_register_address still fails with -1, so these params
        // are not enough for init to succeed.
        new JCOhayooInitAdapter().startInitAdChannelSDK("{\"appid\": \"a\", \"company\": \"c\", "
                        + "\"privacy_time\": \"2020/1/1-2020/12/31\", \"company_register_address\": \"r\"}",
                recorder.of(ChannelSDKNotifyInterface.class));
        assertTrue(recorder.calls.get(2), recorder.calls.get(2).startsWith("sendChannelSDKInitFailureCallback(-1, "));
    }

    @Test
    public void splashShowsOnItsScreenAndSkipClosesIt() {
        JCSplash splash = adService.createSplashAd(app.get(), "splash_1");
        splash.setSplashListener(recorder.of(JCSplashListener.class));
        splash.showSplash();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The splash starts an activity instead of adding a view; the area's waterfall id reaches
        // that activity as JSON in the splash_local_extras extra.
        assertEquals("{\"waterfall_id\":\"wf-splash-1\"}", intent.getStringExtra("splash_local_extras"));

        // Building the started intent into its activity is what brings up the splash and fires
        // onSplashShowSuccess.
        Activity screen = Robolectric.buildActivity(JCOhayooSplashAdapter.class, intent).setup().get();
        assertEquals(List.of("onSplashShowSuccess"), recorder.calls);

        // The skip button is looked up by its resource name; clicking it reports the close and
        // finishes the splash activity.
        screen.findViewById(screen.getResources().getIdentifier("jc_ohayoo_splash_ad_skip", "id", screen.getPackageName()))
                .performClick();
        assertEquals(List.of("onSplashShowSuccess", "onSplashClose"), recorder.calls);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannerIsPlacedAtTheBottomOfTheMainActivityAndReplacedByTheNext() {
        JCBanner banner = adService.createBannerAd(app.get(), "banner_1");
        banner.setBannerListener(recorder.of(JCBannerListener.class));
        // Showing twice must still leave a single banner view, because the second show replaces
        // the first one.
        banner.showBanner();
        banner.showBanner();

        assertEquals(List.of("onBannerShowSuccess", "onBannerShowSuccess"), recorder.calls);
        ViewGroup content = app.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        View bannerView = content.getChildAt(0);
        // The banner carries FrameLayout params with bottom gravity, which places it at the bottom
        // of the content frame.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bannerView.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, bannerView.getVisibility());

        ((ViewGroup) bannerView).getChildAt(((ViewGroup) bannerView).getChildCount() - 1).performClick();
        // Clicking the banner's last child, its close control, hides the banner by setting it to
        // GONE.
        assertEquals(View.GONE, bannerView.getVisibility());
    }

    @Test
    public void interShowsOnTheMainActivityAndReportsClickAndClose() {
        JCInter inter = adService.createInterAd(app.get(), "inter_1");
        inter.setInterListener(recorder.of(JCInterListener.class));
        inter.showInter();

        // The interstitial reports success as soon as showInter returns, unlike the delayed reward
        // video, and it raises the InAppContext flag while it is on screen.
        assertEquals(List.of("onInterShowSuccess"), recorder.calls);
        assertTrue(InAppContext.getInstance().getInterOrVideoShowing());
        // The ad appears in a dialog whose views are tagged "ad" and "close". Clicking them in
        // that order reports click then close, and the close lowers the flag again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getWindow().getDecorView().findViewWithTag("ad").performClick();
        dialog.getWindow().getDecorView().findViewWithTag("close").performClick();
        assertEquals(List.of("onInterShowSuccess", "onInterClick", "onInterClose"), recorder.calls);
        assertFalse(InAppContext.getInstance().getInterOrVideoShowing());
    }

    @Test
    public void rewardVideoWaitsThreeSecondsOnItsFirstRequestAndRewardsAfterTheVideo() {
        JCRewardVideo video = adService.createRewardVideoAd(app.get(), "rvideo_1");
        video.setRewardVideoListener(recorder.of(JCRewardVideoListener.class));
        video.showRewardVideo();

        // On the first request the show waits 3000 ms of main-looper time: at 2999 ms nothing has
        // been reported, and 1 ms more delivers onVideoShowSuccess.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(List.of(), recorder.calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("onVideoShowSuccess"), recorder.calls);
        assertTrue(InAppContext.getInstance().getInterOrVideoShowing());

        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("close").performClick();
        // Closing reports onVideoClose first and onVideoRewarded after it, and it lowers the flag,
        // so the reward only follows the end of the video.
        assertEquals(List.of("onVideoShowSuccess", "onVideoClose", "onVideoRewarded"), recorder.calls);
        assertFalse(InAppContext.getInstance().getInterOrVideoShowing());
    }

    @Test
    public void rewardVideoRewardsOnlyAfterATrueVerifyOfTheSameShow() {
        // An anonymous subclass whose show verifies the reward as invalid and then closes at once,
        // which lets the agent's gating be checked on its own.
        LGRewardVideoAd ad = new LGRewardVideoAd("rv", 1, "coin") {
            private InteractionCallback callback;

            @Override
            public void setInteractionCallback(InteractionCallback callback) {
                this.callback = callback;
            }

            @Override
            public void showRewardVideoAd(Activity activity) {
                callback.onRewardVerify(false, 1, "coin");
                callback.onAdClose();
            }
        };
        JCOhayooRewardVideoAgent agent = new JCOhayooRewardVideoAgent(ad, "rv", "wf", JCChannel.CHANNEL_OHAYOO);
        agent.setChannelRewardVideoEventListener(recorder.of(ChannelRewardVideoEventListener.class));
        agent.show(app.get());
        // Only the close is recorded, with true as its argument, and no reward event, so a false
        // verify within the same show withholds the reward.
        assertEquals(List.of("sendChannelClosed(true)"), recorder.calls);
    }

    @Test
    public void unknownAreasAndEmptyAdidsFail() {
        JCInter unknown = adService.createInterAd(app.get(), "no_such_area");
        unknown.setInterListener(recorder.of(JCInterListener.class));
        unknown.showInter();
        // An area id that is not in the config gives an interstitial whose show fails with
        // CODE_NO_ADAPTER and a message naming the area.
        assertEquals("onInterShowFailure(" + ADServiceImpl.CODE_NO_ADAPTER + ", no working inter adapter for area no_such_area)",
                recorder.calls.get(0));

        // Each adapter is called with an empty adid, and each ad kind reports its own code,
        // message and callback method, as listed below.
        ADBuilder ohayoo = ADBuilder.getADBuilder("CHANNEL_OHAYOO");
        ohayoo.getPluginBannerAdapter().requestBannerAd("", "{}", "{}", recorder.of(ChannelBannerLoadListener.class));
        ohayoo.getPluginInterAdapter().requestInterAd("", "wf", "{}", recorder.of(ChannelInterLoadAdListener.class));
        ohayoo.getPluginRewardVideoAdapter().requestVideo("", "wf", "{}", recorder.of(ChannelRewardVideoLoadListener.class));
        ohayoo.getPluginSplashAdapter().showSplash("", "{}", "{}", recorder.of(ChannelSplashEventListener.class));
        // subList(1, 5) skips the first recorded call, which is the interstitial failure above.
        assertEquals(Arrays.asList(
                "sendChannelRequestBannerFailure(10001, ohayoo banner adid is empty.)",
                "sendChannelRequestFailure(4001, ohayoo ad full screen video adid is null)",
                "sendChannelRequestFailure(20041, Ohayoo adid is empty)",
                "sendChannelShowFailure(10001, ohayoo splash adid is empty)"), recorder.calls.subList(1, 5));
    }
}
