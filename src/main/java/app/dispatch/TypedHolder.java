/*
 * A single class whose instances take on unrelated roles, picked by the kind value that each
 * constructor stores, with target and payload holding that role's two collaborators. The roles
 * are: polynomial arithmetic over a ModulusField (kind 19); a cache of Reed-Solomon generator
 * polynomials (kind 18); SQL argument binding (kind 2); asset-pack session tracking from update
 * bundles (kinds 16 and 17); measurement upload completion (kind 14); and forwarding of ad and
 * billing callbacks. create, equals, hashCode, toString and buildRequestJson switch on kind. Every
 * other method casts target and payload to one role's types and throws ClassCastException on an
 * instance built for another role. Callers must pair each method with the constructor whose kind
 * it expects.
 */
package app.dispatch;

import billing.BillingReceiver;
import billing.ReceiverFilter;
import billing.ReceiverListener;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import app.camera.ValueHolder;

import com.android.billingclient.api.c_2;
import com.facebook.internal.u_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.zzfa;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzlf;
import com.google.android.play.core.assetpacks.j_2;
import com.onesignal.m1_2;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import wrappers.MetadataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import measurement.MeasurementDatabase;
import measurement.UploadCallback;

import sql.SqlProgram;
import sql.SqlQuery;

import encoding.ImageEncoder;
import encoding.ResourceInput;

import org.json.JSONObject;

import packs.ChunkInfo;
import packs.ContextProvider;
import packs.SessionEntry;
import packs.SessionManager;
import packs.SessionState;
import packs.SessionStore;
import packs.SessionTask;
import packs.SliceInfo;
import packs.SplitInstaller;
import packs.StateListener;

import ad.bridge.VisibilityInspector;
import visibility.VisibilityTracker;

import keys.BundleKeys;

import providers.Provider;

import util.core.StringBuilderFactory;
import checks.NullChecks;
import kotlin.jvm.internal.Intrinsics;
import sqlite.FrameworkProgram;
import adapters.AdErrorMapper;
import adapters.PrefsSource;
import logging.Logger;
import policies.AdPolicy;
import policies.PolicyStore;
import policies.PrimaryPolicy;
import policies.SecondaryPolicy;
import channels.AdKeys;
import metadata.MetadataStore;
import factories.ValueFactory;
import modulus.ModulusField;
import galois.GaloisField;
import galois.GaloisPoly;
import pairs.ValuePair;
import sdk.AdsSdk;
import requests.AdRequester;
import requests.InfoCollector;
import requests.MetadataFilter;
import defaults.DefaultValues;
import executors.ExecutorHolder;
import features.FeatureList;
import rx.state.Resource;
import bitmaps.BitmapPool;
import drawables.BitmapResource;

/**
 * Multi-purpose holder: {@link #kind} selects the role of an instance and how
 * {@link #target} and {@link #payload} are interpreted.
 */
public class TypedHolder implements SqlQuery,
        InterstitialAdEventListener,
        ImageEncoder,
        CustomEventNativeListener,
        zzo,
        UploadCallback,
        Provider,
        StateListener {
    /**
     * Role selector written once by each constructor, for example 19 for a modulus polynomial or
     * 22 for the ad policy map; the switch methods read it to choose a branch.
     */
    public int kind;
    /**
     * Role-specific second value, such as the coefficient array, the bundle, the SQL arguments or
     * the receiver, depending on kind.
     */
    public Object payload;
    /**
     * Role-specific first value, usually the field, manager, context or callback that the role
     * works against.
     */
    public Object target;

    /**
     * Shared instance that obtain creates on first use; it is built with kind 0, so its payload is
     * a concurrent set.
     */
    public static TypedHolder sInstance;

    /**
     * Kind 5 keeps the list in target and the c_2 value in payload; nothing else in this class
     * reads them for this kind.
     */
    public TypedHolder(c_2 info, List list) {
        kind = 5;
        target = list;
        payload = info;
    }

    /**
     * Lazy singleton; synchronized so that two first callers cannot each create and publish their
     * own instance.
     */
    public static synchronized TypedHolder obtain() {
        if (sInstance == null) {
            sInstance = new TypedHolder(0);
        }
        return sInstance;
    }

    /**
     * Subtraction is done as addition of the negation; both polynomials must share one field, and
     * subtracting zero returns this same object without copying.
     */
    public TypedHolder subtract(TypedHolder other) {
        if (!((ModulusField) target).equals(other.target)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (other.isZero()) {
            return this;
        } else {
            return add(other.negate());
        }
    }

    /**
     * The Context in target unregisters the payload of the BillingReceiver's owner, and the
     * registered flag is cleared so that a second call only logs a message instead of
     * unregistering twice.
     */
    public void unregister() {
        BillingReceiver receiver = (BillingReceiver) payload;
        Context context = (Context) target;
        if (receiver.registered) {
            context.unregisterReceiver((BillingReceiver) receiver.owner.payload);
            receiver.registered = false;
            return;
        }
        zzb.g("BillingBroadcastManager", "Receiver is not registered.");
    }

    /**
     * Kind 15 builds an installer, kind 16 applies a session update bundle and returns a Boolean,
     * and every other kind (17 in practice) returns the latest session per requested pack name.
     */
    @Override
    public Object create() {
        switch (kind) {
            case 15:
                // Both providers' create methods run on every call, so each installer gets
                // whatever they produce at that time.
                return new SplitInstaller(((ContextProvider) (Provider) target).create(),
                        (SessionStore) ((Provider) payload).create());
            case 16:
                SessionManager sessionManager = (SessionManager) target;
                Bundle extras = (Bundle) payload;
                Objects.requireNonNull(sessionManager);
                // A missing or zero session_id makes getInt return 0; the update is then ignored
                // and false is returned without touching any session.
                int sessionId = extras.getInt("session_id");
                if (sessionId == 0) {
                    return false;
                }
                // A known session is updated in place; an unknown one is built from scratch in the
                // else branch below.
                if (sessionManager.sessions.containsKey(sessionId)) {
                    SessionEntry sessionEntry = sessionManager.getSession(sessionId);
                    int status = extras.getInt(BundleKeys.packKey("status", sessionEntry.state.packName));
                    // j_2.b is given the stored status and the bundle's status; when it returns
                    // true the update is treated as stale, which is logged, and the stored status
                    // is left unchanged.
                    if (j_2.b(sessionEntry.state.status, status)) {
                        SessionManager.LOG.log(3, "Found stale update for session %s with status %d.",
                                new Object[]{sessionId, Integer.valueOf(sessionEntry.state.status)});
                        SessionState state = sessionEntry.state;
                        String str = state.packName;
                        // Which notifyStale overload runs depends on the stored status: 4 passes
                        // the id and pack name, 5 only the id, and 6 a one-element list of the
                        // pack name; any other status sends no notification.
                        int i = state.status;
                        if (i == 4) {
                            sessionManager.serviceProvider.get().notifyStale(sessionId, str);
                        } else if (i == 5) {
                            sessionManager.serviceProvider.get().notifyStale(sessionId);
                        } else if (i == 6) {
                            sessionManager.serviceProvider.get().notifyStale(Arrays.asList(str));
                        }
                    } else {
                        // The new status is stored first, so both the finishing branch and the
                        // chunk scan below see it.
                        sessionEntry.state.status = status;
                        // When j_2.d accepts the status, a SessionTask with argument 1 is posted
                        // and the finish listener is given the pack name; chunk availability is
                        // not updated in that case.
                        if (j_2.d(status)) {
                            sessionManager.post(new SessionTask(sessionManager, sessionId, 1));
                            sessionManager.finishListener.onFinished(sessionEntry.state.packName);
                        } else {
                            // Chunk intents are keyed per pack and slice, and the position of each
                            // intent lines up with the chunk at the same index in the slice.
                            List<SliceInfo> list = sessionEntry.state.slices;
                            int size = list.size();
                            for (int i2 = 0; i2 < size; i2++) {
                                SliceInfo sliceInfo = list.get(i2);
                                List<Intent> parcelableArrayList = extras.getParcelableArrayList(
                                        BundleKeys.sliceKey("chunk_intents", sessionEntry.state.packName,
                                                sliceInfo.sliceId));
                                if (parcelableArrayList != null) {
                                    for (int i3 = 0; i3 < parcelableArrayList.size(); i3++) {
                                        // A chunk becomes available only if its intent exists and
                                        // carries a data URI; chunks already marked available are
                                        // never reset to false here.
                                        if (parcelableArrayList.get(i3) != null
                                                && parcelableArrayList.get(i3).getData() != null) {
                                            sliceInfo.chunks.get(i3).available = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // For a new session every field comes from pack-scoped bundle keys, so the
                    // pack name has to be resolved before anything else can be read.
                    String packName = SessionManager.getPackName(extras);
                    long packVersion = extras.getLong(BundleKeys.packKey("pack_version", packName));
                    int status = extras.getInt(BundleKeys.packKey("status", packName));
                    long totalBytes = extras.getLong(BundleKeys.packKey("total_bytes_to_download", packName));
                    List<String> stringArrayList = extras.getStringArrayList(BundleKeys.packKey("slice_ids", packName));
                    ArrayList<SliceInfo> arrayList = new ArrayList<>();
                    // A missing slice_ids list yields a session with no slices instead of an
                    // exception.
                    for (String str2 : stringArrayList == null ? Collections.<String>emptyList() : stringArrayList) {
                        List<Intent> parcelableArrayList2 = extras.getParcelableArrayList(
                                BundleKeys.sliceKey("chunk_intents", packName, str2));
                        ArrayList<ChunkInfo> arrayList2 = new ArrayList<>();
                        if (parcelableArrayList2 == null) {
                            parcelableArrayList2 = Collections.emptyList();
                        }
                        for (Intent intent : parcelableArrayList2) {
                            // Here a chunk counts as available as soon as its intent is non-null;
                            // its data URI is not checked.
                            arrayList2.add(new ChunkInfo(intent != null));
                        }
                        String string = extras.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, str2));
                        long j = extras.getLong(BundleKeys.sliceKey("uncompressed_size", packName, str2));
                        int i4 = extras.getInt(BundleKeys.sliceKey("patch_format", packName, str2), 0);
                        // A nonzero patch_format forces the compression format to 0; otherwise
                        // compression_format is read, defaulting to 0, and the patch format stays
                        // 0.
                        SliceInfo sliceInfo2 = i4 != 0 ? new SliceInfo(str2, string, j, arrayList2, 0, i4) : new SliceInfo(str2, string, j, arrayList2, extras.getInt(BundleKeys.sliceKey("compression_format", packName, str2), 0), 0);
                        arrayList.add(sliceInfo2);
                    }
                    // The entry also records app_version_code, read without a pack prefix; an
                    // entry already stored under the same id would be replaced.
                    sessionManager.sessions.put(sessionId, new SessionEntry(sessionId, extras.getInt("app_version_code"),
                            new SessionState(packName, packVersion, status, totalBytes, arrayList)));
                }
                // Both the update path and the creation path report true, including stale updates
                // that changed nothing.
                return true;
            default:
                SessionManager manager = (SessionManager) target;
                List packNames = (List) payload;
                Objects.requireNonNull(manager);
                // Maps each requested pack name to its session entry with the highest id; names
                // with no session get no key.
                HashMap hashMap = new HashMap();
                for (SessionEntry entry : manager.sessions.values()) {
                    String name = entry.state.packName;
                    if (packNames.contains(name)) {
                        SessionEntry latest = (SessionEntry) hashMap.get(name);
                        int latestId;
                        // Starting the comparison from -1 lets the first entry for a name win; for
                        // sessions 3 and 7 of pack a, 7 replaces 3, while 2 arriving after 7 is
                        // ignored.
                        if (latest == null) {
                            latestId = -1;
                        } else {
                            latestId = latest.sessionId;
                        }
                        if (latestId < entry.sessionId) {
                            hashMap.put(name, entry);
                        }
                    }
                }
                return hashMap;
        }
    }

    /**
     * Kind 20 builds from the copied item list in target; the default path, meant for kind 21,
     * treats target as an array of names merged into freshly collected device info.
     */
    public JSONObject buildRequestJson() {
        try {
            switch (kind) {
                case 20:
                    return ((AdRequester) payload).build((ArrayList) target);
                default:
                    AdRequester requester = (AdRequester) payload;
                    String[] names = (String[]) target;
                    Objects.requireNonNull(requester);
                    Context context = AdsSdk.getInstance().getContext();
                    JSONObject json = InfoCollector.Holder.INSTANCE.collect(context);
                    // adunit_data is removed from the collected info before merging, so it never
                    // reaches the request.
                    json.remove("adunit_data");
                    JSONObject request = AdRequester.merge(json, names);
                    // The md object is filtered in place and written back only when present, so a
                    // request without md stays without it.
                    JSONObject md = request.optJSONObject("md");
                    MetadataFilter.filter(md);
                    if (md != null) {
                        request.put("md", md);
                    }
                    return request;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked JSONException, is rethrown unchanged and
            // unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Binds the argument array kept in payload to the program's parameters in array order; the
     * first element goes to parameter 1.
     */
    @Override
    public void bindArguments(SqlProgram program) {
        Object[] args = (Object[]) payload;
        if (args == null)
            return;
        int length = args.length;
        int index = 0;
        while (index < length) {
            Object object = args[index];
            // bind indices are 1-based
            int j = index + 1;
            // Floats are widened to double, and Integer, Short and Byte to long, so each value
            // lands in SQLite's double or integer storage.
            if (object == null) {
                ((FrameworkProgram) program).bindNull(j);
            } else if (object instanceof byte[]) {
                ((FrameworkProgram) program).bindBlob(j, (byte[]) object);
            } else if (object instanceof Float) {
                ((FrameworkProgram) program).bindDouble(j, ((Float) object).floatValue());
            } else if (object instanceof Double) {
                ((FrameworkProgram) program).bindDouble(j, ((Double) object).doubleValue());
            } else if (object instanceof Long) {
                ((FrameworkProgram) program).bindLong(j, ((Long) object).longValue());
            } else if (object instanceof Integer) {
                ((FrameworkProgram) program).bindLong(j, ((Integer) object).intValue());
            } else if (object instanceof Short) {
                ((FrameworkProgram) program).bindLong(j, ((Short) object).shortValue());
            } else if (object instanceof Byte) {
                ((FrameworkProgram) program).bindLong(j, ((Byte) object).byteValue());
            } else if (object instanceof String) {
                ((FrameworkProgram) program).bindString(j, (String) object);
            } else if (object instanceof Boolean) {
                // Booleans are stored as integers, so true binds 1 and false binds 0.
                long l;
                if (((Boolean) object).booleanValue()) {
                    l = 1L;
                } else {
                    l = 0L;
                }
                ((FrameworkProgram) program).bindLong(j, l);
            } else {
                // Any other type stops the binding with IllegalArgumentException; parameters bound
                // before it stay bound on the program.
                throw new IllegalArgumentException("Cannot bind " + object + " at index " + j
                        + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
            // The next index is j, the 1-based position of this element, which is also the 0-based
            // position of the following one.
            index = j;
        }
    }

    /**
     * Returns target as a String, which is the SQL text for the kind 2 constructors.
     */
    @Override
    public String getName() {
        return (String) target;
    }

    /**
     * Kind 4 equals a ValuePair whose first and second match target and payload, with nulls
     * allowed; other kinds use identity.
     */
    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 4:
                if (obj instanceof ValuePair) {
                    ValuePair pair = (ValuePair) obj;
                    if (Objects.equals(pair.first, target) && Objects.equals(pair.second, payload)) {
                        return true;
                    }
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    /**
     * Kind 4 hashes like a pair: the XOR of the two hash codes, with null counting as 0; for
     * example, hashes 6 and 3 give 5.
     */
    @Override
    public int hashCode() {
        switch (kind) {
            case 4:
                Object obj = target;
                int hashCodeC = 0;
                int hashCodeA = obj == null ? 0 : obj.hashCode();
                Object obj2 = payload;
                if (obj2 != null) {
                    hashCodeC = obj2.hashCode();
                }
                return hashCodeA ^ hashCodeC;
            default:
                return super.hashCode();
        }
    }

    /**
     * Adds two polynomials coefficient by coefficient; because arrays run from highest degree to
     * lowest, the shorter one is aligned to the right end.
     */
    public TypedHolder add(TypedHolder other) {
        if (!((ModulusField) target).equals(other.target)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] larger = (int[]) payload;
            int[] smaller = (int[]) other.payload;
            // After the swap, larger holds the array that is at least as long as the other; arrays
            // of equal length are simply exchanged.
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            // Leading terms present only in the longer polynomial are copied unchanged; for
            // lengths 3 and 2 the difference is 1, so sum[0] is copied and sum[1] and sum[2]
            // combine smaller[0] and smaller[1] with larger[1] and larger[2].
            int lengthLengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthLengthDiff);
            for (int i = lengthLengthDiff; i < larger.length; i++) {
                sum[i] = ((ModulusField) target).add(smaller[i - lengthLengthDiff], larger[i]);
            }
            // Going through the field-and-array constructor strips any leading zeros that
            // cancellation left, so the result stays normalized.
            return new TypedHolder((ModulusField) target, sum);
        }
    }

    /**
     * Passes the loaded native ad to the mediation listener, together with the adapter held in
     * target.
     */
    @Override
    public void onAdLoaded(UnifiedNativeAdMapper unifiedNativeAdMapper) {
        zzbzr.b("Custom event adapter called onAdLoaded.");
        ((MediationNativeListener) payload).onAdLoaded((CustomEventAdapter) target, unifiedNativeAdMapper);
    }

    /**
     * Returns the generator polynomial of degree i, building and caching all missing degrees up to
     * i; the list starts with the constant 1 from the kind 18 constructor.
     */
    public GaloisPoly getGenerator(int i) {
        if (i >= ((List<GaloisPoly>) payload).size()) {
            List<GaloisPoly> list = (List<GaloisPoly>) payload;
            GaloisPoly generator = list.get(list.size() - 1);
            for (int i2 = ((List) payload).size(); i2 <= i; i2++) {
                // Degree d is built from degree d-1 by multiplying with the two-term polynomial
                // {1, expTable[d-1+generatorBase]}; requesting degree 2 when only 1 is cached uses
                // expTable[generatorBase] and then expTable[generatorBase+1].
                GaloisPoly nextPolynomial = generator.multiply(new GaloisPoly(
                        (GaloisField) target,
                        new int[] {1, ((GaloisField) target).expTable[(i2 - 1) + ((GaloisField) target).generatorBase]}));
                ((List) payload).add(nextPolynomial);
                generator = nextPolynomial;
            }
        }
        // List index equals degree, because each step appends exactly one polynomial.
        return (GaloisPoly) ((List) payload).get(i);
    }

    /**
     * Passes the load failure to the mediation listener together with the adapter.
     */
    @Override
    public void onAdFailedToLoad(AdError adError) {
        zzbzr.b("Custom event adapter called onAdFailedToLoad.");
        ((MediationNativeListener) payload).onAdFailedToLoad((CustomEventAdapter) target, adError);
    }

    /**
     * Handles the end of a measurement upload: on success the uploaded queue rows are deleted in
     * one transaction; on failure timestamps are recorded and the rows are marked for retry.
     */
    @Override
    public void onUploadComplete(String str, int i, Throwable th, byte[] bArr, Map map) {
        zzlf service = (zzlf) payload;
        String str2 = (String) target;
        service.b().h();
        service.f();
        try {
            // A null response body is replaced with an empty array, so the logged size is 0
            // instead of throwing.
            if (bArr == null) {
                bArr = new byte[0];
            }
            // The pending row id list is taken and service.z cleared before the outcome is known;
            // if it was already null, requireNonNull throws, and the finally block still runs.
            List list = service.z;
            Objects.requireNonNull(list, "null reference");
            service.z = null;
            // Only HTTP 200 or 204 with no exception counts as success; every other code, or any
            // exception, goes to the retry branch.
            if ((i == 200 || i == 204) && th == null) {
                try {
                    service.k.i.b(service.d().currentTimeMillis());
                    service.k.j.b(0L);
                    service.E();
                    service.a().p.c("Successful upload. Got network response. code, size", Integer.valueOf(i), Integer.valueOf(bArr.length));
                    MeasurementDatabase database = service.e;
                    zzlf.J(database);
                    // All row deletions share one transaction, and endTransaction runs in finally
                    // on both success and error.
                    database.beginTransaction();
                    try {
                        for (Long l : (List<Long>) list) {
                            try {
                                MeasurementDatabase rowDatabase = service.e;
                                zzlf.J(rowDatabase);
                                long longValue = l.longValue();
                                rowDatabase.checkThread();
                                rowDatabase.checkInitialized();
                                SQLiteDatabase sqLiteDatabase = rowDatabase.getWritableDatabase();
                                String[] strArr = {String.valueOf(longValue)};
                                try {
                                    // Each rowid must delete exactly one row; zero deleted rows
                                    // counts as an error, which is logged and rethrown.
                                    if (sqLiteDatabase.delete("queue", "rowid=?", strArr) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException deleteError) {
                                    ((zzge) rowDatabase.host).a().h.b("Failed to delete a bundle in a queue table", deleteError);
                                    throw deleteError;
                                }
                            } catch (SQLiteException rowError) {
                                // A failed row is tolerated only when its id appears in service.A;
                                // any other failure leaves the loop before
                                // setTransactionSuccessful runs.
                                List list2 = service.A;
                                if (list2 == null || !list2.contains(l)) {
                                    throw rowError;
                                }
                            }
                        }
                        MeasurementDatabase committingDatabase = service.e;
                        zzlf.J(committingDatabase);
                        // Reached only after every row was deleted or tolerated, so the
                        // transaction is committed only when the whole batch went through.
                        committingDatabase.setTransactionSuccessful();
                    } finally {
                        MeasurementDatabase endingDatabase = service.e;
                        zzlf.J(endingDatabase);
                        endingDatabase.endTransaction();
                    }
                    // service.A is cleared after the transaction, so the tolerated ids apply to
                    // this upload only.
                    service.A = null;
                    zzfa networkState = service.d;
                    zzlf.J(networkState);
                    // Which call follows depends on networkState.l and service.G: when both are
                    // true, service.v is called; otherwise service.B is set to -1 and service.E is
                    // called.
                    if (!networkState.l() || !service.G()) {
                        service.B = -1L;
                        service.E();
                    } else {
                        service.v();
                    }
                    service.q = 0L;
                } catch (SQLiteException dbError) {
                    service.a().h.b("Database error while trying to delete uploaded bundles", dbError);
                    // A database error stores the current elapsed realtime in service.q and logs
                    // it as the time uploads were disabled; a successful pass sets q back to 0.
                    service.q = service.d().elapsedRealtime();
                    service.a().p.b("Disable upload, time", Long.valueOf(service.q));
                }
            } else {
                service.a().p.c("Network upload failed. Will retry later. code, error", Integer.valueOf(i), th);
                service.k.j.b(service.d().currentTimeMillis());
                // HTTP 503 and 429 also record the current time in the k.h store, in addition to
                // the timestamp every failure writes to k.j.
                if (i == 503 || i == 429) {
                    service.k.h.b(service.d().currentTimeMillis());
                }
                MeasurementDatabase retryDatabase = service.e;
                zzlf.J(retryDatabase);
                // The same row ids taken from service.z are handed to the database to be marked
                // for retry.
                retryDatabase.markForRetry(list);
                service.E();
            }
        } finally {
            // Runs on every path, including thrown exceptions, so service.v is always reset to
            // false and service.C is always called.
            service.v = false;
            service.C();
        }
    }

    /**
     * Kind 7 reports the encode strategy of the wrapped encoder unchanged.
     */
    @Override
    public com.bumptech.glide.load.EncodeStrategy transform(ResourceInput resourceInput) {
        return ((ImageEncoder) payload).transform(resourceInput);
    }

    /**
     * Drops both references without touching kind, so any later call that casts them fails or sees
     * null.
     */
    public void clear() {
        target = null;
        payload = null;
    }

    /** Reed-Solomon: writes the remainder of the data polynomial into the last {@code i} slots. */
    public void encodeErrorCorrection(int[] iArr, int i) {
        // i is the number of error-correction slots at the end of iArr; zero slots or no data
        // slots are rejected with IllegalArgumentException.
        if (i != 0) {
            int length = iArr.length - i;
            if (length <= 0) {
                throw new IllegalArgumentException("No data bytes provided");
            }
            // The data polynomial is multiplied by x^i and divided by the degree-i generator; the
            // remainder, of degree below i, fills the i check slots.
            GaloisPoly generator = getGenerator(i);
            int[] dataCoefficients = new int[length];
            System.arraycopy(iArr, 0, dataCoefficients, 0, length);
            GaloisPoly remainder = new GaloisPoly((GaloisField) target, dataCoefficients).multiplyByMonomial(i, 1);
            GaloisPoly[] results = new GaloisPoly[2];
            if (remainder.field.equals(generator.field)) {
                if (generator.isZero()) {
                    throw new IllegalArgumentException("Divide by 0");
                }
                GaloisPoly quotient = remainder.field.zero;
                // The inverse of the generator's leading coefficient is computed once and reused
                // in every elimination step.
                int inverseLead = remainder.field.inverse(generator.coefficient(generator.degree()));
                // Each pass cancels the remainder's leading term by subtracting the generator
                // scaled by lead(remainder) times inverseLead and shifted up to the remainder's
                // degree, so the degree drops on every pass.
                while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
                    int degree = remainder.degree() - generator.degree();
                    int scale = remainder.field.multiply(remainder.coefficient(remainder.degree()), inverseLead);
                    GaloisPoly term = generator.multiplyByMonomial(degree, scale);
                    quotient = quotient.add(remainder.field.buildMonomial(degree, scale));
                    remainder = remainder.add(term);
                }
                results[0] = quotient;
                results[1] = remainder;
                int[] remainderCoefficients = results[1].coefficients;
                // When the remainder has fewer than i coefficients, the gap is filled with zeros
                // first; for iArr of length 10 with i=4 and a 3-coefficient remainder, slot 6
                // becomes 0 and slots 7 to 9 receive the remainder.
                int length2 = i - remainderCoefficients.length;
                for (int i2 = 0; i2 < length2; i2++) {
                    iArr[length + i2] = 0;
                }
                System.arraycopy(remainderCoefficients, 0, iArr, length + length2, remainderCoefficients.length);
                return;
            }
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        throw new IllegalArgumentException("No error correction bytes");
    }

    /**
     * Evaluates the polynomial at i with Horner's rule over the field; 0 and 1 take shortcuts that
     * skip the multiplications.
     */
    public int evaluate(int i) {
        int i2 = 0;
        // At 0 only the constant term survives, and that is the last array element.
        if (i == 0) {
            return coefficient(0);
        }
        // At 1 every power equals 1, so the result is the field sum of all coefficients.
        if (i == 1) {
            int sum = 0;
            for (int value : (int[]) payload) {
                sum = ((ModulusField) target).add(sum, value);
            }
            return sum;
        }
        int result = ((int[]) payload)[0];
        int length = ((int[]) payload).length;
        while (true) {
            i2++;
            if (i2 >= length) {
                return result;
            }
            // Horner step: the result so far times i, plus the next lower coefficient; for [5,0,2]
            // this computes (5·i+0)·i+2 in the field.
            result = ((ModulusField) target).add(((ModulusField) target).multiply(i, result), ((int[]) payload)[i2]);
        }
    }

    /**
     * Computes the value once through the factory in target and caches it in payload; a factory
     * that returns null also ends in the exception below.
     */
    public Object lazyGet() {
        if (payload == null) {
            payload = ((ValueFactory) target).invoke();
        }
        Object value = payload;
        if (value != null) {
            return value;
        }
        throw new ConcurrentModificationException("Set to null by another thread");
    }

    /**
     * Kind 3 forwards each ad event from the interstitial listener to the mediation callback held
     * in target.
     */
    @Override
    public void onAdClicked() {
        ((MediationInterstitialAdCallback) target).e();
    }

    @Override
    public void onAdDismissed() {
        ((MediationInterstitialAdCallback) target).onAdClosed();
    }

    @Override
    public void onAdFailedToShow(com.yandex.mobile.ads.common.AdError adError) {
        // A null error fails fast; otherwise the error is converted by the mapper in payload
        // before being passed on.
        Intrinsics.checkNotNullParameter(adError, "adError");
        ((MediationInterstitialAdCallback) target).c(((AdErrorMapper) payload).convert(adError));
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
        ((MediationInterstitialAdCallback) target).d();
    }

    @Override
    public void onAdShown() {
        ((MediationInterstitialAdCallback) target).b();
    }

    /**
     * Kind 24 normally fills target already; this creates a MetadataStore only when target is
     * still null.
     */
    public MetadataStore getOrCreateHolder() {
        if (((MetadataStore) target) == null) {
            target = new MetadataStore();
        }
        return (MetadataStore) target;
    }

    /**
     * A close action yields an empty list; an open action yields the secondary policy and then the
     * primary; every other action yields only the primary.
     */
    public List<AdPolicy> buildActions(m1_2.n_2 entryAction) {
        Intrinsics.checkNotNullParameter(entryAction, "entryAction");
        ArrayList<AdPolicy> arrayList = new ArrayList<>();
        if (entryAction.equals(m1_2.n_2.APP_CLOSE)) {
            return arrayList;
        }
        AdPolicy secondary = null;
        if (entryAction.equals(m1_2.n_2.APP_OPEN)) {
            secondary = getSecondaryAdapter();
        }
        if (secondary != null) {
            arrayList.add(secondary);
        }
        arrayList.add(getPrimaryAdapter());
        return arrayList;
    }

    /**
     * Coefficients are stored from highest degree to lowest, so coefficient(i) counts from the
     * end; for [5,0,2], coefficient(0) is 2 and coefficient(2) is 5.
     */
    public int coefficient(int i) {
        return ((int[]) payload)[((int[]) payload).length - 1 - i];
    }

    /**
     * Degree is the array length minus one, so the normalized zero polynomial [0] has degree 0.
     */
    public int degree() {
        return ((int[]) payload).length - 1;
    }

    /**
     * Reads the PRIMARY entry that the kind 22 constructor stored; checkNotNull throws if it is
     * missing.
     */
    public AdPolicy getPrimaryAdapter() {
        ConcurrentHashMap policies = (ConcurrentHashMap) target;
        AdKeys defaultKey = AdKeys.DEFAULT;
        Object obj = policies.get(AdKeys.PRIMARY);
        Intrinsics.checkNotNull(obj);
        return (AdPolicy) obj;
    }

    /**
     * Kind 4 prints as Pair{target payload}; kind 19 prints polynomial terms from highest degree
     * down, and other kinds use Object's text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 4:
                StringBuilder pairText = StringBuilderFactory.create("Pair{");
                pairText.append(target);
                pairText.append(" ");
                pairText.append(payload);
                pairText.append("}");
                return pairText.toString();
            case 19:
                // The capacity is only an initial guess of about 8 characters per term; the
                // builder grows as needed.
                StringBuilder result = new StringBuilder(degree() * 8);
                for (int i = degree(); i >= 0; i--) {
                    int iCoefficient = coefficient(i);
                    if (iCoefficient != 0) {
                        // A negative coefficient is printed as a subtraction of its absolute
                        // value; when it is the first term, the text starts with " - ".
                        if (iCoefficient < 0) {
                            result.append(" - ");
                            iCoefficient = -iCoefficient;
                        } else if (result.length() > 0) {
                            result.append(" + ");
                        }
                        // A coefficient of 1 is left out except on the constant term; for [5,0,2]
                        // the text is 5x^2 + 2, and for [1,1] it is x + 1.
                        if (i == 0 || iCoefficient != 1) {
                            result.append(iCoefficient);
                        }
                        if (i != 0) {
                            if (i == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(i);
                            }
                        }
                    }
                }
                return result.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reads the SECONDARY entry from the kind 22 policy map; checkNotNull throws if it is absent.
     */
    public AdPolicy getSecondaryAdapter() {
        ConcurrentHashMap policies = (ConcurrentHashMap) target;
        AdKeys defaultKey = AdKeys.DEFAULT;
        Object obj = policies.get(AdKeys.SECONDARY);
        Intrinsics.checkNotNull(obj);
        return (AdPolicy) obj;
    }

    /**
     * Relies on the constructor's normalization: only the zero polynomial keeps a leading 0, so
     * checking the first element is enough.
     */
    public boolean isZero() {
        return ((int[]) payload)[0] == 0;
    }

    /**
     * Multiplies each coefficient by i in the field; 0 returns the field's shared zero polynomial
     * and 1 returns this same object without a copy.
     */
    public TypedHolder multiplyByScalar(int i) {
        int i2 = 0;
        if (i == 0) {
            return ((ModulusField) target).zero;
        }
        if (i == 1) {
            return this;
        }
        int length = ((int[]) payload).length;
        int[] product = new int[length];
        while (i2 < length) {
            product[i2] = ((ModulusField) target).multiply(((int[]) payload)[i2], i);
            i2++;
        }
        return new TypedHolder((ModulusField) target, product);
    }

    /**
     * Schoolbook multiplication: every pair of coefficients adds its product into the slot at the
     * sum of their indices.
     */
    public TypedHolder multiply(TypedHolder other) {
        if (!((ModulusField) target).equals(other.target)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (!isZero() && !other.isZero()) {
            int[] coefficients = (int[]) payload;
            int length = coefficients.length;
            int[] otherCoefficients = (int[]) other.payload;
            int otherLength = otherCoefficients.length;
            // Lengths 2 and 3, meaning degrees 1 and 2, give a product array of length 4, which is
            // degree 3.
            int[] product = new int[length + otherLength - 1];
            for (int i = 0; i < length; i++) {
                int coefficient = coefficients[i];
                for (int j = 0; j < otherLength; j++) {
                    int index = i + j;
                    product[index] = ((ModulusField) target).add(product[index],
                            ((ModulusField) target).multiply(coefficient, otherCoefficients[j]));
                }
            }
            return new TypedHolder((ModulusField) target, product);
        }
        // When either factor is zero, the field's shared zero polynomial is returned instead of a
        // new array.
        return ((ModulusField) target).zero;
    }

    public TypedHolder negate() {
        int length = ((int[]) payload).length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            // Each coefficient becomes 0 minus itself under the field's subtraction, so the sum
            // with the original is zero in every slot.
            negated[i] = ((ModulusField) target).subtract(0, ((int[]) payload)[i]);
        }
        return new TypedHolder((ModulusField) target, negated);
    }

    /**
     * Kind 13 looks up the map stored for the name in target inside zzfv's f map; a missing map or
     * a missing key both give null.
     */
    @Override
    public String zza(String str) {
        Map map = (Map) ((zzfv) payload).f.get((String) target);
        if (map == null || !map.containsKey(str)) {
            return null;
        }
        return (String) map.get(str);
    }

    /**
     * Kind 3: a null error mapper is rejected at once, while the callback is stored without a null
     * check.
     */
    public TypedHolder(MediationInterstitialAdCallback callback, AdErrorMapper errorConverter) {
        kind = 3;
        Intrinsics.checkNotNullParameter(errorConverter, "errorConverter");
        this.target = callback;
        this.payload = errorConverter;
    }

    /**
     * Kind 12: the adapter and the listener are stored so that native ad load results can be
     * forwarded with the adapter attached.
     */
    public TypedHolder(CustomEventAdapter customEventAdapter, MediationNativeListener listener) {
        kind = 12;
        target = customEventAdapter;
        payload = listener;
    }

    public TypedHolder(zzfv zzfv, String str) {
        kind = 13;
        payload = zzfv;
        target = str;
    }

    /**
     * Kind 14: payload holds the zzlf instance whose fields onUploadComplete reads and updates;
     * target holds a string that the method casts but does not otherwise use.
     */
    public TypedHolder(zzlf zzlf, String str) {
        kind = 14;
        payload = zzlf;
        target = str;
    }

    /**
     * Kind 16: the manager's session map is updated from the bundle each time create is called.
     */
    public TypedHolder(SessionManager sessionManager, Bundle bundle) {
        kind = 16;
        target = sessionManager;
        payload = bundle;
    }

    /**
     * Kind 17: create reduces the manager's sessions to the newest one for each listed pack name.
     */
    public TypedHolder(SessionManager sessionManager, List packNames) {
        kind = 17;
        target = sessionManager;
        payload = packNames;
    }

    public TypedHolder(Provider contextProvider, Provider storeProvider) {
        kind = 15;
        this.target = contextProvider;
        this.payload = storeProvider;
    }

    /**
     * Kind 22: both policies share one PolicyStore built from prefs, along with the logger and
     * time provider, and are stored under PRIMARY and SECONDARY in a concurrent map.
     */
    public TypedHolder(PrefsSource prefs, Logger logger, NullChecks timeProvider) {
        kind = 22;
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        target = new ConcurrentHashMap();
        PolicyStore store = new PolicyStore(prefs);
        payload = store;
        ConcurrentHashMap policies = (ConcurrentHashMap) target;
        AdKeys defaultKey = AdKeys.DEFAULT;
        policies.put(AdKeys.PRIMARY, new PrimaryPolicy(store, logger, timeProvider));
        ((ConcurrentHashMap) target).put(AdKeys.SECONDARY, new SecondaryPolicy((PolicyStore) payload, logger, timeProvider));
    }

    @Override
    public boolean encodeToFile(Object obj, File file, ResourceInput resourceInput) {
        // The resource must hold a BitmapDrawable; its bitmap is wrapped with the pool from target
        // and encoded to the file by the encoder in payload.
        Resource resource = (Resource) obj;
        return ((ImageEncoder) payload).encodeToFile(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) target), file, resourceInput);
    }

    /**
     * Kind 6: the receiver is created with this holder passed to it, and unregister later
     * unregisters through that receiver's owner.
     */
    public TypedHolder(Context context) {
        kind = 6;
        target = context;
        payload = new BillingReceiver(this);
    }

    public TypedHolder(Context context, ReceiverListener receiverListener, ReceiverFilter receiverFilter) {
        kind = 6;
        target = context;
        payload = new BillingReceiver(this, receiverListener, receiverFilter);
    }

    public TypedHolder(BitmapPool bitmapPool, ImageEncoder imageEncoder) {
        kind = 7;
        target = bitmapPool;
        payload = imageEncoder;
    }

    /**
     * Kind 25 pairs the given object with the thread that constructed the holder.
     */
    public TypedHolder(Object obj) {
        kind = 25;
        target = obj;
        payload = Thread.currentThread();
    }

    /**
     * Kinds 4 and 10 leave target and payload null, and kinds 8, 24, 20 and 21 fill both; any
     * other value, including the 0 used by obtain, gets only a concurrent set in payload.
     */
    public TypedHolder(int i) {
        kind = i;
        switch (i) {
            case 4:
            case 10:
                return;
            case 8:
                VisibilityTracker tracker = new VisibilityTracker();
                target = tracker;
                // The inspector is built on the same tracker stored in target, so both fields
                // refer to one tracker.
                payload = new VisibilityInspector(tracker);
                return;
            case 24:
                MetadataStore store = new MetadataStore();
                target = store;
                payload = new MetadataSource(store);
                return;
            case 20:
                // The item list is copied into a new ArrayList, so changes to the request list do
                // not affect the list it came from.
                target = new ArrayList((List) new ValueHolder(15).items);
                payload = new AdRequester();
                return;
            case 21:
                target = DefaultValues.VALUES;
                payload = new AdRequester();
                return;
            default:
                payload = Collections.newSetFromMap(new ConcurrentHashMap());
                return;
        }
    }

    /**
     * Kind 19: an empty array is rejected, and leading zero coefficients are stripped so that
     * isZero and degree stay correct; an array with no leading zero is stored as it is, not
     * copied.
     */
    public TypedHolder(ModulusField field, int[] iArr) {
        kind = 19;
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        target = field;
        int length = iArr.length;
        // strip leading zero coefficients
        if (length > 1 && iArr[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && iArr[firstNonZero] == 0) {
                firstNonZero++;
            }
            // An array made entirely of zeros collapses to the single-element zero polynomial [0];
            // for example, [0,0] becomes [0], while [0,0,3,1] is trimmed to [3,1].
            if (firstNonZero == length) {
                payload = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - firstNonZero];
            payload = trimmed;
            System.arraycopy(iArr, firstNonZero, trimmed, 0, length - firstNonZero);
            return;
        }
        payload = iArr;
    }

    public TypedHolder(com.google.android.exoplayer2.source.hls.playlist.b_2 playlist,
            com.google.android.exoplayer2.source.hls.playlist.c_2 playlistParser) {
        this.kind = 11;
        this.target = playlist;
        this.payload = playlistParser;
    }

    /**
     * Kind 18 seeds the generator cache with the constant polynomial 1 at index 0, which
     * getGenerator extends one degree at a time.
     */
    public TypedHolder(GaloisField field) {
        this.kind = 18;
        this.target = field;
        ArrayList arrayList = new ArrayList();
        this.payload = arrayList;
        arrayList.add(new GaloisPoly(field, new int[]{1}));
    }

    /**
     * The argument array is kept as payload, and bindArguments binds it; a null array binds
     * nothing.
     */
    public TypedHolder(String str, Object[] objArr) {
        this.kind = 2;
        target = str;
        payload = objArr;
    }

    /**
     * Kind 1 copies the feature entries into a HashSet; a null feature list gives an empty set
     * from Collections.emptySet.
     */
    public TypedHolder(FeatureList features) {
        kind = 1;
        target = features;
        payload = features != null ? new HashSet(new ArrayList(features.entries)) : Collections.emptySet();
    }

    /**
     * Kind 9: a latch with count 1 is placed in payload before a FutureTask wrapping u_2 with this
     * holder and the callable is handed to the shared executor; the constructor does not wait for
     * it.
     */
    public TypedHolder(Callable callable) {
        kind = 9;
        payload = new CountDownLatch(1);
        ExecutorHolder holder = ExecutorHolder.INSTANCE;
        ExecutorHolder.getExecutor().execute(new FutureTask(new u_2(this, callable)));
    }

    /**
     * Query without arguments: the payload stays null, so bindArguments binds nothing.
     */
    public TypedHolder(String str) {
        this(str, (Object[]) null);
    }

    /**
     * Kind 23: payload starts null, and lazyGet fills it from the factory on first use.
     */
    public TypedHolder(ValueFactory factory) {
        kind = 23;
        this.target = factory;
    }

    /**
     * Throws the given Throwable unchanged by casting it to an unchecked type parameter, so
     * checked exceptions pass through undeclared; the RuntimeException return type only lets
     * callers write throw rethrow(e), and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
