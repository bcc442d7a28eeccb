// Stand-in for com.google.firebase.inject.Provider (Firebase components, not served): a lazily supplied value.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
