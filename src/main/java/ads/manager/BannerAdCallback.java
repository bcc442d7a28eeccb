/*
 * Handles the result of a banner request for one placement and container. On success it receives
 * the list of ad networks and rejects the container if any banner unit already holds it or holds
 * another shown container that overlaps it. It then rejects the container if it is not fully
 * visible; otherwise it sizes the request in dp and asks the shared AdChain to load through the
 * networks. Each rejection is reported through the delegate registry under the request's config,
 * and onFailure hands a prefixed message straight to the listener.
 */
package ads.manager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import ads.banner.BannerUtils;
import app.audio.OutcomeCallback;
import ads.banner2.AdChain;
import ads.banner2.BannerUnit;
import ads.banner2.ChainLinkAdapter;
import display.AdDisplayType;
import ads.view.BannerContainer;
import app.strings.StringConcat;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BannerAdCallback implements OutcomeCallback {

    public final AdManager manager;
    public final String placementId;
    public final BannerContainer container;
    public final BannerUtils.AdListener2 callback;

    public BannerAdCallback(AdManager manager, final String placementId, final BannerContainer container, final BannerUtils.AdListener2 callback) {
        this.manager = manager;
        this.placementId = placementId;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // The success payload must be a List of ad networks; any other type throws
        // ClassCastException here, and its iterator is handed to loadFromNetwork at the end.
        List adNetworks = (List) o;

        AdChain networkState = manager.networkState;
        final String placementId = this.placementId;
        final BannerContainer container = this.container;
        final BannerUtils.AdListener2 callback = this.callback;

        com.tellalin.sdk.AdConfig config = new com.tellalin.sdk.AdConfig(placementId); // config placement
        config.displayType = AdDisplayType.BANNER;
        config.incentivised = false;
        if (callback != null) {
            // The listener is registered under this config before any check, so the failure
            // notifications and the later load all use the same config object; with a null
            // listener nothing is registered.
            AdManager.getInstance().delegateRegistry.callbacks.put(config, callback);
        }

        // Works as a flag: it becomes 1 as soon as any unit holds this container or one
        // overlapping it, and the outer loop then stops.
        int containsIndex = 0;
        for (final Map.Entry<String, BannerUnit> entry : networkState.units.entrySet()) {
            final BannerUnit unit = networkState.units.get(entry.getKey());
            if (unit != null) {
                boolean overlapping = false;
                for (int i = 0; i < unit.containers.size(); i++) {
                    ViewGroup ad = (ViewGroup) unit.containers.get(i);
                    // Other containers are compared only when shown, so a hidden banner never
                    // blocks this one.
                    if (!container.equals(ad)) {
                        if (ad.isShown()) {
                            Rect r1 = new Rect();
                            container.getGlobalVisibleRect(r1);
                            Rect r2 = new Rect();
                            ad.getGlobalVisibleRect(r2);

                            // Example: this container at global (0,0,300,50) and a shown banner at
                            // (0,40,300,90) share rows 40 to 50, so they intersect and the request
                            // fails.
                            boolean intersection = Rect.intersects(r1, r2);
                            if (intersection) {
                                overlapping = true;
                                break;
                            }
                        }
                    } else {
                        // Finding this very container in any unit, including the one for this
                        // placement, also counts as overlapping, so a container that is already
                        // registered is rejected.
                        overlapping = true;
                        break;
                    }
                }

                if (overlapping) {
                    containsIndex = 1;
                    break;
                }
            }
        }

        if (containsIndex > 0) {
            Logger2.debug("banner overlapping!");
            AdManager.getInstance().delegateRegistry.notifyAdFailed(config,
                    "banner container overlapping with one of existing banners.", null);
        } else {

            /*
             * check if view is visible
             * or not
             * when view.getVisibility = View.VISIBLE ==> true
             * but check that view is really
             * in user sight, we also make sure that its width
             * an height match the visible rectangle
             */
            boolean visible;
            // The container counts only if it is VISIBLE and its local visible rect reaches its
            // full width and height.
            if (container.getVisibility() != View.VISIBLE) {
                visible = false;
            } else {
                Rect visibleRect = new Rect();
                container.getLocalVisibleRect(visibleRect);
                // Only the right and bottom edges are compared against the view size; for example,
                // a 300 px wide container clipped to 250 px yields right 250 and is treated as not
                // visible.
                if (visibleRect.right == container.getWidth() && visibleRect.bottom == container.getHeight()) {
                    // banner visible
                    visible = true;
                } else {
                    visible = false;
                }
            }

            if (!visible) {
                AdManager
                        .getInstance()
                        .delegateRegistry
                        .notifyAdFailed(config, StringConcat.concat("container is not visible on screen for ", placementId), null);
            } else {

                if (AdManager.getInstance().getContext() != null) {
                    final Context context = AdManager.getInstance().getContext();
                    int hPixel = container.getWidth();
                    int vPixel = container.getHeight();
                    float scale = context.getResources().getDisplayMetrics().density;
                    // Pixels are divided by the screen density and truncated to whole dp; for
                    // example, 601 px at density 2.0 gives 300.5, which is stored as 300.
                    int hDp = (int) (hPixel / scale);
                    int vDp = (int) (vPixel / scale);
                    config.screenWidth = hDp;
                    config.screenHeight = vDp;
                } else {
                    // Without a context the raw pixel sizes are stored, so in this case the config
                    // holds pixels rather than dp.
                    config.screenWidth = container.getWidth(); // config width
                    config.screenHeight = container.getHeight(); // config height
                }

                // check if placement has unit created
                BannerUnit unit = networkState.units.get(placementId);
                // Units are keyed by placement id, so later requests for the same placement reuse
                // this unit and its container list.
                if (unit == null) {

                    unit = new BannerUnit(config, new ChainLinkAdapter(networkState));
                    networkState.units.put(placementId, unit);
                }

                // add container
                if (!unit.containers.contains(container)) {
                    ((ArrayList) unit.containers).add(container);
                }

                // The load walks the networks through a fresh list iterator, so it always starts
                // from the first network in the list.
                networkState.loadFromNetwork(
                        config,
                        adNetworks.listIterator(),
                        unit,
                        null, ""
                );
            }
        }
    }

    @Override
    public void onFailure(Object o) {
        // The failure payload must be a String; it is prefixed and passed to the listener with a
        // false result, and dropped when there is no listener.
        String message = (String) o;

        final BannerUtils.AdListener2 callback = this.callback;
        if (callback != null) {
            String finalMessage = "Banner Load Failed ! " + message;
            callback.adDisplayedResult(placementId, false, finalMessage);
        }
    }
}
