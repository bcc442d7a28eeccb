/*
 * Wraps private SharedPreferences and falls back when the context is null: the name helper returns
 * the given name, the getter returns the default, and the setter does nothing.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

    public static String getPrefsName(Context context, String prefsName) {
        if (context == null) return prefsName;
        // With a context, the prefsName argument is ignored. Example: package "com.example.app"
        // gives "com.example.app_preferences".
        return context.getPackageName() + "_preferences";
    }

    public static String getPrefsString(Context context, String prefsName, String key, String defaultVar) {
        if (context == null) return defaultVar;
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(key, defaultVar);
    }

    public static void putPrefsString(Context context, String prefsName, String key, String value) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getPrefsString already sees the new value.
        editor.apply();
    }

}
