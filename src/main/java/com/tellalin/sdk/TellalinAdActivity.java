package com.tellalin.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import ad.campaign.Campaign;
import ad.campaign.Creative;
import ad.campaign.DisplayCampaign;
import ad.model.AdType;
import ad.network.AdNetworkInfo;
import ads.manager.AdManager;
import ads.omid.OmSessionManager;
import app.tellalin.adfragment.AdCardFragment;
import app.tellalin.adfragment.AdWebFragment;
import app.tellalin.adfragment.CardFragment;
import app.tellalin.adfragment.VideoAdFragment;
import app.tellalin.adfragment.VpaidWebFragment;
import logging.Logger2;

/**
 * Full screen host of one ad, started with the extras AD_CAMPAIGN, AD_CONFIG and AD_NETWORK_INFO.
 * It shows one fragment at a time: the start card (if any), the ad itself, then the end card (if
 * any). The ad is an HTML/MRAID interstitial for a display campaign, a VPAID page, an IMA page, or
 * else a video. Cards are image cards (media type 1) or HTML cards (media type 2). The replay
 * buttons start this activity again with a muted campaign; that arrives in onNewIntent and plays
 * the ad again without its start card. The fragments report back through onAdReady, onAdClosed
 * and onAdError.
 */
public class TellalinAdActivity extends Activity {

    /**
     * Set once the ad is closing. Cards created after that build no web view.
     */
    public boolean blockViewCreation;
    /**
     * The ad itself is on screen (the video presenter shows its play image only when both are
     * ready).
     */
    public boolean videoReady;
    public boolean endCardReady;

    private FrameLayout container;
    private Campaign campaign;
    private AdConfig adConfig;
    private AdNetworkInfo networkInfo;
    /**
     * The step on screen. Closes reported by any other step come from a fragment being replaced
     * and are ignored.
     */
    private AdType currentType;
    private boolean shownReported;
    private boolean failed;
    private boolean closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are never restored: each start builds its own.
        super.onCreate(null);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState != null) {
            // Recreated after the process was killed: the slot and its delegate are gone.
            Logger2.warn("ad activity recreated, closing it");
            finish();
            return;
        }
        start(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        start(intent);
    }

    private void start(Intent intent) {
        campaign = (Campaign) intent.getSerializableExtra("AD_CAMPAIGN");
        adConfig = (AdConfig) intent.getSerializableExtra("AD_CONFIG");
        networkInfo = (AdNetworkInfo) intent.getSerializableExtra("AD_NETWORK_INFO");
        if (campaign == null || adConfig == null) {
            Logger2.error("ad activity started without campaign or config");
            finish();
            return;
        }
        closed = false;
        failed = false;
        blockViewCreation = false;
        videoReady = false;
        endCardReady = false;
        // The OM session starts with the ad: place 2 for a display ad (its InterstitialVideoAd
        // registers and destroys at 2), 3 for a video (VideoAdFragment and VideoAdPresenter destroy at 3).
        OmSessionManager.getInstance().initializeSession(campaign, this, campaign instanceof DisplayCampaign ? 2 : 3);
        // A muted campaign is a replay and starts with the ad itself.
        if (!campaign.muted && card(1) != null) {
            showAd(AdType.AD_TYPE_START_CARD, false);
        } else {
            showAd(AdType.AD_TYPE_TELLALIN, false);
        }
    }

    /**
     * Shows the fragment of the given step. A card step without a card moves on: no start card
     * shows the ad, no end card ends the ad, reported as completed or not.
     */
    public void showAd(final AdType type, final boolean completed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (closed || isFinishing()) {
                    return;
                }
                Bundle args = new Bundle();
                args.putSerializable("AD_CAMPAIGN", campaign);
                args.putSerializable("AD_CONFIG", adConfig);
                args.putSerializable("AD_NETWORK_INFO", networkInfo);
                Fragment fragment;
                if (type == AdType.AD_TYPE_TELLALIN) {
                    fragment = adFragment(args);
                } else {
                    boolean start = type == AdType.AD_TYPE_START_CARD;
                    Creative card = card(start ? 1 : 2);
                    if (card == null) {
                        if (start) {
                            showAd(AdType.AD_TYPE_TELLALIN, false);
                        } else {
                            finishAd(completed);
                        }
                        return;
                    }
                    args.putBoolean("is_card_type_start", start);
                    if (card.getWidth() == 2) {
                        args.putBoolean("is_mraid_ad_type_card", true);
                        fragment = new AdCardFragment();
                    } else {
                        fragment = new CardFragment();
                    }
                }
                Logger2.info("showing " + type + " of " + adConfig.getSlotName());
                currentType = type;
                fragment.setArguments(args);
                getFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
            }
        });
    }

    private Fragment adFragment(Bundle args) {
        if (campaign instanceof DisplayCampaign) {
            // The interstitial reports its own impression.
            shownReported = true;
            args.putBoolean("is_mraid_ad_type_card", false);
            return new AdCardFragment();
        }
        if (campaign.isBackgroundPlayable()) {
            return new VpaidWebFragment();
        }
        if (campaign.isLocked()) {
            return new AdWebFragment();
        }
        // The video counts as shown as soon as it is on screen.
        videoReady = true;
        reportShown();
        return new VideoAdFragment();
    }

    /**
     * The start (typeId 1) or end card (typeId 2) of the campaign, null when it has none.
     */
    private Creative card(int typeId) {
        Creative card = campaign.getCreative(typeId);
        if (card == null || card.getTypeId() != typeId || (card.getWidth() != 1 && card.getWidth() != 2)) {
            return null;
        }
        return card;
    }

    private void reportShown() {
        if (!shownReported) {
            shownReported = true;
            AdManager.getInstance().delegateRegistry.notifyShown(adConfig, networkInfo);
        }
    }

    public void onAdReady(final AdType type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == AdType.AD_TYPE_END_CARD) {
                    endCardReady = true;
                } else if (type == AdType.AD_TYPE_TELLALIN) {
                    videoReady = true;
                    reportShown();
                }
            }
        });
    }

    /**
     * A step closed. The fragments pass true when their step ran to its end (a video played
     * through, a page not skipped): the ad then goes on to its end card and counts as completed;
     * an ad closed early ends without it. A start card always leads to the ad.
     */
    public void onAdClosed(final AdType type, final boolean completed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (closed || type != currentType) {
                    return;
                }
                if (type == AdType.AD_TYPE_START_CARD) {
                    showAd(AdType.AD_TYPE_TELLALIN, false);
                } else if (type == AdType.AD_TYPE_TELLALIN && completed) {
                    showAd(AdType.AD_TYPE_END_CARD, true);
                } else if (type == AdType.AD_TYPE_TELLALIN) {
                    finishAd(false);
                } else {
                    finishAd(true);
                }
            }
        });
    }

    /**
     * The ad failed to play. Before it was shown this is reported as a show failure, and the
     * close that follows is not reported again.
     */
    public void onAdError(final AdType type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger2.error("ad error in " + type + " of " + adConfig.getSlotName());
                if (!shownReported && !failed) {
                    failed = true;
                    AdManager.getInstance().notifyAdFailed(adConfig, "error showing ad: " + adConfig.getSlotName(), networkInfo);
                }
            }
        });
    }

    private void finishAd(boolean completed) {
        if (closed) {
            return;
        }
        closed = true;
        blockViewCreation = true;
        if (!failed) {
            AdManager.getInstance().notifyAdClosed(adConfig, networkInfo, completed);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Left some other way (back button, system): the ad counts as not completed.
        if (!closed && adConfig != null) {
            finishAd(false);
        }
        super.onDestroy();
    }
}
