/*
 * Wraps one object of many unrelated kinds in a single untyped field, and its interface methods
 * each cast that field to the type they expect. The constructor used decides which methods work.
 * The key-value methods need the PersistableBundle made by code 19, the event-state methods need
 * the HashMap made by the default code, and the connection callbacks need the client passed to
 * their own constructor. A mismatched cast throws ClassCastException. Methods that touch shared
 * state are synchronized on the holder, and the client callbacks also take the client's own lock
 * o.
 */
package app.camera;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.ImageView;

import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.internal.ads.zzfke;
import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.location.zzcs;
import com.inmobi.ads.InMobiInterstitial;
import com.yandex.metrica.rtm.client.DataSender;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import components.ComponentSet;

import anim.RevealAnimator;
import app.concurrent.FlowFactory;
import app.util6.ArrayUtils;
import aps.config.ApsMetrics;
import aps.metrics.DeviceInfo;
import aps.metrics.EventWrapper;
import aps.metrics.MetricsEvent;
import aps.metrics.SdkInfo;
import binding.BinaryLoader;
import binding.BinaryResolver;
import binding.BinaryTracker;
import builtins.BuiltIns;
import client.MetricsSender;
import collections.EmptyList;
import consent.ConsentTask;
import crashshield.CrashGuard;
import deserialize.ClassFinder;
import deserialize.Configuration;
import deserialize.ContractDeserializer;
import deserialize.ErrorReporter;
import drawable.LazyDrawableResource;
import incremental.LookupTracker;
import inject.InstanceProvider;
import inject.LazyValue;
import inject.Memoizer;
import jvmbuiltins.PlatformBuiltIns;
import jvmbuiltins.PlatformCustomizer;
import lazyload.LazyProvider;
import loading.PartProvider;
import modules.MissingClasses;
import modules.ModuleData;
import options.DecodeOptions;
import pool.IdleConnectionPool;
import providers.ClassPartsProvider;
import providers.DeclarationFilter;
import resolve.ResolverCache;
import resource.ResourceHandle;
import scheduler.TaskScheduler;
import sdk.SdkContext;
import serialization.JvmProtocol;
import store.KeyValueStore;
import tasks.SuccessListener;
import tracking.Tracker;
import transcode.ResourceConverter;
import types.TypeChecker;

public class ValueHolder implements ResourceConverter, zzfke, zabz, zzcl, zzcs, InstanceProvider, KeyValueStore, SuccessListener {

    /**
     * Holds whatever object the constructor received. Nothing records its type, so each method's
     * cast is the only check.
     */
    public Object value;

    public ValueHolder(InstanceProvider dummy) {
        this.value = dummy;
    }

    @Override
    public Object get() {
        // Builds a fresh LazyProvider around Memoizer.lazy of the stored provider on every call,
        // so two calls return two distinct wrappers.
        LazyValue lazy = Memoizer.lazy((InstanceProvider) value);
        return new LazyProvider(lazy);
    }

    public ValueHolder(RevealAnimator value) {
        this.value = value;
    }

    /**
     * Cancels the hide animation first, whatever the visibility. Only an INVISIBLE view is made
     * VISIBLE, reset and given the show animation, so calling this on a visible view starts
     * nothing.
     */
    public void resumeView() {
        RevealAnimator animator = (RevealAnimator) this.value;
        animator.hideAnimation.cancel();
        if (animator.view.getVisibility() == ImageView.INVISIBLE) {
            animator.view.setVisibility(ImageView.VISIBLE);
            animator.reset();
            animator.showAnimation.start();
        }
    }


    public ValueHolder(InMobiInterstitial value) {
        this.value = value;
    }

    /**
     * Both setters need the InMobiInterstitial constructor and pass their argument straight
     * through.
     */
    public void applyKeywords(String keywords) {
        ((InMobiInterstitial)value).setKeywords(keywords);
    }

    public void applyExtras(Map<String, String> extras) {
        ((InMobiInterstitial)value).setExtras(extras);
    }

    /**
     * Goes through initWith, so this constructor and code 23 store a pool the same way.
     */
    public ValueHolder(IdleConnectionPool pool) {
        initWith(pool);
    }

    private void initWith(IdleConnectionPool pool) {
        this.value = pool;
    }


    /**
     * Assembles the deserialization components into a ComponentSet stored in value. When builtIns
     * is a PlatformBuiltIns, its customizer serves as both the class-parts provider and the
     * declaration filter. Otherwise, or when that customizer is null, ClassPartsProvider.None and
     * DeclarationFilter.All are used instead.
     */
    public ValueHolder(FlowFactory flowFactory, ModuleData moduleData, ClassFinder classFinder, BinaryLoader binaryLoader, BinaryResolver binaryResolver, PartProvider partProvider, MissingClasses missingClasses, ErrorReporter errorReporter, LookupTracker lookupTracker, ContractDeserializer contractDeserializer, TypeChecker kotlinTypeChecker) {
        BuiltIns builtIns = moduleData.getBuiltIns();
        PlatformCustomizer customizer = null;
        PlatformBuiltIns platformBuiltIns = builtIns instanceof PlatformBuiltIns ? (PlatformBuiltIns) builtIns : null;
        Configuration.Default configuration = Configuration.Default.INSTANCE;
        BinaryTracker tracker = BinaryTracker.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        ClassPartsProvider partsProvider = platformBuiltIns == null ? null : platformBuiltIns.getCustomizer();
        if (partsProvider == null) {
            partsProvider = ClassPartsProvider.None.INSTANCE;
        }
        if (platformBuiltIns != null) {
            customizer = platformBuiltIns.getCustomizer();
        }
        DeclarationFilter declarationFilter = customizer;
        if (declarationFilter == null) {
            declarationFilter = DeclarationFilter.All.INSTANCE;
        }
        JvmProtocol protocol = JvmProtocol.INSTANCE;
        kotlin.reflect.jvm.internal.impl.protobuf.e_2 extensionRegistry = JvmProtocol.extensionRegistry;
        // The same EmptyList instance goes both to the set and to the ResolverCache built from
        // flowFactory.
        this.value = new ComponentSet(flowFactory, moduleData, classFinder, binaryLoader, binaryResolver, partProvider, configuration, errorReporter, lookupTracker, tracker, emptyList, missingClasses, contractDeserializer, partsProvider, declarationFilter, extensionRegistry, kotlinTypeChecker, new ResolverCache(flowFactory, emptyList), null, 262144);
    }


    /**
     * The KeyValueStore methods need the PersistableBundle created by code 19. A missing key falls
     * back to the bundle defaults: getLong and getInt box 0 and getString gives null. contains is
     * therefore the way to tell an absent key from a stored zero.
     */
    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return ((PersistableBundle)this.value).getBoolean(key, defValue);
    }

    @Override
    public String getString(String key) {
        return ((PersistableBundle)this.value).getString(key);
    }

    @Override
    public Long getLong(String key) {
        return ((PersistableBundle)this.value).getLong(key);
    }

    @Override
    public Integer getInt(String key) {
        return ((PersistableBundle)this.value).getInt(key);
    }

    /**
     * number is unboxed, so a null Long throws NullPointerException.
     */
    @Override
    public void putLong(String key, Long number) {
        ((PersistableBundle)this.value).putLong(key, number);
    }

    @Override
    public Object getBacking() {
        return (PersistableBundle)this.value;
    }

    @Override
    public void putString(String key, String featureConfig) {
        ((PersistableBundle)this.value).putString(key, featureConfig);
    }

    @Override
    public boolean contains(String str) {
        return ((PersistableBundle)this.value).containsKey(str);
    }

    public ValueHolder(com.google.android.play.core.assetpacks.c_2 value) {
        this.value = value;
    }

    /**
     * obj must be a List of names to keep. Each file from packs.p() is passed to c_2.j unless its
     * name is in the list or c_2.e of it equals packs.b.a(). With a version of 7, for example, an
     * unlisted file whose e value is 6 is passed, while one whose value is 7 is left alone.
     */
    @Override
    public void onSuccess(Object obj) {
        com.google.android.play.core.assetpacks.c_2 packs = (com.google.android.play.core.assetpacks.c_2) this.value;
        List<String> list = (List) obj;
        int version = packs.b.a();
        for (File file : (ArrayList<File>) packs.p()) {
            if (!list.contains(file.getName()) && com.google.android.play.core.assetpacks.c_2.e(file) != version) {
                com.google.android.play.core.assetpacks.c_2.j(file);
            }
        }
    }

    public ValueHolder(ListenerHolder value) {
        this.value = value;
    }

    @Override
    public synchronized ListenerHolder zza() {
        return (ListenerHolder) this.value;
    }

    @Override
    public void zzb() {
    }

    /**
     * Switching to a different holder calls clear() on the old one first. Passing the same
     * instance does nothing, so re-registering a live holder never clears it. The method shares
     * the monitor with zza, so a reader never sees the old holder after it is cleared but before
     * it is replaced.
     */
    @Override
    public synchronized void d(ListenerHolder value) {
        if ((ListenerHolder) this.value != value) {
            ((ListenerHolder) this.value).clear();
            this.value = value;
        }
    }

    public ValueHolder(int dummySwitch) {
        initByCode(dummySwitch);
    }

    // The code selects which kind of value this holder starts with
    private void initByCode(int code) {
        // Codes 15, 19 and 23 give a one-item array, an empty PersistableBundle or an
        // IdleConnectionPool. Any other code, including 0, gives the HashMap that the event-state
        // methods use.
        switch (code) {
            case 15:
                this.value = ArrayUtils.of("asid");
                break;
            case 19:
                this.value = new PersistableBundle();
                break;
            case 23:
                TimeUnit unit = TimeUnit.MINUTES;
                // Built with TaskScheduler.INSTANCE, 5, and 5 minutes. The return has the same
                // effect here as break.
                initWith(new IdleConnectionPool(TaskScheduler.INSTANCE, 5, 5L, unit));
                return;
            default:
                this.value = new HashMap();
        }
    }

    public ValueHolder(String value) {
        this.value = value;
    }

    @Override
    public ResourceHandle<BitmapDrawable> convert(ResourceHandle<Bitmap> resource, DecodeOptions options) {
        // Needs the Resources constructor.
        return LazyDrawableResource.obtain((Resources)this.value, resource);
    }

    public ValueHolder(zzi value) {
        this.value = value;
    }

    @Override
    public void c(int errorCode, long systemNanoTime, String reqFullUrl) {
        ((zzi)this.value).j.f(errorCode, System.currentTimeMillis() - systemNanoTime, null, null, null, reqFullUrl);
    }

    /**
     * The event-state methods use the default HashMap keyed by a_2. This returns null for a key
     * that was never stored.
     */
    public synchronized com.facebook.appevents.p_2 getStateFor(com.facebook.appevents.a_2 accessTokenAppIdPair) {
        return (com.facebook.appevents.p_2) ((HashMap) value).get(accessTokenAppIdPair);
    }

    /**
     * Locks the holder, then each state in turn, while summing the sizes of their c collections. A
     * state that CrashGuard flags adds nothing, and one whose read throws is reported to
     * CrashGuard and skipped. With states holding 3 and 4 events plus a third that is flagged, the
     * count is 7.
     */
    public synchronized int getEventCount() {
        int count;

        count = 0;
        Iterator<com.facebook.appevents.p_2> it = ((Collection<com.facebook.appevents.p_2>) ((HashMap) value).values()).iterator();
        while (it.hasNext()) {
            com.facebook.appevents.p_2 state = it.next();
            synchronized (state) {
                if (!CrashGuard.isCrashing(state)) {
                    try {
                        count += state.c.size();
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, state);
                    }
                }
            }
        }
        return count;
    }

    public synchronized com.facebook.appevents.p_2 getOrCreateStateFor(com.facebook.appevents.a_2 key) {
        com.facebook.appevents.p_2 state;
        state = (com.facebook.appevents.p_2) ((HashMap) value).get(key);
        // A missing state is built from the application context. If a_2.c returns null, the method
        // returns null and stores nothing, so the next call tries again.
        if (state == null) {
            SdkContext sdk = SdkContext.INSTANCE;
            Context context = SdkContext.getApplicationContext();
            final com.facebook.internal.a_2 appEventsConfig = com.facebook.internal.a_2.c(context);
            if (appEventsConfig != null) {
                state = new com.facebook.appevents.p_2(appEventsConfig, com.facebook.appevents.g_2.a(context));
            }
        }

        if (state == null) {
            return null;
        }

        ((HashMap) value).put(key, state);
        return state;
    }


    public synchronized Set<com.facebook.appevents.a_2> getStateKeys() {
        Set<com.facebook.appevents.a_2> keys;
        // Returns the HashMap's live key view, not a copy, so later changes made through this
        // holder show through it.
        keys = ((HashMap) value).keySet();
        return keys;
    }

    public synchronized void accumulatePersistedEvents(com.facebook.appevents.o_2 persistedEvents) {
        // A null argument is ignored. If CrashGuard flags the persisted events, or reading their c
        // map throws, nothing is merged.
        if (persistedEvents != null) {
            Set<Map.Entry<com.facebook.appevents.a_2, List<com.facebook.appevents.c_2>>> set = null;
            if (!CrashGuard.isCrashing(persistedEvents)) {
                try {
                    Set<Map.Entry<com.facebook.appevents.a_2, List<com.facebook.appevents.c_2>>> _entries = persistedEvents.c.entrySet();
                    set = _entries;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(th, persistedEvents);
                }
            }

            if (set == null) {
                return;
            }
            for (Map.Entry<com.facebook.appevents.a_2, List<com.facebook.appevents.c_2>> entry : set) {
                // Each event is appended to the state for its key, and the state is created when
                // needed. Events whose key has no state that can be created are dropped.
                com.facebook.appevents.p_2 stateFor = getOrCreateStateFor(entry.getKey());
                if (stateFor != null) {
                    for (com.facebook.appevents.c_2 appEvent : (List<com.facebook.appevents.c_2>) entry.getValue()) {
                        stateFor.a(appEvent);
                    }
                }
            }
        }
    }


    public ValueHolder(com.google.android.gms.common.api.internal.a_2 value) {
        this.value = value;
    }

    /**
     * Casts to zzi, so it needs the zzi constructor, not the a_2 one. It passes j.d the code and
     * the current millis minus the second argument.
     */
    @Override
    public void zza(int errorCode, long systemNanoTime) {
        ((zzi)this.value).j.d(errorCode, System.currentTimeMillis() - systemNanoTime);
    }

    @Override
    public void m(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.a_2)this.value).o.lock();
        try {
            ((com.google.android.gms.common.api.internal.a_2)this.value).m = connectionResult;
            com.google.android.gms.common.api.internal.a_2.m((com.google.android.gms.common.api.internal.a_2)this.value);
        } finally {
            ((com.google.android.gms.common.api.internal.a_2)this.value).o.unlock();
        }
    }

    @Override
    public void g(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.a_2)this.value).o.lock();
        try {
            ((com.google.android.gms.common.api.internal.a_2)this.value).m = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.a_2.m((com.google.android.gms.common.api.internal.a_2)this.value);
        } finally {
            ((com.google.android.gms.common.api.internal.a_2)this.value).o.unlock();
        }
    }

    @Override
    public void l(int i, boolean z) {
        // Toggles the client's flag n under lock o. When n is false, it is set and
        // f.onConnectionSuspended(i) runs. When n is true, it is cleared and the call is forwarded
        // to the static a_2.l. Two calls in a row starting from false therefore give one
        // suspension notice and then one forward. The early return still passes through finally,
        // so the lock is released.
        com.google.android.gms.common.api.internal.a_2 client = (com.google.android.gms.common.api.internal.a_2)this.value;
        client.o.lock();
        try {
            com.google.android.gms.common.api.internal.a_2 current = (com.google.android.gms.common.api.internal.a_2)this.value;
            if (current.n) {
                current.n = false;
                com.google.android.gms.common.api.internal.a_2.l((com.google.android.gms.common.api.internal.a_2)this.value, i, z);
                return;
            }
            current.n = true;
            ((com.google.android.gms.common.api.internal.a_2)this.value).f.onConnectionSuspended(i);
        } finally {
            ((com.google.android.gms.common.api.internal.a_2)this.value).o.unlock();
        }
    }

    public ValueHolder(EventWrapper value) {
        this.value = value;
    }

    /**
     * Builds a metrics payload. The object from LocationLiveData.jsonOf("v", 1) gets the key aps,
     * holding an inner object with t (current millis), id (a random UUID), the optional di and s
     * blocks, and m, an array with one object that maps the event's name to its value.
     */
    public JSONObject buildDeviceInfoJson() {
        try {
            JSONObject jsonObject = LocationLiveData.jsonOf("v", 1);
            // This local named value hides the field, so below the wrapped event is read as
            // this.value.
            JSONObject value = new JSONObject();
            value.put("t", System.currentTimeMillis());
            value.put("id", UUID.randomUUID().toString());
            // The device and SDK blocks are added only for custom-model events. Each optional
            // string is left out when null instead of being written as JSON null.
            if (((EventWrapper)this.value).metricsEvent.isCustomModel()) {
                ApsMetrics.Companion companion = ApsMetrics.COMPANION;
                DeviceInfo deviceInfo = ApsMetrics.deviceInfo;
                JSONObject deviceJson = new JSONObject();
                deviceJson.put("os", deviceInfo.os);
                deviceJson.put("dp", deviceInfo.dp);
                deviceJson.put("ov", String.valueOf(Build.VERSION.SDK_INT));
                deviceJson.put("dm", Build.MANUFACTURER);
                deviceJson.put("md", Build.MODEL);
                String pcv = deviceInfo.pcv;
                if (pcv != null) {
                    deviceJson.put("pcv", pcv);
                }
                String pc = deviceInfo.pc;
                if (pc != null) {
                    deviceJson.put("pc", pc);
                }
                String ds = deviceInfo.ds;
                if (ds != null) {
                    deviceJson.put("ds", ds);
                }
                String dt = deviceInfo.dt;
                if (dt != null) {
                    deviceJson.put("dt", dt);
                }
                String ct = deviceInfo.ct;
                if (ct != null) {
                    deviceJson.put("ct", ct);
                }
                value.put("di", deviceJson);
                SdkInfo sdkInfo = ApsMetrics.sdkInfo;
                JSONObject sdkJson = new JSONObject();
                String cv = sdkInfo.cv;
                if (cv != null) {
                    sdkJson.put("cv", cv);
                }
                String av = ApsMetrics.av;
                if (av != null) {
                    sdkJson.put("av", av);
                }
                value.put("s", sdkJson);
            }

            JSONArray jsonArray = new JSONArray();
            EventWrapper eventWrapper = (EventWrapper)this.value;
            JSONObject eventJson = new JSONObject();
            MetricsEvent metricsEvent = eventWrapper.metricsEvent;
            eventJson.put(metricsEvent.getName(), metricsEvent.getValue());
            jsonArray.put(eventJson);
            // JSONObject.put returns the same object, so this stores the inner object, now holding
            // m, under aps.
            jsonObject.put("aps", value.put("m", jsonArray));
            return jsonObject;
        } catch (JSONException e) {
            // JSONException is a checked exception, and sneakyThrow rethrows it unchanged, without
            // wrapping.
            throw sneakyThrow(e);
        }
    }

    public ValueHolder(MetricsSender value) {
        this.value = value;
    }


    public ValueHolder(zzaj value) {
        this.value = value;
    }

    @Override
    public Object zzb_4() {
        // Creates a new ConsentTask on each call from the b field of the stored zzaj.
        return new ConsentTask(((zzaj)this.value).b);
    }


    public ValueHolder(Field value) {
        this.value = value;
    }

    public ValueHolder(DataSender value) {
        this.value = value;
    }

    /**
     * Needs the DataSender constructor.
     */
    public DataSender getDataSender() {
        return (DataSender) this.value;
    }

    public ValueHolder(com.google.mlkit.vision.barcode.internal.a_2 value) {
        this.value = value;
    }

    public ValueHolder(AssetManager value) {
        this.value = value;
    }

    public ValueHolder(MediationAdConfiguration value) {
        this.value = value;
    }

    public ValueHolder(Resources value) {
        this.value = value;
    }

    public ValueHolder(Tracker value) {
        this.value = value;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a branch.
        throw (T) thrown;
    }
}
