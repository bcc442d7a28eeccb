/*
 * Provides process-wide posting targets: a main-thread Handler and two named looper threads that
 * are started and given handlers when the class loads. postToMain() and postToBackground() queue
 * actions with zero delay; the publisher thread is exposed but not posted to by these methods.
 */
package app.threads;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    public static final Handler mainHandler;

    public static final LooperThread backgroundThread;

    public static final LooperThread publisherThread;

    static {
        mainHandler = new Handler(Looper.getMainLooper());

        backgroundThread = new LooperThread("isadplayer-background");
        backgroundThread.start();
        // initHandler() needs the looper, so it must follow start().
        backgroundThread.initHandler();

        publisherThread = new LooperThread("isadplayer-publisher-callbacks");
        publisherThread.start();
        publisherThread.initHandler();
    }

    public final void postToMain(Runnable action) {
        Intrinsics.checkNotNullParameter(action, "action");
        mainHandler.postDelayed(action, 0L);
    }

    public final void postToBackground(Runnable action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // LooperThread.postDelayed() drops the action if its handler were not yet set; the static
        // block sets it first.
        backgroundThread.postDelayed(action, 0L);
    }

}
