/*
 * Packs many small single-method callbacks into one class. Each public constant is an instance
 * with a fixed kind. Methods with more than one behaviour switch on that kind; the others ignore
 * it and do the same thing for every instance. A caller picks behaviour by choosing a constant,
 * such as MODE_17 to get a FlagsExtractor from createExtractors_2. Several methods only cast their
 * argument and forward it to a static helper of the library they serve. No field changes after
 * construction, so the shared constants carry no per-use state.
 */
package app.callbacks3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.h.ac_2;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.yandex.div.json.ParsingException;

import basic.BasicExtractor;
import callbacks.CursorCallbacks;
import defaults.MediaFactoryDefaults;
import encoding.Encoding;
import events.EventSource;
import eventstore.EventStore;
import extractor.StreamExtractor;
import extractor.StreamExtractorFactory;
import extractor.StreamExtractorFactoryDefaults;
import filters.NameFilter;
import flagged.FlagsExtractor;
import mapping.Mapper;
import rules.LengthRule;
import rules.SizeRule;
import safety.CrashGuard;
import sdk.Sdk;
import selection.SelectionOptions;
import tracking.Tracker;
import util.Action;
import util.BundleHelper;
import validation.InputValidator;
import validation.Parsing;
import validation.ParsingErrors;
import values.ValueHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Shared callback instances; the behaviour of each one is selected by its kind.
public final class SwitchedHandler implements SwitchFunction.ResultWaiter.Condition, androidx.camera.core.impl.f0_2.a_2, Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, com.facebook.internal.m_2.a_2, EventStore.Function, com.google.android.exoplayer2.Bundleable.Creator, Action, StreamExtractorFactory, EventSource.Handler, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser, ImmutableSortedMap.Builder.KeyTranslator, SuccessContinuation, NameFilter, Parsing.ErrorHandler, InputValidator {
    /**
     * Kinds run from 0 to 29. A kind matters only to methods that switch on it, and a kind not
     * listed in a switch takes that switch's default branch.
     */
    public static final SwitchedHandler MODE_0 = new SwitchedHandler(0);
    public static final SwitchedHandler MODE_1 = new SwitchedHandler(1);
    public static final SwitchedHandler MODE_2 = new SwitchedHandler(2);
    public static final SwitchedHandler MODE_3 = new SwitchedHandler(3);
    public static final SwitchedHandler MODE_4 = new SwitchedHandler(4);
    public static final SwitchedHandler MODE_5 = new SwitchedHandler(5);
    public static final SwitchedHandler MODE_6 = new SwitchedHandler(6);
    public static final SwitchedHandler MODE_7 = new SwitchedHandler(7);
    public static final SwitchedHandler MODE_8 = new SwitchedHandler(8);
    public static final SwitchedHandler MODE_9 = new SwitchedHandler(9);
    public static final SwitchedHandler MODE_10 = new SwitchedHandler(10);
    public static final SwitchedHandler MODE_11 = new SwitchedHandler(11);
    public static final SwitchedHandler MODE_12 = new SwitchedHandler(12);
    public static final SwitchedHandler MODE_13 = new SwitchedHandler(13);
    public static final SwitchedHandler MODE_14 = new SwitchedHandler(14);
    public static final SwitchedHandler MODE_15 = new SwitchedHandler(15);
    public static final SwitchedHandler MODE_16 = new SwitchedHandler(16);
    public static final SwitchedHandler MODE_17 = new SwitchedHandler(17);
    public static final SwitchedHandler MODE_18 = new SwitchedHandler(18);
    public static final SwitchedHandler MODE_19 = new SwitchedHandler(19);
    public static final SwitchedHandler MODE_20 = new SwitchedHandler(20);
    public static final SwitchedHandler MODE_21 = new SwitchedHandler(21);
    public static final SwitchedHandler MODE_22 = new SwitchedHandler(22);
    public static final SwitchedHandler MODE_23 = new SwitchedHandler(23);
    public static final SwitchedHandler MODE_24 = new SwitchedHandler(24);
    public static final SwitchedHandler MODE_25 = new SwitchedHandler(25);
    public static final SwitchedHandler MODE_26 = new SwitchedHandler(26);
    public static final SwitchedHandler MODE_27 = new SwitchedHandler(27);
    public static final SwitchedHandler MODE_28 = new SwitchedHandler(28);
    public static final SwitchedHandler MODE_29 = new SwitchedHandler(29);

    /**
     * Set once in the constructor and read only by the switch statements below.
     */
    public final int kind;

    @Override
    public boolean isAutoFocusLocked(TotalCaptureResult totalCaptureResult) {
        int flags = SwitchFunction.Options.flags;
        return SwitchFunction.matchesResult(totalCaptureResult, false);
    }

    @Override
    public boolean c(androidx.camera.core.impl.f0_2.b_2 state) {
        return state.d && state.c;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 5 returns one extractor set. Every other kind gets the other set, including kinds
        // that never otherwise use this method.
        switch (this.kind) {
            case 5:
                return com.applovin.exoplayer2.e.b.b_2.d();
            default:
                return com.applovin.exoplayer2.e.h.c_2.b();
        }
    }

    @Override
    public StreamExtractor[] createExtractors_2() {
        switch (this.kind) {
            // Kind 17 gets a FlagsExtractor built with 0, and all other kinds a BasicExtractor. A
            // new array and extractor are made on every call, so callers do not share extractor
            // instances.
            case 17:
                return new StreamExtractor[]{new FlagsExtractor(0)};
            default:
                return new StreamExtractor[]{new BasicExtractor()};
        }
    }

    @Override
    public void f(boolean enabled) {
        // Kind 9 can only turn Sdk.flagEnabled on. Passing false leaves an earlier true in place.
        switch (this.kind) {
            case 9:
                Sdk sdk = Sdk.INSTANCE;
                if (enabled) {
                    Sdk.flagEnabled = true;
                }
                return;
            default:
                // Other kinds do nothing on false. On true, unless CrashGuard reports Tracker as
                // blocked, they hand Runnables.BACKGROUND_TASK to the Sdk executor.
                if (enabled) {
                    Tracker tracker = Tracker.INSTANCE;
                    if (!CrashGuard.isBlocked(Tracker.class)) {
                        try {
                            try {
                                Sdk sdkInstance = Sdk.INSTANCE;
                                Sdk.getExecutor().execute(Runnables.BACKGROUND_TASK);
                                return;
                            } catch (Exception ignored) {
                                Sdk firstInstance = Sdk.INSTANCE;
                                Sdk secondInstance = Sdk.INSTANCE;
                                return;
                            }
                        } catch (Throwable th) {
                            CrashGuard.handleThrowable(th, Tracker.class);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).a();
    }

    @Override
    public boolean isExcluded(String str) {
        // Returns false for every input, so no name is ever excluded.
        NameFilter.Companion companion = NameFilter.Companion.INSTANCE;
        return false;
    }

    @Override
    public boolean isNonEmptyString(Object obj) {
        // A non-String argument fails this cast with ClassCastException, and null fails at
        // length() with NullPointerException. All three branches apply the same test, a length of
        // at least 1; they differ only in which rule instance they read.
        String str = (String) obj;
        switch (this.kind) {
            case 27:
                return str.length() > 0;
            case 28: {
                LengthRule rule = LengthRule.INSTANCE;
                return str.length() >= 1;
            }
            default: {
                SizeRule rule = SizeRule.INSTANCE;
                return str.length() >= 1;
            }
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return MediaFactoryDefaults.create(this, uri, map);
    }

    @Override
    public StreamExtractor[] createTypedExtractors(Uri uri, Map map) {
        return StreamExtractorFactoryDefaults.create(this, uri, map);
    }

    @Override
    public String extract(Object obj) {
        // The argument must be a Context, or the cast throws ClassCastException.
        return FirebaseCommonRegistrar.b((Context) obj);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 3, 4 and 7 each restore a different type from the Bundle. Every other kind uses
        // the default restorer.
        switch (this.kind) {
            case 3:
                return am_2.b(bundle);
            case 4:
                return ba_2.a_2.b(bundle);
            case 7:
                return ac_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle_2(Bundle bundle) {
        switch (this.kind) {
            // Kind 13 rebuilds a media item. The id falls back to an empty string when absent.
            // Each missing nested bundle falls back to the matching UNSET or EMPTY constant
            // instead of being parsed.
            case 13: {
                String id = bundle.getString(MediaItem.d(0), "");
                Objects.requireNonNull(id);
                Bundle configBundle = bundle.getBundle(MediaItem.d(1));
                MediaItem.LiveConfiguration config = configBundle == null ? MediaItem.LiveConfiguration.UNSET
                        : (MediaItem.LiveConfiguration) ((ConfigCreator) MediaItem.LiveConfiguration.CREATOR).fromBundle_2(configBundle);
                Bundle infoBundle = bundle.getBundle(MediaItem.d(2));
                MediaMetadata info = infoBundle == null ? MediaMetadata.EMPTY
                        : (MediaMetadata) ((InfoCreator) MediaMetadata.CREATOR).fromBundle_2(infoBundle);
                Bundle settingsBundle = bundle.getBundle(MediaItem.d(3));
                MediaItem.ClippingProperties settings = settingsBundle == null ? MediaItem.ClippingProperties.UNSET
                        : (MediaItem.ClippingProperties) ((SettingsCreator) MediaItem.ClippingConfiguration.CREATOR).fromBundle_2(settingsBundle);
                return new MediaItem(id, settings, null, config, info);
            }
            case 14: {
                // Kind 14 rebuilds a position. Missing int entries default to -1 and missing long
                // entries to the large negative default shown. The item is null when its bundle is
                // absent, and the first and fourth constructor arguments are always null.
                int i = bundle.getInt(Player.PositionInfo.a(0), -1);
                MediaItem item = BundleHelper.fromBundleOrNull(MediaItem.CREATOR, bundle.getBundle(Player.PositionInfo.a(1)));
                return new Player.PositionInfo(null, i, item, null, bundle.getInt(Player.PositionInfo.a(2), -1), bundle.getLong(Player.PositionInfo.a(3), -9223372036854775807L), bundle.getLong(Player.PositionInfo.a(4), -9223372036854775807L), bundle.getInt(Player.PositionInfo.a(5), -1), bundle.getInt(Player.PositionInfo.a(6), -1));
            }
            case 15:
                return com.google.android.exoplayer2.Tracks.Group.c(bundle);
            // Any kind other than 13, 14 and 15 builds selection settings from the bundle through
            // SettingsBuilder.
            default: {
                SelectionOptions.Settings defaults = SelectionOptions.Settings.DEFAULT;
                return new SelectionOptions.SettingsBuilder(bundle, null).build();
            }
        }
    }

    public SwitchedHandler(int i) {
        this.kind = i;
    }

    @Override
    public void throwParseError(ParsingException parsingException) {
        // The method never returns normally: after reporting the exception, it always ends in a
        // throw.
        ParsingErrors.report(parsingException);
        throw null;
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.a(jsonReader);
    }

    @Override
    public Object translate(Object obj) {
        return ImmutableSortedMap.Builder.a(obj);
    }

    @Override
    public Task then(Object obj) {
        return FirebaseRemoteConfig.e((ConfigContainer) obj);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Kind 2 unwraps a ValueHolder and returns its value.
            case 2:
                return ((ValueHolder) obj).getValue();
            case 11: {
                // Kind 11 lists each transport context that has at least one event, because the
                // join requires a matching events row. DISTINCT collapses a context with many
                // events into one row. The rows are then mapped by
                // CursorCallbacks.TRANSPORT_CONTEXTS inside EventStore.withCursor.
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.ENCODING;
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorCallbacks.TRANSPORT_CONTEXTS);
            }
            default: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.ENCODING;
                // Concatenate the blobs of all rows into one array
                ArrayList arrayList = new ArrayList();
                // The first pass reads column 0 from every remaining row and sums the blob
                // lengths, so the result is allocated once at its exact size. For example, blobs
                // of 3, 0 and 5 bytes give an 8-byte array, and an empty cursor gives an empty
                // array.
                int i = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                int i2 = 0;
                // The second pass copies the blobs in row order at a running offset. With lengths
                // 3 and 5, the copies start at offsets 0 and 3.
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;
            }
        }
    }
}
