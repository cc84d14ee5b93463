package androidx.lifecycle;

import android.content.SharedPreferences;

/**
 * Holds the "MyPrefs" preferences that the screens share.
 */
public final class f0_2 {
    public static SharedPreferences b;
}
