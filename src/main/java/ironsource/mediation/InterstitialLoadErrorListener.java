/*
 * Handles interstitial errors per instance id by building a mediation AdError, logging it at
 * warning level and dropping the adapter from InterstitialAdapterAd.instances.
 */
package ironsource.mediation;

import android.util.Log;

import common.AdErrorInfo;

import com.google.android.gms.ads.AdError;

import demandonly.InterstitialErrorCallback;

import java.util.concurrent.ConcurrentHashMap;

public class InterstitialLoadErrorListener implements InterstitialErrorCallback {

    @Override
    public void onInterstitialError(String instanceId, AdErrorInfo errorInfo) {
        AdError mediationAdError = new AdError(errorInfo.code, errorInfo.message, "com.ironsource.mediationsdk");

        Log.w("IronSourceMediationAdapter", mediationAdError.toString());
        ConcurrentHashMap<String, InterstitialAdapterAd> instances = InterstitialAdapterAd.instances;
        InterstitialAdapterAd adapterAd = instances.get(instanceId);

        instances.remove(instanceId);
    }

    @Override
    public void onInterstitialLoadError(String instanceId, AdErrorInfo errorInfo) {
        AdError mediationAdError = new AdError(errorInfo.code, errorInfo.message, "com.ironsource.mediationsdk");

        Log.w("IronSourceMediationAdapter", mediationAdError.toString());
        ConcurrentHashMap<String, InterstitialAdapterAd> instances = InterstitialAdapterAd.instances;
        InterstitialAdapterAd adapterAd = instances.get(instanceId);
        if(adapterAd != null && adapterAd.loadCallback != null) {
            adapterAd.loadCallback.onFailure(mediationAdError);
        }
        // Removal runs whether or not an adapter was found, so later errors for the same id find
        // nothing.
        instances.remove(instanceId);
    }
}
