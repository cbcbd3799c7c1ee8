/*
 * Checks the splash shown when the app comes back to the foreground. It starts one second after
 * resume, and only when at least ten seconds have passed since the previous splash. The Config has
 * Robolectric instrument InAppSplashController, and all time is moved only by idling the paused
 * main looper.
 */
package com.elvoria.inapp.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvoria.example.ExampleActivity;
import com.elvoria.platform.ohayoo.JCOhayooSplashAdapter;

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
public class InAppForegroundTest {
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    @Test
    public void backInTheForegroundTheSplashStartsAfterOneSecondAndOnlyTenSecondsAfterTheLastOne() {
        mainLooper.idleFor(Duration.ofSeconds(10));
        ActivityController<ExampleActivity> app = Robolectric.buildActivity(ExampleActivity.class).setup();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        assertNotNull("init splash", application.getNextStartedActivity());

        // Background and foreground right away: one second later nothing has started, because that
        // is still within 10 s of the init splash.
        app.pause().stop().restart().resume();
        mainLooper.idleFor(Duration.ofSeconds(1));
        assertNull("within 10 s of the init splash", application.getNextStartedActivity());

        // After 9 s more, 10 s have passed since the init splash. The second return then starts
        // the splash at exactly 1000 ms after resume, not at 999.
        mainLooper.idleFor(Duration.ofSeconds(9));
        app.pause().stop().restart().resume();
        mainLooper.idleFor(Duration.ofMillis(999));
        assertNull(application.getNextStartedActivity());
        mainLooper.idleFor(Duration.ofMillis(1));
        assertEquals(JCOhayooSplashAdapter.class.getName(),
                application.getNextStartedActivity().getComponent().getClassName());
    }
}
