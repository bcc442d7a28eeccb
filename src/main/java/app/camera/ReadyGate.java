/*
 * Lets threads block on this object's monitor until a ready flag is set. setReady(true) wakes all
 * waiters. await waits once for up to the timeout, only while not yet ready, and ignores
 * interruption. The keyframe constructor starts out ready when a WaitForReadyQuirk is present.
 */
package app.camera;

import quirk.WaitForReadyQuirk;

import app.render.KeyframeList;

public class ReadyGate {

    public boolean ready;

    public ReadyGate() {
    }
    
    public synchronized void setReady(boolean isReady) {
        ready = isReady;
        if (isReady) {
            notifyAll();
        }
    }

    public synchronized void await(long timeoutMillis) {
        if (!ready) {
            try {
                // Per Object.wait, a timeout of 0 waits until notified.
                wait(timeoutMillis);
            } catch (InterruptedException e) {
                // ignore
            }
        }
    }

    public ReadyGate(KeyframeList keyframes) {
        ready = keyframes.hasItemOfType(WaitForReadyQuirk.class);
    }
}
