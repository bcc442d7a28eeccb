/*
 * Wraps one object in feedbackSource and picks one of many unrelated roles for it through profile;
 * each constructor sets both fields, and each method casts feedbackSource to the type its role
 * expects. Calling a method on an instance built for another profile fails with a
 * ClassCastException. The roles include an event sender tied to an ad session, a composite over
 * several SequenceableLoader instances, a four-float vector, a string parameter map, an overlay
 * remover, lock-guarded connection callbacks and a logging dispatcher. Instances carry no other
 * state, so a role keeps its state only inside the wrapped object.
 */
package app.holder;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.impl.s1_2;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.zzw;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzalt;
import com.google.android.gms.internal.ads.zzbbe;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzfnn;
import com.google.android.gms.internal.ads.zzfno;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzki;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzla;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlc;
import com.google.android.gms.internal.mlkit_vision_barcode.zznk;
import com.google.android.gms.internal.mlkit_vision_barcode.zznp;
import com.google.android.gms.measurement.internal.zzeo;
import com.google.android.gms.measurement.internal.zzes;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzlf;
import com.inmobi.ads.InMobiNative;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ad.bridge.AdSession2;
import ad.bridge.AdSessionImpl;
import ad.bridge.OmidBridge;
import ads.fullscreen.AdBase;
import util.core.StringBuilderFactory;
import app.binding.ViewBindings;
import app.waterfall.PriorityComparator;
import collections.CollectionUtils;
import fi.FeatureFlags;
import handlers.HandlerFactory;
import kotlin.jvm.internal.Intrinsics;
import locator.Service;
import locator.ServiceLocator;
import me.ExoListener;
import me.MediaPeriodCallback;
import to.PrefsStore;
import v3.PrefsSource;
import xo.LoadingCallback;
import zl.ValueEncoder;

/**
 * Every listed interface is served by only the methods meant for one profile, so callers must pass
 * an instance built with the matching constructor.
 */
public class FeedbackPresenter implements
        SequenceableLoader,
        zzfno,
        zzalo,
        zaj,
        zabz,
        zzr,
        zzeo,
        MediaPeriodCallback,
        ExoListener,
        zznk,
        LoadingCallback {

    // wrapped object; its type depends on profile
    public Object feedbackSource;
    // selects which of the roles of this class the instance plays
    public int profile;

    /**
     * Builds the wrapped object from the profile number alone. Profiles 13 and 18 leave
     * feedbackSource null. Any number that matches no case falls to default and gets an empty
     * ArrayDeque, even though default is written in the middle of the switch. For example, new
     * FeedbackPresenter(8) holds a SparseArray and new FeedbackPresenter(24) holds a HashMap.
     */
    public FeedbackPresenter(int i){
        profile = i;
        switch (i) {
            case 1:
                // Looked up once at construction, so later changes to the locator do not reach
                // this instance.
                feedbackSource = (Service) ServiceLocator.get(Service.class);
                return;
            case 3:
                feedbackSource = HandlerFactory.create(Looper.getMainLooper());
                return;
            default:
                feedbackSource = new ArrayDeque<>();
                return;
            case 8:
                feedbackSource = new SparseArray<>();
                return;
            case 13:
                return;
            case 18:
                return;
            case 23:
                feedbackSource = new kk.AdInfo();
                return;
            case 24:
                feedbackSource = new HashMap<String, String>();
                return;
            case 28:
                // Profile 28 is the vector read by copyFrom, dot and toString. It always has
                // exactly four components starting at zero.
                feedbackSource =new float[]{0f, 0f, 0f, 0f};
                ((float[])feedbackSource)[0] = 0f;
                ((float[])feedbackSource)[1] = 0f;
                ((float[])feedbackSource)[2] = 0f;
                ((float[])feedbackSource)[3] = 0f;
                return;
        }
    }

    /**
     * Profile 9 wraps the target that c(zzfnn) updates and notifies.
     */
    public FeedbackPresenter(zzw zzw) {
        profile = 9;
        feedbackSource = zzw;
    }

    public FeedbackPresenter(PrefsSource prefsSource) {
        profile = 27;
        feedbackSource = prefsSource;
    }

    public FeedbackPresenter(zzcaj zzcaj) {
        profile = 10;
        feedbackSource = zzcaj;
    }

    public FeedbackPresenter(zabe zabe) {
        profile = 11;
        feedbackSource = zabe;
    }

    @Override
    public zznp zza_4() {
        // Profile 21 only: feedbackSource must be the zzkj passed to that constructor. It is
        // placed into a new zzla, which goes into the zzlc of the returned record.
        zzla zzla = new zzla();
        zzla.a = (zzkj) feedbackSource;
        zzkl zzkl = new zzkl();
        // The type is chosen at each call from the current FeatureFlags value, not fixed at
        // construction.
        zzkl.c = FeatureFlags.isThickClient() ? zzki.TYPE_THICK : zzki.TYPE_THIN;
        zzkl.e = new zzlc(zzla);

        return zznp.b(zzkl);
    }


    public FeedbackPresenter(ym.ManagerCallbackB managerCallbackB) {
        profile = 25;
        feedbackSource = managerCallbackB;
    }
    public FeedbackPresenter(ym.ManagerCallbackA managerCallbackA) {
        profile = 26;
        feedbackSource = managerCallbackA;
    }
    /**
     * Profile 4 is the session event sender. Build it with createValvaBex rather than directly, so
     * that the session's publisher knows about it.
     */
    public FeedbackPresenter(ad.bridge.AdSessionImpl AdSession) {
        profile = 4;
        feedbackSource = AdSession;
    }

    public FeedbackPresenter(ss.Delegate delegate) {
        profile = 29;
        feedbackSource = delegate;
    }

    /**
     * Creates the event sender for the given ad session and registers it with the session's publisher.
     */
    public static FeedbackPresenter createValvaBex(AdSession2 adSession) {
        // Only AdSessionImpl sessions are accepted; any other AdSession2 implementation fails here
        // with a ClassCastException.
        AdSessionImpl adSessionInternal = (AdSessionImpl) adSession;
        s1_2 adSessionStatePublisher = adSessionInternal.publisher;

        // A publisher holds at most one sender, so a second call for the same session throws.
        if (adSessionStatePublisher.b != null) {
            throw new IllegalStateException("ValvaBex already exists for AdSession");
        }
        if (adSessionInternal.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        // Registration happens only after both checks pass, so a rejected call leaves the
        // publisher's field unchanged.
        FeedbackPresenter createValvaBex = new FeedbackPresenter(adSessionInternal);
        adSessionStatePublisher.b = createValvaBex;
        return createValvaBex;
    }

    /**
     * Publishes the loaded event; it may be sent only once.
     */
    public void sendLoaded() {
        ViewBindings.checkLoadedAllowed(((AdSessionImpl)feedbackSource));
        ViewBindings.checkActive(((AdSessionImpl)feedbackSource));
        // The flag is set only after the bridge call returns, so if that call throws, the event
        // counts as unsent and a later call may try again.
        if (((AdSessionImpl) feedbackSource).loadedSent) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }

        s1_2 adSessionStatePublisher = ((AdSessionImpl) feedbackSource).publisher;
        OmidBridge.INSTANCE.callOmidBridge(adSessionStatePublisher.g(), "publishLoadedEvent");
        ((AdSessionImpl) feedbackSource).loadedSent = true;
    }

    /**
     * Starts the session if needed and publishes the impression event; it may be sent only once.
     */
    public void sendImpression() {
        ViewBindings.checkImpressionAllowed(((AdSessionImpl)feedbackSource));
        ViewBindings.checkActive(((AdSessionImpl)feedbackSource));

        // An impression needs a started session, so the first impression call starts it. A failure
        // during start is swallowed here.
        if (!((AdSessionImpl) feedbackSource).isStarted()) {
            try {
                ((AdSessionImpl) feedbackSource).start();
            } catch (Exception ignored) {
                // a failed start only means no impression is published
            }
        }

        // The check is repeated because start may have failed. In that case the method returns
        // quietly, sets no flag and publishes nothing.
        if (((AdSessionImpl) feedbackSource).isStarted()) {

            // The duplicate check is reached only once the session is started, so repeat calls on
            // a session that never started do not throw.
            if (((AdSessionImpl) feedbackSource).impressionSent) {
                throw new IllegalStateException("Impression event can only be sent once");
            }

            s1_2 adSessionStatePublisher = ((AdSessionImpl) feedbackSource).publisher;
            OmidBridge.INSTANCE.callOmidBridge(adSessionStatePublisher.g(), "publishImpressionEvent");
            ((AdSessionImpl) feedbackSource).impressionSent = true;
        }
    }

    @Override
    public String getOsLanguage() {
        // Reads a stored string from the shared preference file named by PrefsStore; an empty
        // string is passed as the third argument.
        String prefsName = PrefsStore.prefsName;
        return PrefsStore.getString(prefsName, "PREFS_OS_LANGUAGE", "");
    }

    /**
     * Returns the first ready item of the list ordered by the server waterfall, or null.
     */
    public AdBase selectWaterfallItem(List list, Map waterfallFromServer) {
        // Only the server map is checked for null here; the list itself goes straight to the sort.
        Intrinsics.checkNotNullParameter(waterfallFromServer, "waterfallFromServer");
        // The order comes from a PriorityComparator built on the server map, and the first ready
        // item in that order wins. The method returns null when the list is empty or no item
        // reports ready.
        Iterator iterator = CollectionUtils.sortedWith(list, new PriorityComparator<>(waterfallFromServer)).iterator();
        while (iterator.hasNext()) {
            AdBase item = (AdBase) iterator.next();
            if (item.isReady()) {
                return item;
            }
        }
        return null;
    }


    @Override
    public boolean b() {
        // Profile 11 only; forwards to the wrapped zabe.
        return ((zabe) feedbackSource).e();
    }

    @Override
    public void c(zzfnn event) {
        zzw overlay = (zzw) feedbackSource;
        // Text from the event is copied into the target only when the text is non-empty and the
        // flag read through zzba.d.c is false.
        if (!TextUtils.isEmpty(event.b())) {
            zzbbe b9 = zzbbm.b9;
            if (!(Boolean) zzba.d.c.a(b9)) {
                overlay.a = event.b();
            }
        }
        // The event code picks one action: three codes send named callbacks, one code resets the
        // target's state, and a group of three reports a failure. Any other code is ignored.
        switch (event.a()) {
            case 8152:
                overlay.a("onLMDOverlayOpened");
                break;
            case 8153:
                overlay.a("onLMDOverlayClicked");
                break;
            case 8155:
                overlay.a("onLMDOverlayClose");
                break;
            case 8157:
                overlay.a = null;
                overlay.b = null;
                overlay.e = false;
                break;
            case 8160:
            case 8161:
            // The failure map holds the numeric code as a string, so event code 8161 sends
            // {"error": "8161"}.
            case 8162: {
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(event.a()));
                overlay.b("onLMDOverlayFailedToOpen", map);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void d(zzalt zzalt) {
        ((zzcaj) feedbackSource).d(zzalt);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Runs passes until a pass makes no progress, and returns true if any pass advanced a
        // loader.
        boolean anyProgress = false;
        boolean progressInPass;
        do {
            // The combined position is recomputed each pass, because loading in the previous pass
            // may have moved it. Long.MIN_VALUE means every loader is finished, and the method
            // stops at once.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return anyProgress;
            }
            progressInPass = false;
            for (SequenceableLoader loader : (SequenceableLoader[]) feedbackSource) {
                long loaderPositionUs = loader.getNextLoadPositionUs();
                // A loader is advanced when it sits at the earliest pending position, or when its
                // pending position is at or before the playback position. With loaders at 1000 and
                // 5000 and positionUs 2000, only the first runs; with positionUs 6000, both run.
                if (loaderPositionUs == nextLoadPositionUs
                        || (loaderPositionUs != Long.MIN_VALUE && loaderPositionUs <= positionUs)) {
                    progressInPass |= loader.continueLoading(positionUs);
                }
            }
            anyProgress |= progressInPass;
        } while (progressInPass);
        return anyProgress;
    }

    @Override
    public long getBufferedPositionUs() {
        // Long.MAX_VALUE serves as the starting value, so a finished loader (Long.MIN_VALUE) never
        // lowers the minimum.
        long minPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[]) feedbackSource) {
            long bufferedPositionUs = loader.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        // The result is the smallest buffered position among unfinished loaders, so 3000,
        // MIN_VALUE and 2000 give 2000. If the array is empty or every loader is finished, the
        // result is Long.MIN_VALUE.
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        // Uses the same minimum rule as getBufferedPositionUs, applied to next load positions;
        // continueLoading depends on this value to decide which loaders go first.
        long minPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[]) feedbackSource) {
            long nextLoadPositionUs = loader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public boolean isLoading() {
        // Returns true as soon as one loader reports loading; an empty array gives false.
        for (SequenceableLoader loader : (SequenceableLoader[]) feedbackSource) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        // Each loader gets the same position, in array order.
        for (SequenceableLoader loader : (SequenceableLoader[]) feedbackSource) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    public FeedbackPresenter(ig.ConfigHolder configHolder) {
        profile = 20;
        feedbackSource = configHolder;
    }

    public FeedbackPresenter(InMobiNative inMobiNative) {
        profile = 6;
        feedbackSource = inMobiNative;
    }

    public FeedbackPresenter(SequenceableLoader[] loaders) {
        profile = 7;
        feedbackSource = loaders;
    }

    public FeedbackPresenter(ViewGroup group) {
        profile = 2;
        // The overlay is stored instead of the group, so removeOverlayView acts on the group's
        // overlay.
        feedbackSource = group.getOverlay();
    }

    public FeedbackPresenter(AppLovinSdk appLovinSdk, AppLovinAdSize appLovinAdSize, Context context) {
        profile = 5;
        feedbackSource = new AppLovinAdView(appLovinSdk, appLovinAdSize, context);
    }

    public FeedbackPresenter(zzkj zzkj) {
        profile = 21;
        feedbackSource = zzkj;
    }

    public FeedbackPresenter(nk.DataRepository dataRepository) {
        profile = 22;
        // A null repository throws here, and the message names the parameter managerData.
        Intrinsics.checkNotNullParameter(dataRepository, "managerData");
        feedbackSource = dataRepository;
    }

    public FeedbackPresenter(Context context) {
        // Gets the AccountManager for the given context and hands it to the profile 19
        // constructor.
        this(AccountManager.get(context));
    }

    public FeedbackPresenter(AccountManager accountManager) {
        profile = 19;
        // Rejects a null manager with a NullPointerException before any state is set.
        feedbackSource = Objects.requireNonNull(accountManager);
    }

    public FeedbackPresenter(com.google.android.gms.common.api.internal.a_2 a_2) {
        profile = 12;
        feedbackSource = a_2;
    }

    @Override
    public void g(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.a_2) feedbackSource).o.lock();
        try {
            Bundle saved = ((com.google.android.gms.common.api.internal.a_2) feedbackSource).k;
            // The first bundle is stored as it is; later non-null bundles are merged into it, and
            // a null bundle leaves the stored one unchanged.
            if (saved == null) {
                ((com.google.android.gms.common.api.internal.a_2) feedbackSource).k = bundle;
            } else if (bundle != null) {
                saved.putAll(bundle);
            }
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).l = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.a_2.m((com.google.android.gms.common.api.internal.a_2) feedbackSource);
        } finally {
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).o.unlock();
        }
    }

    @Override
    public void m(ConnectionResult connectionResult){
        ((com.google.android.gms.common.api.internal.a_2) feedbackSource).o.lock();
        try {
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).l = connectionResult;
            com.google.android.gms.common.api.internal.a_2.m((com.google.android.gms.common.api.internal.a_2) feedbackSource);
        } finally {
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).o.unlock(); }
    }

    @Override
    public void l(int i, boolean z){
        ((com.google.android.gms.common.api.internal.a_2) feedbackSource).o.lock();
        try {
            // The first suspension, arriving while n is false and the stored result m reports h0()
            // true, sets n and goes only to g's onConnectionSuspended. It returns early and keeps
            // m and l.
            if (!((com.google.android.gms.common.api.internal.a_2) feedbackSource).n) {
                ConnectionResult result = ((com.google.android.gms.common.api.internal.a_2) feedbackSource).m;
                if (result != null && result.h0()) {
                    ((com.google.android.gms.common.api.internal.a_2) feedbackSource).n = true;
                    ((com.google.android.gms.common.api.internal.a_2) feedbackSource).g.onConnectionSuspended(i);
                    return;
                }
            }
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).n = false;
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).d.l(i, z);
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).m = null;
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).l = null;
        } finally {
            ((com.google.android.gms.common.api.internal.a_2) feedbackSource).o.unlock(); }
    }

    public FeedbackPresenter(zzfv zzfv) {
        profile = 14;
        feedbackSource = zzfv;
    }

    public FeedbackPresenter(zzge zzge) {
        profile = 15;
        feedbackSource = zzge;
    }

    public FeedbackPresenter(zzij zzij) {
        profile = 16;
        feedbackSource = zzij;
    }

    @Override
    public void f(String str, String str2, Bundle bundle) {
        // A non-empty str takes the throwing branch; because the statement is throw null, Java
        // raises a NullPointerException.
        if (!TextUtils.isEmpty(str)) {
            zzge.i();
            // this path always throws
            throw null;
        }
        ((zzij) this.feedbackSource).n("auto", "_err", bundle);
    }

    public FeedbackPresenter(zzlf zzlf) {
        profile = 17;
        feedbackSource = zzlf;
    }

    @Override
    public void j(String str, int i, Throwable throwable, byte[] bytes, Map map) {
        ((zzlf) feedbackSource).l(str, i, throwable, bytes, map);
    }

    @Override
    public void k(int i, String str, List list, boolean z,
                        boolean z2) {
        zzes zzes;
        // Subtracting one maps i to a branch. i equal to 1 picks o, 2 picks i, j or h, 4 picks p,
        // and 5 picks l, m or k; any other i, including 3, picks n. For example, i = 5 with z
        // false and z2 true picks k.
        int length = i - 1;
        if (length != 0) {
            if (length != 1) {
                if (length != 3) {
                    if (length != 4) {
                        zzes = ((zzge) ((zzfv) feedbackSource).c).a().n;
                    } else {
                        // Within a branch that reads the flags, z takes priority; z2 matters only
                        // when z is false.
                        if (z) {
                            zzes = ((zzge) ((zzfv) feedbackSource).c).a().l;
                        } else if (!z2) {
                            zzes = ((zzge) ((zzfv) feedbackSource).c).a().m;

                        } else {
                            zzes = ((zzge) ((zzfv) feedbackSource).c).a().k;
                        }
                    }
                } else {
                    zzes = ((zzge) ((zzfv) feedbackSource).c).a().p;

                }
            } else if (z) {
                zzes = ((zzge) ((zzfv) feedbackSource).c).a().i;

            } else if (!z2) {
                zzes = ((zzge) ((zzfv) feedbackSource).c).a().j;

            } else {
                zzes = ((zzge) ((zzfv) feedbackSource).c).a().h;

            }
        } else {
            zzes = ((zzge) ((zzfv) feedbackSource).c).a().o;

        }
        // The list size chooses how many arguments go with str. Sizes 0 to 3 map to a, b, c and d,
        // while a list of four or more elements sends str alone through a and drops every element.
        int size = list.size();
        if (size == 0) {
            zzes.a(str);
            return;
        }
        if (size == 1) {
            zzes.b(str, list.get(0));
            return;
        }
        if (size != 2) {
            if (size != 3) {
                zzes.a(str);
                return;
            } else {
                zzes.d(str, list.get(0), list.get(1), list.get(2));
                return;
            }
        }
        zzes.c(str, list.get(0), list.get(1));
    }

    @Override
    public boolean zza() {
        // True only when g() holds and Android allows logging for the tag from a().x() at level 3,
        // which is Log.DEBUG; g() is checked first.
        return ((zzge) feedbackSource).g() && Log.isLoggable(((zzge) this.feedbackSource).a().x(), 3);
    }

    public void copyFrom(FeedbackPresenter other) {
        // Both instances must be profile 28 vectors. Their four components are copied one by one,
        // so the two arrays stay separate objects.
        float[] values = (float[]) feedbackSource;
        float[] otherValues = (float[]) other.feedbackSource;
        values[0] = otherValues[0];
        values[1] = otherValues[1];
        values[2] = otherValues[2];
        values[3] = otherValues[3];
    }

    public float dot(FeedbackPresenter other) {
        float[] values = (float[]) feedbackSource;
        float[] otherValues = (float[]) other.feedbackSource;
        // Returns the sum of products of the four components. For example, (1, 2, 3, 4) with (1,
        // 0, 1, 0) gives 1 + 3 = 4.
        float sum = values[0] * otherValues[0];
        sum = values[1] * otherValues[1] + sum;
        sum = values[2] * otherValues[2] + sum;
        return values[3] * otherValues[3] + sum;
    }

    @Override
    public String toString() {
        switch (profile) {
            case 28:
                float[] values = (float[]) feedbackSource;
                // The four values are joined with empty separators, so 1, 2, 0 and 0 print as
                // "1.02.00.00.0".
                return StringBuilderFactory.create("").append(values[0]).append("").append(values[1]).append("")
                        .append(values[2]).append("").append(values[3]).toString();
            default:
                // Every profile except 28 uses Object's default text.
                return super.toString();
        }
    }

    public void removeOverlayView(View view) {
        ((ViewGroupOverlay) feedbackSource).remove(view);
    }

    public FeedbackPresenter putParam(String key, Object value) {
        // Null values are skipped. Other values are stored as the encoded form of their toString
        // text, and a repeated key replaces the earlier value.
        if (value != null) {
            ((HashMap) feedbackSource).put(key, ValueEncoder.encode(value.toString()));
        }
        // Returns this, so calls can be chained.
        return this;
    }
}
