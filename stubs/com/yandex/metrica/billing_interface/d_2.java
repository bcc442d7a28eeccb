/*
 * Stand-in for AppMetrica's SafeRunnable (com.yandex.android:mobmetricalib, billing interface)
 * under its minified name d_2: a Runnable whose work, b(), cannot crash the thread it runs on.
 */
package com.yandex.metrica.billing_interface;

public abstract class d_2 implements Runnable {

    @Override
    public final void run() {
        try {
            b();
        } catch (Throwable ignored) {
            // AppMetrica's billing tasks must never take the app down.
        }
    }

    public abstract void b();
}
