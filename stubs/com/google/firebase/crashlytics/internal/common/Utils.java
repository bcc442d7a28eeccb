// Stand-in for Firebase Crashlytics' internal Utils (not served): the continuation that releases a waiting thread.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {

    private Utils() {
    }

    /** Counts the latch down when the awaited task completes; the continuation has no value. */
    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
