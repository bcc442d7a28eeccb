/*
 * Renders one campaign as a banner inside a container and turns the ad view's events into delegate
 * notifications for the owning unit. attachTo builds an InterstitialAdView and adds it to the
 * container. The click, load, failure, close and feedback callbacks then rely on adView and on
 * listener. Each of them casts listener to BannerUnit, so listener is expected to be the unit that
 * created this presenter.
 */
package ads.banner2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ad.campaign.Campaign;
import ad.cards.BaseAdCard;
import ad.network.AdNetworkInfo;
import ad.view.InterstitialAdView;
import ads.interstitial.AdLog;
import ads.interstitial.InterstitialListenerAdapter;
import ads.interstitial.InterstitialView;
import ads.manager.AdManager;
import ads.omid.OmSessionManager;
import app.audio.ActionListener;
import logging.Logger2;

public class BannerPresenter extends BaseAdCard implements ActionListener {

    public InterstitialView adView;

    public BannerListener listener;

    public BannerPresenter(Context context, Campaign campaign, AdNetworkInfo module, com.tellalin.sdk.AdConfig adConfig) {
        super(context, campaign, module, adConfig);
    }

    @Override
    public BaseAdCard.Marker2 createBridge() {
        // Banners use no bridge, so callers receive null.
        return null;
    }

    @Override
    public void bindView(View view) {
        Logger2.info("banner clicked!");
        // Dispatches on the clicked view's tag: the two web view tags count as ad clicks, the info
        // button tag forwards to the frame, and any other tag does nothing.
        switch ((String) view.getTag()) {
            case "tellalin_tag_non_mraid_web_view":
            case "tellalin_tag_mraid_web_view": {
                AdManager.getInstance().delegateRegistry.notifyClicked(adConfig);
                break;
            }
            case "tellalin_tag_trigger_info_button": {
                // adView is null before attachTo and after feedback closes the banner, so the
                // click is ignored then.
                if (adView != null) {
                    adView.frame.onTriggerClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void onText(String errorMsg) {
        AdLog.log("banner load failed and error message is: ", errorMsg);
        if (listener != null) {
            BannerUnit unit = (BannerUnit) listener;
            Logger2.debug("Banner Load Failed for screen : " + unit.host.placement);
            // one failure report per failed load, as the load reports its success once
            AdManager.getInstance().delegateRegistry.notifyAdFailed(unit.host, errorMsg,
                    unit.currentLink != null ? unit.currentLink.getNetworkInfo() : null);
        }
    }

    @Override
    public void onCancel() {
        Logger2.info("banner loaded!");
        if (listener != null) {
            BannerUnit unit = (BannerUnit) listener;
            Logger2.debug("Banner Loaded for screen : " + unit.host.placement);
            // Unlike onText, this reads currentLink without a null check; setCampaign stores the
            // module before it creates presenters.
            AdManager.getInstance().delegateRegistry.notifyShown(unit.host, unit.currentLink.getNetworkInfo());
        }
        // The info button is shown and wired to feedback only when feedback is enabled; otherwise
        // it is hidden with GONE.
        if (isFeedbackEnabled()) {
            adView.frame.setupFeedbackListener(new InterstitialListenerAdapter(adView));
            adView.frame.setControlVisibility("tellalin_tag_trigger_info_button", View.VISIBLE);
        } else {
            adView.frame.setControlVisibility("tellalin_tag_trigger_info_button", View.GONE);
        }
        OmSessionManager.getInstance().registerFriendlyObstructions(campaign, adView, 5);
    }

    @Override
    public void onDismiss() {
        Logger2.info("banner closed!");
        if (listener != null) {
            BannerUnit unit = (BannerUnit) listener;
            Logger2.debug("Banner UnLoaded for screen : " + unit.host.placement);
            // After cancelRefresh the flag is false, so refreshTask takes its early branch and
            // only posts a new delayed refresh. It does not load immediately.
            if (unit.refreshing) {
                unit.cancelRefresh();
            }
            unit.refreshTask.run();
        }
    }

    public void attachTo(final ViewGroup container) {
        // A view left from an earlier attach is torn down first, so each presenter owns one view
        // at a time.
        if (adView != null) {
            Logger2.error("[TellalinBannerPresenter] Destroying again which suppose to be done earlier");
            adView.replaceFrame();
            adView = null;
        }
        InterstitialAdView newView = new InterstitialAdView(context, false, 5, this);
        adView = newView;
        newView.setup(campaign.getSalePrice(), campaign.getLikes(context), this);
        // The new view takes the container's own layout params.
        adView.setLayoutParams(container.getLayoutParams());
        container.addView(adView);
    }

    @Override
    public void onEvent(String contentText, String id, String selectedText) {
        Logger2.info("banner submitFeedback!");
        try {
            boolean statusClose = adView.frame.feedbackPopup.submitFeedback(context, contentText, id, selectedText, campaign, "0");
            // When submitFeedback reports true, the frame is replaced and adView is dropped. Any
            // exception from the submission is logged and swallowed.
            if (statusClose && adView != null) {
                adView.replaceFrame();
                adView = null;
            }
        } catch (Throwable e){
            Logger2.exception("", e);
        }
    }
}
