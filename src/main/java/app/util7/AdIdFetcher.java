package app.util7;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ads.manager.AdManager;
import logging.Logger2;
import app.config.AppConfig;

/**
 * Run this off the main thread: the Play services ad id call blocks. The callback's onReady() runs in finally
 * whether or not the fetch worked.
 */
public class AdIdFetcher implements Runnable {

    public final Context context;
    public final AdManager.InitCallback callback;

    public AdIdFetcher(Context context, AdManager.InitCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Logger2.debug("Inside run of Thread after gettng getAdvertisingIdThread 2 :: ");
            AdvertisingIdClient.Info adInfo = null;

            try {
                // Any failure leaves adInfo null, so the stored id and limit flag keep their
                // earlier values.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (Throwable e) {
                Logger2.exception("",e);
            }

            Logger2.info("getAdvertisingIdThread() :: got Info " + adInfo);

            if (adInfo != null) {
                Logger2.debug("Inside run of Thread after getting adinfo");

                // With limited ad tracking the stored id becomes empty
                String advertisingID = "";
                if(!adInfo.isLimitAdTrackingEnabled()) {
                    advertisingID=adInfo.getId();
                }
                // A null id from getId() keeps the earlier id instead of storing null.
                if (advertisingID != null) {
                    AppConfig.getInstance().advertisingId = advertisingID;
                }
                AppConfig.getInstance().limitAdTracking = adInfo.isLimitAdTrackingEnabled();
            }
        } catch (Throwable e) {
            Logger2.exception("Failed to fetch GoogleAdSetting", e);
        } finally {
            callback.onReady();
        }
    }
}
