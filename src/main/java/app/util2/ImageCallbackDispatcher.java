/*
 * Reacts to an image callback in one of two ways, fixed by the constructor that built it. The
 * first runs a CaptureTask on the target's executor t when the target's reference f still yields
 * an object. The second decrements the target's counter b under its lock a and closes the target
 * once b reaches zero while flag c is set.
 */
package app.util2;

import app.tasks.CaptureTask;

public final class ImageCallbackDispatcher implements androidx.camera.core.h_2.a_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void b(androidx.camera.core.n_2 image) {
        switch (this.kind) {
            case 0: {
                // get may return null, and then nothing is scheduled.
                androidx.camera.core.k_2 capture = ((androidx.camera.core.k_2.b_2) this.target).f.get();
                if (capture != null) {
                    capture.t.execute(new CaptureTask(capture));
                }
                return;
            }
            default: {
                androidx.camera.core.r_2 owner = (androidx.camera.core.r_2) this.target;
                synchronized (owner.a) {
                    // Pre-decrement, so the count left after this image is tested; b of 1 becomes
                    // 0 and, with c set, closes the owner.
                    int remaining = --owner.b;
                    if (owner.c && remaining == 0) {
                        owner.close();
                    }
                    return;
                }
            }
        }
    }

    public ImageCallbackDispatcher(androidx.camera.core.k_2.b_2 target) {
        this.kind = 0;
        this.target = target;
    }

    public ImageCallbackDispatcher(androidx.camera.core.r_2 target) {
        this.kind = 1;
        this.target = target;
    }
}
