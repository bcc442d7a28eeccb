package ads.omid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.iab.omid.library.pokkt.ScriptInjector;
import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.pokkt.adsession.Owner;

import java.util.HashMap;

import util.core.StringBuilderFactory;
import ad.campaign.Campaign;
import ad.campaign.VideoAdInfo;
import ads.interstitial.HtmlWrapperLoader;
import ads.interstitial.InterstitialView;
import logging.Logger2;
import app.cylalix.OmActivator;
import app.util7.StringUtils;
import app.feedback.web.TellalinWebView;

/**
 * Holds one OmSession per Campaign, keyed by the campaign's equals and hashCode. Only getInstance
 * is synchronized, not the map.
 */
public class OmSessionManager {

    public static OmSessionManager instance;
    public HashMap<Campaign, app.cylalix.OmSessionManager> sessions = new HashMap<>();

    /**
     * Lazy singleton. Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized OmSessionManager getInstance() {
        if (instance == null) {
            instance = new OmSessionManager();
        }
        return instance;
    }

    /**
     * This function finishes the OM session and removes it from the sessions map
     *
     * @param campaign ;
     * @param place    ;
     */
    public void destroySession(Campaign campaign, int place) {
        // Only playable campaigns are skipped here, so a muted campaign's session is still
        // finished and removed.
        if (campaign == null || campaign.isPlayable()) {
            return;
        }

        app.cylalix.OmSessionManager omSessionManager = getSession(campaign);
        if (omSessionManager != null) {
            if (omSessionManager.adSession != null && app.cylalix.OmSessionManager.isOmAvailable()) {
                // adSession is set to null after finish so later calls see no active ad session.
                omSessionManager.adSession.finish();
                omSessionManager.adSession = null;
                // registeredViews is shared by all sessions, so ending one campaign's session
                // clears the views of every session.
                app.cylalix.OmSessionManager.registeredViews.clear();
                Logger2.debug("SAMPLE_OM_MANAGER Session destroyed at [destroySession]");
            }
            // The entry is removed even when there was no ad session or OMID was unavailable.
            sessions.remove(campaign);
        }
    }

    /**
     * This function initializes OM session
     *
     * @param campaign        a java object of Campaign model class;
     * @param context         android Context holds application environment
     * @param mediaEventPlace OM media event place
     */
    public void initializeSession(Campaign campaign, Context context, int mediaEventPlace) {
        if (isSessionInvalid(campaign)) {
            return;
        }
        // Only places 3 and 2 create or update a session. Every other place leaves the map
        // unchanged.
        if (mediaEventPlace == 3 || mediaEventPlace == 2) {
            app.cylalix.OmSessionManager omSessionManager = getSession(campaign);
            boolean isOmSessionCreated = false;
            // For an unfinished campaign no session is created, and an existing one is disabled
            // below.
            if (campaign.isFinished()) {
                if (omSessionManager == null) {
                    omSessionManager = new app.cylalix.OmSessionManager();
                }
                Context applicationContext = context.getApplicationContext();
                if (app.cylalix.OmSessionManager.isOmAvailable()) {
                    if (!StringUtils.isNotEmpty(HtmlWrapperLoader.omJsService)) {
                        Logger2.error("SAMPLE_OM_MANAGER OM cannot be initialized as omidJSServiceContent is invalid  at [initializeOM]");
                    } else {
                        // Activation is posted to the main looper, so it runs after this method
                        // returns and not inside this call.
                        new Handler(Looper.getMainLooper()).post(new OmActivator(omSessionManager, applicationContext, "SamplePartner", "8.2.0"));
                    }
                }
                // Set even when OMID is unavailable or the script is empty, so enabled does
                // not prove that activation ran.
                isOmSessionCreated = true;
                // Reuses the existing session object if there was one, so the entry keeps the same
                // object.
                sessions.put(campaign, omSessionManager);
            }
            app.cylalix.OmSessionManager currentSession = getSession(campaign);
            if (currentSession == null) {
                return;
            }
            // A session exists here but the campaign is unfinished, so this resets it to disabled.
            currentSession.enabled = isOmSessionCreated;
        }
    }

    /**
     * This function registers the ad view and its friendly obstructions for media event places 5 and 2
     *
     * @param campaign Campaign object
     * @param parentView view holding the ad web view and its sub views
     * @param mediaEventPlace media event place;
     */
    public void registerFriendlyObstructions(Campaign campaign, InterstitialView parentView, int mediaEventPlace) {
        if (isSessionInvalid(campaign)) {
            return;
        }
        app.cylalix.OmSessionManager omSessionManager = getSession(campaign);
        if (omSessionManager != null) {
            // Places 5 and 2 are handled the same way. Other places register nothing.
            if (5 == mediaEventPlace && parentView != null) {
                // With events, the native display setup runs without the enabled check.
                // Without events, the web view is set up only when the session is enabled.
                if (campaign.getEvents()!= null && campaign.getEvents().size()>0) {
                    omSessionManager.setUpNativeDisplaySession(parentView.pendingFrame, campaign.getEvents(), parentView.getSubViews());
                } else {
                    TellalinWebView webView = parentView.pendingFrame;
                    HashMap<View, FriendlyObstructionPurpose> subViews = parentView.getSubViews();
                    if (app.cylalix.OmSessionManager.isOmAvailable() && omSessionManager.enabled) {
                        omSessionManager.setUpWebView(webView, Owner.NONE, subViews);
                    }
                }
            } else if (2 == mediaEventPlace && parentView != null) {
                if (campaign.getEvents() != null && campaign.getEvents().size() > 0) {
                    omSessionManager.setUpNativeDisplaySession(parentView.pendingFrame, campaign.getEvents(), parentView.getSubViews());
                } else {
                    TellalinWebView webView = parentView.pendingFrame;
                    HashMap<View, FriendlyObstructionPurpose> subViews = parentView.getSubViews();
                    if (app.cylalix.OmSessionManager.isOmAvailable() && omSessionManager.enabled) {
                        omSessionManager.setUpWebView(webView, Owner.NONE, subViews);
                    }
                }
            }
        }
    }

    /**
     * This function injects the OM service script into the base HTML and returns it.
     *
     * @param baseHtml  The base HTML in which the script needs to be injected;
     * @param campaign; a java object of Campaign class;
     * @return the HTML with the script injected, or the base HTML if there is no enabled session or the
     * injection fails.
     */
    public String injectOmScript(Campaign campaign, String baseHtml) {
        app.cylalix.OmSessionManager omSessionManager = getSession(campaign);
        // No isSessionInvalid check here; a missing or disabled session returns baseHtml
        // unchanged.
        if (omSessionManager != null && app.cylalix.OmSessionManager.isOmAvailable() && omSessionManager.enabled) {
            try {
                // baseHtml is reassigned only on success, and any Throwable is caught, so a
                // failure returns the original HTML.
                baseHtml = ScriptInjector.injectScriptContentIntoHtml(HtmlWrapperLoader.omJsService, baseHtml);
                Logger2.debug("SAMPLE_OM_MANAGER Script injected at [getOMInjectedServiceScript]");
            } catch (Throwable throwable) {
                Logger2.error(StringBuilderFactory.create("SAMPLE_OM_MANAGER Error occurred in [getOMInjectedServiceScript] for [injectScriptContent] with message: ")
                        .append(throwable.toString())
                        .toString());
            }
        }
        return baseHtml;
    }

    /**
     *
     * @param campaign;
     * @return OM session of the campaign, or null
     */
    public final app.cylalix.OmSessionManager getSession(Campaign campaign) {
        // Returns null when the campaign has no entry.
        return sessions.get(campaign) != null ? sessions.get(campaign) : null;
    }

    /**
     * This function notifies OM for different video Events
     *
     * @param campaign       a java object of Campaign model class;
     * @param videoAdEvent   enum VideoAdEvent;
     * @param skipoffsetType duration reported with the start event;
     */
    public void notifyVideoEvent(Campaign campaign, VideoAdEvent videoAdEvent, int skipoffsetType) {
        if (isSessionInvalid(campaign)) {
            return;
        }
        String event;
        app.cylalix.OmSessionManager omSessionManager = getSession(campaign);
        // Only START carries a payload: skipoffsetType as duration and a fixed volume of 1. The
        // other events send none.
        switch (videoAdEvent) {
            case AD_EVT_START:
                if (omSessionManager != null) {
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("duration", skipoffsetType);
                    eventMap.put("volume", 1);
                    omSessionManager.trackPlaybackEvent("start", eventMap);
                    return;
                }
                return;
            case AD_EVT_COMPLETE:
                if (omSessionManager != null) {
                    event = "complete";
                    break;
                } else {
                    return;
                }
            case AD_EVT_FIRST_QUARTILE:
                if (omSessionManager != null) {
                    event = "firstQuartile";
                    break;
                } else {
                    return;
                }
            case AD_EVT_MID_POINT:
                if (omSessionManager != null) {
                    event = "midpoint";
                    break;
                } else {
                    return;
                }
            case AD_EVT_PAUSED:
                if (omSessionManager != null) {
                    event = "pause";
                    break;
                } else {
                    return;
                }
            case AD_EVT_PLAYING:
                if (omSessionManager != null) {
                    event = "resume";
                    break;
                } else {
                    return;
                }
            case AD_EVT_SKIPPED:
                if (omSessionManager != null) {
                    event = "skipped";
                    break;
                } else {
                    return;
                }
            case AD_EVT_THIRD_QUARTILE:
                if (omSessionManager != null) {
                    event = "thirdQuartile";
                    break;
                } else {
                    return;
                }
            // STOPPED, VOLUME_CHANGE and the fullscreen events are not reported.
            default:
                return;
        }
        // Reached only through a break, which happens only when the session is non-null.
        omSessionManager.trackPlaybackEvent(event, null);
    }

    /**
     * This function notifies OM for different play related Events
     *
     * @param campaign        a java object of Campaign model class;
     * @param playerEventType event type that should be notified;
     */
    public void notifyPlayerEvent(Campaign campaign, String playerEventType) {
        if (isSessionInvalid(campaign)) {
            return;
        }
        app.cylalix.OmSessionManager omSessionManager = getSession(campaign);
        if (omSessionManager == null) {
            return;
        }
        // playerEventType must not be null, because a string switch throws NullPointerException on
        // null.
        switch (playerEventType) {
            case "bufferStart":
                omSessionManager.trackPlaybackEvent("bufferStart", null);
                return;
            case "bufferFinish":
                omSessionManager.trackPlaybackEvent("bufferFinish", null);
                return;

            case "adUserInteraction":
                HashMap<String, Object> interactionMap = new HashMap<>();
                interactionMap.put("adUserInteraction", "interaction_type_click");
                omSessionManager.trackPlaybackEvent("adUserInteraction", interactionMap);
                return;

            case "loaded":
                HashMap<String, Object> loadedMap = new HashMap<>();
                // The skip offset is the campaign duration, so a duration of 0 reports not
                // skippable with offset 0.
                loadedMap.put("is_skippable", campaign.getDuration() > 0);
                loadedMap.put("skip_offset", campaign.getDuration());
                omSessionManager.trackPlaybackEvent("loaded", loadedMap);
                // the player state is reported right after the loaded event
            case "playerStateChange":
                HashMap<String, Object> playerStateChangeMap;
                // VideoAdInfo campaigns report the normal state and every other campaign reports
                // fullscreen.
                if (campaign instanceof VideoAdInfo) {
                    playerStateChangeMap = new HashMap<>();
                    playerStateChangeMap.put("playerStateChange", "player_state_normal");
                } else {
                    playerStateChangeMap = new HashMap<>();
                    playerStateChangeMap.put("playerStateChange", "player_state_fullscreen");
                }
                omSessionManager.trackPlaybackEvent("playerStateChange", playerStateChangeMap);
                return;

            default:
        }
    }

    /**
     * This function notifies OM of a volume change
     *
     * @param campaign;
     * @param isMuted; true reports volume 1, false reports volume 0
     */
    public void notifyVolumeChange(Campaign campaign, boolean isMuted) {
        if (isSessionInvalid(campaign)) {
            return;
        }
        app.cylalix.OmSessionManager omSessionManager = getSession(campaign);
        HashMap<String, Object> eventMap = new HashMap<>();
        if (isMuted) {
            if (omSessionManager != null) {
                eventMap.put("volume", 1);
            } else {
                return;
            }
        } else if (!isMuted) {
            if (omSessionManager != null) {
                eventMap.put("volume", 0);
            } else {
                return;
            }
        }
        // Reached only with a non-null session, since both branches return when it is null.
        omSessionManager.trackPlaybackEvent("volumeChange", eventMap);
    }

    /**
     * Null, muted or playable campaigns get no session setup, registration or events from the
     * methods that call this.
     */
    public final boolean isSessionInvalid(Campaign campaign) {
        if (campaign == null) {
            return true;
        }
        return campaign.muted || campaign.isPlayable();
    }

    //This function sets the session to active if condition is true otherwise false;
    public void setSessionActive(Campaign campaign, boolean condition) {
        // Has no effect without a session, and can re-enable a session that initializeSession
        // disabled.
        app.cylalix.OmSessionManager omSessionManager = getSession(campaign);
        if (omSessionManager != null) {
            omSessionManager.enabled = condition;
        }
    }

}
