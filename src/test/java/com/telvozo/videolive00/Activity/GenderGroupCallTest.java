/*
 * Robolectric tests walk the gender, group and call screens by clicking their views and checking
 * started activities, drawables, stored preferences, toasts, dialogs and log entries. Each screen
 * is opened through open, which runs the full setup and drains the main looper so that posted ad
 * callbacks have already run. next pops the most recent started intent. Because AppConfig is
 * static and shared by every test, setUp resets the ad ids before each one.
 */
package com.telvozo.videolive00.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdHolder;

import com.telvozo.videolive00.LiveCall.GAR_ConnectLiveActivity;
import com.telvozo.videolive00.PrankCall.GAR_ConnectPrankActivity;
import com.telvozo.videolive00.R;

import config.AppConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenderGroupCallTest {
    @Before
    public void setUp() {
        AppConfig.fbBannerId = "banner-1";
        // Tests start with no interstitial id; the one test that needs a loaded interstitial sets
        // its own.
        AppConfig.fbInterstitialId = "";
        AppConfig.fbNativeId = "native-1";
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Idling the main looper runs work the screen posted while starting, such as ad load
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the following
        // start, and null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static int image(ImageView view) {
        // Compares drawables by the resource id they were made from, since the views hold drawable
        // objects rather than ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void genderChoiceIsShownStoredAndNeededToContinue() {
        GAR_Xander_Activity gender = open(GAR_Xander_Activity.class);
        // With no gender chosen, continue must only show a toast and start nothing.
        gender.findViewById(R.id.continu).performClick();
        assertEquals("Please Select one", ShadowToast.getTextOfLatestToast());
        assertNull(next(gender));
        // Choosing one gender swaps both images: the chosen view gets its 2 variant and the other
        // goes back to its plain image.
        gender.male.performClick();
        assertEquals(R.drawable.male2_gar, image(gender.male));
        assertEquals(R.drawable.female_gar, image(gender.female));
        gender.female.performClick();
        assertEquals(R.drawable.male_gar, image(gender.male));
        assertEquals(R.drawable.female2_gar, image(gender.female));
        // The latest choice is stored under gen in MyPrefs, and a freshly opened gender screen
        // shows female selected, so the screen restores the stored choice.
        assertEquals("female", gender.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("gen", ""));
        gender.findViewById(R.id.continu).performClick();
        assertEquals(GAR_Group_Activity.class.getName(), next(gender));
        gender.back.performClick();
        assertEquals(GAR_StartActivity.class.getName(), next(gender));
        assertEquals(R.drawable.female2_gar, image(open(GAR_Xander_Activity.class).female));
    }

    @Test
    public void loadedInterstitialIsShownBeforeTheNextScreen() {
        AppConfig.fbInterstitialId = "inter-1";
        GAR_Xander_Activity gender = open(GAR_Xander_Activity.class);
        // With an interstitial id, the ad has loaded during open. After continue, the ad is no
        // longer loaded and the group screen has still been started.
        assertTrue(gender.interstitialHelper.interstitialAd.isAdLoaded());
        gender.male.performClick();
        gender.findViewById(R.id.continu).performClick();
        assertFalse(gender.interstitialHelper.interstitialAd.isAdLoaded());
        assertEquals(GAR_Group_Activity.class.getName(), next(gender));
    }

    @Test
    public void groupTilesOpenCallScreenAndBannerShows() {
        GAR_Group_Activity groups = open(GAR_Group_Activity.class);
        ViewGroup banner = groups.findViewById(R.id.adMobView11);
        // The banner container's first child shows the placement id, which proves the banner used
        // the fbBannerId set in setUp.
        assertEquals("Ad: banner-1", ((TextView) banner.getChildAt(0)).getText().toString());
        // All four tiles open the same call screen.
        for (View tile : new View[]{groups.group1, groups.group2, groups.group3, groups.group4}) {
            tile.performClick();
            assertEquals(GAR_Activity2.class.getName(), next(groups));
        }
        groups.backButton.performClick();
        assertEquals(GAR_Xander_Activity.class.getName(), next(groups));
        // With no banner id the banner fails and stays hidden.
        AppConfig.fbBannerId = "";
        // A newly opened screen is needed, because the banner id is read only when the banner
        // loads.
        banner = open(GAR_Group_Activity.class).findViewById(R.id.adMobView11);
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
    }

    private static GAR_Activity2 callNow(String callMode) {
        // The mode is set before the screen opens, so the screen sees the new value whenever it
        // reads it.
        AppConfig.callMode = callMode;
        GAR_Activity2 screen = open(GAR_Activity2.class);
        screen.findViewById(R.id.callnow).performClick();
        return screen;
    }

    @Test
    public void callNowFollowsCallMode() {
        // Mode 1 also leaves the native ad in AdHolder loaded before the live screen starts.
        GAR_Activity2 screen = callNow("1");
        assertTrue(AdHolder.nativeAd.isAdLoaded());
        assertEquals(GAR_ConnectLiveActivity.class.getName(), next(screen));
        assertEquals(GAR_ConnectPrankActivity.class.getName(), next(callNow("2")));
        // Mode 3 shows a toast and finishes; any other value, here 0, shows the gar_dia dialog,
        // whose done button finishes the screen.
        screen = callNow("3");
        assertEquals("No User Found !", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        screen = callNow("0");
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingCallScreenDropsTheAdRefresh() {
        // An empty native id makes every load fail and write one NativeAd log entry, so the log
        // count tells how many loads ran.
        AppConfig.fbNativeId = "";
        ActivityController<GAR_Activity2> controller = Robolectric.buildActivity(GAR_Activity2.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // Advancing 15 minutes reaches the time of the posted refresh. A refresh still pending
        // would fail too and raise the count to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        // Only the first load failed; the refresh went with the screen.
        assertEquals(1, ShadowLog.getLogsForTag("NativeAd").size());
    }
}
