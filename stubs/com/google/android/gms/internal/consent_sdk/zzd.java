// Stand-in for the consent SDK's internal component holder, as app/ads/admob/AdMobWrapper reads it
// (the served consent library keeps these names internal). One component per process; it gives
// the consent store, whose preferences hold "consent_status". Nothing here shows a consent form.
package com.google.android.gms.internal.consent_sdk;

import android.content.SharedPreferences;

public abstract class zzd {
    public static zzd a;

    public abstract Info a();

    public static final class Info {
        public final Store a;

        public Info(Store store) {
            this.a = store;
        }
    }

    public static final class Store {
        public final SharedPreferences b;

        public Store(SharedPreferences preferences) {
            this.b = preferences;
        }
    }
}
