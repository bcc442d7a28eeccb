/*
 * Writes one string preference through an editor and saves it asynchronously with apply().
 */
package app.util7;

import android.content.SharedPreferences;

public final class PrefsUtils {

    public static void putStringPref(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
