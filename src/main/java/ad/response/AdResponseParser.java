/*
 * Turns ad-server replies into campaign objects and stored settings. parseAdResponse checks the
 * JSON envelope's status and ad_format against the caller's AdConfig and returns the adm markup.
 * createAd and applyVastResponse run VAST XML through VastParser into inline or wrapper campaigns.
 * parseCampaign reads the first entry of the JSON "others" array into a DisplayCampaign, saving
 * server settings through applyConfig first and using parseCard, parseExtraTrackers, parseTrackers
 * and isFilteredAd for the parts. State crosses calls through the AdConfig that parseAdResponse
 * rewrites (displayType, responseFormat, incentivised) and parseCampaign later reads, through
 * AdManager.pendingNames and through AppConfig preferences; failures surface as HttpException2
 * carrying an ErrorCode string or the server's own message.
 */
package ad.response;

import android.content.Context;

import app.binding.MathUtils;
import app.binding.Tracker;
import app.binding.VastParser;

import app.cylalix.OmVerificationScript;

import app.util7.AdChecks;
import app.util7.PrefsUtils;
import app.util7.StringUtils;

import ad.campaign.Campaign;
import ad.campaign.CampaignParser;
import ad.campaign.Creative;
import ad.campaign.DisplayCampaign;
import ad.campaign.InlineAdInfo;
import ad.campaign.VideoAdInfo;
import ad.campaign.VastCreative;
import ad.campaign.WrapperAdInfo;

import ad.network.AdNetworkInfo;

import ads.manager.AdManager;

import ads.omid.AdMetaData;

import com.tellalin.sdk.AdConfig;

import display.AdDisplayType;

import app.error.ErrorCode;

import logging.Logger2;

import http.HttpException2;

import app.config.AppConfig;
import ad.vast.CalendarEvent;
import ad.vast.Companion;

import tracking.Ids;

import prefs.PrefsIntWriter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields of its own; all lasting effects go to the objects passed
 * in, to AppConfig preferences or to AdManager.pendingNames.
 */
public final class AdResponseParser {

    /**
     * Validates the response envelope, copies format settings into adConf and returns the adm
     * string. An empty or null response returns "" without touching adConf. Example: status "1"
     * with others {"ad_format":3,"response_format":2,"adm":"X"} and adConf.displayType NONE sets
     * displayType to INTERSTITIAL and responseFormat to 2, then returns "X".
     */
    public static String parseAdResponse(String response, AdConfig adConf) throws Exception {
        // Default code whose string form starts each generic error message thrown below.
        ErrorCode errorCode = ErrorCode.ERROR_INVALID_DATA;
        String adm = "";
        try{
            if(StringUtils.isNotEmpty(response)) {
                JSONObject ad = new JSONObject(response);
                String status = ad.optString("status");
                String message = ad.optString("message");
                String info = ad.optString("others");
                // Only a status of "1", compared without case, counts as success; any other status
                // throws the server message unchanged from the else branch.
                if ("1".equalsIgnoreCase(status)) {
                    JSONObject json;
                    try {
                        // "others" holds a second JSON document as a string, so it is parsed
                        // separately; failure becomes an HttpException2 built from the error code
                        // text followed by the server message.
                        json = new JSONObject(info);
                    } catch (Exception ex) {
                        //response not in proper format
                        Logger2.error("Invalid Ad Response." + message + " details " + info, ex);
                        throw new HttpException2(errorCode.toString() + message);
                    }

                    // A missing ad_format gives -1, which matches no mapping below and so ends in
                    // "Wrong AdFormat." unless an earlier check throws first.
                    int format = json.optInt("ad_format", -1);
                    // When the caller asked for a specific display type, that type's code must
                    // equal ad_format exactly, otherwise the reply is refused.
                    if (adConf.displayType != AdDisplayType.NONE) {
                        if (adConf.displayType.code != format) {
                            throw new HttpException2("Wrong ScreenId.");
                        }
                    }

                    // NONE stands for a full-screen request here, so banner (1) and native (5)
                    // formats are refused with their own messages.
                    if (adConf.displayType == AdDisplayType.NONE && format == 1) {
                        throw new HttpException2("Banner screenId called for full screen ad.");
                    }

                    if (adConf.displayType == AdDisplayType.NONE && format == 5) {
                        throw new HttpException2("Native screenId called for full screen ad.");
                    }

                    // Rebuilds displayType from ad_format alone: 0 video, 1 banner, 3
                    // interstitial, 4 branding, 5 native; 2 or any other value leaves NONE and
                    // throws just below.
                    adConf.displayType = AdDisplayType.NONE;
                    if (format == 0) {
                        adConf.displayType = AdDisplayType.VIDEO;
                    } else if (format == 1) {
                        adConf.displayType = AdDisplayType.BANNER;
                    } else if (format == 3) {
                        adConf.displayType = AdDisplayType.INTERSTITIAL;
                    } else if (format == 4) {
                        adConf.displayType = AdDisplayType.BRANDING;
                    } else if (format == 5) {
                        adConf.displayType = AdDisplayType.NATIVE;
                    }
                    if (adConf.displayType == AdDisplayType.NONE) {
                        throw new HttpException2("Wrong AdFormat.");
                    }

                    // Required field; only the -1 default is rejected, any other number is stored
                    // as given.
                    adConf.responseFormat = json.optInt("response_format", -1);
                    if (adConf.responseFormat == -1) {
                        throw new HttpException2("Wrong ResponseFormat.");
                    }

                    // Defaults to false; parseCampaign later reads this flag to decide volume and
                    // whether the "vc" text is stored.
                    adConf.incentivised = json.optBoolean("incent", false);
                    adm = json.optString("adm", "");

                } else {
                    throw new HttpException2(message);
                }
            }
        }
        catch (Throwable t) {
            if(t instanceof HttpException2){
                throw t;
            }
            else {
                Logger2.error("", t);
                throw new HttpException2(errorCode.toString());
            }
        }
        return adm;
    }

    /**
     * Builds one Companion per element of the JSON array text in actions, taking the action URL
     * from "action", the icon from "icon" and click trackers, and stamping each with id. Malformed
     * array text throws to the caller; both callers catch and log it.
     */
    public static List<Companion> parseExtraTrackers(String id, String actions) throws Exception {
        ArrayList<Companion> actionList = new ArrayList<>();
        JSONArray actionArray = new JSONArray(actions);
        Logger2.info("Extra Trackers:Begin");
        for (int i = 0; i < actionArray.length(); i++) {
            JSONObject actObj = actionArray.optJSONObject(i);
            Companion action = new Companion();
            action.actionUrl = actObj.optString("action");
            action.url = actObj.optString("icon");
            // click_tracker is itself a JSON array encoded as a string, not a nested array; an
            // absent or empty value leaves the tracker list as created by Companion.
            if (StringUtils.isNotEmpty(actObj.optString("click_tracker"))) {
                JSONArray arrayTracker = new JSONArray(actObj.optString("click_tracker"));
                for (int j = 0; j < arrayTracker.length(); j++) {
                    // The tracker keeps the untrimmed URL; only the log line trims it.
                    action.trackers.add(new Tracker(arrayTracker.optString(j)));
                    Logger2.info("Extra Trackers::" + arrayTracker.optString(j).trim());
                }
            }
            action.adId = id;
            actionList.add(action);
        }
        Logger2.info("Extra Trackers:End");
        return actionList;
    }

    /**
     * Builds a VastCreative from one card object and never throws: any failure is logged and the
     * creative is returned with whatever fields were set before it. An empty "url" returns a
     * creative with no base URL, position, duration or trackers set.
     */
    public static Creative parseCard(JSONObject card) {
        VastCreative creative = new VastCreative(0);
        try {
            String position = card.optString("id", "").trim();//startCard or endCard
            String duration = card.optString("duration", "");
            String baseUrl = card.optString("url", "").trim();
            String format = card.optString("creativeType", "").trim();

            String type = card.optString("type", "").trim();


            if (!StringUtils.isNotEmpty(baseUrl)) {
                return creative;
            }

            creative.setBaseUrl(baseUrl);
            // Both branches map the card id the same way, ignoring case: "startCard" gives
            // position 1, "endCard" gives 2, and any other id leaves position as constructed.
            switch (creative.kind) {
                case 0: {
                    if (StringUtils.isNotEmpty(position)) {
                        if ("startCard".equalsIgnoreCase(position)) {
                            creative.position = 1;
                        } else if ("endCard".equalsIgnoreCase(position)) {
                            creative.position = 2;
                        }
                    }
                    break;
                }
                default: {
                    if (StringUtils.isNotEmpty(position)) {
                        if ("startCard".equalsIgnoreCase(position)) {
                            creative.position = 1;
                        } else if ("endCard".equalsIgnoreCase(position)) {
                            creative.position = 2;
                        }
                    }
                    break;
                }

            }

            creative.setMediaType(format);
            // duration in seconds, 0 when missing or unparsable
            long value = 0L;
            // Parses "hh:mm:ss" with a fresh US-locale formatter each call; for "00:01:30" the
            // calendar yields hour 0, minute 1, second 30, and any parse failure resets value to 0
            // and logs it.
            if (StringUtils.isNotEmpty(duration)) {
                try {
                    SimpleDateFormat source = new SimpleDateFormat("hh:mm:ss", Locale.US);
                    Date d = source.parse(duration);
                    Calendar c = Calendar.getInstance();
                    c.setTime(d);
                    // The hour is scaled to seconds before the call (hour * 60 * 60, so one hour
                    // passes 3600), while minute and its factor 60 and the seconds are passed
                    // separately.
                    value = MathUtils.multiplyAdd(c.get(Calendar.MINUTE), 60, c.get(Calendar.HOUR) * 60 * 60, c.get(Calendar.SECOND));
                } catch (Exception ex) {
                    value = 0L;
                    Logger2.error("Could not format duration", ex);
                }
            }
            switch (creative.kind) {
                case 0: {
                    creative.duration = value;
                    break;
                }
                default: {
                    creative.duration = value;
                    break;
                }

            }

            // prefetch_threshold, default 100, is stored as limit only when creativeType is
            // non-empty and getWidth() returns 2.
            if (StringUtils.isNotEmpty(format) &&
                    2 == creative.getWidth()) {
                baseUrl = card.optString("fallback_url", "");
                //if card has a fallback
                int limit = card.optInt("prefetch_threshold", 100);
                switch (creative.kind) {
                    case 0: {
                        creative.limit = limit;
                        break;
                    }
                    default: {
                        creative.limit = limit;
                        break;
                    }

                }
            }

            // A type of "calendar", in any case, attaches a CalendarEvent whose six fields are
            // copied as trimmed text with no date or number checks.
            if (StringUtils.isNotEmpty(type) && "calendar".equalsIgnoreCase(type)) {
                CalendarEvent calendar = new CalendarEvent();
                calendar.title = card.optString("title", "").trim();
                calendar.description = card.optString("description", "").trim();
                calendar.frequencyCount = card.optString("frequency_count", "").trim();
                calendar.frequency = card.optString("frequency", "").trim();
                calendar.startTime = card.optString("start_time", "").trim();
                calendar.endTime = card.optString("end_time", "").trim();
                switch (creative.kind) {
                    case 0: {
                        creative.content = calendar;
                        break;
                    }
                    default: {
                        creative.content = calendar;
                        break;
                    }

                }

            }


            // All tracker lists below are put into the map returned by getTrackers, keyed by event
            // name.
            Map<String, List<Tracker>> trackers = creative.getTrackers();
            //click trackers
            if (StringUtils.isNotEmpty(card.optString("clicks").trim())) {
                JSONObject clicks = new JSONObject(card.optString("clicks").trim());
                creative.setLabel(clicks.optString("clickThrough").trim());
                if (StringUtils.isNotEmpty(clicks.optString("clickTracking").trim())) {
                    JSONArray clickTracking = new JSONArray(clicks.optString("clickTracking").trim());
                    List<Tracker> clicksTrackers = new ArrayList<>();
                    for (int i = 0; i < clickTracking.length(); i++) {
                        clicksTrackers.add(new Tracker(clickTracking.optString(i)));
                    }
                    trackers.put("clickTracking", clicksTrackers);
                }
            }
            // creativeView is an array string whose URLs are stored under the "creativeView" key.
            if (StringUtils.isNotEmpty(card.optString("creativeView").trim())) {
                JSONArray views = new JSONArray(card.optString("creativeView").trim());
                List<Tracker> viewTrackers = new ArrayList<>();
                for (int i = 0; i < views.length(); i++) {
                    viewTrackers.add(new Tracker(views.optString(i)));
                }
                trackers.put("creativeView", viewTrackers);
            }

            // Each key of the trackingEvents object whose value is an array becomes its own list,
            // e.g. {"start":["u1"]} puts [Tracker("u1")] under "start"; keys with non-array values
            // are skipped.
            if (StringUtils.isNotEmpty(card.optString("trackingEvents").trim())) {
                JSONObject events = new JSONObject(card.optString("trackingEvents").trim());
                Iterator<?> keys = events.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    JSONArray quartileTrackers = events.optJSONArray(key);
                    if (quartileTrackers != null) {
                        List<Tracker> quartileUrls = new ArrayList<>();
                        for (int i = 0; i < quartileTrackers.length(); i++) {
                            quartileUrls.add(new Tracker(quartileTrackers.optString(i).trim()));
                        }
                        trackers.put(key, quartileUrls);
                    }
                }
            }

        } catch (Exception ex) {
            // Returns the partly filled creative; a malformed "clicks" value, for example, keeps
            // position and duration but loses every tracker parsed after that point.
            Logger2.error("parsing card failed", ex);
            return creative;
        }

        return creative;
    }

    /**
     * Loads VAST XML into an existing VideoAdInfo instead of creating one. It returns silently,
     * leaving offer unchanged, on a parser error code, a missing or empty first media URL, an
     * empty ad id, or an offer whose isPlayable() is true.
     */
    public static void applyVastResponse(String vastXmlResponse, Context context, VideoAdInfo offer) throws Exception    {

        VastParser vastAd = new VastParser();
        vastAd.load(vastXmlResponse, context);

        if (vastAd.errorCode != 0) {
            Logger2.debug(" Vast Error " + vastAd.errorCode);
            return;
        }

        if (vastAd.mediaFiles == null ||
                vastAd.mediaFiles.size() == 0 ||
                vastAd.mediaFiles.get(0) == null ||
                !StringUtils.isNotEmpty(vastAd.mediaFiles.get(0).url)) {
            Logger2.debug("No Campaign Available !");

            return;
        }

        if (!StringUtils.isNotEmpty(vastAd.adId)) {
            Logger2.debug("Invalid offer id !");
            return;
        }

        try {
            // Playable offers are left as they are; the check sits inside the try, so failures
            // from here on are logged rather than thrown.
            if(offer.isPlayable()) {
                Logger2.debug("360 offer id !");
                return;
            }

            offer.adModel = vastAd;
            // skipOffset is read in milliseconds and stored in whole seconds by integer division:
            // 5000 becomes 5 and 5500 also becomes 5.
            offer.repeatCount = vastAd.skipOffset.intValue();
            if (offer.repeatCount != 0) {
                offer.repeatCount = offer.repeatCount / 1000;
            }
        } catch (Throwable t) {
            Logger2.error("Vast Ad Creation failed", t);
        }
    }

    /**
     * Copies server settings into AppConfig preferences. branding and om_js_service_path are
     * written on every call, and http_timeout only when non-zero, converted from seconds to
     * milliseconds (30 becomes 30000). The player settings are written only when applyVideoConfig
     * is set. Each write commits its own editor with apply(), so keys missing from json overwrite
     * earlier values with "" or 0 unless a default or a guard says otherwise.
     */
    public static void applyConfig(JSONObject json, boolean aggressive, boolean applyVideoConfig) {
        String branding = json.optString("branding","").trim();
        AppConfig.getInstance().prefs.edit().putString("branding", branding).apply();
        int handshakeInterval = json.optInt("http_requests_timeout");
        if (handshakeInterval != 0) {
            AppConfig.getInstance().prefs.edit().putInt("http_timeout", (handshakeInterval * 1000)).apply();
        }
        String cylaLixJs =  json.optString("om_js_service_path", "").trim();
        PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"om_js_service_path", cylaLixJs);
        if (applyVideoConfig) {
            // Defaults used when the key is absent: cache TTL 3, max cached videos "3",
            // viewability pause 120, viewability text "Video Paused", back-disable flag 0.
            int videoCacheTtl = json.optInt("video_cache_ttl", 3);
            PrefsIntWriter.putInt(AppConfig.getInstance().prefs,"video_cache_ttl", videoCacheTtl);
            String maxCachedVideos = json.optString("max_cached_videos", "3").trim();
            // Because the default is "3", only an explicitly empty max_cached_videos value skips
            // this write and keeps the stored one.
            if (StringUtils.isNotEmpty(maxCachedVideos)) {
                PrefsUtils.putStringPref(AppConfig.getInstance().prefs, "max_cached_videos", maxCachedVideos);
            }
            int skipConfirmDialog = json.optInt("skip_confirm_show_dialog");
            PrefsIntWriter.putInt(AppConfig.getInstance().prefs, "skip_confirm_show_dialog", skipConfirmDialog);
            String skipConfirmMessage = json.optString("skip_confirm_message", "").trim();
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"skip_confirm_message", skipConfirmMessage);
            String skipConfirmYesLabel = json.optString("skip_confirm_yes_label", "").trim();
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"skip_confirm_yes_label", skipConfirmYesLabel);
            String skipConfirmNoLabel = json.optString("skip_confirm_no_label", "").trim();
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"skip_confirm_no_label", skipConfirmNoLabel);
            String skipConfirmTimerMessage = json.optString("skip_confirm_timer_message", "").trim();
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"skip_confirm_timer_message", skipConfirmTimerMessage);
            String incentMessage = json.optString("incent_message","").trim();
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"incent_message", incentMessage);
            String learnmoreMessage = json.optString("learnmore_message","").trim();
            AppConfig.getInstance().prefs.edit().putString("learnmore_message", learnmoreMessage).apply();
            int showMute = json.optInt("show_mute");
            PrefsIntWriter.putInt(AppConfig.getInstance().prefs,"show_mute", showMute);
            String rasThumbnail =  json.optString("vpaid_background_image", "").trim();
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"vpaid_background_image", rasThumbnail);
            boolean trackViewAbility = json.optBoolean("track_viewability", false);
            AppConfig.getInstance().prefs.edit().putBoolean("track_viewability", trackViewAbility).apply();
            int viewAbilityPause = json.optInt("viewablity_pause_duration", 120);
            PrefsIntWriter.putInt(AppConfig.getInstance().prefs,"viewablity_pause_duration", viewAbilityPause);
            String viewablityPopText =  json.optString("viewability_text", "Video Paused");
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"viewability_text", viewablityPopText);
            int backDisableFlag = json.optInt("back_disable_flag", 0);
            AppConfig.getInstance().prefs.edit().putInt("back_disable_flag", backDisableFlag).apply();
            int collectFeedback = json.optInt("collect_feedback");
            PrefsIntWriter.putInt(AppConfig.getInstance().prefs,"collect_feedback", collectFeedback);
            String htmlPath =  json.optString("html_wrapper_path", "").trim();
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"html_wrapper_path", htmlPath);
            String mraidJS =  json.optString("mraid_android_path", "").trim();
            AppConfig.getInstance().prefs.edit().putString("mraid_android_path", mraidJS).apply();

            // Unlike most keys here, feedback_html_path is written only when present, so an absent
            // key keeps the previously stored path.
            if (json.has("feedback_html_path")){
                String feedbackHtmlPath =  json.optString("feedback_html_path", "").trim();
                PrefsUtils.putStringPref(AppConfig.getInstance().prefs,"feedback_html_path", feedbackHtmlPath);
            }
            String tempVpaidWrapperPath =  json.optString("vpaid_html_wrapper_path", "").trim();
            AppConfig.getInstance().prefs.edit().putString("vpaid_html_wrapper_path", tempVpaidWrapperPath).apply();
            // Stored untrimmed under the different preference key "gesture_data_zip_url".
            String gestureData = json.optString("gt_res_and");
            AppConfig.getInstance().prefs.edit().putString("gesture_data_zip_url", gestureData).apply();
            int interval = json.optInt("gesture_fetch_interval");
            // A zero, negative or missing interval keeps the previously stored value.
            if (interval > 0) {
                PrefsIntWriter.putInt(AppConfig.getInstance().prefs, "gesture_fetch_interval", interval);
            }
            String blockedCategory = json.optString("blocked_category").trim();
            AppConfig.getInstance().prefs.edit().putString("blocked_category", blockedCategory).apply();

            // interstitial_frame is a JSON object encoded as a string. On a good parse the border
            // image goes through the AppConfig setter, the close button, nine-slice and padding
            // strings are stored, background_color only when non-empty, and the method returns
            // before the border is cleared.
            String rewardedAdFrame = json.optString("interstitial_frame").trim();
            if (StringUtils.isNotEmpty(rewardedAdFrame)) {
                try {
                    JSONObject frameSettings = new JSONObject(rewardedAdFrame);
                    String borderImageUrl = frameSettings.optString("border_image_url");
                    AppConfig.getInstance().setBorderImageUrl(borderImageUrl);

                    String closeButtonUrl = frameSettings.optString("close_button_url");
                    String frame9SliceParams = frameSettings.optString("frame_9_slice_params");
                    String padding = frameSettings.optString("padding");
                    AppConfig.getInstance().prefs.edit().putString("close_button_url", closeButtonUrl).apply();
                    AppConfig.getInstance().prefs.edit().putString("frame_9_slice_params", frame9SliceParams).apply();
                    AppConfig.getInstance().prefs.edit().putString("padding", padding).apply();
                    String backgroundColor = frameSettings.optString("background_color");
                    if (StringUtils.isNotEmpty(backgroundColor)) {
                        AppConfig.getInstance().prefs.edit().putString("background_color", backgroundColor).apply();
                    }
                    return;
                } catch (Exception e) {
                    Logger2.error("Could not parse interstitial frame data ", e);
                }
            }
            else if (aggressive) {
                return;
            }
            // no usable frame data: clear the border image
            AppConfig.getInstance().setBorderImageUrl("");
        }
    }

    /**
     * Sets one VideoAdInfo field chosen by a numeric code: 1 adSystem, 2 adTitle, 3 rating, 4
     * clickThrough, 5 advertiser, 6 adId, 7 creativeId, 8 vastVersion, 9 apiFramework, 12
     * mediaUrl; 10, 11 and every other code are ignored.
     */
    public static void assignAdField(VideoAdInfo offer, int field, String value){
        switch (field){
            case 1:{
                offer.adSystem = value;
                break;
            }
            case 2:{
                offer.adTitle = value;
                break;
            }
            case 3:{
                try{
                    // A non-numeric or null value is logged and leaves the previous rating in
                    // place.
                    offer.rating = Float.parseFloat(value);
                }
                catch (Throwable t){
                    Logger2.error("", t);
                }
                break;
            }
            case 4:{
                offer.clickThrough = value;
                break;
            }
            case 5:{
                offer.advertiser = value;
                break;
            }
            case 6:{
                offer.adId = value;
                break;
            }
            case 7:{
                offer.creativeId = value;
                break;
            }
            case 8:{
                offer.vastVersion = value;
                break;
            }
            case 9:{
                offer.apiFramework = value;
                break;
            }
            case 12:{
                offer.mediaUrl = value;
                break;
            }
        }
    }

    /**
     * Builds OMID metadata from six strings on the campaign's adModel and assigns it to
     * campaign.extensions. Nothing is assigned unless the first four are all non-empty, so an
     * earlier extensions value stays in that case.
     */
    public static void applyNielsenInfo(InlineAdInfo campaign) {
        String nielsenKey = campaign.adModel.nielsenKey;// use as title in omid metadata
        String nielsenUrl = campaign.adModel.nielsenUrl;// use as body in omid metadata
        String nielsenCi =  campaign.adModel.nielsenCi; // use as CTA in omid metadata
        String nielsenCa = campaign.adModel.nielsenCa;// use as domain in omid metadata
        String creativeId = campaign.adModel.nielsenCreativeId; // use as image in omid metadata
        String placementId = campaign.adModel.nielsenPlacementId; // use as icon in omid metadata
        // Once this check passes, the next four ifs always hold; they only add trimming, while the
        // image and icon URLs stay optional.
        if (StringUtils.isNotEmpty(nielsenKey) && StringUtils.isNotEmpty(nielsenUrl)
                && StringUtils.isNotEmpty(nielsenCi) && StringUtils.isNotEmpty(nielsenCa)) {
            AdMetaData data = new AdMetaData();
            if (StringUtils.isNotEmpty(nielsenCa)) {
                data.domain = nielsenCa.trim();
            }
            if (StringUtils.isNotEmpty(nielsenCi)) {
                data.callToAction = nielsenCi.trim();
            }
            if (StringUtils.isNotEmpty(nielsenKey)) {
                data.title = nielsenKey.trim();
            }
            if (StringUtils.isNotEmpty(nielsenUrl)) {
                data.body = nielsenUrl.trim();
            }

            if (StringUtils.isNotEmpty(creativeId)) {
                data.imageUrl = creativeId.trim();
            }
            if (StringUtils.isNotEmpty(placementId)) {
                data.iconUrl = placementId.trim();
            }
            campaign.extensions = data;
        }
    }

    /**
     * Parses VAST XML into a new campaign, choosing among three kinds. The imaTracking flag gives
     * an inline campaign without media or id checks, vpaid gives a wrapper campaign, and any other
     * ad gives a fully validated inline campaign. Native requests refuse the first two outright
     * and the third when isFilteredAd flags it.
     */
    public static Campaign createAd(String vastXmlResponse, Context context, AdNetworkInfo adNetwork,
                             AdConfig adConf) throws Exception    {

        Campaign campaign;
        VastParser vastAd = new VastParser();
        vastAd.load(vastXmlResponse, context);

        // A parser error aborts before anything else, carrying the parser's numeric code after the
        // no-campaign text.
        if (vastAd.errorCode != 0) {
            throw new HttpException2(ErrorCode.ERROR_NO_CAMPAIGN.toString() + " Vast Error " + vastAd.errorCode);
        }

        try {
            // Comma-separated ids of stale cached offers are queued in AdManager.pendingNames;
            // empty pieces are skipped, so "a,,b" adds "a" and "b", and any failure here is only
            // logged.
            if(StringUtils.isNotEmpty(vastAd.invalidCachedOfferIds)) {
                String[] split = vastAd.invalidCachedOfferIds.split("\\,");
                for (String name:split) {
                    if(StringUtils.isNotEmpty(name)){
                        AdManager.pendingNames.add(name);
                    }
                }
            }
        }
        catch (Exception ex){
            Logger2.error("Could not handle expired offers", ex);
        }

        ErrorCode errorCode = ErrorCode.ERROR_NO_CAMPAIGN;
        ErrorCode errorCode360 = ErrorCode.ERROR_INVALID_CAMPAIGN_360;
        ErrorCode errorCodeNative = ErrorCode.ERROR_INVALID_CAMPAIGN_NATIVE;
        AdDisplayType nativeAdType = AdDisplayType.NATIVE;

        Logger2.warn("Current offer id: " + vastAd.adId);

        // Tracker logging sits in its own catch so that a bad entry cannot stop the campaign from
        // being built.
        try {
            if (vastAd.trackers != null && vastAd.trackers.size() > 0) {
                Logger2.info("Trackers:Begin");
                for (String key : vastAd.trackers.keySet()) {
                    for (int i = 0; i < vastAd.trackers.get(key).size(); i++) {
                        Logger2.info("Trackers:" + key + ":" + vastAd.trackers.get(key).get(i).url.trim());
                    }
                }
                Logger2.info("Trackers:End");
            }
        } catch (Throwable e) {
            Logger2.error("", e);
        }

        if(vastAd.imaTracking){
            if (nativeAdType == adConf.displayType) {
                Logger2.debug("IMA Not supported for native ads");
                throw new HttpException2(errorCodeNative.toString());
            }
            // createCampaign(0) is cast to InlineAdInfo here, as code 1 is cast to WrapperAdInfo
            // and code 2 to DisplayCampaign elsewhere in this class.
            InlineAdInfo inlineAd = (InlineAdInfo) CampaignParser.createCampaign(0);
            inlineAd.adModel = vastAd;
            // skipOffset milliseconds become whole seconds, e.g. 15000 gives 15.
            inlineAd.repeatCount = vastAd.skipOffset.intValue();
            if (inlineAd.repeatCount != 0) {
                inlineAd.repeatCount = inlineAd.repeatCount / 1000;
            }
            campaign = inlineAd;

        }
        else {
            if(vastAd.vpaid){
                if (nativeAdType == adConf.displayType) {
                    Logger2.debug("VPAID Not supported for Native ads");
                    throw new HttpException2(errorCodeNative.toString());
                }
                WrapperAdInfo wrapperVpaidAd = (WrapperAdInfo)CampaignParser.createCampaign(1);
                wrapperVpaidAd.wrapped = vastAd;
                wrapperVpaidAd.repeat = wrapperVpaidAd.wrapped.skipOffset.intValue();
                if (wrapperVpaidAd.repeat != 0) {
                    wrapperVpaidAd.repeat = wrapperVpaidAd.repeat / 1000;
                }
                // Marks the wrapper as VPAID, as the trailing comment says; this branch also skips
                // the media-file and ad-id checks.
                wrapperVpaidAd.finished2 = true; //for vpaid!
                campaign = wrapperVpaidAd;

            }
            else {

                // Only the first media file is examined; it must exist and carry a non-empty URL.
                if (vastAd.mediaFiles == null ||
                        vastAd.mediaFiles.size() == 0 ||
                        vastAd.mediaFiles.get(0) == null ||
                        !StringUtils.isNotEmpty(vastAd.mediaFiles.get(0).url)) {
                    Logger2.debug("No Campaign Available !");
                    throw new HttpException2(errorCode.toString());
                }
                if (!StringUtils.isNotEmpty(vastAd.adId)) {
                    Logger2.debug("Invalid offer id !");
                    throw new HttpException2(ErrorCode.ERROR_INVALID_OFFER.toString());
                }
                try {
                    InlineAdInfo inlineAd = (InlineAdInfo) CampaignParser.createCampaign(0);
                    inlineAd.adModel = vastAd;
                    inlineAd.repeatCount = vastAd.skipOffset.intValue();
                    if (inlineAd.repeatCount != 0) {
                        inlineAd.repeatCount = inlineAd.repeatCount / 1000;
                    }
                    // Order matters: metadata is set first, then companions from the icons, then
                    // validation and the native filter run on the completed campaign.
                    applyNielsenInfo(inlineAd);
                    inlineAd.companions = vastAd.icons;
                    //parse actions of offer
                    if (inlineAd.companions.size() == 0) {
                        try {
                            if (StringUtils.isNotEmpty(inlineAd.adModel.extraActions)) {
                                inlineAd.companions = parseExtraTrackers(inlineAd.adModel.adId, inlineAd.adModel.extraActions);
                            }
                        } catch (Exception ex) {
                            Logger2.error("Failed To Parse Actions !", ex);
                        }

                    }

                    // Companion validation runs only when the parser found companions, while
                    // validateAd always runs.
                    if (vastAd.companions.size() > 0)  AdChecks.validateCompanions(inlineAd);
                    AdChecks.validateAd(inlineAd);
                    if (nativeAdType == adConf.displayType && isFilteredAd(inlineAd)) {
                        throw new HttpException2(errorCodeNative.toString());
                    }
                    // 360 ads need the 360 extension class on the classpath, probed by reflection;
                    // if it cannot be loaded the ad fails with ERROR_INVALID_CAMPAIGN_360.
                    if(inlineAd.adModel.is360Video) {
                        boolean is360SdkPresent = false;
                        try{
                            Class.forName("com.tellalin.sdk360ext.md360director.vrlib.MDVRLibrary");
                            is360SdkPresent = true;
                        }
                        catch (Throwable t){
                            Logger2.debug(" 360 ADKIT SDK not found");
                        }

                        if(!is360SdkPresent) {
                            throw new HttpException2(errorCode360.toString());
                        }
                    }

                    campaign = inlineAd;

                } catch (Exception e) {
                    // Errors raised by the checks above keep their own code; any other exception
                    // is logged and reported as ERROR_CREATE_VAST.
                    if (e instanceof HttpException2) {
                        throw e;
                    } else {
                        Logger2.error("Vast Ad Creation failed", e);
                        throw new HttpException2(ErrorCode.ERROR_CREATE_VAST.toString());
                    }
                }
            }
        }

        return campaign;
    }

    /**
     * Reads its first argument as JSON text, not XML, and builds a DisplayCampaign from the first
     * element of "others". A missing "others" array throws JSONException and ends as
     * ERROR_INVALID_DATA, an empty array throws the server message, and a non-"1" status throws
     * that message too.
     */
    public static DisplayCampaign parseCampaign(String vastXmlResponse, Context context, AdNetworkInfo adNetwork,
                                      AdConfig adConf) throws Exception    {
        ErrorCode errorCode = ErrorCode.ERROR_NO_CAMPAIGN;
        try {
            JSONArray mArray;
            String status;
            String message;
            JSONObject obj;
            JSONObject ad = new JSONObject(vastXmlResponse);
            status = ad.optString("status");
            message = ad.optString("message");
            mArray = ad.getJSONArray("others");

            // Settings are saved before the status and array checks, so they are stored even when
            // the reply then fails.
            applyConfig(ad, true, true);

            String invalidOfferIds = ad.optString("invalid_cached_offerids", "").trim();
            try{
                if(StringUtils.isNotEmpty(invalidOfferIds)) {
                    String[] split = invalidOfferIds.split("\\,");
                    for (String name:split) {
                        if(StringUtils.isNotEmpty(name)){
                            AdManager.pendingNames.add(name);
                        }
                    }
                }
            }
            catch (Exception ex){
                Logger2.error("Could not handle expired offers", ex);
            }

            if(mArray != null && mArray.length() > 0) {
                if (mArray.length() > 0) {
                    // Only the first element is used; an element that is not a JSON object fails
                    // the cast and is reported as ERROR_UNKNOWN.
                    obj = (JSONObject) mArray.get(0);
                } else {
                    return null;
                }
            }
            else{
                Logger2.warn(message);
                throw new HttpException2(message);
            }
            DisplayCampaign interstitialAd = (DisplayCampaign)CampaignParser.createCampaign(2);
            if ("1".equalsIgnoreCase(status)) {
                String format = obj.optString("campaign_form_type").trim();
                String url = obj.optString("campaign_form_url", "").trim();
                // For an active network the campaign_form_url is required only when the form type
                // is "video"; for an inactive one it is always required, and a missing one throws
                // ERROR_NO_CAMPAIGN.
                if(adNetwork.isActive()) {
                    if ("video".equalsIgnoreCase(format)) {
                        if(StringUtils.isNotEmpty(url)) {
                            interstitialAd.setTitle(url);
                        }
                        else {
                            throw new HttpException2(errorCode.toString());
                        }
                    }
                }
                else{
                    if(StringUtils.isNotEmpty(url)) {
                        interstitialAd.setTitle(url);
                    }
                    else {
                        throw new HttpException2(errorCode.toString());
                    }
                }

                // Active networks also need a non-empty offer_id, stored as the caption, and get
                // the title and video_time converted to seconds through VastParser.parseDuration.
                if(adNetwork.isActive()) {
                    String offerId = obj.optString("offer_id").trim();
                    Logger2.warn("Current offer id: " + offerId);
                    if (!StringUtils.isNotEmpty(offerId)) {
                        throw new HttpException2(ErrorCode.ERROR_INVALID_OFFER.toString());
                    }
                    interstitialAd.setCaption(offerId);
                    interstitialAd.checkNotEmpty(obj.optString("offer_title", "").trim());
                    interstitialAd.setRating(VastParser.parseDuration(obj.optString("video_time", "").trim()).getSeconds());
                }

                interstitialAd.setDescription(obj.optString("overlay_url", ""));
                interstitialAd.setAspectRatio((float) obj.optDouble("overlay_dimension_ratio", 0f));
                interstitialAd.setPlayable(obj.optBoolean("Is360Video", false));
                interstitialAd.setMarkup(obj.optString("VideoPlacementType", ""));

                // cards is a JSON array encoded as a string; each element goes through parseCard
                // and is kept only when getAltText() on the result is non-empty.
                String cardsData = obj.optString("cards", "").trim();
                if (StringUtils.isNotEmpty(cardsData)) {
                    JSONArray cards = new JSONArray(cardsData);
                    for (int i = 0; i < cards.length(); i++) {
                        Creative card = parseCard(cards.optJSONObject(i));
                        if (StringUtils.isNotEmpty(card.getAltText())) {
                            interstitialAd.getCreatives().add(card);
                        }
                    }
                }

                // The render type defaults to "NON_MRAID" and may be replaced by "ar" in the
                // interstitial branch below.
                interstitialAd.setRenderType(obj.optString("creative_format", "NON_MRAID").trim());
                interstitialAd.setPrice(obj.optString("gratification_info", "").trim());
                interstitialAd.setDownloads(obj.optInt("gratification_time"));

                // Interstitial forms need either interstitial_creative markup or an "ar" type with
                // a URL; otherwise the whole campaign is rejected.
                if ("interstitial".equalsIgnoreCase(format)) {
                    String postAR = obj.optString("interstitial_creative").trim();

                    if (StringUtils.isNotEmpty(postAR)) {
                        // Each occurrence of the session placeholder becomes one fresh UUID; the
                        // brackets are escaped because replaceAll takes a regex, and a null UUID
                        // inserts "".
                        if(postAR.contains("[TELLALIN_SESSION_ID]")) {
                            UUID uuid = Ids.newUuid();
                            String tellalinId = (uuid != null) ? uuid.toString() : "";
                            postAR = postAR.replaceAll("\\[TELLALIN_SESSION_ID\\]", tellalinId);
                        }
                        interstitialAd.setLikes(postAR);
                        // Non-incentivised interstitials get volume 0.
                        if(!adConf.incentivised){
                            interstitialAd.setVolume(0);
                        }
                    }
                    else if ("ar".equals(obj.optString("type")) &&
                            StringUtils.isNotEmpty(url)){
                        interstitialAd.setTitle(url);
                        interstitialAd.setRenderType("ar");

                        if(!adConf.incentivised){
                            interstitialAd.setVolume(0);
                        }

                    }
                    else {
                        Logger2.log("Invalid interstitial : " + postAR);
                        throw new HttpException2("Invalid Interstitial !");
                    }
                }

                String rasInfo = obj.optString("webview_base_url").trim();
                if(StringUtils.isNotEmpty(rasInfo)) {
                    interstitialAd.setSalePrice(rasInfo);
                }

                String viewabilityInfo = obj.optString("viewability_action").trim();
                if(StringUtils.isNotEmpty(viewabilityInfo)) {
                    interstitialAd.setPlacementId(viewabilityInfo);
                }

                // Metadata is attached only when key, URL, CI and CA are all non-empty; creative
                // and placement ids may be empty, and any failure is only logged.
                try {
                    String nielsenKey = obj.optString("nielsen_key").trim();
                    String nielsenUrl =  obj.optString("nielsen_url").trim();
                    String niesenCi =  obj.optString("nielsen_ci").trim();
                    String nielsenCa =  obj.optString("nielsen_ca").trim();
                    String nielsenCreativeId =  obj.optString("nielsen_creative_id").trim();
                    String nielsenPlacementId =  obj.optString("nielsen_placement_id").trim();

                    if (StringUtils.isNotEmpty(nielsenKey) && StringUtils.isNotEmpty(nielsenUrl) && StringUtils.isNotEmpty(niesenCi) && StringUtils.isNotEmpty(nielsenCa)) {
                        AdMetaData data = new AdMetaData();
                        data.setDomain(nielsenCa);
                        data.setCallToAction(niesenCi);
                        data.setTitle(nielsenKey);
                        data.setBody(nielsenUrl);
                        data.setImageUrl(nielsenCreativeId);
                        data.setIconUrl(nielsenPlacementId);
                        interstitialAd.setExtras(data);
                    }

                }
                catch (Exception ex){
                    Logger2.error("Could not parse Nielsen data", ex);
                }
                // OMID is enabled only for the exact string "1"; "true" or 1.0 count as disabled.
                boolean isOmidEnabled = obj.optString("isOMIDEnabled").equals("1");
                interstitialAd.setFinished(isOmidEnabled);
                JSONArray events = obj.optJSONArray("omid_vendors");
                if(events != null) {
                    ArrayList<OmVerificationScript> eventsList = new ArrayList<OmVerificationScript>();
                    for (int i = 0; i < events.length(); i++) {
                        // Each vendor entry is cast to JSONObject, so a non-object entry aborts
                        // the whole parse with ERROR_UNKNOWN.
                        JSONObject jsonObject = (JSONObject) events.get(i);
                        eventsList.add( new OmVerificationScript(jsonObject) );

                    }
                    interstitialAd.setEvents(eventsList);
                }

                // For banners the refresh rate is given in seconds and stored in milliseconds:
                // "30" becomes 30000; a non-numeric value is logged and skipped.
                if(adConf.displayType == AdDisplayType.BANNER){
                    try{
                        String skipDelay = obj.optString("banner_refresh_rate").trim();
                        if(StringUtils.isNotEmpty(skipDelay)){
                            interstitialAd.setSkipDelay(Integer.parseInt(skipDelay)*1000);
                        }
                    }
                    catch (Exception ex) {
                        Logger2.exception(ex);
                    }
                }


                try {
                    String actionData = obj.optString("extra_actions").trim();
                    List<Companion> actionList;
                    if (StringUtils.isNotEmpty(actionData)) {
                        actionList = parseExtraTrackers(interstitialAd.getCaption(), actionData);
                    } else {
                        actionList = new ArrayList<>();
                    }
                    interstitialAd.setMediaFiles(actionList);
                } catch (Exception ex) {
                    Logger2.error("Failed To Parse Actions !", ex);
                }

                interstitialAd.setDurationText(obj.optString("skip", "").trim());

                // The "vc" text, default "0", is stored only for incentivised requests.
                if(adConf.incentivised) {
                    interstitialAd.setVolumeText(obj.optString("vc", "0").trim());
                }
                interstitialAd.setCtaText(obj.optString("video_click_thru", "").trim());

                //adding trackers if any
                try {
                    // Tracker parse failures are logged, and the campaign is still returned
                    // without the parsed trackers.
                    interstitialAd.setTrackers(parseTrackers(obj));
                } catch (Exception ex) {
                    Logger2.error("Failed To Parse Trackers !", ex);
                }
                interstitialAd.setClickUrl(obj.optString("HapticFeedback", "").trim());

                interstitialAd.setFallbackUrl(obj.optString("GestureInfo", "").trim());

                // The native filter runs last because it reads values set above, such as the
                // overlay URL, extra actions, the 360 flag and the gesture info.
                if (AdDisplayType.NATIVE == adConf.displayType && isFilteredAd(interstitialAd)) {
                    throw new HttpException2(ErrorCode.ERROR_INVALID_CAMPAIGN_NATIVE.toString());
                }

                obj.optBoolean("coppa_enabled", false);
                // Each web setting has its own default when the object is present: autoplay and
                // permission prompt true, the rest false; without the object none are set.
                JSONObject webSettings = obj.optJSONObject("additional_web_settings");
                if(webSettings != null){
                    interstitialAd.rewarded = webSettings.optBoolean("can_zoom", false);
                    interstitialAd.endCardShown = webSettings.optBoolean("can_open_external", false);
                    interstitialAd.fullscreen = webSettings.optBoolean("can_autoPlay", true);
                    interstitialAd.interactive = webSettings.optBoolean("can_scroll", false);
                    interstitialAd.closeable = webSettings.optBoolean("should_ask_permission", true);
                }
                return interstitialAd;
            }
            else {
                Logger2.warn( message);
                throw new HttpException2( message);
            }

        } catch (JSONException t) {
            Logger2.error("JSON Error", t);
            throw new HttpException2(ErrorCode.ERROR_INVALID_DATA.toString());
        }
        catch (Throwable t){
            Logger2.exception(t);
            if(t instanceof HttpException2){
                throw t;
            }
            else{
                throw new HttpException2(ErrorCode.ERROR_UNKNOWN.toString());
            }
        }
    }

    /**
     * Returns true at the first of five checks that matches: non-empty description, any media
     * files, playable, background-playable, or non-empty fallback URL. The order only decides
     * which reason is logged.
     */
    public static boolean isFilteredAd(Campaign ad) {
        if (StringUtils.isNotEmpty(ad.getDescription())) {
            Logger2.warn("Ad Filter : Has overlay");
            return true;
        }
        if (ad.getMediaFiles()!= null && ad.getMediaFiles().size() > 0) {
            Logger2.warn("Ad Filter : Has extra action");
            return true;
        }
        if (ad.isPlayable()) {
            Logger2.warn("Ad Filter : Has 360");
            return true;
        }

        if (ad.isBackgroundPlayable()) {
            Logger2.warn("Ad Filter : Has vpaid");
            return true;
        }

        if (StringUtils.isNotEmpty(ad.getFallbackUrl())) {
            Logger2.warn("Ad Filter : Has gesture info");
            return true;
        }

        return false;
    }

    /**
     * Reads "trackers", a JSON object encoded as a string, mapping event names to URL arrays. It
     * returns an empty map, never null, when the value is absent or empty, and throws to the
     * caller on malformed text.
     */
    public static Map<String, List<Tracker>> parseTrackers(JSONObject obj) throws Exception  {
        Map<String, List<Tracker>> trackers = new HashMap<>();
        String trackerString = obj.optString("trackers").trim();
        if (StringUtils.isNotEmpty(trackerString)) {
            JSONObject jsonObject = new JSONObject(trackerString);
            Logger2.info("Trackers:Begin");
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONArray trackerUrls = jsonObject.optJSONArray(key);
                // Keys whose value is not an array are skipped; the URLs kept here are trimmed,
                // unlike those in parseExtraTrackers.
                if (trackerUrls != null) {
                    List<Tracker> urls = new ArrayList<>();
                    for (int i = 0; i < trackerUrls.length(); i++) {
                        urls.add(new Tracker(trackerUrls.optString(i).trim()));
                        Logger2.info("Trackers:" + key + ":" + trackerUrls.optString(i).trim());
                    }
                    trackers.put(key, urls);
                }
            }
            Logger2.info("Trackers:End");
        }
        return trackers;
    }
}
