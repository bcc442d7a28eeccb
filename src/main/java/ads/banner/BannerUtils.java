/*
 * Static helpers that send banner requests to the AdManager singleton and tear them down.
 * loadNativeBanner caches a native, non-incentivised ad. showBanner either binds a placement to a
 * view container or registers a listener, then asks the manager to fetch networks. destroyBanner
 * detaches a container from whichever unit in the manager's shared unit map holds it. The nested
 * interfaces are the callback types these calls accept, all under the empty AdCallback, and
 * IntegrationDetails logs plugin, wrapper and the detected host runtime.
 */
package ads.banner;

import ads.banner2.AdChain;
import ads.banner2.BannerUnit;
import ads.manager.AdManager;
import ads.manager.BannerAdCallback;
import ads.manager.ShowAdListener;
import ads.tellalin.ClickableAdSession;
import ads.tellalin.ToggleState;
import display.AdDisplayType;
import app.util7.AdSdkUtils;
import ads.view.BannerContainer;
import java.util.Map;
import logging.Logger2;
import org.json.JSONObject;

public final class BannerUtils {
    /**
     * Locks on BannerUtils.class, so concurrent loads build and hand off their configs one at a
     * time. A null cfg becomes a fresh ToggleState.
     */
    public static synchronized void loadNativeBanner(String placement, BannerListener bannerListener, ToggleState cfg) {
        AdManager manager = AdManager.getInstance();
        com.tellalin.sdk.AdConfig adConfig = new com.tellalin.sdk.AdConfig(placement);
        adConfig.displayType = AdDisplayType.NATIVE;
        adConfig.incentivised = false;
        adConfig.audioSettings = cfg == null ? new ToggleState() : cfg;
        manager.cacheAd(adConfig, bannerListener);
    }

    /**
     * A non-null container goes through a BannerAdCallback that carries the container. A null one
     * stores the listener in the manager's callback map, keyed by a new AdConfig, before
     * fetchAdNetworks starts.
     */
    public static void showBanner(String placementId, AdListener2 listener, BannerContainer container) {
        if (container != null) {
            AdManager manager = AdManager.getInstance();
            Logger2.debug("loading banner for screen : " + placementId);
            manager.fetchAdNetworks(new BannerAdCallback(manager, placementId, container, listener));
        } else {
            AdManager manager = AdManager.getInstance();
            com.tellalin.sdk.AdConfig adConfig = new com.tellalin.sdk.AdConfig(placementId);
            Logger2.debug("attempting to show " + adConfig.getSlotName());
            manager.delegateRegistry.callbacks.put(adConfig, listener);
            manager.fetchAdNetworks(new ShowAdListener(manager, adConfig));
        }
    }

    /**
     * The loop breaks on the first unit holding the container, so at most one unit changes; if
     * none holds it, only the map size is logged. Example: a unit with two containers survives the
     * first destroy and is removed on the second.
     */
    public static void destroyBanner(BannerContainer container) {
        Map.Entry<String, BannerUnit> matched = null;
        AdChain unitsHolder = AdManager.getInstance().networkState;
        for (Map.Entry<String, BannerUnit> entry : unitsHolder.units.entrySet()) {
            BannerUnit bannerUnit = unitsHolder.units.get(entry.getKey());
            if (bannerUnit != null && bannerUnit.containers.contains(container)) {
                matched = entry;
                Logger2.info("Banner container destroy");
                bannerUnit.cleanContainer(container);
                bannerUnit.containers.remove(container);
                break;
            }
        }

        // Drop the unit once its last container is gone
        if (matched != null && matched.getValue().containers.isEmpty()) {
            // Refresh is cancelled before the unit leaves the map, and removal happens after the
            // loop rather than while the entry set is being walked.
            matched.getValue().cancelRefresh();
            unitsHolder.units.remove(matched.getKey());
        }

        Logger2.debug("Destroyed Banner bannerUnitMap size :" + unitsHolder.units.size());
    }

    public interface AdCallback {
    }

    public interface AdListener2 extends AdCallback {
        void adClosed(String placement, boolean success);

        void adGratified(String placement, double amount);

        void adClicked(String placement);

        void adDisplayedResult(String adId, boolean isResult, String msg);

        void adCachingResult(String placement, boolean success, double size, String msg);
    }

    public interface BannerListener extends AdCallback {
        void adReady(String placement, ClickableAdSession session);

        void adClosed(String placement, boolean success);

        void adFailed(String placement, String error);
    }

    public static class BannerState {
        public boolean active = false;
        public boolean paused = true;

        /**
         * A new BannerState, with active false and paused true, is not pending; it needs active
         * set and paused cleared.
         */
        public boolean isPending() {
            return active && !paused;
        }
    }

    public abstract static class IntegrationDetails {
        /**
         * optString gives an empty string for an absent key, so a missing plugin or wrapper still
         * logs. Malformed JSON or any other throwable is caught and logged, not thrown.
         */
        public static void logIntegrationDetails(String integrationDetails) {
            if (AdSdkUtils.isNotEmpty(integrationDetails)) {
                try {
                    JSONObject jsonDetails = new JSONObject(integrationDetails);
                    String plugin = jsonDetails.optString("plugin");
                    String wrapper = jsonDetails.optString("wrapper");

                    // Each probe whose class loads overwrites platform, so when several classes
                    // are present the last one checked wins.
                    String platform = "Native_Android";
                    try {
                        Class.forName("com.facebook.react.ReactActivity");
                        platform = "React_Android";
                    } catch (Throwable ignored) {
                    }

                    try {
                        Class.forName("org.apache.cordova.CordovaActivity");
                        platform = "Cordova_Android";
                    } catch (Throwable ignored) {
                    }

                    try {
                        Class.forName("com.unity3d.player.UnityPlayerActivity");
                        platform = "Unity_Android";
                    } catch (Throwable ignored) {
                    }
                    Logger2.debug("TellalinSDK version: " + "8.2.0" + " , Platform: " + platform + " , Plugin: " + plugin + " , Wrapper: " + wrapper);
                } catch (Throwable t) {
                    Logger2.error("Integration Details error : " + t);
                }
            } else {
                Logger2.error("Integration Details not set");
            }
        }
    }
}
