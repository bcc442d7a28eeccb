// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (not served): keeps the native
// component once its deferred provider becomes available.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {

    private final AtomicReference<Object> availableNativeComponent = new AtomicReference<>(null);

    public Object getNativeComponent() {
        return availableNativeComponent.get();
    }

    /** The deferred handler's body: the provided component becomes the available one. */
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.availableNativeComponent.set(provider.get());
    }
}
