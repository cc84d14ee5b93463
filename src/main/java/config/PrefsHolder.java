/*
 * Keeps one shared preferences handle in a static field for all screens.
 */
package config;

import android.content.SharedPreferences;

/**
 * Holds the "MyPrefs" preferences that the screens share.
 */
public final class PrefsHolder {
    public static SharedPreferences prefs;
}
