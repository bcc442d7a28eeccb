/*
 * Stand-in for Firebase Performance's URLConnection instrumentation
 * (com.google.firebase:firebase-perf, FirebasePerfUrlConnection): the connection is returned as it
 * is, unmeasured.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
