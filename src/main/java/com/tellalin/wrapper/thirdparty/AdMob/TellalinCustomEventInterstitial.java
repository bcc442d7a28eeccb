/*
 * Implements the mediation Adapter API for interstitials on top of the wrapped ad SDK. initialize
 * and loadInterstitialAd both pass a JSON parameter to AdMobWrapper; if the SDK has no bids yet
 * they start SDK configuration, and a load then fails with no fill. A load that goes ahead caches
 * an ad for the SCREEN id, and adCachingResult hands this object to loadCallback.onSuccess and
 * keeps the returned adCallback. showAd displays the same screen through BannerUtils.showBanner,
 * and display, click and close events are posted to the main looper and forwarded to adCallback.
 * Those events are dropped until a successful cache has set adCallback.
 */
package com.tellalin.wrapper.thirdparty.AdMob;

import app.ads.admob.AdMobWrapper;
import app.admob.LoadFailureReporter;
import app.audio.MessageCallback;
import app.util7.AdSdkUtils;
import ads.banner.BannerUtils;
import ads.manager.AdManager;
import logging.Logger2;
import util.core.ColorDefaults;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * Mediation adapter that loads a Tellalin interstitial for one screen and forwards its events to the
 * mediation callbacks. The screenId field and both callbacks are overwritten on each load, so
 * events refer to the most recent request.
 */
public class TellalinCustomEventInterstitial extends Adapter implements MediationInterstitialAd, BannerUtils.AdListener2 {
    public final String tag = TellalinCustomEventInterstitial.class.getSimpleName();
    public MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback = null;
    public MediationInterstitialAdCallback adCallback;
    public String screenId = "";

    /**
     * Returns the adapter version. A fourth version part is folded into micro.
     *
     * @return The versionInfo in the format of major.minor.micro.
     */
    @Override
    public VersionInfo getVersionInfo() {
        try {
            String versionString = "8.2.0";
            String[] split = versionString.split("\\.");
            int major = Integer.parseInt(split[0]);
            int minor = Integer.parseInt(split[1]);
            int micro = 0;
            if (split.length > 3) {
                micro = 100 * Integer.parseInt(split[2]) + Integer.parseInt(split[3]);
            }
            return new VersionInfo(major, minor, micro);
        } catch (Throwable e) {
            Logger2.error("VersionInfo failed", e);
            // The fallback matches the fixed string, so the reported version is the same whether
            // or not parsing throws.
            return new VersionInfo(8, 2, 0);
        }
    }

    /**
     * Returns the version of the mediation network SDK.
     *
     * @return The SDKVersionInfo in the format of major.minor.micro.
     */
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Unlike getVersionInfo, the third part is used directly as micro, so 8.2.0 gives 8.2.0.
        try {
            String versionString = "8.2.0";
            String[] splits = versionString.split("\\.");
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = 0;
            if (splits.length > 2) {
                micro = Integer.parseInt(splits[2]);
            }
            return new VersionInfo(major, minor, micro);
        } catch (Throwable e) {
            Logger2.error("SDKVersionInfo failed", e);
            return new VersionInfo(8, 2, 0);
        }
    }

    /**
     * Initializes the SDK and reports the result by calling {@link
     * InitializationCompleteCallback#onInitializationSucceeded()} or {@link
     * InitializationCompleteCallback#onInitializationFailed(String)}.
     */
    @Override
    public void initialize(Context context, final InitializationCompleteCallback callback, List<MediationConfiguration> list) {
        try {
            Log.d(tag, "initialize");
            // When bids already exist the SDK counts as ready and the configuration list is never
            // read.
            if (AdMobWrapper.hasBids()) {
                callback.onInitializationSucceeded();
                return;
            }
            // Only the first configuration's parameter is read; an empty list throws and the catch
            // reports an initialization failure.
            String parameter = list.get(0).b.getString("parameter");
            if (!AdMobWrapper.initialize(context, parameter)) {
                callback.onInitializationFailed("Invalid parameters");
                return;
            }
            Logger2.debug("Tellalin SDK initializing");
            // The callback decides the outcome: a non-empty message becomes the failure reason and
            // an empty one means success. A non-Activity context fails the cast and ends in the
            // catch instead.
            AdManager.getInstance().setTellalinConfig(AdMobWrapper.appId, AdMobWrapper.secretKey, (Activity) context, new MessageCallback() {
                @Override
                public void onMessage(String message) {
                    if (AdSdkUtils.isNotEmpty(message)) {
                        callback.onInitializationFailed(message);
                    } else {
                        callback.onInitializationSucceeded();
                    }
                }
            });
        } catch (Throwable e) {
            Logger2.error("Failed to load ad", e);
            callback.onInitializationFailed("error");
        }
    }

    /**
     * Interstitial ad request.
     *
     * @param mediationInterstitialAdConfiguration Configuration data for the ad request.
     * @param mediationAdLoadCallback              Callback for the adapter to forward events to the Google
     *                                             Mobile Ads SDK.
     */
    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        try {
            Log.i(tag, "Request Interstitial from wrapper");
            // Saved first so the catch block and adCachingResult can report through it even if
            // reading the parameter throws.
            loadCallback = mediationAdLoadCallback;
            Context context = mediationInterstitialAdConfiguration.d;
            String label = mediationInterstitialAdConfiguration.b.getString("parameter");
            if (AdMobWrapper.initialize(context, label)) {
                if (AdMobWrapper.hasBids()) {
                    JSONObject jsonObject = new JSONObject(label);
                    // Kept in the field because showAd later displays this same screen.
                    screenId = jsonObject.optString("SCREEN", "").trim();
                    AdMobWrapper.gdprEnabled = jsonObject.optBoolean("GDPR", false);
                    AdMobWrapper.updateGdprConsent(context);
                    // This path does not call loadCallback itself; the outcome comes back through
                    // adCachingResult, since this object is passed as the listener.
                    AdManager.getInstance().cacheAd(new com.tellalin.sdk.AdConfig(screenId), this);
                } else {
                    Logger2.info("Tellalin SDK Initializing");
                    AdManager.getInstance().setTellalinConfig(AdMobWrapper.appId, AdMobWrapper.secretKey, (Activity) context, null);
                    // No bids yet: configuration is started without a completion callback and this
                    // load fails immediately with no fill.
                    loadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_NO_FILL, "", ""));
                }
            } else {
                Log.i(tag, "Invalid parameters:" + label);
                loadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "", ""));
            }
        } catch (Throwable e) {
            Logger2.error("Failed to load interstitial", e);
            // Any exception, including a malformed JSON parameter, is reported as an invalid
            // request.
            LoadFailureReporter.sendError(AdRequest.ERROR_CODE_INVALID_REQUEST, "", "", loadCallback);
        }
    }

    @Override
    public void adCachingResult(String s, final boolean success, double eCPMToShow, String cacheErrorMessage) {
        Handler handler = new Handler(Looper.getMainLooper());
        Logger2.info(TextUtils.isEmpty(cacheErrorMessage) ? "Ad caching completed" : ColorDefaults.concat("Ad caching failed ", cacheErrorMessage));
        // On success the callback returned by onSuccess is stored; display, click and close events
        // are forwarded only after that, since each checks adCallback for null.
        if (loadCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        adCallback = loadCallback.onSuccess(TellalinCustomEventInterstitial.this);
                    } else {
                        LoadFailureReporter.sendError(AdRequest.ERROR_CODE_NO_FILL, "", "", loadCallback);
                    }
                }
            });
        }
    }

    @Override
    public void adDisplayedResult(String s, final boolean success, final String errorMessage) {
        // A failed display is forwarded as a show failure carrying the SDK's message, with code 9
        // and the domain TELLALIN.
        Logger2.info(success ? "Ad displayed" : ColorDefaults.concat("Ad failed to show ", errorMessage));
        if (adCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        adCallback.b();
                        adCallback.d();
                    } else {
                        adCallback.onAdFailedToShow(new AdError(9, errorMessage, "TELLALIN"));
                    }
                }
            });
        }
    }


    @Override
    public void adGratified(String s, double hours) {
        // Gratification is only logged; nothing is forwarded to adCallback.
        Logger2.info("Ad Gratified");
    }

    @Override
    public void adClicked(String s) {
        Logger2.info("Ad clicked");
        if (adCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adCallback.e();
                }
            });
        }
    }

    @Override
    public void adClosed(String s, boolean isComplete) {
        // Completed and skipped closes are forwarded the same way; isComplete only changes the log
        // line.
        Logger2.info(isComplete ? "Ad completed" : "Ad skipped");
        Logger2.info("Ad closed");
        if (adCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adCallback.onAdClosed();
                }
            });
        }
    }

    /**
     * Shows the loaded ad.
     */
    @Override
    public void showAd(Context context) {
        try {
            // hasBids is checked again at show time; when it is false the failure goes to
            // loadCallback, and adCallback receives nothing.
            if (AdMobWrapper.hasBids()) {
                Logger2.info("Show Interstitial from wrapper");
                AdMobWrapper.updateGdprConsent(context);
                // No container is passed for an interstitial, and this object receives the
                // display, click and close events.
                BannerUtils.showBanner(screenId, this, null);
            } else {
                Logger2.debug("Tellalin SDK init not done");
                if (loadCallback != null) {
                    loadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_NO_FILL, "", ""));
                }
            }
        } catch (Throwable e) {
            Logger2.error("Failed to load interstitial", e);
            if (loadCallback != null) {
                LoadFailureReporter.sendError(AdRequest.ERROR_CODE_NO_FILL, "", "", loadCallback);
            }
        }
    }
}
