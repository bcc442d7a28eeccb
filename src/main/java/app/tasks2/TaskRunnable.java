/*
 * Packs many unrelated deferred actions into one Runnable type. Each constructor overload picks a
 * task id from the static type of its argument and stores the argument as the target. run() later
 * switches on that id, casts the target back to the matching type and performs that single action.
 * The id and the target cast must stay paired: a target given under the wrong id would fail with
 * ClassCastException when run.
 */
package app.tasks2;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import com.facebook.internal.n_2;
import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.rtsp.i_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.transport.TransportManager;
import com.inmobi.media.f2_2$b_2$a;
import com.inmobi.media.gc_2;
import com.inmobi.media.i7_2;
import com.inmobi.media.ic_2;
import com.inmobi.media.jb_2;
import com.inmobi.media.k0_2;
import com.inmobi.media.k0_2$c;
import com.inmobi.media.p5_2;
import com.inmobi.media.v6_2;
import com.inmobi.media.x0_2;
import com.inmobi.media.y7_2;
import com.inmobi.media.z1_2;
import com.inmobi.media.z2_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ogury.ed.internal.bl_2;
import com.ogury.ed.internal.ix_2;
import com.ogury.ed.internal.kx_2;
import com.ogury.ed.internal.nq_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import filters.ViewFilter;

import media.MediaController2;

import callbacks.CallbackQueue;

import safety.CrashGuard;

import app.callback.FinishEventCall;
import app.callback.SessionController;
import session.SessionListener;

import video.VideoRenderer;

import views.ViewUtils;

public final class TaskRunnable implements Runnable
{
    /**
     * Chosen only by the constructor overload and never changed; it selects the switch branch in
     * run().
     */
    public final int taskId;
    /**
     * Typed as Object so one field can hold every supported target; run() casts it back according
     * to taskId.
     */
    public final Object target;

    // all types of Runnables are handled here
    @Override public final void run()
    {
        // Each branch runs its action and returns, so no case falls through to the next one.
        switch(taskId) {
            case 0:
                ActivityViewScanner scanner = (ActivityViewScanner) target;
                // When CrashGuard has disabled the scanner class, the scan is skipped entirely.
                if (CrashGuard.isDisabled(ActivityViewScanner.class)) {
                    return;
                }
                // The inner catch drops ordinary exceptions from a scan; the outer catch passes
                // any other throwable, such as an Error, to CrashGuard for the scanner class.
                try {
                    try {
                        View rootView = ViewUtils.getRootView(scanner.activityReference.get());
                        Activity activity = scanner.activityReference.get();
                        // Either reference can already be gone, for example after the activity is
                        // destroyed, and then there is nothing to scan.
                        if (rootView == null || activity == null) {
                            return;
                        }
                        for (View view : ViewHierarchy.collectViews(rootView)) {
                            if (ViewFilter.shouldSkip(view)) {
                                continue;
                            }
                            String text = ViewHierarchy.getViewText(view);
                            // Only views whose text is 1 to 300 characters long get a click
                            // tracker, so a view with 301 characters or with no text is left
                            // alone.
                            if (text.length() > 0 && text.length() <= 300) {
                                ViewClickTracker.Companion tracker = ViewClickTracker.Companion;
                                String localClassName = activity.getLocalClassName();
                                tracker.attach(view, rootView, localClassName);
                            }
                        }
                        return;
                    } catch (Exception e2) {
                        // a failed scan is ignored
                        return;
                    }
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(th, ActivityViewScanner.class);
                    return;
                }

            case 1:
                ((n_2.a_2)target).onCompleted();
                return;

            case 2:
                // Records the current session state under event key 1036 before queuing the finish
                // event, then flushes the queue and releases it, so pending events go out before
                // the queue is closed.
                SessionController sessionController=(SessionController)target;
                SessionListener.SessionState sessionState = sessionController.currentState();
                FinishEventCall finishEvent = new FinishEventCall(sessionState, 1);
                sessionController.eventStates.put(1036, sessionState);
                CallbackQueue callbackQueue = sessionController.callbackQueue;
                callbackQueue.queueEvent(1036, finishEvent);
                callbackQueue.flushEvents();
                sessionController.callbackQueue.release();
                return;

            case 3:
                ((DefaultDrmSession)target).b(null);
                return;

            case 4:
                MediaController2 controller=((MediaController2.MediaControllerCallback)target).owner;
                // The controller is refreshed only while a connection exists.
                if(controller.connection!=null)
                    controller.refresh();
                return;

            case 5:
                com.google.android.exoplayer2.source.n_2 mediaPeriod=(com.google.android.exoplayer2.source.n_2)target;
                if(!mediaPeriod.N)
                    mediaPeriod.s.d(mediaPeriod);
                return;

            case 6:
                ((DashMediaSource)target).B(false);
                return;

            case 7:
                ((com.google.android.exoplayer2.source.hls.f_2)target).q();
                return;

            case 8:
                ((com.google.android.exoplayer2.source.hls.d_2)(com.google.android.exoplayer2.source.hls.f_2.b_2)target).j();
                return;

            case 9:
                i_2.b((i_2)target);
                return;

            case 10:
                com.google.android.exoplayer2.ui.d_2 exoPlayertImpl2=(com.google.android.exoplayer2.ui.d_2)target;
                exoPlayertImpl2.q();
                return;

            case 11:
                // Listeners hear about the surface before it is released, so they can stop drawing
                // to it; the texture and surface are then released and both fields cleared so
                // later calls cannot reuse them.
                VideoRenderer videoRenderer=(VideoRenderer)target;
                Surface surface = videoRenderer.surface;
                if (surface != null) {
                    for (VideoRenderer.SurfaceListener listener : videoRenderer.listeners) {
                        listener.onSurfaceReleased(surface);
                    }
                }
                SurfaceTexture surfaceTexture = videoRenderer.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                videoRenderer.surfaceTexture = null;
                videoRenderer.surface = null;
                return;

            case 12:
                AppStartTrace.a((AppStartTrace)target);
                return;

            case 13:
                TransportManager.b((TransportManager)target);
                return;

            case 14:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2)target);
                return;

            case 15:
                com.inmobi.ads.controllers.d_2.C((com.inmobi.ads.controllers.d_2)target);
                return;

            case 16:
                f2_2$b_2$a.a((WebView)target);
                return;

            case 17:
                gc_2.a((gc_2)target);
                return;

            case 18:
                i7_2.b((WeakReference)target);
                return;

            case 19:
                jb_2.b((HashMap)target);
                return;

            case 20:
                k0_2$c.a((k0_2)target);
                return;

            case 21:
                p5_2.a((p5_2)target);
                return;

            case 22:
                v6_2.a((ic_2)target);
                return;

            case 23:
                x0_2.c((String)target);
                return;

            case 24:
                y7_2.D((y7_2)target);
                return;

            case 25:
                z2_2.b((z1_2)target);
                return;

            case 26:
                InMobiUnifiedIdService.a((InMobiUserDataModel)target);
                return;

            case 27:
                bl_2.b((bl_2)target);
                return;

            case 28:
                ix_2.b((nq_2)target);
                return;

            // Task id 29 and any id not listed above land here, so this branch assumes a kx_2
            // target.
            default:
                kx_2.h((kx_2)target);
                return;
        }
    }

    /**
     * Each constructor fixes the task id that run() uses for its target type; for example a
     * WebView maps to 16.
     */
    public TaskRunnable(WebView target){
        this.taskId=16;
        this.target=target;
    }

    public TaskRunnable(n_2.a_2 target){
        this.taskId=1;
        this.target=target;
    }

    public TaskRunnable(DefaultDrmSession target){
        this.taskId=3;
        this.target=target;
    }

    public TaskRunnable(DashMediaSource target){
        this.taskId=6;
        this.target=target;
    }

    public TaskRunnable(com.google.android.exoplayer2.source.hls.f_2.b_2 target){
        this.taskId=8;
        this.target=target;
    }

    public TaskRunnable(com.google.android.exoplayer2.source.hls.f_2 target){
        this.taskId=7;
        this.target=target;
    }

    public TaskRunnable(com.google.android.exoplayer2.source.n_2 target){
        this.taskId=5;
        this.target=target;
    }

    public TaskRunnable(i_2 target){
        this.taskId=9;
        this.target=target;
    }

    public TaskRunnable(com.google.android.exoplayer2.ui.d_2 target){
        this.taskId=10;
        this.target=target;
    }

    public TaskRunnable(AppStartTrace target){
        this.taskId=12;
        this.target=target;
    }

    public TaskRunnable(TransportManager target){
        this.taskId=13;
        this.target=target;
    }

    public TaskRunnable(com.inmobi.ads.controllers.b_2 target){
        this.taskId=14;
        this.target=target;
    }

    public TaskRunnable(com.inmobi.ads.controllers.d_2 target){
        this.taskId=15;
        this.target=target;
    }

    public TaskRunnable(gc_2 target){
        this.taskId=17;
        this.target=target;
    }

    public TaskRunnable(ic_2 target){
        this.taskId=22;
        this.target=target;
    }

    public TaskRunnable(k0_2 target){
        this.taskId=20;
        this.target=target;
    }

    public TaskRunnable(p5_2 target){
        this.taskId=21;
        this.target=target;
    }

    public TaskRunnable(y7_2 target){
        this.taskId=24;
        this.target=target;
    }

    public TaskRunnable(z1_2 target){
        this.taskId=25;
        this.target=target;
    }

    public TaskRunnable(InMobiUserDataModel target){
        this.taskId=26;
        this.target=target;
    }

    public TaskRunnable(bl_2 target){
        this.taskId=27;
        this.target=target;
    }

    /**
     * Id 29 has no case of its own and is served by the default branch of run().
     */
    public TaskRunnable(kx_2 target){
        this.taskId=29;
        this.target=target;
    }

    public TaskRunnable(nq_2 target){
        this.taskId=28;
        this.target=target;
    }

    /**
     * A plain String target maps to id 23, so run() passes it to x0_2.c.
     */
    public TaskRunnable(String target){
        this.taskId=23;
        this.target=target;
    }

    public TaskRunnable(WeakReference target){
        this.taskId=18;
        this.target=target;
    }

    public TaskRunnable(HashMap target){
        this.taskId=19;
        this.target=target;
    }

    /**
     * Scanner targets map to id 0, the branch that walks the activity's views.
     */
    public TaskRunnable(ActivityViewScanner target){
        this.taskId=0;
        this.target=target;
    }

    public TaskRunnable(MediaController2.MediaControllerCallback target){
        this.taskId=4;
        this.target=target;
    }

    public TaskRunnable(SessionController target){
        this.taskId=2;
        this.target=target;
    }

    public TaskRunnable(VideoRenderer target){
        this.taskId=11;
        this.target=target;
    }
}
