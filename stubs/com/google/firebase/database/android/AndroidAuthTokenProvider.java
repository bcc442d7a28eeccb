// Stand-in for Firebase Realtime Database's AndroidAuthTokenProvider (not served): keeps the auth provider once
// its deferred component becomes available.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class AndroidAuthTokenProvider {

    private final AtomicReference<Object> internalAuthProvider = new AtomicReference<>(null);

    public Object getAuthProvider() {
        return internalAuthProvider.get();
    }

    /** The deferred handler's body: the provided auth component becomes the one in use. */
    public static void a(AndroidAuthTokenProvider tokenProvider, Provider provider) {
        tokenProvider.internalAuthProvider.set(provider.get());
    }
}
