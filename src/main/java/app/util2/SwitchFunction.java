/*
 * One class implements many unrelated callback interfaces, and a kind fixed at construction,
 * shared through the KIND_ constants 0 to 29, picks the behavior inside the methods that switch on
 * it. apply returns null, reads a held value or turns a cursor into built delivery contexts. test
 * checks for non-empty strings or non-negative longs, the two fromBundle methods rebuild objects
 * such as ratings, timelines and selection parameters, evaluate matches ID3 frame IDs, and invoke
 * forwards events. The remaining methods ignore kind and delegate to fixed helpers. Default
 * branches catch every unlisted kind, so callers must use an instance whose kind matches the
 * branch they need.
 */
package app.util2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.ax_2;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import app.bundles.BundleReader;
import app.crashguard.CrashGuard;
import app.defaults.ExtractorFactoryDefaults;
import app.eventstore.EventStore;
import app.extractor.StreamExtractor;
import app.extractor.StreamExtractorDefaults;
import app.extractor.StreamExtractorFactory;
import app.extractors.BasicStreamExtractor;
import app.features.FeatureSwitch;
import app.functions.Mapper;
import app.levels.LevelCodes;
import app.playerutil.BundleLists;
import app.playerutil.CallbackQueue;
import app.predicates.Condition;
import app.selection.SelectionParameters;
import app.tracks.TrackCollection;
import app.transport.DeliveryContext;
import app.transport.DeliveryContextValue;
import app.validation.Validator;
import app.values.ValueHolder;
import app.video.VideoDimensions;

import java.util.ArrayList;
import java.util.Map;

public final class SwitchFunction implements Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.l.p_2.a_2,
        com.facebook.internal.m_2.a_2, EventStore.CursorFunction, CallbackQueue.EventInvoker,
        com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.metadata.id3.a_2.a_3,
        StreamExtractorFactory, CrashlyticsReportJsonTransform.ObjectParser, Validator, Condition {
    /**
     * One shared instance per kind; since the methods read only kind, the instances can be reused
     * by any caller.
     */
    public static final SwitchFunction KIND_0 = new SwitchFunction(0);
    public static final SwitchFunction KIND_1 = new SwitchFunction(1);
    public static final SwitchFunction KIND_2 = new SwitchFunction(2);
    public static final SwitchFunction KIND_3 = new SwitchFunction(3);
    public static final SwitchFunction KIND_4 = new SwitchFunction(4);
    public static final SwitchFunction KIND_5 = new SwitchFunction(5);
    public static final SwitchFunction KIND_6 = new SwitchFunction(6);
    public static final SwitchFunction KIND_7 = new SwitchFunction(7);
    public static final SwitchFunction KIND_8 = new SwitchFunction(8);
    public static final SwitchFunction KIND_9 = new SwitchFunction(9);
    public static final SwitchFunction KIND_10 = new SwitchFunction(10);
    public static final SwitchFunction KIND_11 = new SwitchFunction(11);
    public static final SwitchFunction KIND_12 = new SwitchFunction(12);
    public static final SwitchFunction KIND_13 = new SwitchFunction(13);
    public static final SwitchFunction KIND_14 = new SwitchFunction(14);
    public static final SwitchFunction KIND_15 = new SwitchFunction(15);
    public static final SwitchFunction KIND_16 = new SwitchFunction(16);
    public static final SwitchFunction KIND_17 = new SwitchFunction(17);
    public static final SwitchFunction KIND_18 = new SwitchFunction(18);
    public static final SwitchFunction KIND_19 = new SwitchFunction(19);
    public static final SwitchFunction KIND_20 = new SwitchFunction(20);
    public static final SwitchFunction KIND_21 = new SwitchFunction(21);
    public static final SwitchFunction KIND_22 = new SwitchFunction(22);
    public static final SwitchFunction KIND_23 = new SwitchFunction(23);
    public static final SwitchFunction KIND_24 = new SwitchFunction(24);
    public static final SwitchFunction KIND_25 = new SwitchFunction(25);
    public static final SwitchFunction KIND_26 = new SwitchFunction(26);
    public static final SwitchFunction KIND_27 = new SwitchFunction(27);
    public static final SwitchFunction KIND_28 = new SwitchFunction(28);
    public static final SwitchFunction KIND_29 = new SwitchFunction(29);
    /**
     * Selects the branch in each switching method; values without their own case fall to that
     * method's default.
     */
    public final int kind;

    @Override
    public Object apply(Object o) {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return ((ValueHolder) o).getValue();
            // Any kind other than 0 and 1 treats the input as a cursor and reads columns 1 to 3 of
            // each row: a name, a level code and optional Base64 data.
            default: {
                Cursor cursor = (Cursor) o;
                ArrayList list = new ArrayList<>();
                // Iterates from the cursor's current position to its end, so an empty cursor
                // yields an empty list; the cursor is not closed here.
                while (cursor.moveToNext()) {
                    DeliveryContext.Builder builder = DeliveryContext.builder();
                    builder.setName(cursor.getString(1));
                    builder.setLevel(LevelCodes.fromCode(cursor.getInt(2)));
                    String encoded = cursor.getString(3);
                    // A null column stays null instead of being decoded; flag 0 is Base64.DEFAULT.
                    byte[] data = encoded == null ? null : Base64.decode(encoded, 0);
                    // The builder is cast to its concrete type so the data field can be set
                    // directly before build.
                    DeliveryContextValue.Builder valueBuilder = (DeliveryContextValue.Builder) builder;
                    valueBuilder.data = data;
                    list.add(valueBuilder.build());
                }
                return list;
            }
        }
    }

    @Override
    public StreamExtractor[] createStreamExtractors() {
        // Returns a new single-element array on each call, whatever the kind.
        return new StreamExtractor[]{new BasicStreamExtractor()};
    }

    @Override
    public boolean test(Object o) {
        switch (this.kind) {
            case 21:
                // Kind 21 accepts anything, null included.
                return true;
            case 22: {
                String value = (String) o;
                // Kinds 22 and 25 to 28 accept any string of length 1 or more; a null input throws
                // NullPointerException.
                return value.length() >= 1;
            }
            case 23: {
                long value = (Long) o;
                // Unboxing makes a null input throw; zero passes, so 0 gives true and -1 gives
                // false.
                return value >= 0L;
            }
            case 24: {
                long value = (Long) o;
                return value >= 0L;
            }
            case 25: {
                String value = (String) o;
                return value.length() >= 1;
            }
            case 26: {
                String value = (String) o;
                return value.length() >= 1;
            }
            case 27: {
                String value = (String) o;
                return value.length() >= 1;
            }
            case 28: {
                String value = (String) o;
                return value.length() >= 1;
            }
            default: {
                // Every kind without its own case, including 29, runs the same non-negative long
                // check as 23 and 24.
                long value = (Long) o;
                return value >= 0L;
            }
        }
    }

    @Override
    public void f(boolean enabled) {
        // Ignores kind and acts only on true, and only while CrashGuard has not blocked
        // FeatureSwitch; the enabled flag is set before start, and any throwable from either goes
        // to CrashGuard instead of escaping.
        if (enabled) {
            if (!CrashGuard.isBlocked(FeatureSwitch.class)) {
                try {
                    FeatureSwitch.enabled.set(true);
                    FeatureSwitch.start();
                } catch (Throwable e) {
                    CrashGuard.handle(e, FeatureSwitch.class);
                }
            }
        }
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle_2(Bundle bundle) {
        switch (this.kind) {
            case 12: {
                // Requires the stored marker under key 0 to equal 1; a missing key reads as -1 and
                // fails the argument check.
                com.google.android.exoplayer2.util.Assertions.checkArgument(
                        bundle.getInt(com.google.android.exoplayer2.PercentageRating.a(0), -1) == 1);
                // -1 marks an absent percentage and yields the unset rating; a stored 42.5 yields
                // a rating of 42.5.
                float value = bundle.getFloat(com.google.android.exoplayer2.PercentageRating.a(1), -1.0F);
                return value == -1.0F ? new com.google.android.exoplayer2.PercentageRating()
                        : new com.google.android.exoplayer2.PercentageRating(value);
            }
            case 13: {
                // The two lists come from keys 0 and 1, read with the window and period creators
                // respectively.
                com.google.common.collect.y_2 firstList = com.google.android.exoplayer2.Timeline.a(
                        com.google.android.exoplayer2.Timeline.Window.CREATOR,
                        BundleReader.read(bundle, com.google.android.exoplayer2.Timeline.t(0)));
                com.google.common.collect.y_2 secondList = com.google.android.exoplayer2.Timeline.a(
                        com.google.android.exoplayer2.Timeline.Period.CREATOR,
                        BundleReader.read(bundle, com.google.android.exoplayer2.Timeline.t(1)));
                // An optional index array is stored under key 2.
                int[] intArray = bundle.getIntArray(com.google.android.exoplayer2.Timeline.t(2));
                // Without stored indices, use the identity order.
                if (intArray == null) {
                    // The identity order is sized by the first list, so three entries give {0, 1,
                    // 2}.
                    int size = firstList.size();
                    intArray = new int[size];
                    for (int i = 0; i < size; i++) {
                        intArray[i] = i;
                    }
                }
                return new com.google.android.exoplayer2.Timeline.RemotableTimeline(firstList, secondList, intArray);
            }
            case 16: {
                // Integer.toString(0, 36) is the key "0", and y_2.d is the fallback handed to the
                // list reader.
                com.google.android.exoplayer2.Format[] items = BundleLists.fromBundleList(com.google.android.exoplayer2.Format.CREATOR,
                        bundle.getParcelableArrayList(Integer.toString(0, 36)), com.google.common.collect.y_2.d)
                        .toArray(new com.google.android.exoplayer2.Format[0]);
                return new TrackCollection(items);
            }
            case 17: {
                // The builder reads its fields from the bundle, and the parameters are then built
                // from it.
                SelectionParameters.Builder builder = new SelectionParameters.Builder(bundle);
                return new SelectionParameters(builder);
            }
            default: {
                // Any other kind reads four values with fallbacks 0 and 1.0, so an empty bundle
                // gives 0, 0, 0 with ratio 1.0.
                int first = bundle.getInt(VideoDimensions.keyFor(0), 0);
                int second = bundle.getInt(VideoDimensions.keyFor(1), 0);
                int third = bundle.getInt(VideoDimensions.keyFor(2), 0);
                float ratio = bundle.getFloat(VideoDimensions.keyFor(3), 1.0F);
                return new VideoDimensions(first, second, third, ratio);
            }
        }
    }

    /**
     * Any int is accepted; a value without a case uses each method's default branch.
     */
    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Ignores kind and passes this instance, the URI and the map to the shared helper.
        return ExtractorFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public void accept(Object o) {
        ((com.applovin.exoplayer2.d.g_2.a_2) o).b();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.e_2.b();
    }

    @Override
    public StreamExtractor[] createStreamExtractors(Uri uri, Map map) {
        return StreamExtractorDefaults.createStreamExtractors(this, uri, map);
    }

    @Override
    public boolean evaluate(int version, int c0, int c1, int c2, int c3) {
        switch (this.kind) {
            case 5:
                // Kind 5 hands the whole check to d_2.f.
                return com.applovin.exoplayer2.e.f.d_2.f(version, c0, c1, c2, c3);
            default:
                // Accepts COMM and MLLT frames; version 2 uses three-character IDs.
                return c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || version == 2)
                        || c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || version == 2);
        }
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            // Kinds 2 and 3 use their own readers, and every other kind falls to i_2.b.
            case 2:
                return ab_2.e_2.b(bundle);
            case 3:
                return ax_2.c(bundle);
            default:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
        }
    }

    @Override
    public void invoke(Object o) {
        switch (this.kind) {
            // Kind 8 passes the event to r_2.J; all other kinds treat it as a listener and call
            // onSeekProcessed.
            case 8:
                com.applovin.exoplayer2.r_2.J((an_2.b_2) o);
                return;
            default:
                ((com.google.android.exoplayer2.z_2.c_2) o).onSeekProcessed();
                return;
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        // Ignores kind and forwards the reader to CrashlyticsReportJsonTransform.b.
        return CrashlyticsReportJsonTransform.b(jsonReader);
    }
}
