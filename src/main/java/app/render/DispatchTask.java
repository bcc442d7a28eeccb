/*
 * Packs one fixed method call into a Runnable whose run performs it later. Each constructor fixes
 * kind and stores three operands (target, payload and extra) with the types that constructor
 * accepts. run switches on kind, casts the operands back to those types and makes the call. Most
 * kinds pass the operands straight to a static method of a library class. A few carry their logic
 * inline: swapping observers on LiveResultSource, handing results to a lookup callback, finishing
 * a login request, building a transparency report, and handing over an HTTP response. All fields
 * are final and set once, so running a task again repeats the same call with the same operands.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.anymind.sasadapter.AnyManagerSASGMAMediationRewardedVideoAdAdapter;
import com.anymind.sasadapter.AnyManagerSASGMAMediationRewardedVideoAdAdapter$b$a;
import com.applovin.exoplayer2.af_2;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.n5_2;
import com.inmobi.media.rb_2;
import com.inmobi.media.w9_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ogury.ed.internal.eb_2;
import com.ogury.ed.internal.nr_2;
import com.smartadserver.android.library.components.transparencyreport.SASTransparencyReport;
import com.yandex.mobile.ads.common.BidderTokenLoadListener;
import com.yandex.mobile.ads.impl.fi1;
import com.yandex.mobile.ads.impl.h51;
import com.yandex.mobile.ads.impl.jn1;
import com.yandex.mobile.ads.impl.ni0;
import com.yandex.mobile.ads.impl.pc_2;
import com.yandex.mobile.ads.impl.rb0;
import com.yandex.mobile.ads.impl.vw_2;
import com.yandex.mobile.ads.impl.w40_2;
import com.yandex.mobile.ads.impl.xn_2;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import ad.model.AdResponse;
import ad.model.AdReward;
import app.callbacks3.RunnableTask;
import charset.Utf8Charsets;
import kotlin.jvm.internal.Intrinsics;
import config.SdkInfo;
import retrofit2.Callback;
import keys.KeyedEntry;
import listeners.AdListener2;
import lookup.LookupResult;
import lookup.LookupTask;
import media.FormatEvaluation;
import retrofit2.f_2$b_2$a;
import support.AppInfo;

public final class DispatchTask implements Runnable {

    /**
     * Third operand; its type depends on kind, for example the replacement observer for kind 0 or
     * the retrofit Response for kind 28.
     */
    public final Object extra;
    /**
     * Selects the branch in run. Kind 28, set by the retrofit constructor, has no case of its own
     * and runs the default branch, as would any value without a case.
     */
    public final int kind;
    /**
     * Second operand, usually the argument or data handed to the target.
     */
    public final Object payload;
    /**
     * First operand, usually the object whose method run calls; for kind 25 it is a Context and
     * for kind 27 a Set.
     */
    public final Object target;

    @Override
    public final void run() {
        // Each branch casts the operands to the types its constructor accepted, so an operand of
        // the wrong type would fail here with a ClassCastException rather than at construction.
        switch (this.kind) {
            case 0:
                LiveResultSource liveResultSource = (LiveResultSource) this.target;
                LiveResultSource.ExecutorObserver executorObserver = (LiveResultSource.ExecutorObserver) this.payload;
                LiveResultSource.ExecutorObserver executorObserver2 = (LiveResultSource.ExecutorObserver) this.extra;
                // payload is the observer to drop and may be null, in which case only the new one
                // is added. extra is registered with observeForever, so it stays active without a
                // lifecycle until removed. LiveData asserts the main thread for both calls, so
                // this kind must run there.
                if (executorObserver != null) {
                    liveResultSource.liveResult.removeObserver(executorObserver);
                }
                liveResultSource.liveResult.observeForever(executorObserver2);
                return;
            case 1:
                // Hands the entry's key and the result's values to the task's callback; values is
                // cast to a raw List without checking element types.
                LookupTask lookupTask = (LookupTask) this.target;
                KeyedEntry keyedEntry = (KeyedEntry) this.payload;
                LookupResult lookupResult = (LookupResult) this.extra;
                lookupTask.callback.onResult(keyedEntry.getKey(), (List) lookupResult.values);
                return;
            case 2:
                // Same delivery as kind 1, with the key and list already separated.
                LookupTask pendingTask = (LookupTask) this.target;
                String str = (String) this.payload;
                List list = (List) this.extra;
                pendingTask.callback.onResult(str, list);
                return;
            case 3:
                AnyManagerSASGMAMediationRewardedVideoAdAdapter anyManagerSASGMAMediationRewardedVideoAdAdapter = (AnyManagerSASGMAMediationRewardedVideoAdAdapter) this.target;
                MediationRewardedAdCallback mediationRewardedAdCallback = (MediationRewardedAdCallback) this.payload;
                AdReward adReward = (AdReward) this.extra;
                // Kotlin null checks on all three operands; any null throws before the reward is
                // reported.
                Intrinsics.checkNotNullParameter(anyManagerSASGMAMediationRewardedVideoAdAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediationRewardedAdCallback, "$this_run");
                Intrinsics.checkNotNullParameter(adReward, "$sasReward");
                // Reporting the reward while holding the adapter's monitor serializes it with any
                // other code synchronized on the same adapter.
                synchronized (anyManagerSASGMAMediationRewardedVideoAdAdapter) {
                    mediationRewardedAdCallback.onUserEarnedReward(new AnyManagerSASGMAMediationRewardedVideoAdAdapter$b$a(adReward));
                }
                return;
            case 4:
                // Kinds 4, 5 and 6 hand the operands unchanged to a static method in target,
                // payload, extra order; the work itself lives in those methods.
                af_2.a((af_2) this.target, (com.applovin.exoplayer2.common.a.s_2.a_2) this.payload,
                        (com.applovin.exoplayer2.h.p_2.a_2) this.extra);
                return;
            case 5:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.target,
                        (com.applovin.exoplayer2.d.g_2) this.payload, (Exception) this.extra);
                return;
            case 6:
                com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (com.applovin.exoplayer2.v_2) this.payload, (com.applovin.exoplayer2.c.h_2) this.extra);
                return;
            case 7:
                NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler) this.target;
                LoginClient.Request request = (LoginClient.Request) this.payload;
                Bundle bundle = (Bundle) this.extra;
                // Null checks as in kind 3, then the login request is completed.
                Intrinsics.checkNotNullParameter(nativeAppLoginMethodHandler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(bundle, "$extras");
                // n and then v run with the request and extras. If either throws one of the caught
                // types, u reports the error instead, and v is skipped when n throws. Other
                // exceptions propagate out of run.
                try {
                    nativeAppLoginMethodHandler.n(request, bundle);
                    nativeAppLoginMethodHandler.v(request, bundle);
                    return;
                } catch (FacebookServiceException serviceException) {
                    // u receives the request error's field f, the result of its c() and its field
                    // d converted with String.valueOf.
                    FacebookRequestError facebookRequestError = serviceException.d;
                    nativeAppLoginMethodHandler.u(request, facebookRequestError.f, facebookRequestError.c(), String.valueOf(facebookRequestError.d));
                    return;
                } catch (FacebookException facebookException) {
                    // Any other exception of the general type reports only its message; the other
                    // two details are null.
                    nativeAppLoginMethodHandler.u(request, null, facebookException.getMessage(), null);
                    return;
                }
            case 8:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher audioDispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target;
                com.google.android.exoplayer2.Format audioFormat = (com.google.android.exoplayer2.Format) this.payload;
                FormatEvaluation audioEvaluation = (FormatEvaluation) this.extra;
                // Calls u with the format, then p with the format and its evaluation, both on the
                // dispatcher's listener b.
                com.google.android.exoplayer2.audio.AudioRendererEventListener audioListener = audioDispatcher.b;
                int ignoredValue = com.google.android.exoplayer2.util.Util.SDK_INT;
                audioListener.u(audioFormat);
                audioDispatcher.b.p(audioFormat, audioEvaluation);
                return;
            case 9:
                AdsMediaSource.a_2 prepareListener = (AdsMediaSource.a_2) this.target;
                com.google.android.exoplayer2.source.MediaSource.MediaPeriodId period = (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) this.payload;
                IOException exception = (IOException) this.extra;
                Objects.requireNonNull(prepareListener);
                throw null;
            case 10:
                com.google.android.exoplayer2.source.rtsp.k_2.g_2 sender = (com.google.android.exoplayer2.source.rtsp.k_2.g_2) this.target;
                byte[] data = (byte[]) this.payload;
                List chunks = (List) this.extra;
                Objects.requireNonNull(sender);
                // Writes the whole byte array to the sender's stream c. A failure is caught and
                // not rethrown, so run returns normally on every path below.
                try {
                    sender.c.write(data);
                    return;
                } catch (Exception unused) {
                    if (!sender.this$0.h) {
                        Objects.requireNonNull(sender.this$0.c);
                        return;
                    }
                    return;
                }
            case 11:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher videoDispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target;
                com.google.android.exoplayer2.Format videoFormat = (com.google.android.exoplayer2.Format) this.payload;
                FormatEvaluation videoEvaluation = (FormatEvaluation) this.extra;
                // Video counterpart of kind 8: i with the format, then g with the format and its
                // evaluation, both on listener b.
                com.google.android.exoplayer2.video.VideoRendererEventListener videoListener = videoDispatcher.b;
                int ignoredValue2 = com.google.android.exoplayer2.util.Util.SDK_INT;
                videoListener.i(videoFormat);
                videoDispatcher.b.g(videoFormat, videoEvaluation);
                return;
            case 12:
                // Kinds 12, 13 and 14 forward to static helpers of the Firebase Performance
                // SessionManager, GaugeManager and TransportManager, with the manager as first
                // argument.
                SessionManager.b(
                        (SessionManager) this.target, (Context) this.payload, (PerfSession) this.extra);
                return;
            case 13:
                GaugeManager.a(
                        (GaugeManager) this.target,
                        (String) this.payload,
                        (ApplicationProcessState) this.extra);
                return;
            case 14:
                TransportManager.f(
                        (TransportManager) this.target,
                        (TraceMetric) this.payload,
                        (ApplicationProcessState) this.extra);
                return;
            case 15:
                // Kinds 15 to 19 also forward to static methods. Kind 18's target is an interface
                // and its extra an Error. Kind 19 passes extra without a cast.
                com.inmobi.ads.controllers.e_2.x((com.inmobi.ads.controllers.a_2) this.target,
                        (com.inmobi.ads.controllers.e_2) this.payload, (InMobiAdRequestStatus) this.extra);
                return;
            case 16:
                f2_2.b_2.a((d2_2) this.target, (Handler) this.payload, (f2_2.b_2) this.extra);
                return;
            case 17:
                n5_2.a((n5_2) this.target, (w9_2) this.payload, (Context) this.extra);
                return;
            case 18:
                rb_2.b(
                        (InMobiUnifiedIdInterface) this.target,
                        (JSONObject) this.payload,
                        (Error) this.extra);
                return;
            case 19:
                eb_2.c((eb_2) this.target, (nr_2) this.payload, this.extra);
                return;
            case 20:
                com.smartadserver.android.library.components.transparencyreport.a_2 reportHelper = (com.smartadserver.android.library.components.transparencyreport.a_2) this.target;
                String str2 = (String) this.payload;
                AdListener2 adListener2 = (AdListener2) this.extra;
                // All three operands are null-checked. The report's attachments are then gathered
                // into arrayList in order: the response text first, then the screenshot.
                Intrinsics.checkNotNullParameter(reportHelper, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$info");
                Intrinsics.checkNotNullParameter(adListener2, "$completionBlock");
                ArrayList<SASTransparencyReport.a_2> arrayList = new ArrayList<>();
                // The target must really be the ui d_2 type; otherwise this cast throws
                // ClassCastException.
                com.smartadserver.android.library.ui.d_2 reportSource = (com.smartadserver.android.library.ui.d_2) reportHelper;
                AdResponse adResponse = reportSource.b.this$0.L;
                String str3;
                // The creative type is used only when both the ad response and its creativeType
                // are non-null; otherwise no text attachment is added.
                if (adResponse == null || (str3 = adResponse.creativeType) == null) {
                    str3 = null;
                }
                if (str3 != null) {
                    // Encoded as UTF-8, so a creative type of "video" becomes a 5-byte attachment.
                    byte[] bytes = str3.getBytes(Utf8Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    arrayList.add(new SASTransparencyReport.a_2("Smart_Ad_Response.txt", bytes));
                }
                com.smartadserver.android.library.ui.a_2 adView = reportSource.b.this$0;
                // A fresh capture object is passed to t with true; afterwards its field c holds
                // the bitmap, and a null bitmap leaves the image attachment out.
                com.smartadserver.android.library.ui.a_2.b0_2 capture = adView.new b0_2(null);
                adView.t(capture, true);
                Bitmap bitmap = capture.c;
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Compressed to JPEG at quality 80 entirely in memory, so the whole image is
                    // held as one byte array.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    arrayList.add(new SASTransparencyReport.a_2("Smart_Ad_Capture.jpg", byteArrayOutputStream.toByteArray()));
                }
                // App name and package name come from AppInfo for the helper's context a; the SDK
                // info instance is only null-checked.
                Context context = reportHelper.a;
                String str4 = AppInfo.getInstance(context).appName;
                String str5 = AppInfo.getInstance(reportHelper.a).packageName;
                Objects.requireNonNull(SdkInfo.getInstance());
                SASTransparencyReport report = new SASTransparencyReport(context, "inapp-transparency@smartadserver.com",
                        str4, str5, "7.23.0", str2, arrayList);
                // The report, helper and completion listener are posted together to the handler
                // from f_2.b(), so the remaining work runs on that handler's thread, not in this
                // run.
                com.smartadserver.android.library.coresdkdisplay.util.f_2.b().post(new RunnableTask(report, reportHelper, adListener2));
                return;
            case 21:
                // Kinds 21 to 27 forward to static methods as above; kind 25 passes a Context and
                // kind 27 a Set as first argument.
                com.yandex.mobile.ads.exo.drm.f_2.a_2.c((com.yandex.mobile.ads.exo.drm.f_2.a_2) this.target,
                        (com.yandex.mobile.ads.exo.drm.f_2) this.payload, (Exception) this.extra);
                return;
            case 22:
                fi1.a_2.c((fi1.a_2) this.target, (vw_2) this.payload, (xn_2) this.extra);
                return;
            case 23:
                h51.b((h51) this.target, (RectF) this.payload, (ImageView) this.extra);
                return;
            case 24:
                jn1.a((jn1) this.target, (Context) this.payload, (BidderTokenLoadListener) this.extra);
                return;
            case 25:
                ni0.c((Context) this.target, (rb0) this.payload, (ni0.a_2) this.extra);
                return;
            case 26:
                pc_2.a_2.i((pc_2.a_2) this.target, (vw_2) this.payload, (xn_2) this.extra);
                return;
            case 27:
                w40_2.m((Set) this.target, (VideoAd) this.payload, (InstreamAdPlayerError) this.extra);
                return;
            default:
                f_2$b_2$a callbackWrapper = (f_2$b_2$a) this.target;
                Callback responseCallback = (Callback) this.payload;
                retrofit2.Response response = (retrofit2.Response) this.extra;
                // If the wrapped call d was canceled, the callback gets onFailure with an
                // IOException reading "Canceled", even though a response is in hand. Otherwise it
                // gets onResponse with that response. Both callbacks receive this$0 as the call.
                if (callbackWrapper.this$0.d.isCanceled()) {
                    responseCallback.onFailure(callbackWrapper.this$0, new IOException("Canceled"));
                    return;
                } else {
                    responseCallback.onResponse(callbackWrapper.this$0, response);
                    return;
                }
        }
    }

    /**
     * Kind 25; the only constructor whose target is a Context.
     */
    public DispatchTask(Context context, rb0 payload, ni0.a_2 extra) {
        this.kind = 25;
        this.target = context;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 3; all three arguments must be non-null or run throws at its Kotlin checks.
     */
    public DispatchTask(AnyManagerSASGMAMediationRewardedVideoAdAdapter adapter, MediationRewardedAdCallback callback, AdReward reward) {
        this.kind = 3;
        this.target = adapter;
        this.payload = callback;
        this.extra = reward;
    }

    public DispatchTask(af_2 target, com.applovin.exoplayer2.common.a.s_2.a_2 payload, com.applovin.exoplayer2.h.p_2.a_2 extra) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(com.applovin.exoplayer2.d.g_2.a_2 target, com.applovin.exoplayer2.d.g_2 payload, Exception exc) {
        this.kind = 5;
        this.target = target;
        this.payload = payload;
        this.extra = exc;
    }

    public DispatchTask(com.applovin.exoplayer2.m.n_2.a_2 target, com.applovin.exoplayer2.v_2 payload, com.applovin.exoplayer2.c.h_2 extra) {
        this.kind = 6;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 7; the same non-null requirement as kind 3 applies.
     */
    public DispatchTask(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle bundle) {
        this.kind = 7;
        this.target = handler;
        this.payload = request;
        this.extra = bundle;
    }

    public DispatchTask(com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher target, com.google.android.exoplayer2.Format format, FormatEvaluation evaluation) {
        this.kind = 8;
        this.target = target;
        this.payload = format;
        this.extra = evaluation;
    }

    /**
     * Kind 10; data is the byte array that run writes in full.
     */
    public DispatchTask(com.google.android.exoplayer2.source.rtsp.k_2.g_2 target, byte[] data, List list) {
        this.kind = 10;
        this.target = target;
        this.payload = data;
        this.extra = list;
    }

    public DispatchTask(com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher target, com.google.android.exoplayer2.Format format, FormatEvaluation evaluation) {
        this.kind = 11;
        this.target = target;
        this.payload = format;
        this.extra = evaluation;
    }

    public DispatchTask(SessionManager sessionManager, Context context, PerfSession perfSession) {
        this.kind = 12;
        this.target = sessionManager;
        this.payload = context;
        this.extra = perfSession;
    }

    public DispatchTask(GaugeManager gaugeManager, String value, ApplicationProcessState state) {
        this.kind = 13;
        this.target = gaugeManager;
        this.payload = value;
        this.extra = state;
    }

    public DispatchTask(TransportManager transportManager, TraceMetric traceMetric, ApplicationProcessState state) {
        this.kind = 14;
        this.target = transportManager;
        this.payload = traceMetric;
        this.extra = state;
    }

    public DispatchTask(com.inmobi.ads.controllers.a_2 target, com.inmobi.ads.controllers.e_2 payload, InMobiAdRequestStatus inMobiAdRequestStatus) {
        this.kind = 15;
        this.target = target;
        this.payload = payload;
        this.extra = inMobiAdRequestStatus;
    }

    public DispatchTask(d2_2 target, Handler handler, f2_2.b_2 extra) {
        this.kind = 16;
        this.target = target;
        this.payload = handler;
        this.extra = extra;
    }

    public DispatchTask(n5_2 target, w9_2 payload, Context context) {
        this.kind = 17;
        this.target = target;
        this.payload = payload;
        this.extra = context;
    }

    public DispatchTask(InMobiUnifiedIdInterface unifiedIdInterface, JSONObject jsonObject, Error error) {
        this.kind = 18;
        this.target = unifiedIdInterface;
        this.payload = jsonObject;
        this.extra = error;
    }

    /**
     * Kind 19; extra accepts any object and reaches the static call uncast.
     */
    public DispatchTask(eb_2 target, nr_2 payload, Object obj) {
        this.kind = 19;
        this.target = target;
        this.payload = payload;
        this.extra = obj;
    }

    /**
     * Kind 20; str is the info text and adListener2 the completion listener, both required
     * non-null by run.
     */
    public DispatchTask(com.smartadserver.android.library.components.transparencyreport.a_2 target, String str, AdListener2 adListener2) {
        this.kind = 20;
        this.target = target;
        this.payload = str;
        this.extra = adListener2;
    }

    public DispatchTask(com.yandex.mobile.ads.exo.drm.f_2.a_2 target, com.yandex.mobile.ads.exo.drm.f_2 payload, Exception exc) {
        this.kind = 21;
        this.target = target;
        this.payload = payload;
        this.extra = exc;
    }

    public DispatchTask(fi1.a_2 target, vw_2 payload, xn_2 extra) {
        this.kind = 22;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(h51 target, RectF rectF, ImageView imageView) {
        this.kind = 23;
        this.target = target;
        this.payload = rectF;
        this.extra = imageView;
    }

    public DispatchTask(jn1 target, Context context, BidderTokenLoadListener bidderTokenLoadListener) {
        this.kind = 24;
        this.target = target;
        this.payload = context;
        this.extra = bidderTokenLoadListener;
    }

    public DispatchTask(pc_2.a_2 target, vw_2 payload, xn_2 extra) {
        this.kind = 26;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 0; executorObserver may be null when there is nothing to remove, while
     * executorObserver2 is always registered.
     */
    public DispatchTask(LiveResultSource liveResultSource, LiveResultSource.ExecutorObserver executorObserver, LiveResultSource.ExecutorObserver executorObserver2) {
        this.kind = 0;
        this.target = liveResultSource;
        this.payload = executorObserver;
        this.extra = executorObserver2;
    }

    /**
     * Kind 27; the set becomes the first argument of the static call.
     */
    public DispatchTask(Set set, VideoAd videoAd, InstreamAdPlayerError instreamAdPlayerError) {
        this.kind = 27;
        this.target = set;
        this.payload = videoAd;
        this.extra = instreamAdPlayerError;
    }

    /**
     * Kind 28, run by the default branch of the switch.
     */
    public DispatchTask(f_2$b_2$a target, Callback callback, retrofit2.Response response) {
        this.kind = 28;
        this.target = target;
        this.payload = callback;
        this.extra = response;
    }
}
