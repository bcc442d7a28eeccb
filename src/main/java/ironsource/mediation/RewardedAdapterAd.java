/*
 * Adapts a demand-only rewarded video instance to the Google Mobile Ads mediation interface.
 * Construction records the instance id, context and load callback; showAd then runs, while holding
 * the IronSourceCore singleton's lock, a chain of checks on mode, manager and instance before
 * reporting an event and calling show on the matching RewardedVideoAd. Each check that fails, and
 * any exception inside the try, ends in onShowFailed on the shared RewardedErrorCallback.
 */
package ironsource.mediation;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import common.AdErrorInfo;

import app.ads.IronSourceCore;

import logging.LogCategory;

import errors.ErrorFactory;

import v3.PrefsSource;

import demandonly.RewardedErrorCallback;
import demandonly.RewardedVideoAd;
import demandonly.RewardedVideoManager;

import java.util.concurrent.ConcurrentHashMap;

public class RewardedAdapterAd implements MediationRewardedAd {

    public static final ConcurrentHashMap<String, RewardedAdapterAd> instances = new ConcurrentHashMap<>();
    public static final PrefsSource dispatcher = new PrefsSource(2);

    public final String instanceId;
    public final Context context;
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;

    public RewardedAdapterAd(MediationRewardedAdConfiguration configuration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback) {
        // Falls back to instance id "0" when the server parameters lack one.
        instanceId = configuration.getServerParameters().getString("instanceId", "0");
        context = configuration.getContext();
        this.loadCallback = loadCallback;
    }

    @Override
    public void showAd(Context context) {
        Log.d("IronSourceMediationAdapter", String.format("Showing IronSource rewarded ad for instance ID: %s", instanceId));
        IronSourceCore core = IronSourceCore.Holder.instance;
        LogCategory.AdLogCategory category = LogCategory.AdLogCategory.API;
        // The lock on the core singleton is held across all checks and the show call, so other
        // code synchronising on it cannot run in between.
        synchronized (core) {
            core.logger.log(category, "showISDemandOnlyRewardedVideo() instanceId=" + instanceId, 1);
            try {
                // Unlike the interstitial adapter, mediation mode here also fires onShowFailed
                // with error 508.
                if (!core.demandOnlyRewarded) {
                    String errorMessage = "Rewarded video was initialized in mediation mode. Use showRewardedVideo instead";
                    core.logger.log(category, errorMessage, 3);
                    RewardedErrorCallback.instance.onShowFailed(instanceId, new AdErrorInfo(508, errorMessage, 2));
                    return;
                }
                RewardedVideoManager rewardedVideoManager = core.rewardedVideoManager;
                if (rewardedVideoManager == null) {
                    String errorMessage = "Rewarded video was not initiated";
                    core.logger.log(category, errorMessage, 3);
                    RewardedErrorCallback.instance.onShowFailed(instanceId, new AdErrorInfo(508, errorMessage, 2));
                    return;
                }
                // Checked before get, so an unknown id produces event 1500 and a missing-instance
                // error instead of a null ad.
                if (!rewardedVideoManager.ads.containsKey(instanceId)) {
                    // Unknown instance: report and fail the show
                    RewardedVideoManager.reportEvent(1500, instanceId);
                    RewardedErrorCallback.instance.onShowFailed(instanceId, ErrorFactory.createMissingInstanceError("Rewarded Video"));
                    return;
                }
                RewardedVideoAd rewardedVideoAd = rewardedVideoManager.ads.get(instanceId);
                // Event 1201 is reported before show, so it is recorded even if show then throws.
                RewardedVideoManager.reportAdEvent(1201, rewardedVideoAd, null);
                rewardedVideoAd.show();
            } catch (Exception e) {
                core.logger.logException(category, "showISDemandOnlyRewardedVideo", e);
                // The exception's message becomes the text of error 510 and may be null.
                RewardedErrorCallback.instance.onShowFailed(instanceId, new AdErrorInfo(510, e.getMessage(), 2));
            }
        }
    }

}
