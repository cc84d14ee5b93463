/*
 * Runs the launcher screen under Robolectric against a loopback version server and prints what it
 * shows. main runs launch() through JUnit. launch() starts the server, points AppConfig at it and
 * builds the manifest's launcher activity. It then pumps the main looper until a toast appears,
 * and for 3 seconds more, and prints the screen started next.
 */
package com.telvozo.videolive00;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.VersionBackend;

import config.AppConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here, as a launcher would: the launcher intent goes to
 * the screen the manifest names, with the backend stand-in on loopback. Prints each screen it
 * reaches. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        // Must be set before JUnitCore starts the Robolectric runner, which reads it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // With 8, a body of version 7 gets status 000, and version 8 or more gets 200.
        VersionBackend backend = new VersionBackend(8);
        // Set before the activity is built, so any read during setup already sees the loopback
        // address.
        AppConfig.versionUrl = backend.url();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String screen = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Started: " + splash.getLocalClassName());
        // The config host can't be reached from here: wait for the app to say so.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // Up to 100 rounds of 100 ms, about 10 seconds in all; each idle runs the main-thread
            // tasks queued so far, such as showing the toast.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // Moves the paused main looper's clock 3 seconds on, running callbacks posted with delays
        // up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Opened: " + shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
        backend.stop();
    }
}
