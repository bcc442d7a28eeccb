/*
 * Fans capture-session state events out in two directions. The outer class forwards each
 * notification, in list order, to every CaptureSession.StateCallback it holds. The nested adapter
 * goes the other way: it turns CaptureSession notifications into calls on a platform
 * CameraCaptureSession.StateCallback, getting the platform session through
 * getCompatSession().toCameraCaptureSession(). Because the adapter is itself a
 * CaptureSession.StateCallback, it can sit in the composite's list, so one event can reach both
 * kinds of listener.
 */
package app.callbacks3;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import compat.SessionStateCompat;
import compat.SurfaceStateCompat;

import java.util.ArrayList;
import java.util.List;

public final class CompositeSessionCallback extends CaptureSession.StateCallback {

    /**
     * Filled by copying the constructor argument, so later changes to the caller's list do not
     * change who is notified. Being public and mutable, the field can still be edited directly.
     */
    public final List<CaptureSession.StateCallback> callbacks = new ArrayList();

    public CompositeSessionCallback(List<CaptureSession.StateCallback> list) {
        this.callbacks.addAll(list);
    }

    /**
     * Lets platform listeners be notified through the CaptureSession callback type, for example as
     * one entry of the outer composite.
     */
    public static class SessionCallbackAdapter extends CaptureSession.StateCallback {

        public final CameraCaptureSession.StateCallback callback;

        public SessionCallbackAdapter(List<CameraCaptureSession.StateCallback> list) {
            super();
            // Wrap no, one or several callbacks as a single callback
            CameraCaptureSession.StateCallback callback;
            // An empty list gets a NoOpStateCallback instead of leaving the field unset, so the
            // notify methods need no null check. A single entry is used directly with no wrapping
            // layer, and two or more entries are grouped in a StateCallbackList.
            if (list.isEmpty()) {
                callback = new NoOpStateCallback();
            } else if (list.size() == 1) {
                callback = list.get(0);
            } else {
                callback = new StateCallbackList(list);
            }
            this.callback = callback;
        }

        @Override
        public void notifyActive(CaptureSession session) {
            this.callback.onActive(session.getCompatSession().toCameraCaptureSession());
        }

        /**
         * The event is not forwarded, so wrapped platform callbacks never receive it.
         */
        @Override
        public void notifyCaptureEnded(CaptureSession session) {
        }

        @Override
        public void notifyClosed(CaptureSession session) {
            this.callback.onClosed(session.getCompatSession().toCameraCaptureSession());
        }

        @Override
        public void notifyConfigureFailed(CaptureSession session) {
            this.callback.onConfigureFailed(session.getCompatSession().toCameraCaptureSession());
        }

        @Override
        public void notifyConfigured(CaptureSession session) {
            this.callback.onConfigured(session.getCompatSession().toCameraCaptureSession());
        }

        @Override
        public void notifyPrepared(CaptureSession session) {
            // Goes through the SessionStateCompat helper rather than a direct call on the
            // callback; notifySurfacePrepared does the same with SurfaceStateCompat.
            SessionStateCompat.dispatchPrepared(this.callback, session.getCompatSession().toCameraCaptureSession());
        }

        @Override
        public void notifyReady(CaptureSession session) {
            this.callback.onReady(session.getCompatSession().toCameraCaptureSession());
        }

        @Override
        public void notifySurfacePrepared(CaptureSession session, Surface surface) {
            SurfaceStateCompat.dispatchSurfacePrepared(this.callback, session.getCompatSession().toCameraCaptureSession(), surface);
        }
    }

    @Override
    public void notifyActive(CaptureSession session) {
        // Listeners run one after another on the calling thread. If one throws, the later ones
        // miss this event.
        for (CaptureSession.StateCallback stateCallback : this.callbacks) {
            stateCallback.notifyActive(session);
        }
    }

    @Override
    public void notifyCaptureEnded(CaptureSession session) {
        // Forwarded to every entry even though adapters ignore it, so other callback types in the
        // list still receive it.
        for (CaptureSession.StateCallback stateCallback : this.callbacks) {
            stateCallback.notifyCaptureEnded(session);
        }
    }

    @Override
    public void notifyClosed(CaptureSession session) {
        for (CaptureSession.StateCallback stateCallback : this.callbacks) {
            stateCallback.notifyClosed(session);
        }
    }

    @Override
    public void notifyConfigureFailed(CaptureSession session) {
        for (CaptureSession.StateCallback stateCallback : this.callbacks) {
            stateCallback.notifyConfigureFailed(session);
        }
    }

    @Override
    public void notifyConfigured(CaptureSession session) {
        for (CaptureSession.StateCallback stateCallback : this.callbacks) {
            stateCallback.notifyConfigured(session);
        }
    }

    @Override
    public void notifyPrepared(CaptureSession session) {
        for (CaptureSession.StateCallback stateCallback : this.callbacks) {
            stateCallback.notifyPrepared(session);
        }
    }

    @Override
    public void notifyReady(CaptureSession session) {
        for (CaptureSession.StateCallback stateCallback : this.callbacks) {
            stateCallback.notifyReady(session);
        }
    }

    @Override
    public void notifySurfacePrepared(CaptureSession session, Surface surface) {
        for (CaptureSession.StateCallback stateCallback : this.callbacks) {
            stateCallback.notifySurfacePrepared(session, surface);
        }
    }
}
