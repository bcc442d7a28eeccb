/*
 * Adapts the mediation custom-event banner interface to the wrapped ad SDK. requestBannerAd checks
 * the label through AdMobWrapper, sizes a BannerContainer and asks BannerUtils.showBanner to fill
 * it, with this object as the result listener. The SDK then calls adDisplayedResult or adClicked,
 * which post to the main looper and forward to the listener that the request saved. If the SDK has
 * no bids yet, the request starts SDK configuration and fails at once with no fill. Failure paths
 * and onDestroy release the container through destroyBanner.
 */
package com.tellalin.wrapper.thirdparty.AdMob;

import ads.interstitial.AdLog;
import util.core.StringBuilderFactory;
import app.ads.admob.AdMobWrapper;
import app.util7.AdSdkUtils;
import ads.banner.BannerUtils;
import ads.manager.AdManager;
import ads.view.BannerContainer;
import logging.Logger2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.json.JSONObject;

/**
 * Adapter that fills a mediation banner slot with a Tellalin banner. The listener, bannerView and
 * loaded fields are overwritten on each request, so they always describe the most recent one.
 */
public class TellalinCustomEventBanner implements CustomEventBanner, BannerUtils.AdListener2 {
    public final String tag = TellalinCustomEventBanner.class.getSimpleName();
    public CustomEventBannerListener listener = null;
    public boolean loaded = false;
    public BannerContainer bannerView;

    /**
     * Releases the current container and clears the field, so a repeated call from onDestroy or a
     * failure path does nothing after the first; an error during release is only logged.
     */
    public final void destroyBanner() {
        try {
            if (bannerView != null) {
                Logger2.info(" Destroy banner ad");
                BannerUtils.destroyBanner(bannerView);
                bannerView = null;
            }
        } catch (Throwable e) {
            Logger2.error("", e);
        }
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener customEventBannerListener, String label, AdSize adSize,
                                MediationAdRequest mediationAdRequest, Bundle customEventExtra) {
        try {
            Log.d(tag, "Request Banner from wrapper :" + this.toString());
            // initialize returns false for a label it rejects, and that is reported as an invalid
            // request; the same label is then parsed again here as JSON for SCREEN and GDPR.
            if (AdMobWrapper.initialize(context, label)) {
                if (AdMobWrapper.hasBids()) {
                    JSONObject jsonObject = new JSONObject(label);
                    String screenId = jsonObject.optString("SCREEN", "").trim();
                    AdMobWrapper.gdprEnabled = jsonObject.optBoolean("GDPR", false);
                    // The listener is stored only on the path that actually calls showBanner,
                    // before that call, because the display and click callbacks read it.
                    listener = customEventBannerListener;
                    bannerView = new BannerContainer(context);
                    // Width is converted from dp to pixels except for the FULL_WIDTH value, which
                    // is passed to the layout params unchanged.
                    int bannerWidth = adSize.a_6;
                    if (bannerWidth != AdSize.FULL_WIDTH) {
                        bannerWidth = AdSdkUtils.dpToPx(context, bannerWidth);
                    }
                    int bannerHeight = adSize.b_4;
                    // AUTO_HEIGHT falls back to a fixed 50 dp height; any other height is
                    // converted from dp like the width.
                    if (bannerHeight == AdSize.AUTO_HEIGHT) {
                        bannerHeight = AdSdkUtils.dpToPx(context, 50);
                    } else {
                        bannerHeight = AdSdkUtils.dpToPx(context, bannerHeight);
                    }
                    RelativeLayout.LayoutParams rl_layoutParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
                    bannerView.setLayoutParams(rl_layoutParams);
                    AdMobWrapper.updateGdprConsent(context);
                    // Reset before showBanner so the first successful display of this request is
                    // reported even when an earlier request already set it.
                    loaded = false;
                    BannerUtils.showBanner(screenId, this, bannerView);
                } else {
                    Logger2.debug("Tellalin SDK initializing");
                    // The cast requires an Activity context; any other context throws
                    // ClassCastException, which the catch below reports as an invalid request.
                    AdManager.getInstance().setTellalinConfig(AdMobWrapper.appId, AdMobWrapper.secretKey, (Activity) context, null);
                    customEventBannerListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_NO_FILL, "", ""));
                }
            } else {
                customEventBannerListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "", ""));
            }
        } catch (Throwable e) {
            // Any exception here, including a JSON parse error on the label, is reported as an
            // invalid request and the partly built container is released.
            Logger2.error("Failed to load banner", e);
            customEventBannerListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "", ""));
            destroyBanner();
        }
    }

    @Override
    public void onDestroy() {
        Logger2.info("Destroy called");
        destroyBanner();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }


    @Override
    public void adCachingResult(String screenId, boolean success, double ecpm, String errorMessage) {
    }

    @Override
    public void adDisplayedResult(String screenId, boolean success, String errorMessage) {
        // The listener is never called on the calling thread; each result is posted to the main
        // looper first.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        // Report the load only once per request
                        if (!loaded) {
                            Logger2.info(" Banner loaded");
                            loaded = true;
                            listener.onAdLoaded(bannerView);
                        }
                    } else {
                        Logger2.info(StringBuilderFactory.create(" Banner load failed ").append(errorMessage).toString());
                        // A display failure is always reported as no fill, whatever the SDK's
                        // message, and the container is then released.
                        listener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_NO_FILL, "", ""));
                        TellalinCustomEventBanner.this.destroyBanner();
                    }
                }
            });
        }
    }

    @Override
    public void adGratified(String screenId, double hours) {

    }

    @Override
    public void adClicked(String screenId) {
        // The click is logged on the calling thread, while forwarding is posted to the main looper
        // like the display results.
        AdLog.log(" Banner clicked", screenId);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClicked();
                }
            });
        }
    }

    @Override
    public void adClosed(String screenId, boolean completed) {
    }
}
