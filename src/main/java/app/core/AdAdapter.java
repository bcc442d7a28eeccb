/*
 * Bridges several callback interfaces through one class whose three untyped fields, source,
 * adapter and listener, hold different objects depending on which constructor built the instance.
 * Each callback casts those fields back to the types its matching constructor stored, so an
 * instance should receive only the calls that fit how it was built; any other pairing fails with
 * ClassCastException. The interstitial callbacks log a line and then forward to the mediation
 * listener. Other methods build influence data from JSON id arrays, install a newly loaded engine
 * on its holder, record a timestamped event in a store, or combine three ResultSource results.
 * getInstance returns a lazily created shared instance.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbcy;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzblg;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzcan;
import com.google.android.gms.internal.ads.zzcez;
import com.google.android.gms.internal.ads.zzdri;
import com.google.android.gms.internal.ads.zzdrj;
import com.google.android.gms.internal.ads.zzeav;
import com.google.android.gms.internal.ads.zzeba;
import com.google.android.gms.internal.ads.zzebc;
import com.google.android.gms.internal.ads.zzffn;
import com.google.android.gms.internal.ads.zzfgb;
import com.google.android.gms.internal.ads.zzfgr;
import com.google.android.gms.internal.ads.zzfvy;
import com.google.android.gms.internal.ads.zzgwm;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import lj.ConfigItem;

import rf.CombinedResult;
import rf.FirstResult;
import rf.ThirdResult;

import to.CardStore;
import to.PrefsStore;
import to.ViewCardUserBinding;

import ud.AdComponent;
import ud.AdModule;

import uf.ResultSource;

import wo.InfluenceChannel;
import wo.InfluenceType;

import zo.Influence;
import zo.InfluenceData;
import zo.InfluenceParams;

public class AdAdapter
        implements CustomEventInterstitialListener, zzcan, zzdri, zzfvy, ResultSource {

    /**
     * Declared volatile so that the double-checked locking in getInstance never exposes a partly
     * constructed instance to another thread.
     */
    public static volatile AdAdapter instance;

    /**
     * These three fields take a different role in each constructor, and each callback casts them
     * back to the types its constructor stored.
     */
    public Object source;
    public Object adapter;
    public Object listener;

    /**
     * Used by getInstance: source starts as an empty ConcurrentHashMap, and adapter and listener
     * stay null until a or c fills them.
     */
    public AdAdapter() {
        source = new ConcurrentHashMap<>();
    }

    /**
     * The getClass call throws NullPointerException on a null context before anything is stored.
     * Returning this lets calls be chained, and zzc later reads the stored context from listener.
     */
    @Override
    public zzdri a(Context context) {
        context.getClass();
        listener = context;
        return this;
    }

    /**
     * Forwards the opened event with adapter as the adapter argument. It needs listener to be a
     * MediationInterstitialListener, which the three-argument CustomEventAdapter constructor
     * provides.
     */
    @Override
    public void b() {
        zzbzr.b("Custom event adapter called onAdOpened.");
        ((MediationInterstitialListener) listener).v((CustomEventAdapter) adapter);
    }

    /**
     * Has the same null check as a(Context); the stored options are what zzc later passes to
     * AdComponent, so both setters must run first.
     */
    @Override
    public zzdri c(zzbjg options) {
        options.getClass();
        source = options;
        return this;
    }

    /**
     * A null arrayIds adds nothing. An element that cannot be read as a string is logged and
     * skipped, and the loop goes on with the rest. Example: ["n1","n2"] with NOTIFICATION appends
     * two Influence objects in array order to the caller's list.
     */
    public void addInfluences(List<Influence> influences, JSONArray arrayIds, InfluenceType influenceType) {
        if (arrayIds != null) {
            for (int i = 0; i < arrayIds.length(); i++) {
                try {
                    String id = arrayIds.getString(i);
                    Influence influence = new Influence(id, influenceType);
                    influences.add(influence);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends the IAM ids first and the notification ids second to the caller's list; a null
     * params object leaves the list unchanged.
     */
    public void addInfluencesFromParams(List<Influence> results, InfluenceParams influenceParams) {
        if (influenceParams != null) {
            JSONArray idsIAM = influenceParams.iam;
            JSONArray idsNotification = influenceParams.notification;
            addInfluences(results, idsIAM, InfluenceType.IAM);
            addInfluences(results, idsNotification, InfluenceType.NOTIFICATION);
        }
    }

    /**
     * Parses valuesStr into a new JSONArray stored on the params object picked by the channel's
     * ordinal, then attaches that object to iData. When iData is null, a new InfluenceData is
     * created with the other slot null. Ordinal 0 uses iNotification and ordinal 1 uses iIAM; any
     * other ordinal returns iData unchanged, possibly null. Malformed valuesStr throws
     * JSONException before iData is touched.
     */
    public InfluenceData applyInfluenceData(
            InfluenceChannel channel,
            InfluenceParams iNotification,
            InfluenceParams iIAM,
            String valuesStr,
            InfluenceData iData) throws JSONException {
        switch (channel.ordinal()) {
            case 0:
                iNotification.iam = new JSONArray(valuesStr);
                if (iData != null)
                    iData.notification = iNotification;
                else
                    iData = new InfluenceData(iNotification, null);
                break;
            case 1:
                iIAM.iam = new JSONArray(valuesStr);
                if (iData != null)
                    iData.iam = iIAM;
                else
                    iData = new InfluenceData(null, iIAM);
                break;
        }
        return iData;
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        zzbzr.b("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) listener).onAdFailedToLoad((CustomEventAdapter) adapter, adError);
    }

    /**
     * Unlike applyInfluenceData, this builds a fresh InfluenceData with exactly one slot filled,
     * or returns null for an ordinal other than 0 or 1. Example: ordinal 1 with "[\"a\"]" gives
     * InfluenceData(null, iIAM), where iIAM holds a one-element array.
     */
    public InfluenceData buildInfluenceData(
            InfluenceChannel channel,
            InfluenceParams iNotification,
            InfluenceParams iIAM,
            String valuesStr
    ) throws JSONException {
        InfluenceData influenceData = null;
        switch (channel.ordinal()) {
            case 0:
                iNotification.notification = new JSONArray(valuesStr);
                influenceData = new InfluenceData(iNotification, null);
                break;
            case 1:
                iIAM.notification = new JSONArray(valuesStr);
                influenceData = new InfluenceData(null, iIAM);
                break;
        }
        return influenceData;
    }

    /**
     * Returns false when the key has never been written.
     */
    public boolean hasOutcomesEnabled() {
        return PrefsStore.getBool(PrefsStore.prefsName, "PREFS_OS_OUTCOMES_V2", false);
    }

    @Override
    public void onAdClicked() {
        zzbzr.b("Custom event adapter called onAdClicked.");
        ((MediationInterstitialListener) listener).j((CustomEventAdapter) adapter);
    }

    @Override
    public void onAdClosed() {
        zzbzr.b("Custom event adapter called onAdClosed.");
        ((MediationInterstitialListener) listener).t((CustomEventAdapter) adapter);
    }

    @Override
    public void onAdLoaded() {
        zzbzr.b("Custom event adapter called onReceivedAd.");
        ((MediationInterstitialListener) listener).s((CustomEventAdapter) source);
    }

    /**
     * Needs the engine-holder constructor. All updates to the holder happen inside a block
     * synchronized on its a field, so they are seen as one step by code that locks the same
     * object.
     */
    @Override
    public void zza(Object o) {
        zzblg result = (zzblg) o;
        synchronized (((zzbml) source).a) {
            ((zzbml) source).i = 0;
            // An older engine is replaced only when it differs from this one. Reloading the same
            // engine therefore does not call e() on the engine that stays in place.
            if (((zzbml) source).h != null && (zzbmk) adapter != ((zzbml) source).h) {
                zze.k("New JS engine is loaded, marking previous one as destroyable.");
                ((zzbml) source).h.e();
            }
            ((zzbml) source).h = (zzbmk) adapter;
            // Reporting happens only when the zzbcy.d flag is true and the holder has a reporter;
            // the builder is marked with P(true) before its value is built and passed on.
            if ((Boolean) zzbcy.d.e()) {
                zzfgb reporter = ((zzbml) source).e;
                if (reporter != null) {
                    zzffn builder = (zzffn) listener;
                    builder.P(true);
                    reporter.c(builder.zzl());
                }
            }
        }
    }

    /**
     * Needs the host/fallback/store constructor. When the host's q().j0 is false, str goes
     * straight to the fallback and nothing is recorded.
     */
    @Override
    public void zzb(Object o) {
        String str = (String) o;
        if (!((zzcez) adapter).q().j0) {
            ((zzfgr) listener).a(str, null);
            return;
        }
        zzt services = zzt.C;
        long currentTimeMillis = services.j.currentTimeMillis();
        String value = ((zzcez) adapter).o().b;
        boolean flagged = services.g.h(((zzcez) adapter).getContext());
        // The event's last argument is 2 when g.h reports true for the host's context, or when
        // both the zzbbm.n5 setting and the host's q().T are true; in every other case it is 1.
        zzebc event = new zzebc(currentTimeMillis, value, str, (flagged
                || ((Boolean) zzba.d.c.a(zzbbm.n5) && ((zzcez) adapter).q().T))
                ? 2
                : 1);
        zzeba store = (zzeba) source;
        store.d(new zzeav(store, event));
    }

    /**
     * Works only on an instance built with AdAdapter(AdModule) after a(Context) and c(...) have
     * filled listener and source. The zzgwm.a calls run on both values before AdComponent is
     * built.
     */
    @Override
    public zzdrj zzc() {
        zzgwm.a((Context) listener, Context.class);
        zzgwm.a((zzbjg) source, zzbjg.class);
        return new AdComponent((AdModule) adapter, (Context) listener, (zzbjg) source);
    }

    /**
     * Like the no-arg constructor, this starts source as an empty ConcurrentHashMap.
     */
    public AdAdapter(z40.RequestConfig requestConfig, n40.ResponseConfig responseConfig) {
        this.adapter = requestConfig;
        this.listener = responseConfig;
        this.source = new ConcurrentHashMap<>();
    }

    /**
     * This is the wiring the interstitial callbacks expect: listener receives the events and
     * adapter is the argument they forward.
     */
    public AdAdapter(CustomEventAdapter customEventInterstitial, CustomEventAdapter loader, MediationInterstitialListener listener) {
        this.source = customEventInterstitial;
        this.adapter = loader;
        this.listener = listener;
    }

    /**
     * This is the wiring zza expects: source is the holder that takes the new engine, adapter is
     * that engine, and listener is the reporting builder.
     */
    public AdAdapter(zzbml engineHolder, zzbmk engine, zzffn builder) {
        this.source = engineHolder;
        this.adapter = engine;
        this.listener = builder;
    }

    /**
     * This is the wiring zzb expects: adapter is the host it reads settings from, listener is the
     * fallback, and source is the store events go to.
     */
    public AdAdapter(zzcez host, zzfgr fallback, zzeba store) {
        this.adapter = host;
        this.listener = fallback;
        this.source = store;
    }

    /**
     * Leaves source and listener null; c(...) and a(Context) must fill them before zzc is called.
     */
    public AdAdapter(AdModule adModule) {
        this.adapter = adModule;
    }

    /**
     * This is the wiring a() expects: all three fields must be ResultSource objects.
     */
    public AdAdapter(ResultSource responseHolder, ResultSource intercept, ResultSource proceedLocal) {
        this.adapter = responseHolder;
        this.listener = intercept;
        this.source = proceedLocal;
    }

    public AdAdapter(CardStore cacheStore, ViewCardUserBinding userDataWrapper, v3.PrefsSource prefs) {
        this.adapter = cacheStore;
        this.listener = userDataWrapper;
        this.source = prefs;
    }

    /**
     * Reads exactly the first three items in order. A shorter array throws
     * ArrayIndexOutOfBoundsException, and items past the third are ignored.
     */
    public AdAdapter(ConfigItem[] configItems) {
        this.adapter = configItems[0];
        this.listener = configItems[1];
        this.source = configItems[2];
    }

    /**
     * The first null check skips locking once the instance exists; the second check, inside the
     * lock, stops two threads from each creating one.
     */
    public static AdAdapter getInstance() {
        if (instance == null)
            synchronized (AdAdapter.class) {
                if (instance == null)
                    instance = new AdAdapter();
            }
        return instance;
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    /**
     * Calls a() on adapter, listener and source in that order and casts each result to the type
     * CombinedResult expects for that position.
     */
    @Override
    public Object a() {
        return new CombinedResult((FirstResult) ((ResultSource) adapter).a(),
                                  (com.google.android.play.core.assetpacks.c_2) ((ResultSource) listener).a(),
                                  (ThirdResult) ((ResultSource) source).a());
    }

    /**
     * listener takes priority when it is set; otherwise adapter must be an Activity and its
     * application context is returned; with both fields null the result is null.
     */
    public Context getAppContext() {
        return this.listener != null ? (Context) this.listener :
               this.adapter != null ? ((Activity) this.adapter).getApplicationContext() :
               null;
    }
}
