/*
 * Checks that launching ExampleActivity registers the CHANNEL_OHAYOO builder, sets
 * JCOhayooAdHelper.isWork once its SDK init has run, and starts JCOhayooSplashAdapter with the
 * splash ad id.
 */
package com.elvoria.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvoria.framework.ADBuilder;
import com.elvoria.platform.ohayoo.JCOhayooAdHelper;
import com.elvoria.platform.ohayoo.JCOhayooSplashAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void launchRegistersOhayooInitialisesItAndStartsTheSplashScreen() {
        Robolectric.buildActivity(ExampleActivity.class).setup();

        assertNotNull(ADBuilder.getADBuilder("CHANNEL_OHAYOO"));
        assertTrue("Ohayoo SDK init succeeded", JCOhayooAdHelper.isWork);
        // getNextStartedActivity takes the earliest activity started since launch, so the splash
        // screen is the first thing the launch starts.
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JCOhayooSplashAdapter.class.getName(), splash.getComponent().getClassName());
        assertEquals("ohayoo-splash-1", splash.getStringExtra("splash_adid_tag"));
    }
}
