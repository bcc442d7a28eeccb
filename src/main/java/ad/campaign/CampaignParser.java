/*
 * Turns a raw ad server response into a Campaign, based on the configured response format. Format
 * 1, and format 0 for non-native display types, are handed straight to AdResponseParser; native
 * format 0 is parsed here from JSON. For native responses, the assets fill a VideoAdInfo, an
 * embedded VAST tag is resolved through AdResponseParser, and link, impression and event trackers
 * are appended to the campaign's tracker map. Failures come out as HttpException2 carrying an
 * ErrorCode name, and createCampaign maps a numeric campaign type to its concrete class.
 */
package ad.campaign;

import android.content.Context;

import app.error.ErrorCode;
import http.HttpException2;
import display.AdDisplayType;
import logging.Logger;
import ad.network.AdNetworkInfo;
import ad.response.AdResponseParser;
import ads.tellalin.NamedIcon;
import app.binding.Tracker;
import app.binding.VastParser;
import app.cylalix.OmVerificationScript;
import app.util7.StringUtils;
import com.tellalin.sdk.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignParser {


    public static Campaign parseResponse(String str, Context context, AdNetworkInfo networkInfo, AdConfig config2) throws Exception {
        // Only 0 and 1 are accepted; any other value reaches the final else and throws a plain
        // Exception.
        int format = config2.responseFormat;
        if (format == 0) {
            // With format 0, non-native display types skip all of the JSON handling below.
            if (!(config2.displayType == AdDisplayType.NATIVE)) {
                return AdResponseParser.parseCampaign(str, context, networkInfo, config2);
            }
            // Default error for structural problems in the native JSON; the JSONException handler
            // reuses the same name.
            ErrorCode errorCode = ErrorCode.ERROR_INVALID_DATA;
            try {
                JSONObject root = new JSONObject(str);
                // Runs on the whole response before content is checked, so it also happens on the
                // path that returns null.
                AdResponseParser.applyConfig(root, true, false);
                String content = root.optString("content");
                // A missing or empty content field is not treated as an error: it logs
                // ERROR_NO_CAMPAIGN and returns null, so callers must handle a null campaign.
                if (StringUtils.isNotEmpty(content)) {
                    // content is itself a JSON string and is parsed a second time; malformed text
                    // there raises JSONException, which ends as an ERROR_INVALID_DATA
                    // HttpException2.
                    JSONObject nativeObject = new JSONObject(content).optJSONObject("native");
                    if (nativeObject == null) {
                        throw new HttpException2(errorCode.toString());
                    }
                    JSONArray assets = nativeObject.optJSONArray("assets");
                    // A native object without at least one asset is rejected with the invalid-data
                    // error.
                    if (assets == null || assets.length() == 0) {
                        throw new HttpException2(errorCode.toString());
                    }
                    // Type 3 is the type that createCampaign maps to VideoAdInfo, and the cast
                    // depends on that.
                    VideoAdInfo campaign = (VideoAdInfo) createCampaign(3);
                    JSONArray others = root.optJSONArray("others");
                    // Only the first entry of others is read; an offer_id that is blank after
                    // trimming leaves cacheKey unchanged.
                    if (others != null && others.length() > 0) {
                        JSONObject offer = others.optJSONObject(0);
                        if (offer != null) {
                            String offerId = offer.optString("offer_id").trim();
                            Logger.info("Current offer id: " + offerId);
                            if (StringUtils.isNotEmpty(offerId)) {
                                campaign.cacheKey = offerId;
                            }
                            StringUtils.isNotEmpty(offer.optString("offer_title", "").trim());
                        }
                    }
                    JSONObject videoObject = null;
                    // One asset may carry several of video, img, title and data, and every key
                    // present is applied. Later assets overwrite earlier ones, so with two video
                    // assets the last one's vasttag is used.
                    for (int i = 0; i < assets.length(); i++) {
                        JSONObject asset = assets.optJSONObject(i);
                        if (asset != null) {
                            if (asset.has("video") && asset.optJSONObject("video") != null) {
                                videoObject = asset.optJSONObject("video");
                            }
                            if (asset.has("img") && asset.optJSONObject("img") != null) {
                                JSONObject img = asset.optJSONObject("img");
                                if (img != null) {
                                    String url = img.optString("url");
                                    int type = img.optInt("type");
                                    NamedIcon namedIcon = new NamedIcon(url);
                                    img.optString("w");
                                    img.optString("h");
                                    // Image type 1 becomes viewTracker; every other type,
                                    // including a missing type (which optInt reads as 0), becomes
                                    // progressTracker.
                                    if (type == 1) {
                                        campaign.viewTracker = namedIcon;
                                    } else {
                                        campaign.progressTracker = namedIcon;
                                    }
                                }
                            }
                            if (asset.has("title") && asset.optJSONObject("title") != null) {
                                JSONObject title = asset.optJSONObject("title");
                                if (title != null) {
                                    campaign.description = title.optString("text");
                                }
                            }
                            if (asset.has("data") && asset.optJSONObject("data") != null) {
                                JSONObject data = asset.optJSONObject("data");
                                if (data != null) {
                                    String value = data.optString("value");
                                    int dataType = data.optInt("type");
                                    // Data type 0, which optInt also returns when type is missing,
                                    // is ignored; other types are passed by number to
                                    // AdResponseParser, which assigns them to a campaign field.
                                    if (dataType != 0) {
                                        AdResponseParser.assignAdField(campaign, dataType, value);
                                    }
                                }
                            }
                        }
                    }
                    Logger.debug("Address : " + campaign.apiFramework + " phone number : " + campaign.vastVersion + " Price : " + campaign.adId + " Sale Price " + campaign.creativeId + " Downloads : " + campaign.advertiser + " Likes : " + campaign.clickThrough + " Rating : " + campaign.rating + " CTA : " + campaign.mediaUrl + " Sponsored : " + campaign.adSystem);
                    // A null audioSettings throws NullPointerException here, and the Throwable
                    // handler turns it into an ERROR_UNKNOWN HttpException2.
                    Objects.requireNonNull(config2.audioSettings);
                    if (videoObject != null) {
                        Objects.requireNonNull(config2.audioSettings);
                        // Resolves the VAST tag into the campaign. When this produces an adModel,
                        // its trackers map replaces mediaFileMap, so the link and impression
                        // trackers below are added on top of the VAST ones.
                        AdResponseParser.applyVastResponse(videoObject.optString("vasttag"), context, campaign);
                        VastParser vastParser = campaign.adModel;
                        if (vastParser != null) {
                            campaign.mediaFileMap = vastParser.trackers;
                        }
                    }
                    JSONObject link = nativeObject.optJSONObject("link");
                    if (link != null) {
                        campaign.fallbackUrl = link.optString("url");
                        campaign.sourceUrl = link.optString("fallback");
                        JSONArray clickTrackers = link.optJSONArray("clicktrackers");
                        // Click trackers are appended to the existing ClickTracking list, which is
                        // created when the map has none, so any VAST click trackers are kept.
                        List<Tracker> clickList = campaign.mediaFileMap.get("ClickTracking");
                        if (clickList == null) {
                            clickList = new ArrayList<>();
                            campaign.mediaFileMap.put("ClickTracking", clickList);
                        }
                        if (clickTrackers != null && clickTrackers.length() > 0) {
                            for (int i = 0; i < clickTrackers.length(); i++) {
                                clickList.add(new Tracker(clickTrackers.optString(i)));
                            }
                        }
                    }
                    // Impression URLs are read from an imptrackers array nested inside an
                    // imptrackers object; if the key holds a bare array, optJSONObject returns
                    // null and the block is skipped.
                    JSONObject impObject = nativeObject.optJSONObject("imptrackers");
                    if (impObject != null) {
                        JSONArray impTrackers = impObject.optJSONArray("imptrackers");
                        List<Tracker> impressionList = campaign.mediaFileMap.get("Impression");
                        if (impressionList == null) {
                            impressionList = new ArrayList<>();
                            campaign.mediaFileMap.put("Impression", impressionList);
                        }
                        if (impTrackers != null && impTrackers.length() > 0) {
                            for (int i = 0; i < impTrackers.length(); i++) {
                                impressionList.add(new Tracker(impTrackers.optString(i)));
                            }
                        }
                    }
                    JSONArray eventTrackers = nativeObject.optJSONArray("eventtrackers");
                    // From here on, the Impression and ViewableImpression lists always exist in
                    // the map, even when no event trackers follow.
                    List<Tracker> impressions = campaign.mediaFileMap.get("Impression");
                    if (impressions == null) {
                        impressions = new ArrayList<>();
                        campaign.mediaFileMap.put("Impression", impressions);
                    }
                    List<Tracker> viewableImpressions = campaign.mediaFileMap.get("ViewableImpression");
                    if (viewableImpressions == null) {
                        viewableImpressions = new ArrayList<>();
                        campaign.mediaFileMap.put("ViewableImpression", viewableImpressions);
                    }
                    // Worked cases: event 1 with method 1 and url "u" adds an impression; event 3
                    // with method 1 adds a viewable impression; event 1 with method 2 adds
                    // nothing. An empty url is skipped in both of the first two cases.
                    if (eventTrackers != null && eventTrackers.length() > 0) {
                        List<OmVerificationScript> events = campaign.getEvents();
                        for (int i = 0; i < eventTrackers.length(); i++) {
                            JSONObject tracker = eventTrackers.optJSONObject(i);
                            if (tracker != null) {
                                int event = tracker.optInt("event");
                                int method = tracker.optInt("method");
                                String url = tracker.optString("url");
                                if (event == 1 && method == 1 && StringUtils.isNotEmpty(url)) {
                                    impressions.add(new Tracker(url));
                                }
                                if ((event == 2 || event == 3 || event == 4) && method == 1 && StringUtils.isNotEmpty(url)) {
                                    viewableImpressions.add(new Tracker(url));
                                }
                                // Event 555 marks the campaign finished whatever its method. It
                                // adds a verification script only when an ext object is present,
                                // and its url is not checked for emptiness.
                                if (event == 555) {
                                    campaign.finished = true;
                                    JSONObject ext = tracker.optJSONObject("ext");
                                    if (ext != null) {
                                        events.add(new OmVerificationScript(url, ext));
                                        campaign.events = events;
                                    }
                                }
                            }
                        }
                    }
                    return campaign;
                }
                Logger.warn(ErrorCode.ERROR_NO_CAMPAIGN.toString());
                return null;
            } catch (JSONException e) {
                Logger.error("JSON Error", e);
                throw new HttpException2(errorCode.toString());
            } catch (Throwable th) {
                Logger.error("", th);
                if (th instanceof HttpException2) {
                    throw th;
                }
                throw new HttpException2(ErrorCode.ERROR_UNKNOWN.toString());
            }
        } else if (format == 1) {
            return AdResponseParser.createAd(str, context, networkInfo, config2);
        } else {
            throw new Exception("Invalid ResponseFormat");
        }
    }

    /**
     * Maps campaign types 0 to 3 onto a new instance of the matching class, passing the type
     * through; any other number throws HttpException2.
     */
    public static Campaign createCampaign(int type) throws Exception {
        if (type == 0) {
            return new InlineAdInfo(0);
        }
        if (type == 1) {
            return new WrapperAdInfo(1);
        }
        if (type == 2) {
            return new DisplayCampaign(2);
        }
        if (type == 3) {
            return new VideoAdInfo(3);
        }
        throw new HttpException2("Invalid AdCampaignType");
    }
}
