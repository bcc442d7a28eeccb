/*
 * Adapts a stored bid to the mediation banner interface. loadAd reads the server parameters and
 * looks up a bid by request id. It then hands the work to AdLoadHelper, either with that bid or,
 * when none is usable, as a fresh banner request. AdLoadHelper gets this object as its listener,
 * so ad events return through the BannerListener methods. onAdLoaded builds the view container and
 * keeps the callback that onSuccess returns, and the later click, open and close events are
 * forwarded to that callback. Load failures end in loadCallback.onFailure with error code 3, and
 * runtime exceptions in the event methods are reported rather than thrown.
 */
package app.admob;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.h_2;
import com.amazon.device.ads.i_2;
import com.amazon.device.ads.m_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import adapter.ads.AdAdapter;

import ads.analytics.EventReporter;

import ads.util.AdLogger;

import app.ads.core.BannerListener;
import app.ads.core.BidResponse;
import app.ads.core.ExpectedSizeListener;

import app.metrics.PerfMetricsBuilder;

import aps.metrics.Outcome;

import java.util.HashSet;
import java.util.Set;

public class BannerEventLoader implements MediationBannerAd, BannerListener, ExpectedSizeListener {
    /**
     * Requested banner size, read in loadAd; its a_6 and b_4 fields go to i_2.i in onAdLoaded, so
     * loadAd must run first.
     */
    public AdSize adSize;
    /**
     * Built in onAdLoaded and returned by getView; null until then.
     */
    public ViewGroup bannerContainer;
    public final MediationBannerAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    /**
     * Set from loadCallback.onSuccess in onAdLoaded; null before a successful load.
     */
    public MediationBannerAdCallback adCallback;
    /**
     * Both stay 0 unless setExpectedWidth and setExpectedHeight run before onAdLoaded, the only
     * place they are read.
     */
    public int expectedWidth = 0;
    public int expectedHeight = 0;
    /**
     * Static, so one set is shared by every banner loader in the process; it is passed to
     * loadBanner on the fallback path and is not changed in this class.
     */
    public static Set<String> requestIds = new HashSet<>();

    public BannerEventLoader(final MediationBannerAdConfiguration configuration, final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
    }

    public void loadAd(PerfMetricsBuilder perfMetricsBuilder, String adName) {
        // Never reassigned here, so every reportFailure call in this method records a failure
        // outcome.
        Outcome outcome = Outcome.Failure;
        AdLoadHelper adLoadHelper = new AdLoadHelper();
        try {
            // The adapter wraps loadCallback and is handed to AdLoadHelper on both load paths.
            final AdAdapter adapter = new AdAdapter(loadCallback);
            Bundle customEventServerParameter = this.configuration.c;
            this.adSize = this.configuration.h;
            Context context = configuration.d;
            // Null when configuration.b is null; passed unchanged to both AdLoadHelper calls.
            String mediationKey = configuration.b != null ? configuration.b.getString("parameter") : null;

            // check the adapter version and proceed.
            if (customEventServerParameter.containsKey("amazon_custom_event_adapter_version")
                    && customEventServerParameter.getString("amazon_custom_event_adapter_version", "1.0").equals("2.0")) {
                // Reached only when the version value is exactly "2.0"; a missing key fails
                // containsKey, and "1.0" or any other string goes to the else branch.
                final String amazonReqId = customEventServerParameter.getString("amazon_custom_event_request_id");
                // A null result here, or a bid with no ad response, falls through to the fresh
                // loadBanner request below.
                BidResponse bidResponse = com.amazon.device.ads.b_2.c(amazonReqId);
                if (bidResponse != null) {
                    // A failed earlier bid request ends the load at once, without trying the
                    // fallback request.
                    if (bidResponse.requestFailed) {
                        AdLoadHelper.reportFailure(outcome, perfMetricsBuilder, adName);
                        final String failedMsg = "Fail to load custom banner ad in loadAd because previous bid requests failure";
                        AdLogger.error("d", failedMsg);
                        this.loadCallback.onFailure((new AdError(3, failedMsg, "com.amazon.device.ads")));
                        return;
                    }
                    h_2 apsad = bidResponse.getAdResponse();
                    if (apsad != null) {
                        // the flag tells whether a slot group was configured
                        adLoadHelper.loadWithBid(context, adapter, mediationKey,
                                apsad.f(!m_2.k(customEventServerParameter.getString("amazon_custom_event_slot_group"))),
                                amazonReqId, this, perfMetricsBuilder, adName);
                        // Returning here keeps the fallback loadBanner call from also running.
                        return;
                    }
                }
                // Fallback when there is no bid or no ad response: AdLoadHelper requests a banner
                // from the server parameters and the shared requestIds.
                adLoadHelper.loadBanner(context,adapter,this.adSize,customEventServerParameter,mediationKey, requestIds,this,perfMetricsBuilder,adName);
            } else {
                // A version of "1.0" lands here, and the failure goes to metrics, EventReporter
                // and loadCallback.
                AdLoadHelper.reportFailure(outcome, perfMetricsBuilder, adName);
                final String unuseExceptionMsg = "Please upgrade to APS API since we don't support migration through DTB API";
                EventReporter.report(4, 2, unuseExceptionMsg, null);
                this.loadCallback.onFailure((new AdError(3, unuseExceptionMsg, "com.amazon.device.ads")));
                return;
            }
        } catch (RuntimeException e) {
            // A runtime exception anywhere in the load path, including one thrown synchronously by
            // AdLoadHelper, becomes a load failure sent through LoadFailureReporter instead of
            // propagating.
            AdLoadHelper.reportFailure(outcome, perfMetricsBuilder, adName);
            final String unexpectedExceptionMsg = "Fail to execute loadAd method during runtime in APSAdMobBannerCustomEventLoader class";
            EventReporter.report(1, 1, unexpectedExceptionMsg, e);
            LoadFailureReporter.sendError(3,"Fail to load custom banner ad in loadAd",
                    "com.amazon.device.ads", this.loadCallback);
        }
    }

    @Override
    public View getView() {
        // Null until onAdLoaded has built the container.
        return this.bannerContainer;
    }

    @Override
    public void onAdClicked(View adView) {
        try {
            // The click is forwarded to the callback stored in onAdLoaded; a runtime exception is
            // reported, not thrown.
            adCallback.e();
        } catch (RuntimeException e) {
            final String unexpectedExceptionMsg = "Fail to execute onAdClicked method during runtime in APSAdMobBannerCustomEventLoader class";
            EventReporter.report(1, 1, unexpectedExceptionMsg,e);
        }
    }

    @Override
    @Deprecated
    public void onAdLeftApplication(View adView) {

    }

    @Override
    public void onAdClosed(View adView) {
        try {
            adCallback.onAdClosed();
        } catch (RuntimeException e) {
            final String unexpectedExceptionMsg = "Fail to execute onAdClosed method during runtime in APSAdMobBannerCustomEventLoader class";
            EventReporter.report(1, 1, unexpectedExceptionMsg,e);
        }
    }

    @Override
    public void onAdFailed(View adView) {
        // Reports the failed load to loadCallback with code 3; adCallback is not told.
        try {
            if (this.loadCallback != null) {
                this.loadCallback.onFailure((new AdError(3, "Custom banner ad failed to load", "com.amazon.device.ads")));
            }
        } catch (RuntimeException e) {
            final String unexpectedExceptionMsg = "Fail to execute onAdFailed method during runtime in APSAdMobBannerCustomEventLoader class";
            EventReporter.report(1, 1, unexpectedExceptionMsg,e);
        }
    }

    @Override
    public void onAdLoaded(View adView) {
        try {
            // adSize and the expected dimensions are read at this moment, so the setters must run
            // before this event for their values to apply; getView returns the result.
            bannerContainer = i_2.i(adView, this.adSize.a_6, this.adSize.b_4, expectedWidth, expectedHeight);
            if (this.loadCallback != null) {
                // The returned callback is kept for the later click, open and close events.
                adCallback = this.loadCallback.onSuccess(BannerEventLoader.this);
            }
        } catch (RuntimeException e) {
            final String unexpectedExceptionMsg = "Fail to execute onAdLoaded method during runtime in APSAdMobBannerCustomEventLoader class";
            EventReporter.report(1, 1, unexpectedExceptionMsg,e);
        }
    }

    @Override
    public void onAdOpen(View adView) {
        try {
            // Forwards to adCallback.b(); like the click and close handlers, this relies on
            // onAdLoaded having set adCallback.
            adCallback.b();
        } catch (RuntimeException e) {
            final String unexpectedExceptionMsg = "Fail to execute onAdOpen method during runtime in APSAdMobBannerCustomEventLoader class";
            EventReporter.report(1, 1, unexpectedExceptionMsg,e);
        }
    }

    @Override
    public void onImpressionFired(View adView) {
    }

    @Override
    public void setExpectedHeight(int height) {
        this.expectedHeight = height;
    }

    @Override
    public void setExpectedWidth(int width) {
        this.expectedWidth = width;
    }

}
