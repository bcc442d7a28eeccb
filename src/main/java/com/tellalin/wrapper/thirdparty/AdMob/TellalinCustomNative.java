/*
 * Requests native ads from the wrapped ad SDK for one or more screen ids and maps a loaded ad into
 * the mediation native format. requestNativeAd parses the SCREEN list, resets screenIndex and asks
 * BannerUtils.loadNativeBanner for the first id. adFailed moves to the next id and retries, and no
 * fill is reported only after the last id fails. adReady wraps the session in a
 * TellalinNativeAdMapper, using the context saved by the request, and hands it to the listener.
 * onDestroy reports an unfinished video as skipped and tears down the measurement session and the
 * SDK adapter.
 */
package com.tellalin.wrapper.thirdparty.AdMob;

import app.ads.admob.AdMobWrapper;
import app.ads.admob.TellalinNativeAdMapper;
import app.ad.AdCampaignView;
import ads.banner.BannerUtils;
import ads.manager.AdManager;
import ads.omid.OmSessionManager;
import ads.omid.VideoAdEvent;
import ads.tellalin.ClickableAdSession;
import ads.tellalin.ToggleState;
import events.OfferFilter;
import logging.Logger2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Mediation adapter for Tellalin native ads. SCREEN may list several comma-separated screen ids,
 * which are tried in order until one loads.
 */
public class TellalinCustomNative implements CustomEventNative, BannerUtils.BannerListener {
    public static final String TAG = TellalinCustomNative.class.getSimpleName();
    public CustomEventNativeListener listener = null;
    public TellalinNativeAdMapper nativeAd;
    public Context context;
    /**
     * Filled by requestNativeAd and read by adFailed; screenIndex is the position of the id
     * currently being tried.
     */
    public List<String> screenIds = new ArrayList<>();
    public int screenIndex = 0;
    /**
     * The same object goes to every loadNativeBanner call, so a retry reuses the clicked flag
     * copied from the request.
     */
    public ToggleState adRequest = new ToggleState();

    @Override
    public void requestNativeAd(Context context, CustomEventNativeListener customEventNativeListener, String label, NativeMediationAdRequest mediationAdRequest, Bundle customEventExtra) {
        try {
            Log.i(TAG, "Request Native Ad from wrapper");
            if (AdMobWrapper.initialize(context, label)) {
                if (AdMobWrapper.hasBids()) {
                    JSONObject jsonObject = new JSONObject(label);
                    // Cleared first so ids from an earlier request never carry into this one.
                    screenIds.clear();
                    String screenId = jsonObject.optString("SCREEN", "");
                    if (!TextUtils.isEmpty(screenId)) {
                        // Entries are trimmed and blank ones dropped, so " a, ,b" yields [a, b]; a
                        // SCREEN made only of commas leaves the list empty and fails as an invalid
                        // request.
                        String[] screenIdArray = screenId.split(",");
                        if (screenIdArray.length > 0) {
                            for (String screenId2 : screenIdArray) {
                                if (!TextUtils.isEmpty(screenId2.trim())) {
                                    screenIds.add(screenId2.trim());
                                }
                            }
                        }
                    }
                    if (screenIds.isEmpty()) {
                        Logger2.info(" Invalid screenIds. Abort request");
                        customEventNativeListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "", ""));
                        return;
                    }
                    screenIndex = 0;
                    listener = customEventNativeListener;
                    // Copied only when mediationAdRequest.a().e is non-null; otherwise clicked
                    // keeps whatever value an earlier request left.
                    if (mediationAdRequest.a().e != null) {
                        adRequest.clicked = mediationAdRequest.a().e.a;
                    }
                    // Saved for adReady, which builds the mapper with it.
                    this.context = context;
                    AdMobWrapper.updateGdprConsent(context);
                    BannerUtils.loadNativeBanner(screenIds.get(screenIndex), this, adRequest);
                } else {
                    Logger2.debug("Tellalin SDK initializing");
                    AdManager.getInstance().setTellalinConfig(AdMobWrapper.appId, AdMobWrapper.secretKey, (Activity) context, null);
                    customEventNativeListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_NO_FILL, "", ""));
                }
            } else {
                customEventNativeListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "", ""));
            }
        } catch (Throwable e) {
            // Reporting the failure is itself guarded, so no exception from this method reaches
            // the caller.
            try {
                Logger2.error("Failed to load Native Ad", e);
                customEventNativeListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "", ""));
            } catch (Throwable error) {
            }
        }
    }

    @Override
    public void onDestroy() {
        Logger2.info("destroy");
        if (nativeAd != null) {
            ClickableAdSession adSession = nativeAd.nativeAd;
            if (adSession != null) {
                try {
                    // Report a video that has not completed as skipped
                    if (adSession.player != null && adSession.hasCampaign() && !adSession.adSession.finished) {
                        AdCampaignView campaignView = adSession.player;
                        campaignView.trackEvent(OfferFilter.VIDEO_EVENT_SKIP);
                        OmSessionManager.getInstance().notifyVideoEvent(campaignView.campaign, VideoAdEvent.AD_EVT_SKIPPED, campaignView.getCurrentPosition2());
                    }
                    // Teardown and the close notification happen whether or not a video played;
                    // without a campaign the close is reported as finished.
                    OmSessionManager.getInstance().destroySession(adSession.adSession, 7);
                    if (adSession.sdkAdapter != null) {
                        AdManager.getInstance().notifyAdClosed(adSession.sdkAdapter, adSession.eventLogger, adSession.hasCampaign() ? adSession.adSession.finished : true);
                    }
                    if (adSession.player != null) {
                        adSession.player = null;
                    }
                } catch (Throwable e) {
                    Logger2.error("", e);
                }
                // Cleared even when cleanup threw, so a second onDestroy skips this session.
                nativeAd = null;
            }
        }
    }

    @Override
    public void onPause() {
        Logger2.info("pause");
    }

    @Override
    public void onResume() {
        Logger2.info("resume");
    }

    @Override
    public void adFailed(String screenId, String errorMessage) {
        try {
            Logger2.info(errorMessage);
            // Fall back to the next configured screen before reporting a failure
            if (screenIndex + 1 < screenIds.size()) {
                screenIndex++;
                BannerUtils.loadNativeBanner(screenIds.get(screenIndex), this, adRequest);
                return;
            }
            if (listener != null) {
                listener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_NO_FILL, "", ""));
            }
        } catch (Throwable e) {
            try {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_NO_FILL, "", ""));
                }
            } catch (Throwable e2) {
                Logger2.error("", e2);
            }
        }
    }

    @Override
    public void adReady(String screenId, ClickableAdSession nativeAd) {
        try {
            Logger2.info("ad loaded");
            // The mapper is kept in nativeAd so onDestroy can clean up its session; an error while
            // building it is reported as an internal error.
            this.nativeAd = new TellalinNativeAdMapper(context, nativeAd);
            if (listener != null) {
                listener.onAdLoaded(this.nativeAd);
            }
        } catch (Throwable e) {
            try {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "", ""));
                }
            } catch (Throwable error) {
                Logger2.error("", error);
            }
        }
    }

    @Override
    public void adClosed(String screenId, boolean completed) {
        Logger2.info("ad closed ");
    }
}
