// Stand-in for Firebase Realtime Database's AndroidAppCheckTokenProvider (not served): keeps the App Check
// provider once its deferred component becomes available.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class AndroidAppCheckTokenProvider {

    private final AtomicReference<Object> internalAppCheck = new AtomicReference<>(null);

    public Object getAppCheck() {
        return internalAppCheck.get();
    }

    /** The deferred handler's body: the provided App Check component becomes the one in use. */
    public static void d(AndroidAppCheckTokenProvider tokenProvider, Provider provider) {
        tokenProvider.internalAppCheck.set(provider.get());
    }
}
