// Stand-in for com.google.android.gms.measurement.internal.zzko of play-services-measurement (not served
// here): a scheduler on the measurement worker handler e, owned by the measurement object c; h() checks
// that the caller runs on that worker thread.
package com.google.android.gms.measurement.internal;

import android.os.Handler;
import android.os.Looper;

public class zzko {
    public final Object c;
    public final Handler e;

    public zzko(zzge owner, Handler handler) {
        this.c = owner;
        this.e = handler;
    }

    public void h() {
        if (Looper.myLooper() != this.e.getLooper()) {
            throw new IllegalStateException("Not on the measurement worker thread");
        }
    }
}
