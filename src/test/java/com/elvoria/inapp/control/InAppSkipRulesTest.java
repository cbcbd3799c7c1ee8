/*
 * Checks three cases where a return to the foreground shows no splash: the first start, a time
 * when InAppContext marks an interstitial or video as showing, and a time when the splash
 * controller already flags a splash as showing. One ExampleActivity is paused, stopped, restarted
 * and resumed to leave and re-enter the foreground, and the looper is advanced after each return
 * so posted work runs. The flags live in singletons, so the interstitial flag is cleared before
 * the splash case and each case tests one reason.
 */
package com.elvoria.inapp.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvoria.example.ExampleActivity;
import com.elvoria.inapp.InAppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * See InAppSplashTest for the clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elvoria.inapp.control.InAppSplashController")
public class InAppSkipRulesTest {
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    @Test
    public void noForegroundSplashOnTheFirstStartNorWhileAnInterVideoOrSplashShows() {
        mainLooper.idleFor(Duration.ofSeconds(10));
        ActivityController<ExampleActivity> app = Robolectric.buildActivity(ExampleActivity.class).setup();
        InAppSplashController splash = InAppSplashController.getInstance();
        assertFalse("the first start is no return to the foreground", splash.getSplashShowing());
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Drops what the first launch started, so the null checks below see only what each return
        // to the foreground starts.
        application.clearNextStartedActivities();
        mainLooper.idleFor(Duration.ofSeconds(10));

        InAppContext.getInstance().setInterOrVideoShowing(true);
        app.pause().stop().restart().resume();
        mainLooper.idleFor(Duration.ofSeconds(1));
        assertNull(application.getNextStartedActivity());
        assertFalse(splash.getSplashShowing());
        InAppContext.getInstance().setInterOrVideoShowing(false);

        splash.setSplashShowing(true);
        app.pause().stop().restart().resume();
        mainLooper.idleFor(Duration.ofSeconds(1));
        assertNull(application.getNextStartedActivity());
        // The hand-set flag survives the return, so the return neither started a splash nor
        // cleared the flag.
        assertTrue(splash.getSplashShowing());
    }
}
