/*
 * Turns a banner error for an instance id into a mediation AdError, logs it, reports it to the
 * registered banner adapter's load callback if there is one, and unregisters that adapter unless
 * the code is one of two kept values.
 */
package ironsource.mediation;

import android.util.Log;

import common.AdErrorInfo;

import com.google.android.gms.ads.AdError;

import demandonly.BannerErrorCallback;

import java.util.concurrent.ConcurrentHashMap;

public class BannerLoadErrorListener implements BannerErrorCallback {

    @Override
    public void onBannerError(String instanceId, AdErrorInfo errorInfo) {
        AdError mediationAdError = new AdError(errorInfo.code, errorInfo.message, "com.ironsource.mediationsdk");
        Log.w("IronSourceMediationAdapter", mediationAdError.toString());
        ConcurrentHashMap<String, IronSourceBannerAd> instances = IronSourceBannerAd.instances;
        IronSourceBannerAd adapter = instances.get(instanceId);

        // With no registered adapter there is nothing to notify or remove.
        if (adapter == null) return;

        if (adapter.loadCallback != null) {
            adapter.loadCallback.onFailure(mediationAdError);
        }

        // Error codes 1050 and 619 keep the instance registered
        if (errorInfo.code != 1050 && errorInfo.code != 619) {
            instances.remove(instanceId);
        }
    }
}
