/*
 * Handles a capture-session workaround. When a CaptureSessionQuirk is in the keyframe list,
 * openFuture comes from FutureAdapter.getFuture over an OpenFutureResolver given this holder;
 * otherwise it is an already completed future. The shared captureCallback settles whatever
 * completer sits in pendingCompleter, succeeding on a capture start and cancelling on an aborted
 * sequence, and then clears the field. configureSession waits on the release futures of the
 * sessions it is given before it runs the supplied SessionStep on the background executor.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.DeferrableSurface;

import app.render.KeyframeList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import capture.OpenFutureResolver;
import capture.OpenedSession;
import capture.SessionOpenFunction;

import app.ads.util.AdUtils;
import async.ChainedFuture;
import async.FutureUtils;
import config.SessionParams;
import futures.FutureAdapter;
import listenable.ConstraintListener;
import quirk.CaptureSessionQuirk;

public class CaptureSessionHolder {

    public final Object lock;
    /**
     * Null means nothing is waiting. Each callback copies it into a local before acting, so the
     * null check and the settle act on the same completer.
     */
    public FutureAdapter.Completer<Void> pendingCompleter;
    public final boolean supported;
    public boolean sessionClosed;
    public final ConstraintListener<Void> openFuture;
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureSessionHolder(KeyframeList packageKeyframes) {
        this.lock = new Object();
        this.captureCallback =  new CameraCaptureSession.CaptureCallback() {

            @Override
            public void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
                FutureAdapter.Completer<Void> completer = pendingCompleter;
                if (completer != null) {
                    completer.set(null);
                    // Cleared after success so that later capture starts do not settle it a second
                    // time.
                    pendingCompleter = null;
                }
            }

            @Override
            public void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int sequenceId) {
                FutureAdapter.Completer<Void> completer = pendingCompleter;
                if (completer != null) {
                    // The completer is marked attempted even if the cancel fails. markCompleted
                    // runs only when the underlying future really moved to cancelled.
                    completer.attempted = true;
                    FutureAdapter.SafeFuture<Void> future = completer.future;
                    boolean cancelled = future != null && future.delegate.cancel(true);
                    if (cancelled) {
                        completer.markCompleted();
                    }
                    pendingCompleter = null;
                }
            }
        };

        this.supported = packageKeyframes.hasItemOfType(CaptureSessionQuirk.class);
        this.openFuture = this.supported ? FutureAdapter.getFuture(new OpenFutureResolver(this)) : FutureUtils.completed(null);
    }

    public ConstraintListener<Void> configureSession(CameraDevice cameraDevice, SessionParams params, List<DeferrableSurface> list, List<OpenedSession> list2, SessionStep sessionStep) {
        ArrayList arrayList = new ArrayList();
        Iterator<OpenedSession> it = list2.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getReleaseFuture());
        }
        // The release futures are combined so that the new session opens only after every older
        // session has released. sessionStep is wrapped in a SessionOpenFunction and runs on the
        // background executor.
        return ChainedFuture.of(FutureUtils.combineAll(arrayList)).thenAsync(new SessionOpenFunction(sessionStep, cameraDevice, params, list), AdUtils.getBackgroundExecutor());
    }

    /**
     * The step that actually opens a session once earlier sessions are released. It returns a
     * future the caller can wait on.
     */
    @FunctionalInterface
    public interface SessionStep {
        ConstraintListener<Void> open(CameraDevice cameraDevice, SessionParams params, List<DeferrableSurface> list);
    }
}
