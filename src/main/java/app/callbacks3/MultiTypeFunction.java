/*
 * Implements many library callback interfaces in one class, with the final kind field picking
 * which branch each method runs. The INSTANCE_n constants are shared instances for kinds 0 to 28,
 * and the public constructor can build others. Each interface method switches only on the kinds
 * meant for it and sends every other kind to its default branch, which casts the input to that
 * branch's type. Several methods ignore kind entirely and just delegate to a library or helper.
 * fromBundle_2 passes any failure out unchanged through sneakyThrow.
 */
package app.callbacks3;

import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import bundles.BundleLists;
import callbacks.CallbackRegistry;
import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import containers.ContainerExtractor;
import drm.DrmHooks;
import events.AppEventManager;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;
import factories.ExtractorsFactorySupport;
import function.Function;
import guard.CrashGuard;
import media.MediaAttributes;
import store.EventStore;
import streams.StreamExtractor;
import tracks.TrackOverrides;
import transport.Encoding;
import transport.TaskHandler;
import values.ValueHolder;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

// One object stands in for many small callbacks; kind selects the behaviour.
public final class MultiTypeFunction implements Function, com.applovin.exoplayer2.g_2.a_2 , com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.f.l_2.f_2, CallbackRegistry.Callback, com.facebook.internal.m_2.a_2, TaskHandler, EventStore.Function, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.drm.c_2.b_2, ExtractorsFactory, MediaCodecUtil.f_2, HlsPlaylistTracker.a_2, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser {
   public static final MultiTypeFunction INSTANCE_0 = new MultiTypeFunction(0);
   public static final MultiTypeFunction INSTANCE_1 = new MultiTypeFunction(1);
   public static final MultiTypeFunction INSTANCE_2 = new MultiTypeFunction(2);
   public static final MultiTypeFunction INSTANCE_3 = new MultiTypeFunction(3);
   public static final MultiTypeFunction INSTANCE_4 = new MultiTypeFunction(4);
   public static final MultiTypeFunction INSTANCE_5 = new MultiTypeFunction(5);
   public static final MultiTypeFunction INSTANCE_6 = new MultiTypeFunction(6);
   public static final MultiTypeFunction INSTANCE_7 = new MultiTypeFunction(7);
   public static final MultiTypeFunction INSTANCE_8 = new MultiTypeFunction(8);
   public static final MultiTypeFunction INSTANCE_9 = new MultiTypeFunction(9);
   public static final MultiTypeFunction INSTANCE_10 = new MultiTypeFunction(10);
   public static final MultiTypeFunction INSTANCE_11 = new MultiTypeFunction(11);
   public static final MultiTypeFunction INSTANCE_12 = new MultiTypeFunction(12);
   public static final MultiTypeFunction INSTANCE_13 = new MultiTypeFunction(13);
   public static final MultiTypeFunction INSTANCE_14 = new MultiTypeFunction(14);
   public static final MultiTypeFunction INSTANCE_15 = new MultiTypeFunction(15);
   public static final MultiTypeFunction INSTANCE_16 = new MultiTypeFunction(16);
   public static final MultiTypeFunction INSTANCE_17 = new MultiTypeFunction(17);
   public static final MultiTypeFunction INSTANCE_18 = new MultiTypeFunction(18);
   public static final MultiTypeFunction INSTANCE_19 = new MultiTypeFunction(19);
   public static final MultiTypeFunction INSTANCE_20 = new MultiTypeFunction(20);
   public static final MultiTypeFunction INSTANCE_21 = new MultiTypeFunction(21);
   public static final MultiTypeFunction INSTANCE_22 = new MultiTypeFunction(22);
   public static final MultiTypeFunction INSTANCE_23 = new MultiTypeFunction(23);
   public static final MultiTypeFunction INSTANCE_24 = new MultiTypeFunction(24);
   public static final MultiTypeFunction INSTANCE_25 = new MultiTypeFunction(25);
   public static final MultiTypeFunction INSTANCE_26 = new MultiTypeFunction(26);
   public static final MultiTypeFunction INSTANCE_27 = new MultiTypeFunction(27);
   public static final MultiTypeFunction INSTANCE_28 = new MultiTypeFunction(28);
   /**
    * Selects the branch in every switch; a value outside a method's cases takes that method's
    * default branch, e.g. kind 7 in apply reads a Cursor.
    */
   public final int kind;

   /**
    * Kinds 0 to 2 have their own branches; any other kind treats input as a Cursor.
    */
   @Override
   public Object apply(Object input) {
      switch(this.kind) {
         case 0:
            Object matched;
            TotalCaptureResult captureResult = (TotalCaptureResult)input;
            // Reading the constant forces class initialisation.
            int sessionState = CaptureSession.Defaults.STATE;
            // Case 0 casts the input to TotalCaptureResult and reads a session constant, but
            // always yields Boolean false whatever the result holds.
            matched = false;
            return matched;

         case 1:
            // Case 1 only casts the input to List and returns null.
            List list = (List)input;
            return null;

         case 2:
            ValueHolder holder = (ValueHolder)input;
            // Case 2 unwraps the holder's value.
            return holder.getValue();

         default:
            Cursor cursor = (Cursor)input;
            Encoding encoding = EventStore.DEFAULT_ENCODING;
            // Reads column 0 of the next row as a long, boxed; an empty cursor gives 0L, e.g. a
            // first row holding 17 returns 17L. Only that one row is read.
            return cursor.moveToNext() ? cursor.getLong(0) : 0L;
      }
   }

    @Override
    public Extractor[] createExtractors_2() {
        // Kind 22 gets a single ContainerExtractor built with 0; every other kind gets a single
        // StreamExtractor. A new array and extractor are made per call.
        switch(this.kind) {
            case 22:
                return new Extractor[]{new ContainerExtractor(0)};
            default:
                return new Extractor[]{new StreamExtractor()};
        }
    }

   @Override
   public void f(boolean enabled) {
      // Does nothing for false. For true it calls d0_2.M under CrashGuard: the call is skipped
      // while CrashGuard has AppEventManager disabled, and any throwable goes to CrashGuard
      // instead of propagating.
      if (enabled) {
         // Reading the instance forces class initialisation.
         AppEventManager manager = AppEventManager.INSTANCE;
         if (!CrashGuard.isDisabled(AppEventManager.class)) {
            try {
               com.facebook.internal.d0_2.M(com.facebook.appevents.h_2.e);
            } catch (Throwable throwable) {
               CrashGuard.handleThrowable(throwable, AppEventManager.class);
            }
         }
      }

   }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle_2(Bundle bundle) {
        // Rebuilds a Bundleable from a Bundle: kinds 17 to 20 each pick one type, any other kind
        // decodes track overrides.
        try {
            boolean valid = true;
            int kind = this.kind;
            switch(kind) {
                case 17:
                    return new ExoPlaybackException(bundle);

                case 18:
                    // Each of the five fields falls back when its key is absent: the three longs
                    // to -9223372036854775807, which is Long.MIN_VALUE + 1, and the two floats to
                    // -Float.MAX_VALUE.
                    return new com.google.android.exoplayer2.MediaItem.LiveConfiguration(bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.c(0), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.c(1), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.c(2), -9223372036854775807L), bundle.getFloat(com.google.android.exoplayer2.MediaItem.LiveConfiguration.c(3), -3.4028235E38F), bundle.getFloat(com.google.android.exoplayer2.MediaItem.LiveConfiguration.c(4), -3.4028235E38F));
                case 19:
                    // The stored type must be 2; a missing key reads as -1, which fails
                    // checkArgument, and its IllegalArgumentException is rethrown by the catch
                    // below.
                    int type = bundle.getInt(com.google.android.exoplayer2.StarRating.a(0), -1);
                    if (type != 2) {
                        valid = false;
                    }

                    com.google.android.exoplayer2.util.Assertions.checkArgument(valid);
                    // Count defaults to 5 and value to -1, and -1 selects the count-only
                    // constructor: a bundle with count 10 and no value yields StarRating(10),
                    // while count 10 and value 7.5 yields StarRating(10, 7.5).
                    int count = bundle.getInt(com.google.android.exoplayer2.StarRating.a(1), 5);
                    float value = bundle.getFloat(com.google.android.exoplayer2.StarRating.a(2), -1.0F);
                    return (value == -1.0F ? new com.google.android.exoplayer2.StarRating(count) : new com.google.android.exoplayer2.StarRating(count, value));
                case 20:
                    // Only keys present in the bundle overwrite builder fields, so absent ones
                    // keep whatever the builder starts with.
                    MediaAttributes.Builder builder = new MediaAttributes.Builder();
                    if (bundle.containsKey(MediaAttributes.keyForField(0))) {
                        builder.contentType = bundle.getInt(MediaAttributes.keyForField(0));
                    }

                    if (bundle.containsKey(MediaAttributes.keyForField(1))) {
                        builder.flags = bundle.getInt(MediaAttributes.keyForField(1));
                    }

                    if (bundle.containsKey(MediaAttributes.keyForField(2))) {
                        builder.usage = bundle.getInt(MediaAttributes.keyForField(2));
                    }

                    if (bundle.containsKey(MediaAttributes.keyForField(3))) {
                        builder.capturePolicy = bundle.getInt(MediaAttributes.keyForField(3));
                    }

                    return builder.build();
                default:
                    TrackOverrides empty = TrackOverrides.EMPTY;
                    // Entries come from the parcelable list stored under Integer.toString(0, 36),
                    // which is the key "0".
                    List entries = BundleLists.fromBundleList(TrackOverrides.Entry.CREATOR, bundle.getParcelableArrayList(Integer.toString(0, 36)), com.google.common.collect.y_2.d);
                    com.google.common.collect.a0_2.a_2 mapBuilder = new com.google.common.collect.a0_2.a_2<>();

                    for(int index = 0; index < entries.size(); ++index) {
                        TrackOverrides.Entry entry = (TrackOverrides.Entry)entries.get(index);
                        // Each entry is added to the map builder under its own group.
                        mapBuilder.b(entry.group, entry);
                    }

                    return new TrackOverrides(mapBuilder.a());
            }
        } catch (Throwable throwable) {
            // Rethrows the caught throwable as is, checked or not; the throw keyword lets the
            // compiler see that this path does not return.
            throw sneakyThrow(throwable);
        }
    }

   @Override
   public int getScore(Object input) {
      // Kind 8 defers to l_2.e; every other kind scores a codec 1 when its field a starts with
      // "OMX.google", else 0, e.g. "OMX.google.h264.decoder" scores 1.
      switch(this.kind) {
         case 8:
            com.applovin.exoplayer2.f.i_2 codecInfo = (com.applovin.exoplayer2.f.i_2)input;
            return com.applovin.exoplayer2.f.l_2.e(codecInfo);
         default:
            com.google.android.exoplayer2.mediacodec.e_2 codec = (com.google.android.exoplayer2.mediacodec.e_2)input;
            Pattern pattern = MediaCodecUtil.a;
            return codec.a.startsWith("OMX.google") ? 1 : 0;
      }
   }

   public MultiTypeFunction(int kind) {
      this.kind = kind;
   }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Hands this instance, uri and map to ExtractorsFactorySupport, whatever the kind.
        return ExtractorsFactorySupport.createExtractors(this, uri, map);
    }

   @Override
   public void accept(Object input) {
      // Kind 5 calls c() on the event dispatcher; every other kind passes input to w_2.b.
      switch(this.kind) {
         case 5:
            com.applovin.exoplayer2.d.g_2.a_2 eventDispatcher = (com.applovin.exoplayer2.d.g_2.a_2)input;
            eventDispatcher.c();
            return;
         default:
            com.applovin.exoplayer2.h.w_2.b_2 listener = (com.applovin.exoplayer2.h.w_2.b_2)input;
            com.applovin.exoplayer2.h.w_2.b(listener);
      }
   }

    @Override
    public void handle(Exception exception) {

    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 6 returns d_2.i(); every other kind returns ac_2.e().
        switch(this.kind) {
            case 6:
                return com.applovin.exoplayer2.e.e.d_2.i();
            default:
                return ac_2.e();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Delegates to ExtractorsFactoryDefaults with this instance, ignoring kind.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

   @Override
   public String extract(Object input) {
      // Treats input as a Context and returns the string FirebaseCommonRegistrar.d gives for it;
      // kind is not consulted.
      Context context = (Context)input;
      return FirebaseCommonRegistrar.d(context);
   }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 3, 4, 10 and 11 each decode their own type; any other kind decodes with v_2.b.
        switch(this.kind) {
            case 3:
                return ab_2.b(bundle);
            case 4:
                return an_2.e_2.b(bundle);
            case 10:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 11:
                return com.applovin.exoplayer2.o_2.b(bundle);
            default:
                return com.applovin.exoplayer2.v_2.b(bundle);
        }
    }

   @Override
   public Object parse(JsonReader reader) {
      // Same parse for every kind, delegated to CrashlyticsReportJsonTransform.f.
      return CrashlyticsReportJsonTransform.f(reader);
   }

    @Override
    public void release() {
        // Forwards to DrmHooks.onRelease for every kind.
        DrmHooks.onRelease();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // leaves unchanged; the declared RuntimeException return lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
