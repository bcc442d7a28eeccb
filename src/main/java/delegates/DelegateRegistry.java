package delegates;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ad.network.AdNetworkInfo;
import ads.banner.BannerUtils;
import ads.manager.AdManager;
import ads.tellalin.ClickableAdSession;
import com.tellalin.sdk.AdConfig;
import logging.Logger2;

/**
 * Holds the app's delegate for each ad slot and turns SDK events into delegate calls. A full
 * screen or banner slot has an AdListener2, a native slot a BannerListener. A slot with no
 * delegate only logs the event.
 */
public class DelegateRegistry {

    /**
     * Delegates by slot. Equal configs (same placement) share one delegate. Shared between the UI and network
     * threads.
     */
    public final Map<AdConfig, BannerUtils.AdCallback> callbacks = Collections.synchronizedMap(new HashMap<AdConfig, BannerUtils.AdCallback>());

    /**
     * Result of a cache request: an empty message means success. A native slot gets its session
     * (or a failure when no network holds a campaign any more).
     */
    public void notifyCacheResult(AdConfig adConfig, double price, String priceId, AdNetworkInfo networkInfo, String message) {
        boolean success = message == null || message.isEmpty();
        Logger2.info("cache result for " + adConfig.getSlotName() + ": " + (success ? "success" : message)
                + ", price: " + price + ", price id: " + priceId);
        BannerUtils.AdCallback callback = callbacks.get(adConfig);
        if (callback instanceof BannerUtils.AdListener2) {
            ((BannerUtils.AdListener2) callback).adCachingResult(adConfig.placement, success, price, success ? "" : message);
        } else if (callback instanceof BannerUtils.BannerListener) {
            BannerUtils.BannerListener listener = (BannerUtils.BannerListener) callback;
            ClickableAdSession session = success ? AdManager.getInstance().getNativeAd(adConfig) : null;
            if (session != null) {
                listener.adReady(adConfig.placement, session);
            } else {
                listener.adFailed(adConfig.placement, success ? "no campaign available" : message);
            }
        }
    }

    /**
     * The ad (full screen, banner or native) was shown.
     */
    public void notifyShown(AdConfig adConfig, AdNetworkInfo networkInfo) {
        Logger2.info("ad shown for " + adConfig.getSlotName());
        BannerUtils.AdCallback callback = callbacks.get(adConfig);
        if (callback instanceof BannerUtils.AdListener2) {
            ((BannerUtils.AdListener2) callback).adDisplayedResult(adConfig.placement, true, "");
        }
    }

    /**
     * The ad could not be shown or failed while loading or playing.
     */
    public void notifyAdFailed(AdConfig adConfig, String message, AdNetworkInfo networkInfo) {
        Logger2.info("ad failed for " + adConfig.getSlotName() + ": " + message);
        BannerUtils.AdCallback callback = callbacks.get(adConfig);
        if (callback instanceof BannerUtils.AdListener2) {
            ((BannerUtils.AdListener2) callback).adDisplayedResult(adConfig.placement, false, message);
        } else if (callback instanceof BannerUtils.BannerListener) {
            ((BannerUtils.BannerListener) callback).adFailed(adConfig.placement, message);
        }
    }

    public void notifyClicked(AdConfig adConfig) {
        Logger2.info("ad clicked for " + adConfig.getSlotName());
        BannerUtils.AdCallback callback = callbacks.get(adConfig);
        if (callback instanceof BannerUtils.AdListener2) {
            ((BannerUtils.AdListener2) callback).adClicked(adConfig.placement);
        }
    }

    /**
     * The user earned the reward of an incentivised ad.
     */
    public void notifyGratified(AdConfig adConfig, AdNetworkInfo networkInfo, float reward) {
        Logger2.info("ad gratified for " + adConfig.getSlotName() + ": " + reward);
        BannerUtils.AdCallback callback = callbacks.get(adConfig);
        if (callback instanceof BannerUtils.AdListener2) {
            ((BannerUtils.AdListener2) callback).adGratified(adConfig.placement, reward);
        }
    }
}
