/*
 * Holds the state of one banner ad for the Google Mobile Ads mediation interface: instance id from
 * server parameters, context, requested size and load callback are fixed at construction, while
 * the banner view, callbacks and session are public, mutable and not set by this class. getView
 * returns whatever view is stored, and reportLoadError logs an error and passes it to the load
 * callback.
 */
package ironsource.mediation;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdSize2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import demandonly.BannerCallbacks;

import java.util.concurrent.ConcurrentHashMap;

public class IronSourceBannerAd implements MediationBannerAd {

   

    /**
     * Registry keyed by instance id; BannerLoadErrorListener reads it and removes entries for most
     * error codes.
     */
    public static final ConcurrentHashMap<String, IronSourceBannerAd> instances = new ConcurrentHashMap<>();
    public static final BannerLoadErrorListener dispatcher = new BannerLoadErrorListener();

    public final Context context;
    public final AdSize adSize;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;

    public BannerCallbacks bannerCallbacks;
    public final String instanceId;
    public FrameLayout bannerView;
    public AdSize2 session;

    public IronSourceBannerAd(MediationBannerAdConfiguration configuration,
            MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        instanceId = configuration.getServerParameters().getString("instanceId", "0");
        context = configuration.getContext();
        adSize = configuration.getAdSize();
        this.loadCallback = loadCallback;
    }

    @Override
    public View getView() {
        // Null until bannerView has been assigned.
        return bannerView;
    }

    public final void reportLoadError(AdError iError) {
        Log.w("IronSourceMediationAdapter", iError.toString());
        if (loadCallback != null) loadCallback.onFailure(iError);
    }

}
