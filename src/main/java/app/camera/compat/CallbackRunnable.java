/*
 * Packs one deferred callback into a Runnable: each constructor overload fixes a type code and
 * stores a target, a second object and an int, and run() switches on that code to cast the objects
 * back and make the matching call. Codes 0 and 1 forward a capture-sequence abort and a device
 * error to the callback in the holder's a field, 2 reports rewarded-video start or completion, 5
 * forwards a DRM session event, 6 dispatches an event over a listener set, and the rest hand the
 * three values to static helpers. The casts hold only because each constructor pairs its code with
 * the types its branch expects.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import com.anymind.sasadapter.AnyManagerSASGMAMediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.inmobi.media.j1_2;
import com.inmobi.media.w9_2;
import com.yandex.mobile.ads.impl.m90;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackRunnable implements Runnable {
    // selects which of the wrapped calls run() performs
    public final int type;
    /**
     * Callback holder, dispatcher, adapter or listener set depending on type; cast back in run().
     */
    public final Object first;
    /**
     * Int passed into every branch; in case 2 it picks the video event, in case 6 it is a flag
     * index or -1.
     */
    public final int value;
    /**
     * Session, device, listener, ad callback or event object, paired with first according to type.
     */
    public final Object second;

    /**
     * Code 1: run() calls onError with this device and the int as the error value.
     */
    public CallbackRunnable(androidx.camera.camera2.internal.compat.d_2.b_2 deviceCallbacks, CameraDevice cameraDevice, int i) {
        this.type = 1;
        this.first = deviceCallbacks;
        this.second = cameraDevice;
        this.value = i;
    }

    public CallbackRunnable(com.applovin.exoplayer2.d.g_2.a_2 eventDispatcher, com.applovin.exoplayer2.d.g_2 eventListener, int i) {
        this.type = 3;
        this.first = eventDispatcher;
        this.second = eventListener;
        this.value = i;
    }

    public CallbackRunnable(j1_2 inMobiTarget, w9_2 inMobiArgument, int i) {
        this.type = 7;
        this.first = inMobiTarget;
        this.second = inMobiArgument;
        this.value = i;
    }

    /**
     * Code 9 reaches the default branch of run(); like codes 4 and 6 it takes the set, then the
     * int, then the event.
     */
    public CallbackRunnable(CopyOnWriteArraySet copyOnWriteArraySet, int i, m90.a_2 event) {
        this.type = 9;
        this.first = copyOnWriteArraySet;
        this.value = i;
        this.second = event;
    }

    @Override
    public final void run() {
        // Each branch returns right after its single call, so no case falls through.
        switch (this.type) {
            case 0:
                ((androidx.camera.camera2.internal.compat.a_2.b_2) this.first).a.onCaptureSequenceAborted((CameraCaptureSession) this.second, this.value);
                return;
            case 1:
                ((androidx.camera.camera2.internal.compat.d_2.b_2) this.first).a.onError((CameraDevice) this.second, this.value);
                return;
            case 2:
                AnyManagerSASGMAMediationRewardedVideoAdAdapter anyManagerSASGMAMediationRewardedVideoAdAdapter = (AnyManagerSASGMAMediationRewardedVideoAdAdapter) this.first;
                int i = this.value;
                MediationRewardedAdCallback mediationRewardedAdCallback = (MediationRewardedAdCallback) this.second;
                Intrinsics.checkNotNullParameter(anyManagerSASGMAMediationRewardedVideoAdAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediationRewardedAdCallback, "$this_run");
                // The adapter is locked so these video events cannot interleave with other code
                // synchronized on the same adapter.
                synchronized (anyManagerSASGMAMediationRewardedVideoAdAdapter) {
                    // Only 0 (start) and 7 (complete) are forwarded; any other value does nothing.
                    if (i == 0) {
                        mediationRewardedAdCallback.onVideoStart();
                    } else if (i == 7) {
                        mediationRewardedAdCallback.onVideoComplete();
                    }
                }
                return;
            case 3:
                com.applovin.exoplayer2.d.g_2.a_2.b((com.applovin.exoplayer2.d.g_2.a_2) this.first, (com.applovin.exoplayer2.d.g_2) this.second, this.value);
                return;
            case 4:
                com.applovin.exoplayer2.l.p_2.b((CopyOnWriteArraySet) this.first, this.value, (com.applovin.exoplayer2.l.p_2.a_2) this.second);
                return;
            case 5:
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.first;
                com.google.android.exoplayer2.drm.DrmSessionEventListener drmTarget = (com.google.android.exoplayer2.drm.DrmSessionEventListener) this.second;
                int i2 = this.value;
                // Both are checked non-null before the dispatcher's a and b fields are read and
                // passed, with the int, to x.
                Objects.requireNonNull(dispatcher);
                Objects.requireNonNull(drmTarget);
                drmTarget.x(dispatcher.a, dispatcher.b, i2);
                return;
            case 6:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.first;
                int i3 = this.value;
                vc.k_2.a_2 event = (vc.k_2.a_2) this.second;
                // A CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed
                // during event.invoke do not change this pass.
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    vc.k_2.c_2 listenerHolder = (vc.k_2.c_2) it.next();
                    // Holders whose d flag is set are skipped entirely.
                    if (!listenerHolder.d) {
                        // With -1 the event is still delivered but nothing is recorded; with 3,
                        // key 3 is set to true in flagsBuilder.a first.
                        if (i3 != -1) {
                            vc.h_2.b_2 flagsBuilder = listenerHolder.b;
                            // The assertion must see flagsBuilder.b false before the flag is
                            // appended.
                            com.google.android.exoplayer2.util.Assertions.d(!flagsBuilder.b);
                            flagsBuilder.a.append(i3, true);
                        }
                        // c is set before invoke, so it is already true while the event runs.
                        listenerHolder.c = true;
                        event.invoke(listenerHolder.a);
                    }
                }
                return;
            case 7:
                j1_2.a((j1_2) this.first, (w9_2) this.second, this.value);
                return;
            case 8:
                com.yandex.mobile.ads.exo.drm.f_2.a_2.b((com.yandex.mobile.ads.exo.drm.f_2.a_2) this.first, (com.yandex.mobile.ads.exo.drm.f_2) this.second, this.value);
                return;
            // Only code 9 lands here, since the ten constructors set codes 0 through 9.
            default:
                m90.b((CopyOnWriteArraySet) this.first, this.value, (m90.a_2) this.second);
                return;
        }
    }

    public CallbackRunnable(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.drm.DrmSessionEventListener drmTarget, int i) {
        this.type = 5;
        this.first = dispatcher;
        this.second = drmTarget;
        this.value = i;
    }

    public CallbackRunnable(androidx.camera.camera2.internal.compat.a_2.b_2 captureCallbacks, CameraCaptureSession cameraCaptureSession, int i) {
        this.type = 0;
        this.first = captureCallbacks;
        this.second = cameraCaptureSession;
        this.value = i;
    }

    public CallbackRunnable(AnyManagerSASGMAMediationRewardedVideoAdAdapter anyManagerSASGMAMediationRewardedVideoAdAdapter, int i, MediationRewardedAdCallback mediationRewardedAdCallback) {
        this.type = 2;
        this.first = anyManagerSASGMAMediationRewardedVideoAdAdapter;
        this.value = i;
        this.second = mediationRewardedAdCallback;
    }

    public CallbackRunnable(CopyOnWriteArraySet copyOnWriteArraySet, int i, com.applovin.exoplayer2.l.p_2.a_2 event) {
        this.type = 4;
        this.first = copyOnWriteArraySet;
        this.value = i;
        this.second = event;
    }

    public CallbackRunnable(com.yandex.mobile.ads.exo.drm.f_2.a_2 eventDispatcher, com.yandex.mobile.ads.exo.drm.f_2 eventListener, int i) {
        this.type = 8;
        this.first = eventDispatcher;
        this.second = eventListener;
        this.value = i;
    }

    public CallbackRunnable(CopyOnWriteArraySet copyOnWriteArraySet, int i, vc.k_2.a_2 event) {
        this.type = 6;
        this.first = copyOnWriteArraySet;
        this.value = i;
        this.second = event;
    }
}
