/*
 * Robolectric tests of the splash screen's start: push setup, routing after a delay by the stored
 * Privacy value, and dropping the route when the screen is left early. They also cover storing and
 * reloading the remote ad config through its two listeners. setUp resets the static AppConfig
 * fields that the config tests change.
 */
package com.telvozo.videolive00.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.android.volley.VolleyError;
import com.onesignal.OneSignal;

import config.AppConfig;

import listeners.ConfigErrorListener;
import listeners.ConfigResponseListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppConfig.fbNativeId = "";
        AppConfig.callMode = "1";
    }

    private String routedTo(ActivityController<GAR_SplashActivity> controller) {
        // Advances the main looper 3 seconds, past the splash delay, then returns the started
        // screen's class name relative to the app package, or null if nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        android.content.Intent next = shadowOf(controller.get()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void firstLaunchStartsPushAndOpensConsentScreen() {
        ActivityController<GAR_SplashActivity> controller = Robolectric.buildActivity(GAR_SplashActivity.class).setup();
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        // Without stored consent, the splash routes to the consent screen and finishes itself.
        assertEquals(".Activity.GAR_PrivacyActivity", routedTo(controller));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void launchAfterConsentOpensStartScreen() {
        // commit writes synchronously, so the key is in place before the splash is built and reads
        // it.
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("Privacy", "accept").commit();
        assertEquals(".Activity.GAR_StartActivity", routedTo(Robolectric.buildActivity(GAR_SplashActivity.class).setup()));
    }

    @Test
    public void leavingEarlyDropsRouting() {
        ActivityController<GAR_SplashActivity> controller = Robolectric.buildActivity(GAR_SplashActivity.class).setup();
        // Pausing before the delay ends, or pressing back, must cancel the posted routing so that
        // nothing starts.
        controller.pause();
        assertNull(routedTo(controller));
        controller = Robolectric.buildActivity(GAR_SplashActivity.class).setup();
        controller.get().onBackPressed();
        assertNull(routedTo(controller));
    }

    @Test
    public void configResponseIsStoredAppliedAndLoadedOnNextLaunch() {
        GAR_SplashActivity splash = Robolectric.buildActivity(GAR_SplashActivity.class).setup().get();
        new ConfigResponseListener(splash).onResponse(
                "[\"0\",\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\",\"8\",\"9\",\"banner\",\"inter\",\"native\",\"13\",\"14\",\"15\",\"16\",\"2\"]");
        assertEquals("native", AppConfig.fbNativeId);
        assertEquals("2", AppConfig.callMode);
        assertEquals("", AppConfig.adviewColumn49);
        // A second body replaces the stored row rather than adding one.
        new ConfigResponseListener(splash).onResponse("[\"0\",\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\",\"8\",\"9\",\"b\",\"i\",\"native2\"]");
        // A body that is no JSON array changes nothing.
        new ConfigResponseListener(splash).onResponse("{}");
        // Clearing the field and building a new splash shows that the values come back from the
        // database at launch. fbNativeId returns as native2, and callMode is empty because the
        // 13-value body had no index 17.
        AppConfig.fbNativeId = "";
        Robolectric.buildActivity(GAR_SplashActivity.class).setup();
        assertEquals("native2", AppConfig.fbNativeId);
        assertEquals("", AppConfig.callMode);
    }

    @Test
    public void failedConfigRequestTellsUserAndKeepsSettings() {
        GAR_SplashActivity splash = Robolectric.buildActivity(GAR_SplashActivity.class).setup().get();
        // The error path only shows a toast, and callMode keeps the 1 set in setUp.
        new ConfigErrorListener(splash).onErrorResponse(new VolleyError());
        assertEquals("Offline: using saved settings", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppConfig.callMode);
    }
}
