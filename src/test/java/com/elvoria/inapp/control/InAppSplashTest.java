/*
 * Checks the splash shown at start-up and the area ids that the in-app controller reports. After
 * 10 s of clock, building ExampleActivity starts the splash adapter activity, which flags the
 * splash as showing. Advancing the looper by the stub's display time then finishes that activity,
 * clears the flag and leaves one RelativeLayout in the example activity's content. The second test
 * reads the splash, banner, interstitial, reward-video and native ids from the configuration
 * loaded with the SDK context.
 */
package com.elvoria.inapp.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elvoria.common.framework.SDKContext;
import com.elvoria.example.ExampleActivity;
import com.elvoria.platform.ohayoo.JCOhayooSplashAdapter;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The splash controller's System.currentTimeMillis follows Robolectric's clock, which starts near
 * 0: the tests let 10 s pass before the first splash, as wall-clock time has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elvoria.inapp.control.InAppSplashController")
public class InAppSplashTest {

    @Test
    public void initSplashShowsAndItsCloseShowsTheBanner() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ExampleActivity main = Robolectric.buildActivity(ExampleActivity.class).setup().get();

        // Robolectric records started activities without launching them, so the splash screen is
        // built by hand from the intent that ExampleActivity started.
        Activity screen = Robolectric.buildActivity(JCOhayooSplashAdapter.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(InAppSplashController.getInstance().getSplashShowing());

        // Advances exactly the stub splash's display time, which lets its posted time-over
        // callback run and close the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.SHOW_MILLIS));
        assertTrue(screen.isFinishing());
        assertFalse(InAppSplashController.getInstance().getSplashShowing());
        ViewGroup content = main.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // This single RelativeLayout child is taken to be the banner that replaces the splash once
        // it closes.
        assertTrue(content.getChildAt(0) instanceof RelativeLayout);
    }

    @Test
    public void areaIdsComeFromTheInAppStrategy() {
        // Only the SDK context is set up here, with no example activity and no clock advance,
        // because reading the ids needs neither.
        SDKContext.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
        InAppController controller = InAppController.getInstance();

        assertEquals("splash_1", controller.getInAppSplashAreaId());
        assertEquals("banner_1", controller.getInAppBannerAreaId());
        assertEquals("inter_1", controller.getInAppInterAreaId());
        assertEquals("rvideo_1", controller.getInAppRVideoAreaId());
        // The configuration names no native area, so its getter is expected to give an empty id.
        assertEquals("", controller.getInAppNativeAreaId());
    }
}
