/*
 * Checks that a blank splash area id in the in-app strategy stops the start-up splash. Starting
 * the example activity then opens no other activity and leaves one view in its content frame.
 */
package com.elvoria.inapp.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.elvoria.common.framework.SDKContext;
import com.elvoria.example.ExampleActivity;
import com.elvoria.framework.ADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * See InAppSplashTest for the clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elvoria.inapp.control.InAppSplashController")
public class InAppNoSplashAreaTest {

    @Test
    public void withNoSplashAreaTheBannerShowsInsteadOfTheSplash() throws Exception {
        SDKContext.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
        // This is changed before ExampleActivity is built, so the start-up path reads the blank
        // id.
        ADConfig.get().getJSONObject("inapp_strategy").put("splash_areaId", "");
        // Time passes here as in the other splash tests. Otherwise a missing splash could come
        // from the clock rather than from the blank id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        ExampleActivity main = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // A null intent means no splash activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ViewGroup content = main.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
