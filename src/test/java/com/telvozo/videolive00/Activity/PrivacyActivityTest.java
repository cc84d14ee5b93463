/*
 * Robolectric tests of the consent screen's two checkboxes and its double back press to leave, and
 * of the privacy page screen's progress dialog. The tests reach views and the back timer through
 * public fields of the screens.
 */
package com.telvozo.videolive00.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import com.telvozo.videolive00.R;

import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Test
    public void acceptNeedsBothBoxesThenStoresConsentAndOpensStart() {
        GAR_PrivacyActivity consent = Robolectric.buildActivity(GAR_PrivacyActivity.class).setup().get();
        // The terms view loads the bundled page during creation, before any click.
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(consent.termsWebView).getLastLoadedUrl());
        consent.firstCheck.setChecked(true);
        // One checked box is not enough: accept shows a toast and starts nothing.
        consent.acceptButton.performClick();
        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(consent).getNextStartedActivity());
        consent.secondCheck.setChecked(true);
        consent.acceptButton.performClick();
        // With both boxes checked, accept stores Privacy as accept in MyPrefs, which the splash
        // screen reads on later launches, then opens the start screen and finishes.
        assertEquals("accept", consent.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Privacy", ""));
        assertEquals(GAR_StartActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        GAR_PrivacyActivity consent = Robolectric.buildActivity(GAR_PrivacyActivity.class).setup().get();
        consent.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(consent.isFinishing());
        // The screen reads the wall clock: move the first press 3 s into the past.
        consent.lastBackPressTime -= 3000;
        consent.onBackPressed();
        // After the 3000 ms shift, the gap exceeds the two-second window, so this press counts as
        // a new first press; the next press, right after it, closes the screen.
        assertFalse(consent.isFinishing());
        consent.onBackPressed();
        assertTrue(consent.isFinishing());
    }

    @Test
    public void privacyPageLoadsBehindProgressDialog() {
        GAR_WebPrivacy page = Robolectric.buildActivity(GAR_WebPrivacy.class).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(AppConfig.privacyUrl, web.getLastLoadedUrl());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The test calls onPageFinished on the screen's own client directly, and that call must
        // hide the progress dialog.
        web.getWebViewClient().onPageFinished(page.webView, AppConfig.privacyUrl);
        assertFalse(progress.isShowing());
    }
}
