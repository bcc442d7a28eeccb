/*
 * Packs many unrelated single-method behaviours into one class and exposes thirty shared
 * instances, VARIANT_0 to VARIANT_29, whose kinds are 0 to 29. Callers select a behaviour by
 * picking an instance. Methods that switch send every kind without its own case to the default
 * branch, and several methods ignore kind entirely. The behaviours cover cursor stepping, string
 * and number validation, decoding player objects from bundles, building extractor sets, serving
 * surfaces for camera requests and a one-time tracking startup.
 */
package app.callbacks3;

import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.Surface;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.h.ab_2;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import app.ads.util.AdUtils;
import arch.Function;
import camera.SurfaceReleaser;
import extractor.Extractor;
import extractor.ExtractorFactory;
import extractor.ExtractorFactoryDefaults;
import extractor.basic.BasicExtractor;
import extractor.custom.CustomExtractor;
import json.parsing.ListValidator;
import media.util.BundleLists;
import media.util.Consumer;
import playback.ExtractorSets;
import safety.CrashGuard;
import scheduling.StringFilter;
import sdk.SdkSettings;
import storage.RecordCursor;
import store.EventStore;
import tracking.TrackingManager;
import tracking.TrackingScheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Shared implementation of many single-method interfaces; {@link #kind} selects the behaviour. */
public final class MultiDispatcher implements Function, androidx.camera.core.impl.f0_2.a_2,
        androidx.camera.core.p_2.d_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.l.h_2,
        com.facebook.internal.m_2.a_2, EventStore.Transform,
        com.google.android.exoplayer2.Bundleable.Creator,
        Consumer, ExtractorFactory, CrashlyticsReportJsonTransform.ObjectParser, StringFilter, ListValidator {

    public static final MultiDispatcher VARIANT_0 = new MultiDispatcher(0);
    public static final MultiDispatcher VARIANT_1 = new MultiDispatcher(1);
    public static final MultiDispatcher VARIANT_2 = new MultiDispatcher(2);
    public static final MultiDispatcher VARIANT_3 = new MultiDispatcher(3);
    public static final MultiDispatcher VARIANT_4 = new MultiDispatcher(4);
    public static final MultiDispatcher VARIANT_5 = new MultiDispatcher(5);
    public static final MultiDispatcher VARIANT_6 = new MultiDispatcher(6);
    public static final MultiDispatcher VARIANT_7 = new MultiDispatcher(7);
    public static final MultiDispatcher VARIANT_8 = new MultiDispatcher(8);
    public static final MultiDispatcher VARIANT_9 = new MultiDispatcher(9);
    public static final MultiDispatcher VARIANT_10 = new MultiDispatcher(10);
    public static final MultiDispatcher VARIANT_11 = new MultiDispatcher(11);
    public static final MultiDispatcher VARIANT_12 = new MultiDispatcher(12);
    public static final MultiDispatcher VARIANT_13 = new MultiDispatcher(13);
    public static final MultiDispatcher VARIANT_14 = new MultiDispatcher(14);
    public static final MultiDispatcher VARIANT_15 = new MultiDispatcher(15);
    public static final MultiDispatcher VARIANT_16 = new MultiDispatcher(16);
    public static final MultiDispatcher VARIANT_17 = new MultiDispatcher(17);
    public static final MultiDispatcher VARIANT_18 = new MultiDispatcher(18);
    public static final MultiDispatcher VARIANT_19 = new MultiDispatcher(19);
    public static final MultiDispatcher VARIANT_20 = new MultiDispatcher(20);
    public static final MultiDispatcher VARIANT_21 = new MultiDispatcher(21);
    public static final MultiDispatcher VARIANT_22 = new MultiDispatcher(22);
    public static final MultiDispatcher VARIANT_23 = new MultiDispatcher(23);
    public static final MultiDispatcher VARIANT_24 = new MultiDispatcher(24);
    public static final MultiDispatcher VARIANT_25 = new MultiDispatcher(25);
    public static final MultiDispatcher VARIANT_26 = new MultiDispatcher(26);
    public static final MultiDispatcher VARIANT_27 = new MultiDispatcher(27);
    public static final MultiDispatcher VARIANT_28 = new MultiDispatcher(28);
    public static final MultiDispatcher VARIANT_29 = new MultiDispatcher(29);

    /**
     * Fixed for the life of the instance; a new kind only needs a case in the methods where it
     * should differ from the default branch.
     */
    public final int kind;

    public MultiDispatcher(final int kind) {
        this.kind = kind;
    }

    /**
     * Same for every kind. It answers the request with a Surface over a new SurfaceTexture whose
     * buffer matches the width and height of request.b_4. A SurfaceReleaser holding both objects
     * is handed over with the background executor.
     */
    @Override
    public void a(androidx.camera.core.t_2 request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.b_4.getWidth(),
                request.b_4.getHeight());
        // Leaves the texture detached from the current GL context once the buffer size is set,
        // before the Surface wraps it.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.a(surface, AdUtils.getBackgroundExecutor(), new SurfaceReleaser(surface, surfaceTexture));
    }

    /**
     * Returns the state's c flag as is, whatever the kind.
     */
    @Override
    public boolean c(androidx.camera.core.impl.f0_2.b_2 state) {
        return state.c;
    }

    /**
     * Kind 18 gets a single CustomExtractor built with 0; every other kind gets a single
     * BasicExtractor.
     */
    @Override
    public Extractor[] createAllExtractors() {
        switch (this.kind) {
            default:
                return new Extractor[] { new BasicExtractor() };
            case 18:
                return new Extractor[] { new CustomExtractor(0) };
        }
    }

    /**
     * String kinds (23, 24, 27, 28 and the default) accept any non-empty string. Kinds 25 and 26
     * accept a Long of zero or more. Examples: "" is rejected and "a" accepted, -1L is rejected
     * and 0L accepted. A null obj throws NullPointerException in every branch, and a value of the
     * other type throws ClassCastException.
     */
    @Override
    public boolean validate(Object obj) {
        switch (this.kind) {
            case 23: {
                String text = (String) obj;
                boolean valid;
                if (text.length() > 0) valid = true;
                else
                    valid = false;
                return valid;
            }
            case 24: {
                String text = (String) obj;
                boolean valid;
                if (text.length() >= 1) valid = true;
                else
                    valid = false;
                return valid;
            }
            case 25: {
                Long number = (Long) obj;
                boolean valid;
                if (number >= 0) valid = true;
                else
                    valid = false;
                return valid;
            }
            case 26: {
                Long number = (Long) obj;
                boolean valid;
                if (number >= 0) valid = true;
                else
                    valid = false;
                return valid;
            }
            case 27: {
                String text = (String) obj;
                boolean valid;
                if (text.length() >= 1) valid = true;
                else
                    valid = false;
                return valid;
            }
            case 28: {
                String text = (String) obj;
                boolean valid;
                if (text.length() >= 1) valid = true;
                else
                    valid = false;
                return valid;
            }
            default: {
                String text = (String) obj;
                boolean valid;
                if (text.length() >= 1) valid = true;
                else
                    valid = false;
                return valid;
            }
        }
    }

    /**
     * A false argument does nothing for every kind. Kind 10 only sets the SDK flag. The other
     * kinds start tracking at most once per process, under the TrackingManager class lock.
     */
    @Override
    public void f(boolean enabled) {
        switch (this.kind) {
            case 10:
                if (enabled) SdkSettings.flagEnabled = true;
                break;
            default:
                if (enabled) {
                    synchronized (TrackingManager.class) {
                        // The whole startup is skipped once CrashGuard marks TrackingManager as
                        // crashing; any throwable inside goes to CrashGuard instead of propagating
                        // to the caller.
                        if (!CrashGuard.isCrashing(TrackingManager.class)) {
                            try {
                                // getAndSet lets only the first enabled call through; every later
                                // call sees true and skips startup.
                                if (!TrackingManager.started.getAndSet(true)) {
                                    // Tracking is enabled only when the SDK settings allow it, yet
                                    // the scheduler below is started regardless.
                                    if (SdkSettings.isEnabled())
                                        TrackingManager.enable();
                                    if (!CrashGuard.isCrashing(TrackingScheduler.class)) {
                                        try {
                                            // Runs the task at once and then every 500
                                            // milliseconds at a fixed rate; a scheduling failure
                                            // is reported under TrackingScheduler, not
                                            // TrackingManager.
                                            TrackingScheduler.executor.scheduleAtFixedRate(
                                                    TrackingScheduler.task,
                                                    0L,
                                                    500L,
                                                    TimeUnit.MILLISECONDS);
                                        } catch (Throwable error) {
                                            CrashGuard.handle(error, TrackingScheduler.class);
                                        }
                                    }
                                }
                            } catch (Throwable outerError) {
                                CrashGuard.handle(outerError, TrackingManager.class);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Kind 14 decodes a HeartRating, kind 15 a Player.Commands, kind 16 a Tracks, and every other
     * kind an AdPlaybackState.AdGroup.
     */
    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle_2(Bundle bundle) {
        boolean flag;
        int indexOf = 1;
        switch (this.kind) {
            case 14:
                boolean typeMatches;
                // The int under key 0 must equal 0 (a missing one reads as -1) or checkArgument
                // fails. If the boolean under key 1 is false the no-argument rating is returned;
                // otherwise the boolean under key 2 is passed in.
                if (bundle.getInt(com.google.android.exoplayer2.HeartRating.a(0), -1) == 0) {
                    typeMatches = true;
                } else {
                    typeMatches = false;
                }
                com.google.android.exoplayer2.util.Assertions.checkArgument(typeMatches);
                if (bundle.getBoolean(com.google.android.exoplayer2.HeartRating.a(1), false)) {
                    return new com.google.android.exoplayer2.HeartRating(
                            bundle.getBoolean(com.google.android.exoplayer2.HeartRating.a(2), false));
                } else {
                    return new com.google.android.exoplayer2.HeartRating();
                }
            case 15:
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer
                        .toString(0, 36));
                com.google.android.exoplayer2.Player.Commands commands;
                // A missing list yields the shared EMPTY instance; otherwise each integer is added
                // to a builder in list order before d() builds the result.
                if (integerArrayList == null) {
                    commands = com.google.android.exoplayer2.Player.Commands.EMPTY;
                } else {
                    com.google.android.exoplayer2.Player.Commands.Builder builder = new com.google.android.exoplayer2.Player.Commands.Builder();
                    for (indexOf = 0; indexOf < integerArrayList.size(); indexOf += 1) {
                        builder.a(integerArrayList.get(indexOf).intValue());
                    }
                    commands = builder.d();
                }
                return commands;
            case 16:
                // The parcelable list is decoded element by element with the Tracks.Group creator.
                return new com.google.android.exoplayer2.Tracks(BundleLists.fromBundleList(com.google.android.exoplayer2.Tracks.Group.CREATOR,
                        bundle.getParcelableArrayList(Integer.toString(0, 36)),
                        com.google.common.collect.y_2.d));
            default:
                // Missing fields fall back to defaults: the two longs to 0 through getLong, count
                // to -1, the flag to false and each absent array to an empty one. So the AdGroup
                // never gets null arrays; an empty bundle gives AdGroup(0, -1, [], [], [], 0,
                // false).
                long firstLong = bundle.getLong(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.f(0));
                int count = bundle.getInt(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.f(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.f(2));
                int[] intArray = bundle.getIntArray(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.f(3));
                long[] longArray = bundle.getLongArray(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.f(4));
                long secondLong = bundle.getLong(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.f(5));
                if (bundle.getBoolean(com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.f(6))) {
                    flag = true;
                } else {
                    flag = false;
                }
                int[] ints;
                if (intArray == null) {
                    ints = new int[0];
                } else {
                    ints = intArray;
                }
                Uri[] uris;
                if (uriList == null) {
                    uris = new Uri[0];
                } else {
                    // toArray with a zero-length Uri array returns a new Uri array of the list's
                    // size; a non-Uri element would throw ArrayStoreException.
                    uris = (Uri[]) uriList.toArray(new Uri[0]);
                }
                long[] longs;
                if (longArray == null) {
                    longs = new long[0];
                } else {
                    longs = longArray;
                }
                return new com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup(firstLong, count, ints, uris, longs, secondLong, flag);
        }
    }

    /**
     * Every kind uses the default set; createExtractors falls back to it for all kinds except 7.
     */
    private com.applovin.exoplayer2.e.h_2[] defaultExtractors() {
        switch (this.kind) {
           default:
               return ExtractorSets.createDefault();
        }
    }

    /**
     * Every kind delegates to ExtractorSets, passing this instance as the factory along with the
     * uri and map.
     */
    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (this.kind) {
            default:
                return ExtractorSets.createForUri(this, uri, map);
        }
    }

    /**
     * Kind 9 passes obj to ab_2.b. Every other kind casts obj to a DRM session event dispatcher
     * and calls its b(), so any other type throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 9:
                ab_2.b(obj);
                break;
            default:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).b();
                break;
        }
    }

    /**
     * Kind 0 always answers TRUE and kind 1 null. Kind 4 advances a RecordCursor and boxes the
     * result. Other kinds step a Cursor with moveToNext, which returns false once it moves past
     * the last row.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return null;
            case 4:
                return Boolean.valueOf(((RecordCursor) obj).advance());
            default:
                return ((Cursor) obj).moveToNext();
        }
    }

    /**
     * Accepts every string, empty ones included, for every kind.
     */
    @Override
    public boolean isValid(String value) {
        return true;
    }

    /**
     * Kind 7 takes its set from the a_2 helper's e(); all other kinds fall back to
     * defaultExtractors.
     */
    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.kind) {
            case 7:
                return com.applovin.exoplayer2.e.a.a_2.e();
            default:
                return defaultExtractors();
        }
    }

    /**
     * Ignores kind and hands this instance, the uri and the map to ExtractorFactoryDefaults.
     */
    @Override
    public Extractor[] createExtractorsFor(Uri uri, Map map) {
        return ExtractorFactoryDefaults.createExtractors(this, uri, map);
    }


    /**
     * Kind 5 builds an ak_2 from the bundle; every other kind uses ba_2.b.
     */
    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.kind) {

            case 5:
                return new ak_2(bundle);
            default:
                return ba_2.b(bundle);
        }
    }

    /**
     * Same for every kind: the reader goes straight to the Crashlytics report JSON transform's b
     * helper.
     */
    @Override
    public Object parse(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.b(jsonReader);
    }
}
