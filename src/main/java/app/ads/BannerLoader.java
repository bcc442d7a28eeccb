/*
 * Entry point for loading banners: loadBanner validates the request and checks the initialisation
 * state, then either queues the request or hands it to the core's banner loader. Every decision is
 * made while holding the core singleton's lock, and the pending-request store is also locked on
 * its own object whenever it is checked or changed. Failures are logged and reported through the
 * layout's listener rather than thrown.
 */
package app.ads;

import android.app.Activity;

import java.util.Objects;

import app.core.AdAdapter;
import banner.BannerLayout;
import banner.BannerRequest;
import errors.AdErrorInfo;
import logging.LogCategory;
import app.error.ErrorFactory;

public abstract class BannerLoader  {
    /**
     * Ad formats, each with a lowercase key; toString returns that key instead of the constant
     * name, so BANNER prints as banner.
     */
    public enum AdFormat{
        REWARDED_VIDEO("rewardedVideo"),
        INTERSTITIAL("interstitial"),
        OFFERWALL("offerwall"),
        BANNER("banner"),
        NATIVE_AD("nativeAd");

        public String value;
        AdFormat(String value){this.value = value;}
        @Override
        public final String toString(){return value;}
    }

    public static void loadBanner(Activity activity, BannerLayout base, String adSpaceId)
    {
        AdsCore adsCore = AdsCore.Holder.INSTANCE;
        AdErrorInfo auctionAgentException;
        LogCategory.AdLogCategory api = LogCategory.AdLogCategory.API;

        synchronized (adsCore) {
            BannerRequest bannerRequest = new BannerRequest(adSpaceId);
            bannerRequest.activity = activity;
            bannerRequest.layout = base;
            // Validation runs first, and a non-null result means the request is rejected before
            // any other step is attempted.
            auctionAgentException = bannerRequest.validate();

            boolean live = false;
            if (auctionAgentException != null) {
                adsCore.logger.log(api, auctionAgentException.message, 3);
                // Without a layout there is no listener to notify, so the failure is only logged.
                if (base != null) {
                    base.getListener().onBannerLoadFailed(adSpaceId, auctionAgentException);
                    return;
                }
                return;
            }

            // The core turns the current init state into an error; null lets loading go on,
            // otherwise the failure is logged and reported like a validation error.
            auctionAgentException = adsCore.getInitError(Md5Hasher.getInstance().getInitState());
            if (auctionAgentException != null) {
                adsCore.logger.log(api, auctionAgentException.message, 3);
                base.getListener().onBannerLoadFailed(adSpaceId, auctionAgentException);
                return;
            }

            AdAdapter adAdapter = AdAdapter.getInstance();
            Objects.requireNonNull(adAdapter);
            // A null activity keeps whatever activity the adapter already holds.
            if (activity!= null) {
                adAdapter.adapter = activity;
            }


            Md5Hasher.InitState e = Md5Hasher.getInstance().getInitState();

            // While initialization is still running the request is queued for later
            if (e == Md5Hasher.InitState.INIT_IN_PROGRESS) {
                synchronized (adsCore.pendingRequests) {
                    adsCore.pendingRequests.put(adSpaceId, bannerRequest);
                    // live marks the request as handled, so the later steps neither queue nor load
                    // it again.
                    live = true;
                }
            }

            if (!live) {
                // This step is reached only when initialisation is not in progress; without banner
                // configurations, the call fails at once with a server-response error instead of
                // waiting.
                if (!adsCore.hasBannerConfigurations()) {
                    adsCore.logger.log(api, "No banner configurations found", 3);
                    base.getListener().onBannerLoadFailed(adSpaceId, ErrorFactory.createError("the server response does not contain banner data", "Banner"));
                    return;
                }
                // Without a banner loader yet the request is queued as well
                synchronized (adsCore.pendingRequests) {

                    // The check for a loader and the queueing share one lock on the pending store,
                    // so the null test and the insert happen together.
                    if (adsCore.bannerLoader == null) {
                        adsCore.pendingRequests.put(adSpaceId, bannerRequest);
                        live = true;
                    }

                }
                if(!live) {
                    // The banner loads straight away only when a loader exists and nothing was
                    // queued; the layout and the ad space id are passed to the loader's own
                    // loadBanner.
                    adsCore.bannerLoader.loadBanner(base, adSpaceId);
                }
            }
        }

    }
}
