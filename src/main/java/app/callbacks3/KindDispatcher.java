/*
 * Each instance picks its behaviour from the integer passed to its constructor, and one final
 * class serves many single-method callback interfaces. Thirty shared instances cover kinds 0 to
 * 29, so callers can reuse them instead of constructing new ones. Methods that switch on kind
 * handle the listed cases and send every other kind to a default branch. An instance reached
 * through an interface its kind was not meant for therefore lands in that default, often behind an
 * unchecked cast that throws ClassCastException on an unexpected argument. The remaining methods
 * ignore kind and forward their arguments to a helper.
 */
package app.callbacks3;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.aq_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import cache.KeyFactory;
import cache.SpecKeys;
import callbacks.Callback;
import kotlin.jvm.internal.Intrinsics;
import containers.ContainerExtractor;
import creators.GroupCreator;
import events.Listener;
import extractors.Extractor;
import extractors.ExtractorFactory;
import extractors.ExtractorFactoryDefaults;
import formats.Format;
import json.parsing.ListValidator;
import model.Entry;
import playback.ExtractorFactoryHelper;
import primitives.IntArrays;
import safety.CrashGuard;
import selection.TrackSelector;
import storage.LockingStore;
import streams.StreamExtractor;
import tracking.Tracker;
import tracks.TrackSet;
import validation.CountSpec;
import validation.KeySpec;
import validation.SizeSpec;
import validation.TextSpec;
import validation.ValueSpec;

/**
 * Shared implementation of many single-method callbacks; {@link #kind} selects the behaviour.
 */
public final class KindDispatcher
        implements SwitchFunction.ResultListener.Checker, Callback,
        com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g_2.a_2,
        com.facebook.internal.m_2.a_2, LockingStore.Operation, com.google.android.exoplayer2.Bundleable.Creator, ExtractorFactory,
        Listener, KeyFactory, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser,
        ListValidator {

    /**
     * KIND_n holds kind n. Kind is the only field, so two instances with the same kind behave
     * identically.
     */
    public static final KindDispatcher KIND_0 = new KindDispatcher(0);
    public static final KindDispatcher KIND_1 = new KindDispatcher(1);
    public static final KindDispatcher KIND_2 = new KindDispatcher(2);
    public static final KindDispatcher KIND_3 = new KindDispatcher(3);
    public static final KindDispatcher KIND_4 = new KindDispatcher(4);
    public static final KindDispatcher KIND_5 = new KindDispatcher(5);
    public static final KindDispatcher KIND_6 = new KindDispatcher(6);
    public static final KindDispatcher KIND_7 = new KindDispatcher(7);
    public static final KindDispatcher KIND_8 = new KindDispatcher(8);
    public static final KindDispatcher KIND_9 = new KindDispatcher(9);
    public static final KindDispatcher KIND_10 = new KindDispatcher(10);
    public static final KindDispatcher KIND_11 = new KindDispatcher(11);
    public static final KindDispatcher KIND_12 = new KindDispatcher(12);
    public static final KindDispatcher KIND_13 = new KindDispatcher(13);
    public static final KindDispatcher KIND_14 = new KindDispatcher(14);
    public static final KindDispatcher KIND_15 = new KindDispatcher(15);
    public static final KindDispatcher KIND_16 = new KindDispatcher(16);
    public static final KindDispatcher KIND_17 = new KindDispatcher(17);
    public static final KindDispatcher KIND_18 = new KindDispatcher(18);
    public static final KindDispatcher KIND_19 = new KindDispatcher(19);
    public static final KindDispatcher KIND_20 = new KindDispatcher(20);
    public static final KindDispatcher KIND_21 = new KindDispatcher(21);
    public static final KindDispatcher KIND_22 = new KindDispatcher(22);
    public static final KindDispatcher KIND_23 = new KindDispatcher(23);
    public static final KindDispatcher KIND_24 = new KindDispatcher(24);
    public static final KindDispatcher KIND_25 = new KindDispatcher(25);
    public static final KindDispatcher KIND_26 = new KindDispatcher(26);
    public static final KindDispatcher KIND_27 = new KindDispatcher(27);
    public static final KindDispatcher KIND_28 = new KindDispatcher(28);
    public static final KindDispatcher KIND_29 = new KindDispatcher(29);

    /**
     * Set once in the constructor and read by every switch below. Values outside 0 to 29 are
     * accepted and fall into each method's default branch.
     */
    public final int kind;

    @Override
    public boolean checkCaptureResult(TotalCaptureResult result) {
        int i = SwitchFunction.Constants.DEFAULT_VALUE;
        return SwitchFunction.checkResult(result,true);
    }

    @Override
    public void accept(Object o) {
        // Kind 4 casts to the d.g_2.a_2 type and calls a(). Every other kind casts to q_2.c_2 and
        // releases its b field. A wrong argument type throws ClassCastException, and a null
        // argument throws NullPointerException in either branch.
        switch (kind) {
            case 4:
                ((com.applovin.exoplayer2.d.g_2.a_2) o).a();
                return;
            default:
                ((com.google.android.exoplayer2.source.q_2.c_2) o).b.release();
        }
    }

    @Override
    public Object apply(Object obj) {
        Throwable e;
        // Kind 1 returns the entry's resolve() result. Any other kind casts the argument to
        // Throwable and always throws SynchronizationException with it as the cause, so for those
        // kinds apply never returns normally.
        switch (kind) {
            case 1:
                return ((Entry) obj).resolve();
            default:
                e = (Throwable) obj;
                Format format = LockingStore.DEFAULT_FORMAT;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
        }
    }

    @Override
    public Extractor[] buildExtractors() {
        // Each call builds a fresh one-element array, so no extractor instance is shared between
        // callers. Kind 16 gets a StreamExtractor and every other kind gets a ContainerExtractor.
        switch (kind) {
            case 16:
                return new Extractor[]{new StreamExtractor(0, -9223372036854775807L)};
            default:
                return new Extractor[]{new ContainerExtractor(0)};
        }
    }

    @Override
    public boolean isValid(Object it) {
        boolean valid;
        // Kind 24 accepts any non-null value. Kinds 25, 26 and the default need a non-empty
        // String. Kinds 27 and 28 need a non-negative Long.
        switch (this.kind) {
            case 24:
                // A null argument makes this check throw instead of returning false.
                Intrinsics.checkNotNullParameter(it, "it");
                valid = true;
                break;
            case 25:
                String it2 = (String) it;
                ListValidator<String> listValidator = TextSpec.VALIDATOR;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Only an empty string fails here: "" gives false and "a" gives true. A null
                // string throws in the check above.
                valid = it2.length() < 1 ? false : true;
                break;
            case 26:
                String it3 = (String) it;
                ListValidator<String> listValidator2 = KeySpec.VALIDATOR;
                Intrinsics.checkNotNullParameter(it3, "it");
                valid = it3.length() < 1 ? false : true;
                break;
            case 27:
                // Unboxing a null throws NullPointerException, and any type other than Long throws
                // ClassCastException. As examples, -1L is invalid and 0L is valid.
                long longValue = (Long) it;
                CountSpec.Defaults countDefaults = CountSpec.DEFAULTS;
                valid = longValue < 0L ? false : true;
                break;
            case 28:
                long longValue2 = (Long) it;
                SizeSpec.Defaults sizeDefaults = SizeSpec.DEFAULTS;
                // Same rule as kind 27: zero passes and any negative size fails.
                valid = longValue2 < 0L ? false : true;
                break;
            default:
                String it4 = (String) it;
                ValueSpec valueSpec = ValueSpec.INSTANCE;
                Intrinsics.checkNotNullParameter(it4, "it");
                // The default branch treats every unlisted kind as the string rule, so a
                // non-String argument throws ClassCastException.
                valid = it4.length() < 1 ? false : true;
                break;
        }
        return valid;
    }

    @Override
    public void f(boolean enabled) {
        if (enabled) {
            Tracker tracker = Tracker.INSTANCE;
            // If CrashGuard reports Tracker as disabled, the call is skipped entirely.
            if (!CrashGuard.isDisabled(Tracker.class)) {
                try {
                    // The flag is set before start(), so it stays true even if start() throws.
                    Tracker.enabled = true;
                    tracker.start();
                } catch (Throwable th) {
                    // Any Throwable from starting the tracker is handed to CrashGuard and does not
                    // propagate to the caller.
                    CrashGuard.handle(th, Tracker.class);
                }
            }
        }
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle_2(Bundle bundle) {
        // Kind 14 rebuilds MediaMetadata, kind 15 a ThumbRating and kind 19 a SelectionOverride.
        // Every other kind builds a ColorInfo.
        switch (kind) {
            case 14:
                // Text and Uri fields are copied directly and stay null when their key is absent.
                // Numeric fields further down are read only when their key is present, so missing
                // ones keep the builder's defaults.
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                builder.a = bundle.getCharSequence(MediaMetadata.c(0));
                builder.b = bundle.getCharSequence(MediaMetadata.c(1));
                builder.c = bundle.getCharSequence(MediaMetadata.c(2));
                builder.d = bundle.getCharSequence(MediaMetadata.c(3));
                builder.e = bundle.getCharSequence(MediaMetadata.c(4));
                builder.f = bundle.getCharSequence(MediaMetadata.c(5));
                builder.g = bundle.getCharSequence(MediaMetadata.c(6));
                builder.h = (Uri) bundle.getParcelable(MediaMetadata.c(7));
                byte[] byteArray = bundle.getByteArray(MediaMetadata.c(10));
                // Key 29 is read only when present, so a missing key leaves l as null rather than
                // a default number.
                Integer intValue = bundle.containsKey(MediaMetadata.c(29)) ? MetadataBundleReader.readInt(29, bundle) : null;
                // The byte array is cloned, so later changes to the array held in the bundle do
                // not reach the builder. A missing array stays null.
                builder.k = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.l = intValue;
                builder.m = (Uri) bundle.getParcelable(MediaMetadata.c(11));
                builder.x = bundle.getCharSequence(MediaMetadata.c(22));
                builder.y = bundle.getCharSequence(MediaMetadata.c(23));
                builder.z = bundle.getCharSequence(MediaMetadata.c(24));
                builder.C = bundle.getCharSequence(MediaMetadata.c(27));
                builder.D = bundle.getCharSequence(MediaMetadata.c(28));
                builder.E = bundle.getCharSequence(MediaMetadata.c(30));
                builder.F = bundle.getBundle(MediaMetadata.c(1000));
                // Each nested rating at keys 8 and 9 is decoded through Rating.CREATOR only if its
                // key exists and holds a non-null bundle. Otherwise the rating field is left
                // unset.
                if (bundle.containsKey(MediaMetadata.c(8))) {
                    Bundle bundle2 = bundle.getBundle(MediaMetadata.c(8));
                    if (bundle2 != null) {
                        builder.i = (Rating) ((BundleCreator) Rating.CREATOR).fromBundle_2(bundle2);
                    }
                }
                if (bundle.containsKey(MediaMetadata.c(9))) {
                    Bundle bundle3 = bundle.getBundle(MediaMetadata.c(9));
                    if (bundle3 != null) {
                        builder.j = (Rating) ((BundleCreator) Rating.CREATOR).fromBundle_2(bundle3);
                    }
                }
                if (bundle.containsKey(MediaMetadata.c(12))) {
                    builder.n = MetadataBundleReader.readInt(12, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(13))) {
                    builder.o = MetadataBundleReader.readInt(13, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(14))) {
                    builder.p = MetadataBundleReader.readInt(14, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(15))) {
                    builder.q = bundle.getBoolean(MediaMetadata.c(15));
                }
                if (bundle.containsKey(MediaMetadata.c(16))) {
                    builder.r = MetadataBundleReader.readInt(16, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(17))) {
                    builder.s = MetadataBundleReader.readInt(17, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(18))) {
                    builder.t = MetadataBundleReader.readInt(18, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(19))) {
                    builder.u = MetadataBundleReader.readInt(19, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(20))) {
                    builder.v = MetadataBundleReader.readInt(20, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(21))) {
                    builder.w = MetadataBundleReader.readInt(21, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(25))) {
                    builder.A = MetadataBundleReader.readInt(25, bundle);
                }
                if (bundle.containsKey(MediaMetadata.c(26))) {
                    builder.B = MetadataBundleReader.readInt(26, bundle);
                }
                // The builder is finished only after every optional field has been considered, so
                // field order here does not matter.
                return builder.a();
            case 15:
                // The stored type marker must equal 3, or checkArgument throws. A missing marker
                // reads as -1, so a bundle without it is rejected.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(ThumbRating.a(0), -1) == 3);
                // When key 1 is true, the rating is built from the key 2 boolean. Otherwise the
                // no-argument constructor is used, and key 2 is ignored.
                return bundle.getBoolean(ThumbRating.a(1), false) ? new ThumbRating(bundle.getBoolean(ThumbRating.a(2), false)) : new ThumbRating();
            case 19:
                Bundle bundle4 = bundle.getBundle(TrackSelector.SelectionOverride.keyForField(0));
                // The track group bundle is mandatory, so a missing one throws
                // NullPointerException before anything else is read.
                Objects.requireNonNull(bundle4);
                TrackSet trackSet = (TrackSet) ((GroupCreator) TrackSet.CREATOR).fromBundle_2(bundle4);
                int[] intArray = bundle.getIntArray(TrackSelector.SelectionOverride.keyForField(1));
                // A missing index array gives an override holding only the track set. An empty
                // array gives an empty list, and any other array is wrapped as an IntList.
                if (intArray == null) {
                    return new TrackSelector.SelectionOverride(trackSet);
                }
                byte[] emptyBytes = IntArrays.EMPTY_BYTES;
                List indices = intArray.length == 0 ? Collections.emptyList() : new IntArrays.IntList(intArray);
                return new TrackSelector.SelectionOverride(trackSet, indices);
            default:
                // Each of the three ints reads as -1 when absent, and the trailing byte array is
                // null when absent.
                return new com.google.android.exoplayer2.video.ColorInfo(
                        bundle.getInt(com.google.android.exoplayer2.video.ColorInfo.d(0), -1),
                        bundle.getInt(com.google.android.exoplayer2.video.ColorInfo.d(1), -1),
                        bundle.getInt(com.google.android.exoplayer2.video.ColorInfo.d(2), -1),
                        bundle.getByteArray(com.google.android.exoplayer2.video.ColorInfo.d(3)));
        }
    }

    public KindDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map headers) {
        return ExtractorFactoryHelper.createForUri(this,uri,headers);
    }

    public String describeSpec(com.google.android.exoplayer2.upstream.DataSpec spec) {
        // Ignores kind and returns the key that SpecKeys computes for the spec.
        return SpecKeys.keyOf(spec);
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 5 uses the extractors from f.d_2.e(), and every other kind uses those from
        // i.c_2.b().
        switch (this.kind) {
            case 5:
                return com.applovin.exoplayer2.e.f.d_2.e();
            default:
                return com.applovin.exoplayer2.e.i.c_2.b();
        }
    }

    @Override
    public Extractor[] createExtractorsForUri(Uri uri, Map headers) {
        return ExtractorFactoryDefaults.extractorsForUri(this,uri,headers);
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return com.applovin.exoplayer2.g.e.g_2.c(first, second, third, fourth, fifth);
    }

    @Override
    public String extract(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 2, 3, 8, 9 and 10 each map to their own static reader. Every other kind falls back
        // to x_2.c, so an unexpected kind decodes as that type and does not fail.
        switch (this.kind) {
            case 2:
                return ab_2.c_2.b(bundle);
            case 3:
                return aq_2.b(bundle);
            case 8:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 9:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 10:
                return com.applovin.exoplayer2.p_2.b(bundle);
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
        }
    }

    @Override
    public Object parse(JsonReader reader) {
        return CrashlyticsReportJsonTransform.f(reader);
    }
}
