/*
 * Builds and drives at most one OM SDK ad session per instance, for either a WebView ad or a
 * native view with verification scripts, then forwards impression and video playback events to it.
 * Both setup methods build a context, a configuration and a session in that order, register the ad
 * view, add friendly obstructions and create the AdEvents held in valvaBex; whether the session is
 * started and loaded and impression are fired depends on the impression owner or the video flag.
 * trackPlaybackEvent maps string event names onto MediaEvents calls and uses the static
 * firedEvents map to send one-shot events once. createSessionContext reads partner, which
 * OmActivator assigns after activation.
 */
package app.cylalix;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.pokkt.Omid;
import com.iab.omid.library.pokkt.adsession.AdEvents;
import com.iab.omid.library.pokkt.adsession.AdSession;
import com.iab.omid.library.pokkt.adsession.AdSessionConfiguration;
import com.iab.omid.library.pokkt.adsession.AdSessionContext;
import com.iab.omid.library.pokkt.adsession.CreativeType;
import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.pokkt.adsession.ImpressionType;
import com.iab.omid.library.pokkt.adsession.Owner;
import com.iab.omid.library.pokkt.adsession.Partner;
import com.iab.omid.library.pokkt.adsession.VerificationScriptResource;
import com.iab.omid.library.pokkt.adsession.media.InteractionType;
import com.iab.omid.library.pokkt.adsession.media.MediaEvents;
import com.iab.omid.library.pokkt.adsession.media.PlayerState;
import com.iab.omid.library.pokkt.adsession.media.Position;
import com.iab.omid.library.pokkt.adsession.media.VastProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util7.AdSdkUtils;
import ads.interstitial.HtmlWrapperLoader;
import logging.Logger2;

public class OmSessionManager {

    /**
     * Keys are one-shot event names from trackPlaybackEvent and a present key means that event was
     * already handled; being static, it is shared by every instance, so an event handled for one
     * session is skipped for any other.
     */
    public static HashMap<String, Boolean> firedEvents = new HashMap<>();
    /** Every view registered by any session; shared, like firedEvents. */
    public static List<View> registeredViews = new ArrayList<>();
    /**
     * Set only by setUpNativeSession when its video flag is true; trackPlaybackEvent refuses every
     * event while it is null.
     */
    public MediaEvents mediaEvents;
    /**
     * AdEvents publisher for adSession, created after the session exists and used for loaded and
     * impression signals.
     */
    public AdEvents valvaBex;
    /**
     * Both setup methods return early when this is already set, so repeated setup calls leave the
     * first session in place.
     */
    public AdSession adSession;
    public Partner partner;
    /**
     * Defaults to false; until something sets it true, registerAdView, startSession,
     * addFriendlyObstruction, setUpNativeDisplaySession and trackPlaybackEvent return without
     * acting.
     */
    public boolean enabled = false;

    /**
     * Returns null when either argument is null or the SDK call throws; callers treat null as the
     * signal to stop setup, which also keeps a null configuration from being used further.
     */
    public final AdSession createSession(AdSessionConfiguration adSessionConfiguration, AdSessionContext adSessionContext) {
        AdSession adsession = null;
        if (adSessionContext != null && adSessionConfiguration != null) {
            try {
                AdSession adSession2 = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
                Logger2.info("TELLALIN_OM_MANAGER Session created successfully in [tryInitSession]");
                adsession = adSession2;
            } catch (Throwable error) {
                Logger2.error("TELLALIN_OM_MANAGER Error occurred in [tryInitSession] for [createAdSession] with message: " + error.toString());
            }
        }
        return adsession;
    }

    /**
     * A non-null webView yields an HTML context bound to that WebView; a null one yields a native
     * context carrying the OM JS service content and the given verification resources, which is
     * how setUpNativeSession calls it. Any exception is logged and null is returned, which in turn
     * makes createSession return null.
     */
    public final AdSessionContext createSessionContext(WebView webView, List<VerificationScriptResource> list) {
        AdSessionContext adSessionContext = null;
        try {
            adSessionContext = webView != null ? AdSessionContext.createHtmlAdSessionContext(this.partner, webView, "", null) : AdSessionContext.createNativeAdSessionContext(this.partner, HtmlWrapperLoader.omJsService, list, "", null);
            Logger2.info("TELLALIN_OM_MANAGER AdSessionContext created at [createAdSessionContext]");
        } catch (Throwable error) {
            Logger2.error("TELLALIN_OM_MANAGER Error occurred in [createAdSessionContext] for [createAdSessionContext] with message: " + error.toString());
        }
        return adSessionContext;
    }

    /**
     * Chooses creative type, impression type and impression owner from the caller's owner and z,
     * then passes the caller's owner as the media-events owner with script isolation off.
     * Owner.NONE gives NATIVE_DISPLAY when z is true or HTML_DISPLAY when false, both
     * BEGIN_TO_RENDER with a native impression owner; Owner.JAVASCRIPT gives DEFINED_BY_JAVASCRIPT
     * for both types with a JavaScript impression owner; any other owner, such as NATIVE from a
     * video native setup, gives VIDEO with a native impression owner. Returns null if the SDK
     * rejects the combination.
     */
    public final AdSessionConfiguration createSessionConfiguration(Owner owner, boolean z) {
        AdSessionConfiguration adSessionConfiguration = null;
        try {
            Owner owner2;
            CreativeType creativeType;
            ImpressionType impressionType;
            if (owner == Owner.NONE) {
                if (z) {
                    creativeType = CreativeType.NATIVE_DISPLAY;
                    impressionType = ImpressionType.BEGIN_TO_RENDER;
                    owner2 = Owner.NATIVE;
                } else {
                    creativeType = CreativeType.HTML_DISPLAY;
                    impressionType = ImpressionType.BEGIN_TO_RENDER;
                    owner2 = Owner.NATIVE;
                }
            } else {
                // Set here only so the comparison below can use it; every branch reassigns it.
                owner2 = Owner.JAVASCRIPT;
                if (owner == owner2) {
                    creativeType = CreativeType.DEFINED_BY_JAVASCRIPT;
                    impressionType = ImpressionType.DEFINED_BY_JAVASCRIPT;
                    owner2 = Owner.JAVASCRIPT;
                } else {
                    creativeType = CreativeType.VIDEO;
                    impressionType = ImpressionType.BEGIN_TO_RENDER;
                    owner2 = Owner.NATIVE;
                }
            }
            adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner2, owner, false);
            Logger2.info("TELLALIN_OM_MANAGER AdSessionConfiguration created in [createAdSessionConfiguration]");
            return adSessionConfiguration;
        } catch (Throwable error) {
            Logger2.error("TELLALIN_OM_MANAGER Error occurred in [createAdSessionConfiguration] for [createAdSessionConfiguration] with message: " + error.toString());
            return adSessionConfiguration;
        }
    }

    /**
     * Reads the adSession field rather than taking a session, so it must run after the session is
     * assigned; a null result stops both setup methods before any loaded or impression call.
     */
    public final AdEvents createValvaBex() {
        AdEvents valvaBex = null;
        try {
            valvaBex = AdEvents.createValvaBex(adSession);
            Logger2.info("TELLALIN_OM_MANAGER AdEvents created successfully in [tryInitValvaBex]");
        } catch (Throwable error) {
            Logger2.error("TELLALIN_OM_MANAGER Error occurred in [tryInitValvaBex] for [createValvaBex] with message: " + error.toString());
        }
        return valvaBex;
    }

    /**
     * The view is appended to the shared registeredViews list only after the SDK call returns, and
     * nothing happens when OM is unavailable, disabled or no session exists.
     */
    public final void registerAdView(View view) {
        if (!isOmAvailable()) return;
        if (!this.enabled) return;
        AdSession adSession = this.adSession;
        if (adSession != null) {
            adSession.registerAdView(view);
            registeredViews.add(view);
            Logger2.info("TELLALIN_OM_MANAGER AdView registered at [registerAdView]");
        }
    }

    /**
     * Only the adSession argument's nullness is checked here; each entry goes to
     * addFriendlyObstruction, which acts on this.adSession with its own availability and enabled
     * checks. An empty map logs success and adds nothing, while a null map or session logs an
     * error.
     */
    public final void setFriendlyObstructions(AdSession adSession, HashMap<View, FriendlyObstructionPurpose> hashMap) {
        if (adSession != null) {

            if (hashMap != null) {
                for (Map.Entry<View, FriendlyObstructionPurpose> entry : hashMap.entrySet()) {
                    addFriendlyObstruction(entry.getValue(), entry.getKey());
                }
                Logger2.info("TELLALIN_OM_MANAGER Setting friendly obstructions at [setFriendlyObstructions]");
                return;
            }
        }
        Logger2.error("TELLALIN_OM_MANAGER Friendly obstructions [null] at [setFriendlyObstructions]");
    }

    /**
     * Requires non-empty OM JS service content and no existing session. Each step needs the one
     * before it, so a null session or a null AdEvents ends setup quietly.
     */
    public final void setUpWebView(WebView webView, Owner owner, HashMap<View, FriendlyObstructionPurpose> hashMap) {
        if (AdSdkUtils.isNotEmpty(HtmlWrapperLoader.omJsService)) {
            if (this.adSession != null) {
                Logger2.info("TELLALIN_OM_MANAGER adSession already created in [setUpWebView]");
                return;
            }
            AdSessionContext sessionContext = createSessionContext(webView, null);
            AdSessionConfiguration createSessionConfiguration = createSessionConfiguration(owner, false);
            this.adSession = createSession(createSessionConfiguration, sessionContext);
            // createSession returns null whenever the configuration is null, so passing this check
            // also means the configuration read below is non-null.
            if (this.adSession == null) return;
            registerAdView(webView);
            setFriendlyObstructions(this.adSession, hashMap);
            this.valvaBex = createValvaBex();
            if (this.valvaBex == null) return;
            // With a native impression owner (Owner.NONE or any non-JavaScript owner) the session
            // starts and loaded plus impressionOccurred fire here; with Owner.JAVASCRIPT this
            // method neither starts the session nor signals an impression.
            if (createSessionConfiguration.isNativeImpressionOwner()) {
                startSession();
                try {
                    // loaded and impressionOccurred sit in separate try blocks so a failed loaded
                    // still lets the impression be attempted.
                    this.valvaBex.loaded();
                    Logger2.info("TELLALIN_OM_MANAGER [loaded] occurred in [setUpWebView]");
                } catch (Throwable error) {
                    Logger2.error("TELLALIN_OM_MANAGER Error occurred in [setUpWebView] for [loaded] with message: " + error.toString());
                }
                try {
                    this.valvaBex.impressionOccurred();
                    Logger2.info("TELLALIN_OM_MANAGER [impressionOccurred] occurred in [setUpWebView]");
                    return;
                } catch (Throwable error2) {
                    Logger2.error("TELLALIN_OM_MANAGER Error occurred in [setUpWebView] for [impressionOccurred] with message: " + error2.toString());
                    return;
                }
            }
            return;
        }
        Logger2.error("TELLALIN_OM_MANAGER omidJSServiceContent is not valid in [setUpWebView]");
    }

    /**
     * Does not check isOmAvailable or enabled itself, unlike setUpNativeDisplaySession, although
     * the registration and start calls inside do; z selects video when true and native display
     * when false.
     */
    public final void setUpNativeSession(View view, List<OmVerificationScript> measurementProviderModelList, HashMap<View, FriendlyObstructionPurpose> hashMap, boolean z) {
        if (!AdSdkUtils.isNotEmpty(HtmlWrapperLoader.omJsService)) {
            Logger2.error("TELLALIN_OM_MANAGER omidJSServiceContent is not valid in [setUpNative]");
            return;
        }
        if (this.adSession != null) {
            Logger2.info("TELLALIN_OM_MANAGER adSession already created in [setUpNative]");
            return;
        }
        // A null or empty script list ends setup before any session is built.
        if (measurementProviderModelList == null || measurementProviderModelList.size() == 0) {
            Logger2.error("TELLALIN_OM_MANAGER measurementProviderModelList is not valid in [setUpNative]");
            return;
        }
        ArrayList<VerificationScriptResource> arrayList = new ArrayList<>();
        for (OmVerificationScript measurementProviderModel : measurementProviderModelList) {
            try {
                // An entry is kept when its vendor key or URL is non-empty; the with-parameters
                // form uses vendor key, URL and parameters, the other form only the URL.
                if (AdSdkUtils.isNotEmpty(measurementProviderModel.vendorKey) || AdSdkUtils.isNotEmpty(measurementProviderModel.resourceUrl)) {
                    VerificationScriptResource createVerificationScriptResourceWithParameters;
                    if (AdSdkUtils.isNotEmpty(measurementProviderModel.verificationParameters)) {
                        // A malformed URL makes new URL throw; the catch below drops just that
                        // entry and the loop goes on with the next one.
                        createVerificationScriptResourceWithParameters = VerificationScriptResource.createVerificationScriptResourceWithParameters(measurementProviderModel.vendorKey, new URL(measurementProviderModel.resourceUrl), measurementProviderModel.verificationParameters);
                        Logger2.info("TELLALIN_OM_MANAGER VerificationScriptResource created with [vendorKey = " + measurementProviderModel.vendorKey + "], [url = " + measurementProviderModel.resourceUrl + "], [params = " + measurementProviderModel.verificationParameters + "] in [setUpNative]");
                    } else {
                        createVerificationScriptResourceWithParameters = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(measurementProviderModel.resourceUrl));
                        Logger2.info("TELLALIN_OM_MANAGER VerificationScriptResource created with [vendorKey = " + measurementProviderModel.vendorKey + "], [url = " + measurementProviderModel.resourceUrl + "] in [setUpNative]");
                    }
                    arrayList.add(createVerificationScriptResourceWithParameters);
                }
            } catch (Throwable th) {
                Logger2.error("TELLALIN_OM_MANAGER Error occurred in creating [createVerificationScriptResource] in [setUpNative] with message: " + th.toString());
            }
        }
        // If every entry was skipped or failed, no session is created.
        if (arrayList.size() == 0) {
            Logger2.error("TELLALIN_OM_MANAGER verificationScriptResources is not valid in [setUpNative]");
            return;
        }
        AdSessionContext sessionContext = createSessionContext(null, arrayList);
        // The configuration is always built with z true here. Example: video passes Owner.NATIVE
        // and gets VIDEO with native media events; display passes Owner.NONE and gets
        // NATIVE_DISPLAY with BEGIN_TO_RENDER.
        this.adSession = createSession(createSessionConfiguration(z ? Owner.NATIVE : Owner.NONE, true), sessionContext);
        if (this.adSession == null) return;
        registerAdView(view);
        setFriendlyObstructions(this.adSession, hashMap);
        this.valvaBex = createValvaBex();
        if (this.valvaBex == null) return;
        // A failed MediaEvents creation leaves mediaEvents null, which later makes
        // trackPlaybackEvent refuse every event for this session.
        if (z) {
            MediaEvents mediaEvents2 = null;
            try {
                mediaEvents2 = MediaEvents.createMediaEvents(this.adSession);
                Logger2.info("TELLALIN_OM_MANAGER MediaEvents created successfully in [tryInitMediaEvents]");
            } catch (Throwable th) {
                Logger2.error("TELLALIN_OM_MANAGER Error occurred in [tryInitMediaEvents] for [createMediaEvents] with message: " + th.toString());
            }
            this.mediaEvents = mediaEvents2;
        }
        // The session starts for both display and video; only display fires loaded and impression
        // here, while video sends them later through the loaded case of trackPlaybackEvent with
        // VAST properties.
        startSession();
        if (!z) {
            try {
                this.valvaBex.loaded();
                Logger2.info("TELLALIN_OM_MANAGER [loaded] occurred in [setUpWebView]");
            } catch (Throwable th) {
                Logger2.error("TELLALIN_OM_MANAGER Error occurred in [setUpWebView] for [loaded] with message: " + th.toString());
            }
            try {
                this.valvaBex.impressionOccurred();
                Logger2.info("TELLALIN_OM_MANAGER Impression occurred in [setUpNative] for AdEvents");
            } catch (Throwable th) {
                Logger2.error("TELLALIN_OM_MANAGER Error occurred in [setUpNative] for [impressionOccurred] with message: " + th.toString());
            }
        }
    }

    public void startSession() {

        if (!isOmAvailable()) return;
        if (!this.enabled) return;
        AdSession adSession = this.adSession;

        if (adSession != null) {
            adSession.start();
            Logger2.info("TELLALIN_OM_MANAGER Session started in [startSession]");
        }
    }

    /**
     * Registers one obstruction with no detailed reason on the current session; skipped without
     * logging when OM is unavailable, disabled or no session exists.
     */
    public void addFriendlyObstruction(FriendlyObstructionPurpose purpose, View view) {
        if (!isOmAvailable()) return;
        if (!this.enabled) return;
        AdSession adSession = this.adSession;
        if (adSession == null) return;
        adSession.addFriendlyObstruction(view, purpose, null);
    }

    /**
     * Native display entry point: applies the availability and enabled checks, then runs
     * setUpNativeSession with z false.
     */
    public void setUpNativeDisplaySession(View view, List<OmVerificationScript> list, HashMap<View, FriendlyObstructionPurpose> hashMap) {
        if (!isOmAvailable()) return;
        if (!this.enabled) return;
        setUpNativeSession(view, list, hashMap, false);
    }

    /**
     * Runs only when OM is available, enabled, the OM JS service content is non-empty and
     * mediaEvents, valvaBex and adSession are all set, which in this class only a video
     * setUpNativeSession provides. One-shot events (start, loaded, quartiles, midpoint, complete,
     * skipped) are recorded in firedEvents and sent once; buffering, pause, resume, volume,
     * interaction and player-state events can repeat; unknown names are ignored.
     */
    public void trackPlaybackEvent(String event, HashMap<String, Object> params) {
        if (!isOmAvailable()) return;
        if (!this.enabled) return;
        boolean isValidState;
        if (AdSdkUtils.isNotEmpty(HtmlWrapperLoader.omJsService) && this.mediaEvents != null && this.valvaBex != null && this.adSession != null) {
            isValidState = true;
        } else {
            Logger2.error("TELLALIN_OM_MANAGER mediaEvents = " + this.mediaEvents + ", valvaBex = " + this.valvaBex + ", adSession = " + this.adSession + " [OM is in invalid State]");
            isValidState = false;
        }
        if (!isValidState) return;

        switch (event) {
            case "midpoint":
                // For midpoint, the quartiles, complete and skipped, the mark is written before
                // the SDK call, so a call that throws still counts as sent.
                if (firedEvents.get("midpoint") != null) return;
                firedEvents.put("midpoint", Boolean.TRUE);
                this.mediaEvents.midpoint();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [MID_POINT]");
                return;
            case "thirdQuartile":
                if (firedEvents.get("thirdQuartile") != null) return;
                firedEvents.put("thirdQuartile", Boolean.TRUE);
                this.mediaEvents.thirdQuartile();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [THIRD_QUARTILE]");
                return;
            case "loaded":
                if (params == null || firedEvents.get("loaded") != null) return;
                // Needs is_skippable as a Boolean and skip_offset, parsed from its string form.
                // Example: true and 5 give skippable VAST properties with offset 5.0, autoplay
                // true and STANDALONE position; false ignores the offset, though it is still
                // parsed.
                boolean isSkippable = (Boolean) params.get("is_skippable");
                float skipOffset = Float.parseFloat(params.get("skip_offset").toString());
                AdEvents events = this.valvaBex;
                VastProperties properties = isSkippable
                        ? VastProperties.createVastPropertiesForSkippableMedia(skipOffset, true, Position.STANDALONE)
                        : VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
                Logger2.info("TELLALIN_OM_MANAGER created Vast Properties at [createVastPropertiesNativeVideo]");
                events.loaded(properties);
                // Marked only after loaded succeeds, so a throwing loaded can be retried; the
                // impression then runs in its own try so its failure leaves the mark in place.
                firedEvents.put("loaded", Boolean.TRUE);
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [LOADED]");
                try {
                    this.valvaBex.impressionOccurred();
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [LOADED] impression occurred  for AdEvents");
                } catch (Throwable error) {
                    Logger2.error("TELLALIN_OM_MANAGER Error occurred in [playbackProgressEventsNativeVideo] for [impressionOccurredWithError] with message: " + error.toString());
                }
                return;
            case "bufferStart":
                this.mediaEvents.bufferStart();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [BUFFER_START]");
                return;
            case "resume":
                this.mediaEvents.resume();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [RESUME]");
                return;
            case "complete":
                if (firedEvents.get("complete") != null) return;
                firedEvents.put("complete", Boolean.TRUE);
                this.mediaEvents.complete();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [COMPLETE]");
                return;
            case "pause":
                this.mediaEvents.pause();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [PAUSE]");
                return;
            case "start":
                if (params == null || firedEvents.get("start") != null) return;
                // Example: duration 30 and volume 1 call start(30.0, 1.0) and mark start as fired;
                // a duration of 0 or less sends nothing and leaves start unmarked, so a later call
                // with a real duration can still start.
                float duration = Float.parseFloat(params.get("duration").toString());
                float startVolume = Float.parseFloat(params.get("volume").toString());
                if (duration > 0.0F) {
                    this.mediaEvents.start(duration, startVolume);
                    firedEvents.put("start", Boolean.TRUE);
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [START]");
                }
                return;
            case "firstQuartile":
                if (firedEvents.get("firstQuartile") != null) return;
                firedEvents.put("firstQuartile", Boolean.TRUE);
                this.mediaEvents.firstQuartile();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [FIRST_QUARTILE]");
                return;
            case "adUserInteraction":
                if (params == null) return;
                String interaction = (String) params.get("adUserInteraction");
                // Strings other than the two known interaction values are ignored without logging.
                if ("interaction_type_click".equals(interaction)) {
                    this.mediaEvents.adUserInteraction(InteractionType.CLICK);
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [AD_USER_INTERACTION] interactionType [InteractionTypeClick]");
                } else if ("interaction_type_invitation_accepted".equals(interaction)) {
                    this.mediaEvents.adUserInteraction(InteractionType.INVITATION_ACCEPTED);
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [INTERACTION_TYPE_INVITATION_ACCEPTED] interactionType [INTERACTION_TYPE_INVITATION_ACCEPTED]");
                }
                return;
            case "playerStateChange":
                if (params == null) return;
                String playerState = (String) params.get("playerStateChange");
                // Only these five state strings are mapped; any other value, including a missing
                // key, sends nothing.
                if ("player_state_minimized".equals(playerState)) {
                    this.mediaEvents.playerStateChange(PlayerState.MINIMIZED);
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [PLAYER_STATE_CHANGE] state [PLAYER_STATE_MINIMIZED]");
                } else if ("player_state_collapsed".equals(playerState)) {
                    this.mediaEvents.playerStateChange(PlayerState.COLLAPSED);
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [PLAYER_STATE_CHANGE] state [PLAYER_STATE_COLLAPSED]");
                } else if ("player_state_normal".equals(playerState)) {
                    this.mediaEvents.playerStateChange(PlayerState.NORMAL);
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [PLAYER_STATE_CHANGE] state [PLAYER_STATE_NORMAL]");
                } else if ("player_state_expanded".equals(playerState)) {
                    this.mediaEvents.playerStateChange(PlayerState.EXPANDED);
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [PLAYER_STATE_CHANGE] state [PLAYER_STATE_EXPANDED]");
                } else if ("player_state_fullscreen".equals(playerState)) {
                    this.mediaEvents.playerStateChange(PlayerState.FULLSCREEN);
                    Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [PLAYER_STATE_CHANGE] state [PLAYER_STATE_FULLSCREEN]");
                }
                return;
            case "bufferFinish":
                this.mediaEvents.bufferFinish();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [BUFFER_FINISH]");
                return;
            case "volumeChange":
                if (params == null) return;
                // Parsed from the value's string form, so both a number and a numeric string are
                // accepted.
                float volume = Float.parseFloat(params.get("volume").toString());
                this.mediaEvents.volumeChange(volume);
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [VOLUME_CHANGE]");
                return;
            case "skipped":
                if (firedEvents.get("skipped") != null) return;
                firedEvents.put("skipped", Boolean.TRUE);
                this.mediaEvents.skipped();
                Logger2.info("TELLALIN_OM_MANAGER [playbackProgressEventsNativeVideo] event [SKIPPED]");
                return;
            default:
                return;
        }
    }

    /**
     * Returns false only when referencing the Omid class or reading Omid.a throws, as when the
     * class cannot be loaded; the result is not cached, so every caller re-checks and a missing
     * SDK is logged on each call.
     */
    public static boolean isOmAvailable() {
        Class<Omid> lib;
        try {
            // Touching the SDK class fails when the OM SDK is not on the classpath
            lib = Omid.class;
            int version = Omid.a;
        } catch (Throwable error) {
            Logger2.error("TELLALIN_OM_MANAGER " + error.toString());
            lib = null;
        }
        if (lib == null) {
            Logger2.error("TELLALIN_OM_MANAGER OM_SDK not available");
            return false;
        }
        return true;
    }
}
