/*
 * Adapts a stored bid to the mediation interstitial interface. loadAd checks the adapter version
 * and looks up the bid by request id. It then asks the AdLoadHelper in loader to load with the
 * bid's bundle or, without one, to make a fresh interstitial request. The helper reports back
 * through the VideoAdListener methods on this object. onAdLoaded keeps the callback returned by
 * onSuccess for the click, open, close and failure events, and showAd shows whatever ad the same
 * helper kept in showableAd.
 */
package app.admob;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.amazon.device.ads.h_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import adapter.ads.AdAdapter;

import ads.analytics.EventReporter;

import ads.util.AdLogger;

import app.ads.core.BidResponse;
import app.ads.core.VideoAdListener;
import app.ads.core.VideoEventHelper;

import aps.metrics.Outcome;

import app.metrics.PerfMetricsBuilder;

public class InterstitialEventLoader implements MediationInterstitialAd, VideoAdListener
{
    public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback;
    public final MediationInterstitialAdConfiguration configuration;
    /**
     * Null until onAdLoaded stores the callback returned by onSuccess.
     */
    public MediationInterstitialAdCallback adCallback;
    /**
     * Kept for the object's lifetime because showAd reads the ad this helper stored in showableAd,
     * so loading and showing must go through the same instance.
     */
    public AdLoadHelper loader;

    public InterstitialEventLoader(final MediationInterstitialAdConfiguration configuration, final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        this.loadCallback = loadCallback;
        this.configuration = configuration;
        this.loader = new AdLoadHelper();
    }

    public void loadAd(PerfMetricsBuilder perfMetricsBuilder, String adName) {
        // Never reassigned, so every failure report in this method records a failure outcome.
        Outcome outcome = Outcome.Failure;
        try {
            final AdAdapter adapter = new AdAdapter(loadCallback);
            Bundle customEventServerParameter = this.configuration.c;
            Context context = configuration.d;
            String mediationKey = this.configuration.b.getString("parameter");

            // check the adapter version and proceed.
            if (customEventServerParameter.containsKey("amazon_custom_event_adapter_version")
                    && customEventServerParameter.getString("amazon_custom_event_adapter_version", "1.0").equals("2.0")) {
                // Reached only for version "2.0"; other values and a missing key go to the else
                // branch.
                String amazonReqId = customEventServerParameter.getString("amazon_custom_event_request_id");
                // A null bid, or a bid without an ad response, falls through to the plain
                // loadInterstitial call.
                BidResponse bidResponse = com.amazon.device.ads.b_2.c(amazonReqId);
                if (bidResponse != null) {
                    // A failed earlier bid request ends the load without trying the fallback
                    // request.
                    if (bidResponse.requestFailed) {
                        AdLoadHelper.reportFailure(outcome, perfMetricsBuilder, adName);
                        final String failedMsg = "Fail to load custom interstitial ad in loadAd because previous bid requests failure";
                        AdLogger.error("e", failedMsg);
                        this.loadCallback.onFailure((new AdError(3,
                                "Fail to load custom banner ad in loadAd because previous bid requests failure",
                                "com.amazon.device.ads")));
                        return;
                    }
                    h_2 apsad = bidResponse.getAdResponse();
                    if (apsad != null) {
                        // This Bundle is all loadInterstitialWithBid gets from the bid; the server
                        // parameters are not passed on this path.
                        Bundle bidInfo = apsad.e();
                        loader.loadInterstitialWithBid(context, adapter, mediationKey, bidInfo, amazonReqId, this, perfMetricsBuilder, adName);
                        // Returning keeps the fallback request from also running.
                        return;
                    }
                }
                // Fallback request built from the server parameters when no usable bid was found.
                loader.loadInterstitial(context, adapter, customEventServerParameter, mediationKey, this, perfMetricsBuilder, adName);
            } else {
                // Unlike the banner loader, this branch sends nothing to EventReporter; it records
                // the failure in metrics and tells loadCallback.
                AdLoadHelper.reportFailure(outcome, perfMetricsBuilder, adName);
                final String unuseExceptionMsg = "Please upgrade to APS API since we don't support migration through DTB API!";
                this.loadCallback.onFailure((new AdError(3, unuseExceptionMsg, "com.amazon.device.ads")));
                return;
            }
        } catch (RuntimeException e) {
            // A runtime exception anywhere above becomes a load failure through
            // LoadFailureReporter.
            AdLoadHelper.reportFailure(outcome, perfMetricsBuilder, adName);
            final String failedMessage = "Fail to execute loadAd method during runtime in APSAdMobInterstitialCustomEventLoader class";
            EventReporter.report(1, 1, failedMessage, e);
            LoadFailureReporter.sendError(3,"Fail to load custom interstitial ad in loadAd method",
                    "com.amazon.device.ads", this.loadCallback);
        }
    }

    @Override
    public void showAd(final Context context) {
        try {
            // Does nothing when the helper holds no showable ad, for example when showAd comes
            // before a successful load.
            if (this.loader.showableAd != null) {
                this.loader.showableAd.show();
            }
        } catch (RuntimeException e) {
            String failedMessage = "Fail to execute showAd method during runtime in APSAdMobInterstitialCustomEventLoader class";
            EventReporter.report(1, 1, failedMessage, e);
            // A failure while showing goes through loadCallback.onFailure, the same path a load
            // failure takes.
            LoadFailureReporter.sendError(3,
                    "Fail to show custom interstitial ad in APSAdMobInterstitialCustomEventLoader class",
                    "com.amazon.device.ads", this.loadCallback);
        }
    }

    @Override
    public void onAdClicked(View adView) {
        try {
            // Events that arrive before onAdLoaded are dropped by this null check.
            if (this.adCallback != null) {
                this.adCallback.e();
            }
        } catch (RuntimeException e) {
            String failedMessage = "Fail to execute reportAdClicked method during runtime in APSAdMobInterstitialCustomEventLoader class";
            EventReporter.report(1, 1, failedMessage, e);
        }
    }

    @Override
    public void onAdLeftApplication(View adView) {

    }

    @Override
    public void onAdClosed(View adView) {
        try {
            if (this.adCallback != null) {
                this.adCallback.onAdClosed();
            }
        } catch (RuntimeException e) {
            String failedMessage = "Fail to execute onAdClosed method during runtime in APSAdMobInterstitialCustomEventLoader class";
            EventReporter.report(1, 1, failedMessage, e);
        }
    }

    @Override
    public void onAdFailed(View adView) {
        AdError error = new AdError(3, "Custom interstitial ad failed to load",
                "com.amazon.device.ads");
        try {
            if (this.loadCallback != null) {
                // loadCallback is told first, so the load failure is delivered even if the
                // show-side call below throws.
                this.loadCallback.onFailure(error);
            }
            // The same error also reaches adCallback as a show failure.
            this.adCallback.onAdFailedToShow(error);
        } catch (RuntimeException e) {
            String failedMessage = "Fail to execute onAdFailedToShow method during runtime in APSAdMobInterstitialCustomEventLoader class";
            EventReporter.report(1, 1, failedMessage, e);
        }
    }

    @Override
    public void onAdLoaded(final View adView) {
        try {
            if (this.loadCallback != null) {
                // This stored callback is what the click, open, close and failure events use
                // afterwards.
                this.adCallback = this.loadCallback.onSuccess(InterstitialEventLoader.this);
            }
        } catch (RuntimeException e) {
            String failedMessage = "Fail to execute onAdLoaded method during runtime in APSAdMobInterstitialCustomEventLoader class";
            EventReporter.report(1, 1, failedMessage, e);
        }
    }

    @Override
    public void onAdOpen(View adView) {
        try {
            if (this.adCallback != null) {
                this.adCallback.b();
            }
        } catch (RuntimeException e) {
            String failedMessage = "Fail to execute onAdOpen method during runtime in APSAdMobInterstitialCustomEventLoader class";
            EventReporter.report(1, 1, failedMessage, e);
        }
    }

    @Override
    public void onImpressionFired(View adView) {
    }

    @Override
    public void onVideoCompleted(View view) {
        // Video completion handling is delegated to VideoEventHelper with this listener and the
        // view.
        VideoEventHelper.dispatchVideoCompleted(this, view);
    }

}
