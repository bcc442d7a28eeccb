/*
 * Saves one int under key; apply() commits it in the background.
 */
package prefs;

import android.content.SharedPreferences;

public final class PrefsIntWriter {

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
