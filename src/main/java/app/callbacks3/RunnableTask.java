/*
 * Packs many unrelated deferred actions into one Runnable. Each constructor records a numeric
 * action id plus three arguments, and run() switches on that id, casts the arguments back and
 * performs the matching work. Most actions only forward the three values to a method of an SDK
 * class. A few carry real logic: registering a capture listener with its executor, attaching an
 * OMID friendly obstruction, turning a Smart exception into an error message, opening a
 * transparency report, and building a full device description for a Chartboost request. No state
 * is shared between actions, so a caller picks the action by choosing a constructor and then calls
 * run(), directly or through anything that accepts a Runnable.
 */
package app.callbacks3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.StatFs;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.anymind.sasadapter.AnyManagerSASGMAMediationRewardedVideoAdAdapter;
import com.chartboost.sdk.impl.g3_2;
import com.facebook.FacebookException;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.iab.omid.library.amazon.adsession.AdSession;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.cc_2;
import com.inmobi.media.dc_2;
import com.inmobi.media.i7_2;
import com.inmobi.media.q7_2;
import com.ogury.ed.internal.du_2;
import com.ogury.ed.internal.nr_2;
import com.smartadserver.android.library.components.transparencyreport.SASTransparencyReport;
import com.smartadserver.android.library.exception.SASAdTimeoutException;
import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.yandex.mobile.ads.base.model.BiddingSettings;
import com.yandex.mobile.ads.impl.ac1;
import com.yandex.mobile.ads.impl.ce0;
import com.yandex.mobile.ads.impl.hd0;
import com.yandex.mobile.ads.impl.jd0;
import com.yandex.mobile.ads.impl.jj1;
import com.yandex.mobile.ads.impl.kd0;
import com.yandex.mobile.ads.impl.oj1;
import com.yandex.mobile.ads.impl.re_2;
import com.yandex.mobile.ads.impl.zc0;

import id.co.cyvaren.R;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import ads.AdLoader;
import app.ads2.ExtendedAdLoader;
import analytics.PlaybackAnalytics;
import bridge.ListenerBridge;
import bridge.Payload;
import callbacks.CompletionCallback;
import callbacks.ResultCallback;
import camera.CameraSessionCompat;
import device.AdUnit;
import device.CarrierInfo;
import device.DeviceBody;
import device.RequestInfo;
import device.RequestQueue;
import device.SessionInfo;
import display.DisplayUtils;
import display.DisplayUtils$1;
import events.AdLoadEvent;
import logging.AdLogger;
import app.cctv.callbacks.ConnectionState;
import ad.model.MediationResponse;
import omid.OmidSessionHolder;
import params.ParamValue;
import app.render.CaptureCallback;
import request.AdRequest2;
import snapshot.ResultSnapshot;
import stream.DelegateHolder;

/**
 * Every field is final and set only in a constructor, so a task's action and arguments cannot
 * change between construction and run(). Calling run() again repeats the same action with the same
 * values.
 */
public final class RunnableTask implements Runnable {
    // Selects which of the bundled actions run() performs.
    public final int taskId;

    /**
     * Receiver or first input for the action. It is declared as Object; its real type is whatever
     * the constructor for the chosen taskId accepted, and run() casts it back.
     */
    public final Object target;

    /**
     * Second constructor argument, stored untyped and cast back in run() to the type the matching
     * constructor took.
     */
    public final Object firstArg;

    /**
     * Third constructor argument, handled like firstArg. For taskId 24 it stays an untyped Object
     * all the way to the helper call.
     */
    public final Object secondArg;

    @Override
    public final void run() {
        // Each case casts the fields to its own constructor's parameter types. Because only the
        // constructors set taskId and the fields together, the casts match. A null field passes
        // through its cast and fails only where it is dereferenced.
        switch (this.taskId) {
            case 0: {
                ErrorReporter errorReporter = (ErrorReporter) this.target;
                Executor executor = (Executor) this.firstArg;
                CaptureCallback callback = (CaptureCallback) this.secondArg;
                ErrorReporter.ListenerRegistry registry = errorReporter.registry;
                // The callback is added to the registry's listeners first, and its executor is
                // then mapped under that same callback instance, so the executors map keys on
                // exactly the objects held in listeners.
                registry.listeners.add(callback);
                registry.executors.put(callback, executor);
                return;
            }
            case 1: {
                androidx.camera.camera2.internal.compat.a_2.c_2 sessionCallback = (androidx.camera.camera2.internal.compat.a_2.c_2) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.firstArg;
                Surface surface = (Surface) this.secondArg;
                // Only forwards: the session callback object itself is not passed, just its stored
                // field a, together with the session and surface.
                CameraSessionCompat.onSurfacePrepared(sessionCallback.a, session, surface);
                return;
            }
            case 2: {
                ListenerBridge listenerBridge = (ListenerBridge) this.target;
                ResultSnapshot resultSnapshot = (ResultSnapshot) this.firstArg;
                Payload payload = (Payload) this.secondArg;
                // The snapshot supplies the result, and the payload's items are cast to a raw
                // List. Listener code therefore receives whatever element type the payload holds,
                // with no compile-time check.
                listenerBridge.listener.onResult(resultSnapshot.getResult(), (List) payload.items);
                return;
            }
            case 3: {
                OmidSessionHolder sessionHolder = (OmidSessionHolder) this.target;
                View view = (View) this.firstArg;
                FriendlyObstructionPurpose purpose = (FriendlyObstructionPurpose) this.secondArg;
                AdSession adSession = sessionHolder.adSession;
                // A missing session is logged and the obstruction is dropped; nothing here retries
                // it.
                if (adSession == null) {
                    AdLogger.log(1, 2, "OMIDSDK Failed to create ad session on add Friendly Obstruction", null);
                } else {
                    // Only RuntimeException is caught. Such a failure is logged and not rethrown,
                    // and the task returns normally.
                    try {
                        adSession.addFriendlyObstruction(view, purpose, null);
                    } catch (RuntimeException exception) {
                        AdLogger.log(1, 1, "OMIDSDK Failed to add friendly obstruction", null);
                    }
                }
                return;
            }
            case 4: {
                MediationResponse nativeAdElement = (MediationResponse) this.target;
                Context context = (Context) this.firstArg;
                UnifiedNativeAdMapper nativeAdMapper = (UnifiedNativeAdMapper) this.secondArg;
                // Without media the mapper is left untouched, so this native ad gets no media view
                // and no video flag.
                if (nativeAdElement.media != null) {
                    com.smartadserver.android.library.ui.l_2 mediaView = new com.smartadserver.android.library.ui.l_2(context);
                    mediaView.setNativeAdElement(nativeAdElement);
                    mediaView.setBackgroundColor(-65536);
                    // Both dimensions are -1, Android's MATCH_PARENT, so the media view asks to
                    // fill its parent.
                    mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    mediaView.setEnforceAspectRatio(true);
                    nativeAdMapper.setMediaView(mediaView);
                    nativeAdMapper.setHasVideoContent(true);
                }
                return;
            }
            case 5: {
                Exception exception = (Exception) this.target;
                MediationAdLoadCallback mediationAdLoadCallback = (MediationAdLoadCallback) this.firstArg;
                AnyManagerSASGMAMediationRewardedVideoAdAdapter adapter = (AnyManagerSASGMAMediationRewardedVideoAdAdapter) this.secondArg;
                // The error text is chosen by exception type, in order. SASNoAdToDeliverException
                // gives "No fill" and SASAdTimeoutException gives the timeout text. Anything else
                // gives "Smart internal error", including a null exception, since instanceof is
                // false for null. The adapter builds the error object from that text and e()
                // receives it.
                mediationAdLoadCallback.e(AnyManagerSASGMAMediationRewardedVideoAdAdapter._access$createAdError(adapter,
                        exception instanceof SASNoAdToDeliverException ? "No fill"
                        : exception instanceof SASAdTimeoutException ? "Smart ad request did not complete before timemout"
                        : "Smart internal error"));
                return;
            }
            case 6: {
                // Cases 6 and 7 only hand all three values to a static helper on the listener's
                // own class, passing the listener itself first.
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2) this.target,
                        (com.applovin.exoplayer2.v_2) this.firstArg, (com.applovin.exoplayer2.c.h_2) this.secondArg);
                return;
            }
            case 7: {
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) this.target,
                        (com.applovin.exoplayer2.h.q_2) this.firstArg, (com.applovin.exoplayer2.h.m_2) this.secondArg);
                return;
            }
            case 8: {
                AdLoader adLoader = (AdLoader) this.target;
                AdRequest2 adRequest = (AdRequest2) this.firstArg;
                String location = (String) this.secondArg;
                // Nothing is dispatched for a plain AdLoader or a null request. Only an
                // ExtendedAdLoader with a request gets an AdLoadEvent carrying the location, the
                // request and the fixed value 1.
                if (adLoader instanceof ExtendedAdLoader && adRequest != null) {
                    ((ExtendedAdLoader) adLoader).dispatch(new AdLoadEvent(location, adRequest, 1));
                }
                return;
            }
            case 9: {
                g3_2 chartboostTask = (g3_2) this.target;
                AdUnit adUnit = (AdUnit) this.firstArg;
                com.chartboost.sdk.impl.q1_2 showResult = (com.chartboost.sdk.impl.q1_2) this.secondArg;
                String location;
                // A null ad unit yields an empty location, which the check below treats like any
                // other empty location.
                if (adUnit != null) {
                    location = adUnit.location;
                } else {
                    location = "";
                }
                // Requires both a queue and a non-empty location. Otherwise no body is built and
                // nothing reaches the queue.
                if (chartboostTask.c != null && location.length() > 0) {
                    RequestQueue requestQueue = chartboostTask.c;
                    RequestInfo requestInfo = chartboostTask.d.build();
                    Context context = chartboostTask.a_6;
                    CarrierInfo carrierInfo = requestInfo.carrier;
                    SessionInfo sessionInfo = chartboostTask.d.build().session;
                    String identifier = requestInfo.identity.identifier;
                    com.chartboost.sdk.impl.x1_2 paramStore = chartboostTask.f;
                    String appId = requestInfo.appId;
                    DeviceBody deviceBody = new DeviceBody();
                    // With a null context the body stays as freshly constructed and is still
                    // submitted below, with the location and show result.
                    if (context != null) {
                        // One try wraps the whole body-building sequence. Any exception stops
                        // filling at that point and leaves the remaining fields at their defaults,
                        // but the partly filled body is still submitted.
                        try {
                            // These defaults stand when no session info exists: an empty session
                            // id, -1 for session length and count, and zero for each ad-type
                            // counter.
                            String sessionId = "";
                            long sessionLength = -1L;
                            int sessionCount = -1;
                            int bannerCount = 0;
                            int interstitialCount = 0;
                            int rewardedCount = 0;
                            if (sessionInfo != null) {
                                sessionId = sessionInfo.sessionId;
                                sessionCount = sessionInfo.sessionCount;
                                rewardedCount = sessionInfo.rewardedCount;
                                interstitialCount = sessionInfo.interstitialCount;
                                bannerCount = sessionInfo.bannerCount;
                                sessionLength = sessionInfo.sessionLength;
                            }
                            deviceBody.sessionId = sessionId;
                            deviceBody.sessionCount = sessionCount;
                            deviceBody.appId = appId;
                            deviceBody.sdkVersion = "9.4.1";
                            deviceBody.testMode = false;
                            // Each privacy value is looked up by key in the parameter store.
                            // us_privacy is copied only when present, so an absent value leaves
                            // the body's own default; gdpr falls back to "-1", and coppa and lgpd
                            // fall back to the empty string.
                            ParamValue usPrivacy = paramStore.a("us_privacy");
                            if (usPrivacy != null) {
                                deviceBody.usPrivacy = (String) usPrivacy.getValue();
                            }
                            ParamValue gdpr = paramStore.a("gdpr");
                            if (gdpr != null) {
                                deviceBody.gdpr = (String) gdpr.getValue();
                            } else {
                                deviceBody.gdpr = "-1";
                            }
                            ParamValue coppa = paramStore.a("coppa");
                            if (coppa != null) {
                                // coppa and lgpd go through toString(), so a Boolean true becomes
                                // "true". us_privacy and gdpr are cast to String instead, and any
                                // exception from either path ends the try block early.
                                deviceBody.coppa = coppa.getValue().toString();
                            } else {
                                deviceBody.coppa = "";
                            }
                            ParamValue lgpd = paramStore.a("lgpd");
                            if (lgpd != null) {
                                deviceBody.lgpd = lgpd.getValue().toString();
                            } else {
                                deviceBody.lgpd = "";
                            }
                            int sdkInt = Build.VERSION.SDK_INT;
                            DeviceBody.BatteryState batteryState;
                            // Battery data is optional. A missing service, or any exception from
                            // it, yields a null state, and the body's level and charging fields
                            // are then left unset.
                            try {
                                BatteryManager batteryManager = (BatteryManager) context.getSystemService("batterymanager");
                                if (batteryManager != null) {
                                    int capacity = batteryManager.getIntProperty(4);
                                    // Before API 23, charging is reported as false without asking
                                    // the manager.
                                    boolean charging = sdkInt >= 23 ? batteryManager.isCharging() : false;
                                    batteryState = new DeviceBody.BatteryState();
                                    batteryState.level = capacity;
                                    batteryState.charging = charging;
                                } else {
                                    batteryState = null;
                                }
                            } catch (Exception exception) {
                                batteryState = null;
                            }
                            if (batteryState != null) {
                                deviceBody.batteryLevel = batteryState.level;
                                deviceBody.charging = batteryState.charging;
                            }
                            String orientation = "unknown";
                            String carrier;
                            // The display name wins. If it is null, the plain carrier name is used
                            // even when that is null too; "unknown" is used only when no carrier
                            // info exists at all.
                            if (carrierInfo != null) {
                                carrier = carrierInfo.displayName;
                                if (carrier == null) {
                                    carrier = carrierInfo.name;
                                }
                            } else {
                                carrier = "unknown";
                            }
                            deviceBody.carrier = carrier;
                            deviceBody.country = Locale.getDefault().getCountry();
                            deviceBody.identifier = identifier;
                            // From API 24 the language comes from the first entry of the default
                            // LocaleList; older releases read the default Locale.
                            deviceBody.language = Build.VERSION.SDK_INT >= 24
                                    ? LocaleList.getDefault().get(0).getLanguage()
                                    : Locale.getDefault().getLanguage();
                            String manufacturer = deviceBody.manufacturer = Build.MANUFACTURER;
                            deviceBody.model = Build.MODEL;
                            deviceBody.osVersion = "Android " + Build.VERSION.RELEASE;
                            // Platform is "Amazon" only when the manufacturer matches it ignoring
                            // case, so "AMAZON" and "amazon" both give "Amazon". Any other maker,
                            // including a null one, gives "Android".
                            deviceBody.platform = !"Amazon".equalsIgnoreCase(manufacturer) ? "Android" : "Amazon";
                            // Orientation buckets: four landscape variants, then four portrait variants.
                            switch (DisplayUtils$1.$SwitchMap$com$chartboost$sdk$impl$e0_2[DisplayUtils.getOrientation(context).ordinal()]) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    orientation = "landscape";
                                    break;
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                    orientation = "portrait";
                                    break;
                                // Any mapped value outside 1 to 8 keeps the initial "unknown".
                                default:
                                    break;
                            }
                            deviceBody.orientation = orientation;
                            deviceBody.screenInfo = DisplayUtils.getScreenInfo();
                            long freeDiskSpace = -1L;
                            try {
                                // Free space is measured through a .chartboost path under the
                                // cache directory. A missing path or any StatFs failure leaves -1.
                                String cachePath = context.getCacheDir().toString() + "/.chartboost";
                                freeDiskSpace = new StatFs(cachePath).getAvailableBytes();
                            } catch (Exception exception) {
                            }
                            deviceBody.freeDiskSpace = freeDiskSpace;
                            long freeMemoryMb = -1L;
                            try {
                                Runtime runtime = Runtime.getRuntime();
                                long usedMemory = runtime.totalMemory() - runtime.freeMemory();
                                // Free memory is heap head-room in MiB. For example, max 256 MiB,
                                // total 64 MiB and free 16 MiB give used 48 MiB, and 208 after
                                // integer division by 1048576. A failure leaves -1.
                                freeMemoryMb = (runtime.maxMemory() - usedMemory) / 1048576L;
                            } catch (Exception exception) {
                            }
                            deviceBody.freeMemoryMb = freeMemoryMb;
                            AudioManager volumeManager = (AudioManager) context.getSystemService("audio");
                            // Volume is the stream's level as a truncated whole percentage: level
                            // 7 of max 15 gives 7 / 15 * 100 = 46.67, stored as 46. Without an
                            // audio manager the value is -1.
                            deviceBody.volume = volumeManager != null
                                    ? (int) ((float) volumeManager.getStreamVolume(3)
                                    / volumeManager.getStreamMaxVolume(3) * 100.0F) : -1;
                            AudioManager ringerManager = null;
                            try {
                                ringerManager = (AudioManager) context.getSystemService("audio");
                            } catch (Exception exception) {
                            }
                            // Silent is true for every ringer mode other than 2, and false when
                            // the audio manager could not be obtained.
                            deviceBody.silent = ringerManager != null && ringerManager.getRingerMode() != 2;
                            AudioManager outputManager = (AudioManager) context.getSystemService("audio");
                            int audioOutput;
                            if (outputManager != null) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    // First output device: built-in speaker 0, type 4 -> 1, type 8 -> 2, other 3.
                                    AudioDeviceInfo[] devices = outputManager.getDevices(2);
                                    // An empty device list reports 0. Only the first listed device
                                    // is examined; later ones never affect the value.
                                    if (devices.length <= 0) {
                                        audioOutput = 0;
                                    } else {
                                        audioOutput = 0;
                                        AudioDeviceInfo device = devices[0];
                                        if (device.getType() != 2) {
                                            if (device.getType() == 4) {
                                                audioOutput = 1;
                                            } else if (device.getType() == 8) {
                                                audioOutput = 2;
                                            } else {
                                                audioOutput = 3;
                                            }
                                        }
                                    }
                                } else {
                                    // Before API 23 only the speakerphone flag is used: on gives 0
                                    // and off gives 3, so values 1 and 2 never occur on this path.
                                    audioOutput = 0;
                                    if (!outputManager.isSpeakerphoneOn()) {
                                        audioOutput = 3;
                                    }
                                }
                            } else {
                                // Without an audio manager the output also reports 0.
                                audioOutput = 0;
                            }
                            deviceBody.audioOutput = audioOutput;
                            deviceBody.rewardedCount = rewardedCount;
                            deviceBody.interstitialCount = interstitialCount;
                            deviceBody.bannerCount = bannerCount;
                            deviceBody.sessionLength = sessionLength;
                        } catch (Exception exception) {
                        }
                    }
                    // The location, the untouched show result and the body, whether full, partial
                    // or empty, are wrapped into one request object and submitted.
                    requestQueue.submit(new com.chartboost.sdk.impl.y1_2(location, showResult, deviceBody));
                }
                return;
            }
            case 10: {
                String applicationId = (String) this.target;
                Context context = (Context) this.firstArg;
                String gateKeepersKey = (String) this.secondArg;
                com.facebook.internal.n_2 gateKeepersManager = com.facebook.internal.n_2.a;
                // The gatekeeper JSON is taken from the shared instance. An empty object skips the
                // call to d, the preferences write and the timestamp, so each keeps its previous
                // state.
                JSONObject gateKeepers = gateKeepersManager.a();
                if (gateKeepers.length() != 0) {
                    com.facebook.internal.n_2.d(applicationId, gateKeepers);
                    // The JSON text is saved under the given key in the APP_GATEKEEPERS
                    // preferences file with apply(), which writes asynchronously. Only then is the
                    // current time stored in the static field e.
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                            .putString(gateKeepersKey, gateKeepers.toString()).apply();
                    com.facebook.internal.n_2.e = System.currentTimeMillis();
                }
                // These two steps run whether or not the JSON was empty, and the static flag b is
                // cleared last, after e() has run.
                gateKeepersManager.e();
                com.facebook.internal.n_2.b.set(false);
                return;
            }
            case 11: {
                CustomTabLoginMethodHandler handler = (CustomTabLoginMethodHandler) this.target;
                LoginClient.Request request = (LoginClient.Request) this.firstArg;
                Bundle values = (Bundle) this.secondArg;
                // n runs first, and on success s receives the values with a null error. If n or
                // that first s call throws FacebookException, s is called with null values and the
                // exception, so s runs once or twice.
                try {
                    handler.n(request, values);
                    handler.s(request, values, null);
                } catch (FacebookException exception) {
                    handler.s(request, null, exception);
                }
                return;
            }
            case 12: {
                com.google.android.exoplayer2.v_2 playerCore = (com.google.android.exoplayer2.v_2) this.target;
                com.google.common.collect.y_2.b_2 queueBuilder = (com.google.common.collect.y_2.b_2) this.firstArg;
                com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId = (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) this.secondArg;
                PlaybackAnalytics analytics = playerCore.c;
                // The builder's list becomes the new queue. A null player or queue makes
                // requireNonNull throw NullPointerException before any state changes.
                List periods = queueBuilder.d();
                PlaybackAnalytics.PeriodQueue periodQueue = analytics.periodQueue;
                com.google.android.exoplayer2.Player player = analytics.player;
                Objects.requireNonNull(player);
                Objects.requireNonNull(periodQueue);
                periodQueue.queue = com.google.common.collect.y_2.u(periods);
                // Head and selected periods change only for a non-empty list, and the id is
                // null-checked only on that path. An empty list therefore keeps the old head and
                // selection and accepts a null id.
                if (!periods.isEmpty()) {
                    periodQueue.headPeriod = (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) periods.get(0);
                    Objects.requireNonNull(mediaPeriodId);
                    periodQueue.selectedPeriod = mediaPeriodId;
                }
                // currentPeriod is recomputed only while it is still null, from the player, the
                // new queue, the head and the period field.
                if (periodQueue.currentPeriod == null) {
                    periodQueue.currentPeriod = PlaybackAnalytics.PeriodQueue.resolveCurrentPeriod(player, periodQueue.queue, periodQueue.headPeriod, periodQueue.period);
                }
                // Refresh runs on every call, using the player's timeline as read at this moment.
                periodQueue.refresh(player.getCurrentTimeline());
                return;
            }
            case 13: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher entry = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.target;
                com.google.android.exoplayer2.drm.DrmSessionEventListener dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener) this.firstArg;
                Exception error = (Exception) this.secondArg;
                // Passes the entry's stored fields a and b, with the error, to the listener's o
                // method; case 14 has the same shape, with a connection state instead.
                dispatcher.o(entry.a, entry.b, error);
                return;
            }
            case 14: {
                com.google.android.exoplayer2.source.k_2.a_2 entry = (com.google.android.exoplayer2.source.k_2.a_2) this.target;
                com.google.android.exoplayer2.source.k_2 dispatcher = (com.google.android.exoplayer2.source.k_2) this.firstArg;
                ConnectionState connectionState = (ConnectionState) this.secondArg;
                dispatcher.q(entry.a, entry.b, connectionState);
                return;
            }
            case 15: {
                com.google.android.exoplayer2.source.rtsp.c_2 rtspSession = (com.google.android.exoplayer2.source.rtsp.c_2) this.target;
                String transport = (String) this.firstArg;
                com.google.android.exoplayer2.source.rtsp.b_2 rtspResponse = (com.google.android.exoplayer2.source.rtsp.b_2) this.secondArg;
                // The session's holder must carry a delegate of the rtsp i_2.d_2 type, or the cast
                // throws ClassCastException.
                com.google.android.exoplayer2.source.rtsp.i_2.d_2 delegate = (com.google.android.exoplayer2.source.rtsp.i_2.d_2) ((DelegateHolder) rtspSession.c).delegate;
                // The transport text is stored on the delegate before any registration, and d() on
                // the outer object is called at the end in every case.
                delegate.c = transport;
                com.google.android.exoplayer2.source.rtsp.k_2.b_2 interleavedListener = rtspResponse.f();
                // Only when f() yields a listener is it put into the client's map under the
                // response's channel number, and the outer flag v set to true.
                if (interleavedListener != null) {
                    com.google.android.exoplayer2.source.rtsp.g_2 rtspClient = delegate.this$0.f;
                    int channel = rtspResponse.c();
                    rtspClient.k.e.put(channel, interleavedListener);
                    delegate.this$0.v = true;
                }
                delegate.this$0.d();
                return;
            }
            case 16: {
                // Cases 16 through 28 only cast the three fields and pass target, firstArg and
                // secondArg, in that order, to one static helper each; no checks run here.
                GaugeManager.c((GaugeManager) this.target, (String) this.firstArg, (ApplicationProcessState) this.secondArg);
                return;
            }
            case 17: {
                // Cases 17 and 18 call different TransportManager helpers, e for a network request
                // metric and a for a gauge metric. Which one runs depends only on the constructor
                // chosen.
                TransportManager.e((TransportManager) this.target, (NetworkRequestMetric) this.firstArg,
                        (ApplicationProcessState) this.secondArg);
                return;
            }
            case 18: {
                TransportManager.a((TransportManager) this.target, (GaugeMetric) this.firstArg, (ApplicationProcessState) this.secondArg);
                return;
            }
            case 19: {
                ConfigGetParameterHandler.a((BiConsumer) this.target, (String) this.firstArg, (ConfigContainer) this.secondArg);
                return;
            }
            case 20: {
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) this.target, (CompletionCallback) this.firstArg, (ResultCallback) this.secondArg);
                return;
            }
            case 21: {
                cc_2.b((com.inmobi.media.d_2) this.target, (AdConfig) this.firstArg, (dc_2) this.secondArg);
                return;
            }
            case 22: {
                i7_2.a((i7_2) this.target, (q7_2) this.firstArg, (ViewGroup) this.secondArg);
                return;
            }
            case 23: {
                com.inmobi.media.v1_2.a((View) this.target, (Canvas) this.firstArg, (CountDownLatch) this.secondArg);
                return;
            }
            case 24: {
                // secondArg is passed on as a plain Object, with no cast.
                du_2.b((du_2) this.target, (nr_2) this.firstArg, this.secondArg);
                return;
            }
            case 25: {
                SASTransparencyReport transparencyReport = (SASTransparencyReport) this.target;
                com.smartadserver.android.library.components.transparencyreport.a_2 reportController = (com.smartadserver.android.library.components.transparencyreport.a_2) this.firstArg;
                CompletionCallback completionBlock = (CompletionCallback) this.secondArg;
                // opened starts true. It flips to false when no activity resolves the report
                // intent, or when resolving or starting throws anything; in the throwing case the
                // throwable is also logged.
                boolean opened = true;
                try {
                    PackageManager packageManager = transparencyReport.a.getPackageManager();
                    // Checking resolveActivity first means a missing handler leads to the dialog
                    // rather than to an exception from startActivity.
                    if (transparencyReport.b.resolveActivity(packageManager) != null) {
                        transparencyReport.a.startActivity(transparencyReport.b);
                    } else {
                        opened = false;
                    }
                } catch (Throwable throwable) {
                    Log.e("SASTransparencyReport", "Open failed: ", throwable);
                    opened = false;
                }
                // The fallback dialog uses the controller's context, not the report's, and its OK
                // button wraps completionBlock. When the activity opens, this task does not touch
                // completionBlock. Failures while showing the dialog are ignored.
                if (!opened) {
                    try {
                        Context context = reportController.a;
                        new AlertDialog.Builder(context)
                                .setMessage(R.string.sas_transparencyreport_dialog_cannot_send_report_email)
                                .setNeutralButton(android.R.string.ok, new com.facebook.login.d_2(completionBlock)).show();
                    } catch (Throwable throwable) {
                    }
                }
                return;
            }
            case 26: {
                ce0.b((ce0) this.target, (oj1) this.firstArg, (jj1) this.secondArg);
                return;
            }
            case 27: {
                hd0.a((hd0) this.target, (com.yandex.mobile.ads.embedded.guava.collect.p_2.a_2) this.firstArg, (jd0.b_2) this.secondArg);
                return;
            }
            case 28: {
                kd0.a_2.a((kd0.a_2) this.target, (kd0) this.firstArg, (zc0) this.secondArg);
                return;
            }
            // The default branch serves taskId 29, which no case names. Every constructor sets an
            // id from 0 to 29, so no other id can reach it.
            default: {
                re_2.b((re_2) this.target, (BiddingSettings) this.firstArg, (ac1) this.secondArg);
                return;
            }
        }
    }

    /**
     * Each constructor fixes taskId to one constant and keeps its three arguments in order as
     * target, firstArg and secondArg. The static parameter types decide which overload, and so
     * which action, a caller gets.
     */
    public RunnableTask(ErrorReporter errorReporter, Executor executor, CaptureCallback callback) {
        this.taskId = 0;
        this.target = errorReporter;
        this.firstArg = executor;
        this.secondArg = callback;
    }

    public RunnableTask(androidx.camera.camera2.internal.compat.a_2.c_2 sessionCallback, CameraCaptureSession session, Surface surface) {
        this.taskId = 1;
        this.target = sessionCallback;
        this.firstArg = session;
        this.secondArg = surface;
    }

    public RunnableTask(ListenerBridge listenerBridge, ResultSnapshot resultSnapshot, Payload payload) {
        this.taskId = 2;
        this.target = listenerBridge;
        this.firstArg = resultSnapshot;
        this.secondArg = payload;
    }

    public RunnableTask(OmidSessionHolder sessionHolder, View view, FriendlyObstructionPurpose purpose) {
        this.taskId = 3;
        this.target = sessionHolder;
        this.firstArg = view;
        this.secondArg = purpose;
    }

    public RunnableTask(MediationResponse nativeAdElement, Context context, UnifiedNativeAdMapper nativeAdMapper) {
        this.taskId = 4;
        this.target = nativeAdElement;
        this.firstArg = context;
        this.secondArg = nativeAdMapper;
    }

    public RunnableTask(Exception exception, MediationAdLoadCallback mediationAdLoadCallback, AnyManagerSASGMAMediationRewardedVideoAdAdapter adapter) {
        this.taskId = 5;
        this.target = exception;
        this.firstArg = mediationAdLoadCallback;
        this.secondArg = adapter;
    }

    public RunnableTask(com.applovin.exoplayer2.b.g_2.a_2 listener, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuse) {
        this.taskId = 6;
        this.target = listener;
        this.firstArg = format;
        this.secondArg = decoderReuse;
    }

    public RunnableTask(com.applovin.exoplayer2.h.q_2.a_2 listener, com.applovin.exoplayer2.h.q_2 mediaSource, com.applovin.exoplayer2.h.m_2 sourceInfo) {
        this.taskId = 7;
        this.target = listener;
        this.firstArg = mediaSource;
        this.secondArg = sourceInfo;
    }

    public RunnableTask(AdLoader adLoader, AdRequest2 adRequest, String location) {
        this.taskId = 8;
        this.target = adLoader;
        this.firstArg = adRequest;
        this.secondArg = location;
    }

    public RunnableTask(g3_2 chartboostTask, AdUnit adUnit, com.chartboost.sdk.impl.q1_2 showResult) {
        this.taskId = 9;
        this.target = chartboostTask;
        this.firstArg = adUnit;
        this.secondArg = showResult;
    }

    /**
     * Both strings are plain String, so argument order matters. Swapping the application id and
     * the key still compiles, but changes which value is used as the preferences key.
     */
    public RunnableTask(String applicationId, Context context, String gateKeepersKey) {
        this.taskId = 10;
        this.target = applicationId;
        this.firstArg = context;
        this.secondArg = gateKeepersKey;
    }

    public RunnableTask(CustomTabLoginMethodHandler handler, LoginClient.Request request, Bundle values) {
        this.taskId = 11;
        this.target = handler;
        this.firstArg = request;
        this.secondArg = values;
    }

    public RunnableTask(com.google.android.exoplayer2.v_2 playerCore, com.google.common.collect.y_2.b_2 queueBuilder,
            com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId) {
        this.taskId = 12;
        this.target = playerCore;
        this.firstArg = queueBuilder;
        this.secondArg = mediaPeriodId;
    }

    public RunnableTask(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher entry, com.google.android.exoplayer2.drm.DrmSessionEventListener dispatcher, Exception error) {
        this.taskId = 13;
        this.target = entry;
        this.firstArg = dispatcher;
        this.secondArg = error;
    }

    public RunnableTask(com.google.android.exoplayer2.source.k_2.a_2 entry, com.google.android.exoplayer2.source.k_2 dispatcher, ConnectionState connectionState) {
        this.taskId = 14;
        this.target = entry;
        this.firstArg = dispatcher;
        this.secondArg = connectionState;
    }

    public RunnableTask(com.google.android.exoplayer2.source.rtsp.c_2 rtspSession, String transport,
            com.google.android.exoplayer2.source.rtsp.b_2 rtspResponse) {
        this.taskId = 15;
        this.target = rtspSession;
        this.firstArg = transport;
        this.secondArg = rtspResponse;
    }

    public RunnableTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState processState) {
        this.taskId = 16;
        this.target = gaugeManager;
        this.firstArg = sessionId;
        this.secondArg = processState;
    }

    /**
     * This and the next constructor differ only in the metric type. A literal null as second
     * argument would not compile without a cast, and the static type picks task 17 or 18.
     */
    public RunnableTask(TransportManager transportManager, NetworkRequestMetric networkRequestMetric, ApplicationProcessState processState) {
        this.taskId = 17;
        this.target = transportManager;
        this.firstArg = networkRequestMetric;
        this.secondArg = processState;
    }

    public RunnableTask(TransportManager transportManager, GaugeMetric gaugeMetric, ApplicationProcessState processState) {
        this.taskId = 18;
        this.target = transportManager;
        this.firstArg = gaugeMetric;
        this.secondArg = processState;
    }

    public RunnableTask(BiConsumer biConsumer, String key, ConfigContainer configContainer) {
        this.taskId = 19;
        this.target = biConsumer;
        this.firstArg = key;
        this.secondArg = configContainer;
    }

    public RunnableTask(com.inmobi.ads.controllers.a_2 adController, CompletionCallback completionCallback, ResultCallback resultCallback) {
        this.taskId = 20;
        this.target = adController;
        this.firstArg = completionCallback;
        this.secondArg = resultCallback;
    }

    public RunnableTask(com.inmobi.media.d_2 adUnit, AdConfig adConfig, dc_2 listener) {
        this.taskId = 21;
        this.target = adUnit;
        this.firstArg = adConfig;
        this.secondArg = listener;
    }

    public RunnableTask(i7_2 refHelper, q7_2 adContext, ViewGroup viewGroup) {
        this.taskId = 22;
        this.target = refHelper;
        this.firstArg = adContext;
        this.secondArg = viewGroup;
    }

    public RunnableTask(View view, Canvas canvas, CountDownLatch latch) {
        this.taskId = 23;
        this.target = view;
        this.firstArg = canvas;
        this.secondArg = latch;
    }

    /**
     * The only constructor with an untyped third argument: any object is accepted and passed
     * through unchanged by case 24.
     */
    public RunnableTask(du_2 consentWriter, nr_2 consentData, Object value) {
        this.taskId = 24;
        this.target = consentWriter;
        this.firstArg = consentData;
        this.secondArg = value;
    }

    public RunnableTask(SASTransparencyReport transparencyReport, com.smartadserver.android.library.components.transparencyreport.a_2 reportController,
            CompletionCallback completionBlock) {
        this.taskId = 25;
        this.target = transparencyReport;
        this.firstArg = reportController;
        this.secondArg = completionBlock;
    }

    public RunnableTask(ce0 bidLoader, oj1 bidRequest, jj1 bidResponse) {
        this.taskId = 26;
        this.target = bidLoader;
        this.firstArg = bidRequest;
        this.secondArg = bidResponse;
    }

    public RunnableTask(hd0 mediationProcessor, com.yandex.mobile.ads.embedded.guava.collect.p_2.a_2 builder, jd0.b_2 options) {
        this.taskId = 27;
        this.target = mediationProcessor;
        this.firstArg = builder;
        this.secondArg = options;
    }

    public RunnableTask(kd0.a_2 listener, kd0 responseWrapper, zc0 adError) {
        this.taskId = 28;
        this.target = listener;
        this.firstArg = responseWrapper;
        this.secondArg = adError;
    }

    /**
     * Sets taskId 29, which run() handles in its default branch.
     */
    public RunnableTask(re_2 biddingSettingsProcessor, BiddingSettings biddingSettings, ac1 biddingCallback) {
        this.taskId = 29;
        this.target = biddingSettingsProcessor;
        this.firstArg = biddingSettings;
        this.secondArg = biddingCallback;
    }
}
