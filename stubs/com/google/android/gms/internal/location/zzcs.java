// Stand-in for com.google.android.gms.internal.location.zzcs of play-services-location (not served here):
// a location listener registration that hands out its ListenerHolder.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface zzcs {
    ListenerHolder zza();

    void zzb();

    void d(ListenerHolder holder);
}
