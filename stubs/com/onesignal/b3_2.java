/* Stand-in for the push service's entry point (stubs/): it keeps what it is given and receives no push; see README. */
package com.onesignal;

import android.content.Context;

public final class b3_2 {
    public static int f, g;
    public static Context context;
    public static String appId;

    public static void y(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void N(String id) {
        appId = id;
    }
}
