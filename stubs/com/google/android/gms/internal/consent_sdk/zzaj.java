// Stand-in for the consent SDK's internal component (see zzd.java): built once from the
// Application; its store is this app's own consent preferences.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;

public final class zzaj extends zzd {
    private final Info info;

    public zzaj(Application application, Object unused) {
        this.info = new Info(new Store(application.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE)));
    }

    @Override
    public Info a() {
        return info;
    }
}
