/*
 * Robolectric tests of the start screen: share and rate intents, privacy and start with runtime
 * permissions, the exit dialog and its native ad reload, the one-time notice, the no-network retry
 * dialog, and the version check against a local backend. Each test gets a fresh VersionBackend,
 * whose url goes into AppConfig.versionUrl before the screen is built, because the version request
 * reads that field when it is created. Replies arrive from other threads, so awaitStatus polls
 * AppConfig.statusCode while idling the main looper to deliver them.
 */
package com.telvozo.videolive00.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.VersionBackend;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import com.telvozo.videolive00.R;

import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The store path suffix shared by the share text, the market address and the web fallback.
     */
    private static final String STORE = "details?id=com.telvozo.videolive00";
    private VersionBackend backend;

    @Before
    public void setUp() throws Exception {
        // statusCode must start empty, because awaitStatus stops as soon as it is non-empty.
        AppConfig.statusCode = "";
        AppConfig.fbNativeId = "";
        backend = new VersionBackend(8);
        AppConfig.versionUrl = backend.url();
    }

    @After
    public void tearDown() {
        // Stopping the backend after each test frees it before the next test starts its own.
        backend.stop();
    }

    private static GAR_StartActivity start() {
        return Robolectric.buildActivity(GAR_StartActivity.class).setup().get();
    }

    private static String next(GAR_StartActivity activity) {
        // Unlike the helpers in the other tests, this one expects a started intent and throws when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shareAndRate() {
        GAR_StartActivity activity = start();
        activity.findViewById(R.id.img_share).performClick();
        // Share goes through a chooser whose wrapped send intent carries text ending in the store
        // path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/" + STORE));
        activity.findViewById(R.id.img_rate).performClick();
        // Rate first tries the market scheme, which succeeds here because Robolectric does not
        // check intent targets by default.
        assertEquals("market://" + STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        // With no store app, the web page opens instead.
        String web = "http://play.google.com/store/apps/" + STORE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities makes starting an intent that nothing resolves throw, so the market
        // intent now fails and only the registered browser can take the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.img_rate).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyAndStartWithPermissions() {
        GAR_StartActivity activity = start();
        activity.findViewById(R.id.privacy).performClick();
        assertEquals(GAR_WebPrivacy.class.getName(), next(activity));
        activity.findViewById(R.id.start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Start asks for permissions with request code 123, and the result must come back with the
        // same code.
        assertEquals(123, request.requestCode);
        // 0 is PERMISSION_GRANTED for both permissions, so the gender screen opens.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0, 0});
        assertEquals(GAR_Xander_Activity.class.getName(), next(activity));
        // Both refused for good: the settings dialog leads to this app's settings page.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{-1, -1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper must run
        // before the settings intent exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is addressed with the package scheme and the app's own package name.
        assertEquals("package:com.telvozo.videolive00", settings.getDataString());
        // Once both permissions are granted, start skips the request and opens the gender screen
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.start).performClick();
        assertEquals(GAR_Xander_Activity.class.getName(), next(activity));
    }

    @Test
    public void exitDialogShowsNativeAdAndReloadsItAfterFifteenMinutes() {
        GAR_StartActivity activity = start();
        activity.onBackPressed();
        // Idling lets the dialog's ad load finish before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // No native ad id: the ad fails and the dialog shows no ad.
        assertEquals(0, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fl_adplaceholder)).getChildCount());
        AppConfig.fbNativeId = "native-1";
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title comes from the loaded ad, which shows the ad reached populateNativeAd.
        assertEquals("Advertiser native-1", ((TextView) dialog.findViewById(R.id.native_ad_title)).getText().toString());
        ViewGroup placeholder = dialog.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        // After 15 minutes the posted reload runs, and its load adds a second view to the
        // placeholder, so the count goes from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals(2, placeholder.getChildCount());
        // No only closes the dialog and leaves the screen running; yes finishes the screen.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    private static long dispatchers() {
        // Counts live Volley dispatcher threads across the whole JVM, so callers compare the
        // result against a count taken first.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof NetworkDispatcher || t instanceof CacheDispatcher).count();
    }

    @Test
    public void leavingDropsTheAdReloadAndStopsTheVersionQueue() throws Exception {
        // The baseline is taken before the screen starts its own request queue.
        long running = dispatchers();
        ActivityController<GAR_StartActivity> controller = Robolectric.buildActivity(GAR_StartActivity.class).setup();
        // Waiting for the status ensures the queue has started and answered before the screen is
        // left.
        awaitStatus();
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Destroying the screen must remove the posted reload and stop the screen's queue.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        // Only the dialog's own load failed; the reload went with the screen.
        assertEquals(1, ShadowLog.getLogsForTag("NativeAd").size());
        // Dispatcher threads end asynchronously, so the check polls up to 200 times at 10 ms, 2
        // seconds in all, for the count to drop back.
        for (int i = 0; i < 200 && dispatchers() > running; i++) {
            Thread.sleep(10);
        }
        assertEquals(running, dispatchers());
    }

    @Test
    public void noticeShowsUntilAccepted() {
        GAR_StartActivity activity = start();
        // On a first start with no stored acceptance, the notice is already showing after setup.
        assertTrue(activity.noticeDialog.isShowing());
        activity.noticeDialog.findViewById(R.id.accept).performClick();
        assertFalse(activity.noticeDialog.isShowing());
        assertEquals("accept_Notice", activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("NoticeeDialog", ""));
        // A second start reads NoticeeDialog as accept_Notice and never creates the notice, so the
        // field stays null.
        assertNull(start().noticeDialog);
    }

    @Test
    public void retryDialogClosesOnceNetworkIsBack() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network makes the screen report no connection, so it shows the retry
        // dialog at start.
        shadowOf(manager).setActiveNetworkInfo(null);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View retry = dialog.findViewById(R.id.retry);
        retry.performClick();
        assertTrue(dialog.isShowing());
        // Restoring the saved network info lets the next retry see a connection.
        shadowOf(manager).setActiveNetworkInfo(network);
        retry.performClick();
        assertFalse(dialog.isShowing());
    }

    private static void awaitStatus() throws InterruptedException {
        // Polls up to 500 times at 10 ms, 5 seconds in all, idling the main looper each round so
        // Volley can deliver its reply there.
        for (int i = 0; i < 500 && AppConfig.statusCode.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void versionCheckAgainstBackend() throws Exception {
        GAR_StartActivity served = start();
        awaitStatus();
        // With the first backend the status is 200, and the screen keeps running.
        assertEquals("200", AppConfig.statusCode);
        assertFalse(served.isFinishing());
        backend.stop();
        // A new backend replaces the stopped one, and statusCode is cleared again so awaitStatus
        // waits for the new reply.
        backend = new VersionBackend(9);
        AppConfig.versionUrl = backend.url();
        AppConfig.statusCode = "";
        ActivityController<GAR_StartActivity> controller = Robolectric.buildActivity(GAR_StartActivity.class).setup();
        awaitStatus();
        // A status of 000 makes VersionResponseListener recreate the screen.
        assertEquals("000", AppConfig.statusCode);
        // The screen is created again: the blocking dialog, and no notice.
        GAR_StartActivity blocked = controller.get();
        assertNull(blocked.noticeDialog);
        // The blocking dialog's done button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertTrue(blocked.isFinishing());
    }
}
