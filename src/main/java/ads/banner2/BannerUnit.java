/*
 * Holds the banner state for one ad config: its containers, the current campaign and module, and a
 * presenter per container. setCampaign replaces the ad views in every container with fresh
 * presenters. refreshTask empties the containers and asks the chain to load again from the start
 * of AdManager's network list. scheduleRefresh and cancelRefresh post and remove that task, and
 * the refreshing flag records whether a post is pending.
 */
package ads.banner2;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import ad.campaign.Campaign;
import ads.view.BannerContainer;
import ads.interstitial.InterstitialView;
import ads.manager.AdManager;
import networks.AdModule;
import ads.omid.OmSessionManager;
import app.util7.AdSdkUtils;
import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class BannerUnit implements BannerListener {

    public final com.tellalin.sdk.AdConfig host;

    /**
     * Expected to be a ChainLinkAdapter, since refreshTask casts it to reach the AdChain.
     */
    public final AdChain.ChainLink chainLink;

    public final ArrayList<BannerContainer> containers = new ArrayList<>();

    /**
     * Bound to the main looper, so the refresh task runs on the UI thread whichever thread
     * schedules it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdModule currentLink = null;

    public Campaign campaign;

    public boolean refreshing = false;

    /**
     * setCampaign adds one entry per container; a later accepted campaign overwrites the entry for
     * the same container.
     */
    public final HashMap<BannerContainer, BannerPresenter> presenters = new HashMap<>();

    public BannerUnit(com.tellalin.sdk.AdConfig host, AdChain.ChainLink chainLink) {
        this.host = host;
        this.chainLink = chainLink;
    }

    public final void cleanContainer(BannerContainer container) {
        Logger2.info("Banner container cleanup");
        if (container == null) {
            return;
        }
        int childCount = container.getChildCount();
        // childCount is read once before the loop; nothing is removed inside the loop, so the
        // indexes stay valid.
        for (int i = 0; i < childCount; i++) {
            if (container.getChildAt(i) instanceof InterstitialView) {
                final InterstitialView view = (InterstitialView) container.getChildAt(i);
                if (view != null) {
                    // Each ad view ends the OM session for the current campaign and has its frame
                    // replaced two seconds later. new Handler() binds to the calling thread's
                    // looper.
                    OmSessionManager.getInstance().destroySession(campaign, 5);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.replaceFrame();
                        }
                    }, 2000);
                }
            } else {
                // Each non-ad child makes the current module release its ad for this config, once
                // per such child.
                if (currentLink != null) {
                    currentLink.releaseAd(host);
                }
            }
        }
        // The container is emptied whatever kinds of children it held.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            Logger2.info("refreshing available banners...");
            // With no containers, refreshing stops entirely and no new post is made.
            if (containers.size() == 0) {
                Logger2.info("no container found, aborting refresh!");
                cancelRefresh();
                return;
            }
            for (BannerContainer container : containers) {
                // A single hidden container clears the flag, which makes the task reschedule
                // itself instead of loading.
                if (!container.isShown()) {
                    Logger2.info("banner is in background, aborting refresh!");
                    refreshing = false;
                    break;
                }
            }
            // Run from its own post, the flag is still true and the load goes ahead. Run directly
            // with the flag cleared, the task only reschedules.
            if (!refreshing) {
                scheduleRefresh();
                return;
            }
            List<AdModule> links = AdManager.getInstance().adNetworks;
            if (links != null) {
                // A fresh iterator restarts the chain at the first network. The containers are
                // emptied before the load, so setCampaign adds into empty groups.
                ListIterator<AdModule> itr = links.listIterator();
                for (BannerContainer container : containers) {
                    cleanContainer(container);
                }
                ((ChainLinkAdapter) chainLink).chain.loadFromNetwork(host, itr, BannerUnit.this, currentLink, "");
            }
            // Cleared once the load has started, so a later scheduleRefresh call is not skipped by
            // its early return.
            refreshing = false;
        }
    };

    public void cancelRefresh() {
        handler.removeCallbacks(refreshTask);
        refreshing = false;
    }

    public void scheduleRefresh() {
        // At most one post is pending, because a call made while the flag is true does nothing.
        if (refreshing) {
            return;
        }
        // The default delay is 60000 ms, and a campaign's skip delay replaces it; for example,
        // 30000 posts the refresh after thirty seconds.
        long waitTime = 60000;
        if (campaign != null) {
            waitTime = campaign.getSkipDelay();
        }
        // a delay of -1000 turns the refresh off
        if (waitTime != -1000L) {
            handler.postDelayed(refreshTask, waitTime);
            refreshing = true;
        } else {
            cancelRefresh();
        }
    }

    public boolean setCampaign(Campaign campaign, AdModule module) {
        try {
            currentLink = module;
            // currentLink changes even when the campaign is rejected. A null campaign, or one
            // whose getLikes(null) fails isNotEmpty, returns false and leaves the old views in
            // place.
            if (campaign == null || !AdSdkUtils.isNotEmpty(campaign.getLikes(null))) {
                return false;
            }
            this.campaign = campaign;
            for (int i = 0; i < containers.size(); i++) {
                ViewGroup group = containers.get(i);
                int childCount = group.getChildCount();
                // Walks the children backwards because removeView shifts the indexes of later
                // children.
                for (int j = childCount - 1; j >= 0; j--) {
                    if (group.getChildAt(j) instanceof InterstitialView) {
                        InterstitialView adView = (InterstitialView) group.getChildAt(j);
                        if (adView != null) {
                            adView.replaceFrame();
                            group.removeView(adView);
                        } else {
                            Logger2.error("TellalinHTMLCustomLayout Null");
                        }
                    }
                }
            }

            if (containers.size() > 0) {
                // One OM session is started with the first container's context before any
                // presenter attaches.
                OmSessionManager.getInstance().initializeSession(campaign, containers.get(0).getContext(),3);
            }
            // Each container gets its own presenter, with this unit as its listener.
            for (int i = 0; i < containers.size(); i++) {
                BannerContainer container = containers.get(i);
                BannerPresenter presenter = new BannerPresenter(container.getContext(),
                        campaign, module.getNetworkInfo(), host);
                presenter.listener = this;
                presenter.attachTo(container);
                presenters.put(container, presenter);
            }

            return true;
        } catch (Throwable e) {
            // Any exception is logged and reported as a rejection by returning false.
            Logger2.exception("[BannerUnit][setAdCampaignForBanner]", e);
        }
        return false;
    }

}
