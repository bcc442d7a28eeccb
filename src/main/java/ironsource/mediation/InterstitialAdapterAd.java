/*
 * Adapts a demand-only interstitial instance to the Google Mobile Ads mediation interface. The
 * constructor reads the instance id from the server parameters and keeps the context and load
 * callback; showAd checks the shared IronSourceCore singleton's mode and video manager before
 * asking the manager to show that instance. Failures on show are logged and sent to the
 * interstitial error callback registered for the id.
 */
package ironsource.mediation;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import common.AdErrorInfo;

import app.ads.IronSourceCore;

import logging.LogCategory;

import errors.ErrorFactory;

import demandonly.DemandOnlyRegistry;
import demandonly.InterstitialErrorCallback;
import demandonly.InterstitialVideoManager;

import java.util.concurrent.ConcurrentHashMap;

public class InterstitialAdapterAd implements MediationInterstitialAd {

    /**
     * Shared registry of adapters keyed by instance id; InterstitialLoadErrorListener looks
     * adapters up here and removes them on error.
     */
    public static final ConcurrentHashMap<String, InterstitialAdapterAd> instances = new ConcurrentHashMap<>();
    public static final InterstitialLoadErrorListener dispatcher = new InterstitialLoadErrorListener();

    public final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback;
    public final String instanceId;
    public final Context context;

    public InterstitialAdapterAd(MediationInterstitialAdConfiguration configuration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        // A missing instanceId parameter falls back to the id "0".
        instanceId = configuration.getServerParameters().getString("instanceId", "0");
        context = configuration.getContext();
        this.loadCallback = loadCallback;
    }

    @Override
    public void showAd(Context context) {
        String instanceId = this.instanceId;
        LogCategory.AdLogCategory category = LogCategory.AdLogCategory.API;
        IronSourceCore core = IronSourceCore.Holder.instance;

        core.logger.log(category, "showISDemandOnlyInterstitial() instanceId=" + instanceId, 1);

        try {
            // In mediation mode only a log entry at level 3 is written; no error callback fires.
            if(!core.demandOnlyInterstitial) {
                core.logger.log(category, "Interstitial was initialized in mediation mode. Use showInterstitial instead", 3);
                return;
            }
            InterstitialVideoManager interstitialVideoManager = core.interstitialVideoManager;
            // With no manager, error 508 goes to the callback registered in demandOnlyRegistry for
            // this id.
            if(interstitialVideoManager == null) {
                String errorMessage = "Interstitial video was not initiated";
                core.logger.log(category, errorMessage, 3);
                ((InterstitialErrorCallback) ((DemandOnlyRegistry.Listeners) core.demandOnlyRegistry).get(instanceId)).onInterstitialError(
                        instanceId, new AdErrorInfo(508, errorMessage, 2));
                return;
            }
            interstitialVideoManager.show(instanceId);
        } catch (Exception e) {
            core.logger.logException(category, "showISDemandOnlyInterstitial", e);
            String errorMessage = "showISDemandOnlyInterstitial can't be called before the Interstitial ad unit initialization completed successfully";
            ((InterstitialErrorCallback) ((DemandOnlyRegistry.Listeners) core.demandOnlyRegistry).get(instanceId)).onInterstitialError(instanceId, ErrorFactory.createError(errorMessage, "Interstitial"));
        }
    }


}
