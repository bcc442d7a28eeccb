/*
 * Builds the VpaidVideoAd controller in onCreateView and returns its view, then onViewCreated
 * attaches the web clients, shows the content and resolves the skip time, starting a countdown
 * when it is positive. The page drives playback through handleJsEvent. The player-ready event sets
 * up an OM session and sends initOMIDSession. The OM wrapper events lead to playAd(), the start
 * event cancels the skip countdown, and a skip closes the ad. adClosed is shared by onClose and
 * onDestroy, so the close is reported once and onHide2() runs only if no close was reported.
 */
package app.tellalin.adfragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.pokkt.adsession.Owner;
import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.TellalinAdActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.model.AdType;
import ad.campaign.Campaign;
import ad.cards.CardListener;
import ad.cards.SkipCountdownTimer;
import ad.cards.VpaidFeedbackListener;
import ad.cards.VpaidVideoAd;
import logging.Logger2;
import ad.network.AdNetworkInfo;
import ads.omid.OmSessionManager;
import app.cylalix.OmVerificationScript;
import app.util7.StringUtils;
import app.feedback.web.PermissionChromeClient;

/**
 * Hosts a VPAID ad in a web view. Lifecycle callbacks and page events drive the VpaidVideoAd
 * controller, and close or ready is reported to the hosting TellalinAdActivity.
 */
public class VpaidWebFragment extends Fragment implements CardListener {
    /**
     * Null until onCreateView; onDestroy checks it before use.
     */
    public VpaidVideoAd controller;
    /**
     * Set once the close has been reported. It blocks a second report, and it makes onDestroy skip
     * controller.onHide2().
     */
    public boolean adClosed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Campaign mainAdCampaign = (Campaign) getArguments().getSerializable("AD_CAMPAIGN");
        AdConfig adConfig = (AdConfig) getArguments().getSerializable("AD_CONFIG");
        AdNetworkInfo adNetworkInfo = (AdNetworkInfo) getArguments().getSerializable("AD_NETWORK_INFO");
        // The fragment passes itself as the CardListener, so the controller calls back onClose and
        // onCardReady.
        controller = new VpaidVideoAd(activity, this, mainAdCampaign, adNetworkInfo, adConfig);
        return controller.createView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both clients are installed before showContent() so the first page load goes through
        // them.
        controller.adView.getWebViewVPAID().setWebViewClient(new VpaidWebViewClient(this));
        controller.adView.getWebViewVPAID().setWebChromeClient(new PermissionChromeClient(getActivity(), controller));
        controller.showContent();
        // The skip button starts hidden; nothing in this class shows it again.
        controller.adView.getTellalinSkipButton().setVisibility(View.GONE);
        String logMsg = "";
        // Resolves the skip time: -1 becomes 0 (disabled); 0 takes remoteConfig.defaultSkipTime
        // when that is positive, e.g. 5 gives 5, else stays 0; any other value is kept, so -3 is
        // logged as a skip time but starts no timer.
        if (controller.campaign.getDuration() != -1) {
            if (controller.campaign.getDuration() == 0) {//default skip time set.
                int defaultSkipTime = controller.remoteConfig.defaultSkipTime;
                if (defaultSkipTime <= 0) {
                    logMsg = "Skip is disabled";
                } else {
                    controller.campaign.setDuration(defaultSkipTime);
                    logMsg = "video skip time is set to default skip time: " + controller.campaign.getDuration();
                }
            } else {
                logMsg = "video skip time is set to skip time: " + controller.campaign.getDuration();
            }
        } else {//Skip is disabled
            controller.campaign.setDuration(0);
            logMsg = "Skip is disabled";
        }
        Logger2.log(logMsg);
        // Only a positive duration starts a SkipCountdownTimer, ticking every 1000 ms; it is
        // cancelled when the page reports adStarted.
        if (controller.campaign.getDuration() > 0) {
            controller.skipTimer = new SkipCountdownTimer(controller, controller.campaign.getDuration(), 1000L);
            controller.skipTimer.start();
        }
    }

    @Override
    public void onClose(boolean isCloseBtnTapped, boolean isCardVisible) {
        // When detached nothing is reported and adClosed stays false, so onDestroy still calls
        // onHide2().
        if (getActivity() == null) {
            return;
        }
        if (adClosed) {
            return;
        }
        // Assumes the host is a TellalinAdActivity; any other host throws ClassCastException.
        TellalinAdActivity activity = (TellalinAdActivity) getActivity();
        activity.onAdClosed(AdType.AD_TYPE_TELLALIN, isCardVisible);
        // Set only after the report succeeds, so a throwing cast leaves the ad not marked closed.
        adClosed = true;
    }

    @Override
    public void onCardStart() {
    }

    @Override
    public void onCardReady() {
        if (getActivity() == null) {
            return;
        }
        // Like onClose, this cast assumes the host is a TellalinAdActivity.
        TellalinAdActivity activity = (TellalinAdActivity) getActivity();
        activity.onAdReady(AdType.AD_TYPE_TELLALIN);
    }

    @Override
    public void onDestroy() {
        // The web view is cleaned up even after a close, but onHide2() runs only if the ad was
        // never reported closed.
        if (controller != null && controller.adView != null && controller.adView.getWebViewVPAID() != null) {
            // The web view is destroyed before onHide2() and before super.onDestroy().
            controller.adView.getWebViewVPAID().destroyWebView();
        }
        if (!adClosed && controller != null) {
            controller.onHide2();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is only signalled to the page; onResume sends no matching resume.
        controller.runJavascript("pauseAd()");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Handles the events reported by the VPAID player page.
    public final void handleJsEvent(String type, WebView webView) {
        // Event names compare case-insensitively. Only vjsPlayerReady without an OM config,
        // omWrapperReady and omWrapperFailed reach playAd() at the end; every other branch returns
        // first.
        JSONObject omidConfig = null;
        if ("vjsPlayerReady".equalsIgnoreCase(type)) {
            Campaign omCampaign = controller.campaign;
            // The OM config is built only when the campaign has at least one verification script.
            if (omCampaign.getEvents() != null && omCampaign.getEvents().size() >= 1) {
                JSONObject config = new JSONObject();
                try {
                    config.put("omid_sdk_version", "1.4.2-iab3703");
                    config.put("partner_name", "AdPartner");
                    config.put("partner_version", "8.2.0");
                    JSONArray vendors = new JSONArray();
                    for (OmVerificationScript script : omCampaign.getEvents()) {
                        if (script != null) {
                            JSONObject vendor = new JSONObject();
                            // Scripts with an empty resource URL are left out, so two scripts with
                            // one empty URL give a vendors array of one; putOpt drops null fields.
                            if (StringUtils.isNotEmpty(script.resourceUrl)) {
                                vendor.putOpt("vendorKey", script.vendorKey);
                                vendor.putOpt("javascriptResourceUrl", script.resourceUrl);
                                vendor.putOpt("verificationParameters", script.verificationParameters);
                                vendors.put(vendor);
                            }
                        }
                    }
                    config.put("vendors", vendors);
                    omidConfig = config;
                } catch (Throwable e) {
                    Logger2.e("", e);
                }
            }

            if (omidConfig != null) {
                OmSessionManager cylalixManager = OmSessionManager.getInstance();
                Campaign omCampaign2 = controller.campaign;
                //create session
                HashMap<View, FriendlyObstructionPurpose> views = controller.adView.getSubViews();
                app.cylalix.OmSessionManager session = cylalixManager.getSession(omCampaign2);
                // The native session is set up only when it exists, OM is available and the
                // session is enabled, but initOMIDSession is sent to the page either way.
                if (session != null && app.cylalix.OmSessionManager.isOmAvailable() && session.enabled) {
                    session.setUpWebView(webView, Owner.JAVASCRIPT, views);
                }

                // playAd() is not sent here; it follows the page's omWrapperReady or
                // omWrapperFailed event.
                controller.runJavascript("initOMIDSession(" + omidConfig.toString() + ")");
                return;
            }
        } else if ("omWrapperReady".equalsIgnoreCase(type)) {
            OmSessionManager cylalixManager = OmSessionManager.getInstance();
            app.cylalix.OmSessionManager session = cylalixManager.getSession(controller.campaign);
            if (session != null) {
                // The OM session is started before the fall-through sends playAd().
                session.startSession();
            }
        } else if ("omWrapperFailed".equalsIgnoreCase(type)) {
            // the ad is played without an OM session
        } else if ("adStarted".equalsIgnoreCase(type)) {
            // Once the ad starts, the pending skip countdown is cancelled and cleared so it cannot
            // fire later.
            CountDownTimer timer = controller.skipTimer;
            if (timer != null) {
                timer.cancel();
                controller.skipTimer = null;
            }
            // The info button is shown, with a feedback listener, only when feedback is enabled;
            // otherwise it is hidden.
            if (controller.isFeedbackEnabled()) {
                controller.adView.feedbackLayout.setupFeedbackListener(new VpaidFeedbackListener(controller));
                controller.adView.feedbackLayout.setControlVisibility("tellalin_tag_trigger_info_button", View.VISIBLE);
            } else {
                controller.adView.feedbackLayout.setControlVisibility("tellalin_tag_trigger_info_button", View.GONE);
            }
            return;
        } else if ("adSkipped".equalsIgnoreCase(type)) {
            // A skip reported by the page closes the ad through the controller's delayed close,
            // with both flags false.
            controller.closeWithDelay(false, false);
            return;
        } else {
            return;
        }
        controller.runJavascript("playAd()");
    }
}
