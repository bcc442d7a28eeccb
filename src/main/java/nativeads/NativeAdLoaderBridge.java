/*
 * Bridges a Yandex native ad load to AdMob mediation. onAdFailedToLoad maps the Yandex error and
 * reports failure. onAdLoaded builds an ad mapper, reports success, configures link opening and
 * forwards ad events. Method b assembles an AdOverlayInfoParcel from the same fields and hands it
 * to zzm.a. Every field except openLinksInApp is an Object cast at each use. The first constructor
 * fills the fields with the types the two load callbacks cast to, and the second fills them with
 * the types b casts to, so an instance works only with the methods matching its constructor.
 */
package nativeads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.internal.ads.zzbil;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzcez;
import com.google.android.gms.internal.ads.zzcom;
import com.google.android.gms.internal.ads.zzcvt;
import com.google.android.gms.internal.ads.zzdel;
import com.google.android.gms.internal.ads.zzdew;
import com.google.android.gms.internal.ads.zzebl;
import com.google.android.gms.internal.ads.zzezn;
import com.google.android.gms.internal.ads.zzfai;
import com.google.android.gms.internal.ads.zzfwc;
import com.google.android.gms.internal.ads.zzfwm;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.YandexAdMobOpenLinksInAppConfigurator;
import com.yandex.mobile.ads.nativeads.YandexNativeAdMapper;
import com.yandex.mobile.ads.nativeads.YandexNativeAdMappersFactory;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import v3.AdErrorMapper;

/**
 * Bridges Yandex native ad loading to AdMob mediation callbacks; also shows ad overlays.
 */
public final class NativeAdLoaderBridge implements NativeAdLoadListener, zzdew {
  /**
   * Left null by the first constructor until onAdLoaded stores the callback returned by onSuccess;
   * the second constructor sets it directly, and b may pass it into the overlay parcel.
   */
  public Object nativeAdCallback;
  public final boolean openLinksInApp;
  public final Object mappersFactory;
  public final Object linksConfigurator;
  public final Object errorMapper;
  /**
   * Holds a WeakReference in the first constructor, so a context collected before the load
   * finishes sends onAdLoaded down its failure branch.
   */
  public final Object contextRef;
  public final Object loadCallback;
  public final Object extras;

  public NativeAdLoaderBridge(
    Context context,
    MediationAdLoadCallback callback,
    Bundle extras,
    boolean openLinksInApp,
    YandexNativeAdMappersFactory mappersFactory,
    YandexAdMobOpenLinksInAppConfigurator linksConfigurator,
    AdErrorMapper errorMapper
  ) {
    // Only context and callback are checked here; any other null argument fails later, when its
    // field is cast and used.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(callback, "callback");
    loadCallback = callback;
    this.extras = extras;
    this.openLinksInApp = openLinksInApp;
    this.mappersFactory = mappersFactory;
    this.linksConfigurator = linksConfigurator;
    this.errorMapper = errorMapper;
    // A weak reference keeps this bridge from holding the context reachable while the ad loads.
    contextRef = new WeakReference(context);
  }

  public NativeAdLoaderBridge(
    zzbzx loadCallback,
    zzfwm extras,
    zzezn mappersFactory,
    zzcez linksConfigurator,
    zzfai errorMapper,
    boolean openLinksInApp,
    zzbil contextRef,
    zzebl nativeAdCallback
  ) {
    this.loadCallback = loadCallback;
    this.extras = extras;
    this.mappersFactory = mappersFactory;
    this.linksConfigurator = linksConfigurator;
    this.errorMapper = errorMapper;
    this.openLinksInApp = openLinksInApp;
    this.contextRef = contextRef;
    this.nativeAdCallback = nativeAdCallback;
  }

  @Override
  public void onAdFailedToLoad(AdRequestError yandexError) {
    Intrinsics.checkNotNullParameter(yandexError, "error");
    // The mapper turns the Yandex error into an AdMob AdError before failure is reported to the
    // mediation callback.
    AdError adMobError = ((AdErrorMapper) errorMapper).mapError(yandexError);
    ((MediationAdLoadCallback) loadCallback).onFailure(adMobError);
  }

  @Override
  public void onAdLoaded(NativeAd nativeAd) {
    Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
    // get() returns null once the context has been collected, which selects the failure branch
    // below.
    Context appContext = (Context) ((WeakReference) contextRef).get();
    Bundle adMobExtras = (Bundle) extras;

    if (appContext != null) {
      YandexNativeAdMapper adMapper = ((YandexNativeAdMappersFactory) mappersFactory).createAdMapper(
        appContext,
        nativeAd,
        adMobExtras
      );

      // onSuccess returns the native ad callback; it is kept in nativeAdCallback and also used for
      // event forwarding.
      MediationNativeAdCallback callback = (MediationNativeAdCallback) ((MediationAdLoadCallback) loadCallback).onSuccess(adMapper);
      nativeAdCallback = callback;

      ((YandexAdMobOpenLinksInAppConfigurator) linksConfigurator).configureOpenLinksInApp(nativeAd, openLinksInApp);
      // Link-in-app configuration above runs even when onSuccess returned null, but events are
      // forwarded only when there is a callback to receive them.
      if (callback != null) {
        nativeAd.setNativeAdEventListener(new NativeAdEventForwarder(callback));
      }
    } else {
      // Throws NullPointerException before failure is reported if no error mapper was supplied.
      Objects.requireNonNull((AdErrorMapper) errorMapper);
      // Failure reported with code 0 and the Yandex SDK package as the error domain.
      AdError adMobLoadError = new AdError(0, "Failed to load ad", "com.yandex.mobile.ads");
      ((MediationAdLoadCallback) loadCallback).onFailure(adMobLoadError);
    }
  }

  @Override
  public void b(boolean hasVideoContent, Context context, zzcvt overlayCallback) {
    zzcom adMobAdapterImpl = (zzcom) zzfwc.y((zzfwm) this.extras);
    zzcez linksConfigurator = (zzcez) this.linksConfigurator;
    ((zzcez) linksConfigurator).F0(true);
    // When openLinksInApp is false, contextRef is not consulted and the defaults true, false and
    // 0.0F are used; when it is true, all three values come from contextRef.
    boolean requireContentCenter = openLinksInApp
      ? ((zzbil) contextRef).c(true)
      : true;

    boolean muted = openLinksInApp
      ? ((zzbil) contextRef).b()
      : false;

    float aspectRatio = openLinksInApp
      ? ((zzbil) contextRef).a()
      : 0.0F;

    boolean videoContent = ((zzezn) mappersFactory).P;

    // Settings object built from the values above, with the second argument fixed to true and the
    // last fixed to false.
    zzj linksConfig = new zzj(
      requireContentCenter,
      true,
      muted,
      aspectRatio,
      hasVideoContent,
      videoContent,
      false
    );

    // zzf is called only when an overlay callback was given; the same possibly null callback is
    // still passed into the parcel below.
    if (overlayCallback != null) {
      overlayCallback.zzf();
    }

    zzm overlayManager = zzt.C.b;
    zzdel adListener = ((zzcom) adMobAdapterImpl).i();

    // Without an explicit orientation, fall back to the targeting orientation
    int orientation = ((zzezn) this.mappersFactory).R;
    // -1 marks a missing orientation. For example, with targeting value 1 the orientation becomes
    // 7 and with 2 it becomes 6; any other value, or absent targeting, logs an error and keeps -1.
    if (orientation == -1) {
      zzw targeting = ((zzfai) this.errorMapper).j;
      if (targeting != null) {
        int targetingOrientation = targeting.c;
        if (targetingOrientation == 1) {
          orientation = 7;
        } else if (targetingOrientation == 2) {
          orientation = 6;
        } else {
          zzbzr.b("Error setting app open orientation; no targeting orientation available.");
          orientation = ((zzezn) this.mappersFactory).R;
        }
      } else {
        zzbzr.b("Error setting app open orientation; no targeting orientation available.");
        orientation = ((zzezn) this.mappersFactory).R;
      }
    }

    // Opens the overlay with the parcel; nativeAdCallback is included only when the mappersFactory
    // condition holds, otherwise null is passed.
    zzm.a(
      context,
      new AdOverlayInfoParcel(
        null,
        adListener,
        (zzcez) this.linksConfigurator,
        orientation,
        (zzbzx) this.loadCallback,
        ((zzezn) this.mappersFactory).C,
        linksConfig,
        ((zzezn) this.mappersFactory).t.b,
        ((zzezn) this.mappersFactory).t.a,
        ((zzfai) this.errorMapper).f,
        overlayCallback,
        ((zzezn) this.mappersFactory).j0 ? (zzebl) this.nativeAdCallback : null
      ),
      true
    );
  }
}
