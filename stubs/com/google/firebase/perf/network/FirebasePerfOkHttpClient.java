/*
 * Stand-in for Firebase Performance's OkHttp instrumentation
 * (com.google.firebase:firebase-perf, FirebasePerfOkHttpClient): the call runs as it is, unmeasured.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
