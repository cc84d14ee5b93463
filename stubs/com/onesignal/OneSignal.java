/* Stand-in for the push service's entry point (stubs/): it keeps what it is given and receives no push; see README. */
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL logCatLevel, visualLogLevel;
    public static Context context;
    public static String appId;

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLogLevel = visual;
    }

    public static void initWithContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setAppId(String id) {
        // Only stored here; the SDK would use this id to register the device for push.
        appId = id;
    }
}
