// Stand-in for com.google.firebase.inject.Deferred (Firebase components, not served): a value that may arrive later.
package com.google.firebase.inject;

public interface Deferred<T> {

    /** Receives the provider once the deferred component is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
