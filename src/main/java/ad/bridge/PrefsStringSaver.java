/*
 * Writes one string into a given SharedPreferences under a caller-supplied key, logging any
 * exception rather than propagating it.
 */
package ad.bridge;

import android.content.SharedPreferences;

import app.callbacks3.ExceptionLogger;

public final class PrefsStringSaver {
    public final SharedPreferences prefs;

    public PrefsStringSaver(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final void saveString(String sharedPrefsKey, String mrrV1hex) {
        // A null key throws here, before the try, so the catch below does not handle it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPrefsKey, "sharedPrefsKey");
        try {
            SharedPreferences.Editor payload = prefs.edit();
            // apply updates memory at once and writes to disk asynchronously; a null value removes
            // the key, as SharedPreferences.Editor defines.
            payload.putString(sharedPrefsKey, mrrV1hex).apply();
        } catch (Exception e) {
            String str = LogTag.logTag;
            ExceptionLogger.log("Save to shared prefs exception: ", e, LogTag.logTag);
        }
    }
}
