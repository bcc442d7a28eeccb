/*
 * Builds structured log events for each stage of an ad request (response, errors, timeouts,
 * display, media and Open Measurement info) and hands them to the AdEventLogger singleton. Every
 * report method follows the same path. It assembles a list of Node2 detail nodes, asks the logger
 * to create an event with a fixed message, severity, key and the configured category, and reports
 * it only if creation returned non-null. Shared fields supply the request key, ad format,
 * mediation flag and extra-logging flag, and most per-call arguments left null fall back to these
 * fields. reportResponse and reportMediaInfo each clear their timestamp and return early without
 * one, so callers must set requestTime or mediaStartTime before each of these reports.
 */
package ads.events;

import util.core.ColorDefaults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ad.model.Ad;
import ad.model.AdFormat;
import ad.model.AdResponse;
import ad.model.MediationAd;
import ad.model.MediationResponse;
import ad.model.PlacementKey;
import ads.sas.bidding.BiddingAdPrice;
import config.ConfigurationManager;
import log.core.ErrorNode;
import log.core.MeasureNode;
import log.core.Node2;
import log.core.OmidNode;
import log.nodes.LogBiddingNode;
import log.nodes.LogMediaNode;
import logging2.Http;
import logging2.LogEvent;
import logging2.LogListener;
import logging2.OfferDatabase;
import ad.view2.MarkupMapper;
import util.time.TimeProvider;

public class AdEventTracker implements Http, LogListener, OfferDatabase {

    /**
     * Passed unchanged to every report call. It also selects the bidding-price branch and the
     * fixed status 3 in resolveStatusCode, reportLoadingTimeout and reportInvalidFormat.
     */
    public boolean mediated;
    /**
     * Forwarded to every report call; nothing in this class changes it after construction.
     */
    public boolean extraLogging;
    /**
     * Read only by reportJsonParsingError, which copies this and adFormat into its ErrorNode; both
     * start as empty strings rather than null.
     */
    public String adPlacement;
    public String adFormat;
    /**
     * Start of the pending ad call; reportResponse measures elapsed milliseconds from it and then
     * clears it, so there is one response report per request time set.
     */
    public Date requestTime;
    /**
     * Start of media loading; reportMediaInfo reads and clears it, so it must be set again before
     * each media report.
     */
    public Date mediaStartTime;
    /**
     * Default request key, with adUnit as the default format, used whenever a report method
     * receives null for them; reportResponse clears both after reporting.
     */
    public PlacementKey adRequest;
    public AdFormat adUnit;

    /**
     * Creates a non-mediated tracker with no request key.
     */
    public AdEventTracker() {
        this(false, null);
    }

    public AdEventTracker(boolean mediated, PlacementKey adRequest) {
        this.adPlacement = "";
        this.adFormat = "";
        this.mediated = false;
        this.extraLogging = false;
        this.mediated = mediated;
        this.adRequest = adRequest;
    }


    /**
     * Reports the ad call response with the time elapsed since requestTime. Example: requestTime
     * at 10,000 ms and TimeProvider.now() at 10,350 gives response_time 350. An eSize of -1 leaves
     * response_size out of the metrics.
     */
    public void reportResponse(Ad ad, long eSize, int ST) {
        // Without a start time there is nothing to measure, so a second call after the fields are
        // cleared does nothing.
        if (this.requestTime == null) {
            return;
        }

        long eTime = TimeProvider.now() - this.requestTime.getTime();
        HashMap<String, Object> metrics = new HashMap<>();
        metrics.put("response_time", eTime);
        if (eSize != -1) {
            metrics.put("response_size", eSize);
        }
        MeasureNode eAttr = new MeasureNode(metrics);

        ArrayList<Node2> items = new ArrayList<>();
        items.add(eAttr);
        // The bidding price node is added only for a mediated tracker with a non-null ad whose
        // getMediaEvents returns a value.
        if (mediated && ad != null) {
            final BiddingAdPrice adDetails = ad.getMediaEvents();
            if (adDetails != null) {
                final LogBiddingNode dt = new LogBiddingNode(adDetails.cpm, adDetails.currency);
                items.add(dt);
            }
        }

        LogEvent e = AdEventLogger.getInstance().createEvent("Ad call response", LogEvent.Severity.INFO, "ad_call_response",
                ConfigurationManager.getInstance().category, items);
        if (e != null) {
            AdEventLogger.getInstance().report(e, this.adRequest, this.adUnit, ad, ST, this.mediated, this.extraLogging);
        }
        // Clearing these consumes the request state, so later reports that rely on the adRequest
        // and adUnit fields get null unless the caller passes values.
        this.requestTime = null;
        this.adRequest = null;
        this.adUnit = null;
    }

    /**
     * Derives the status code passed to the logger. A mediated tracker with a non-null ad gets 3.
     * Otherwise a null ad gives 6, an ad with a selected mediation ad gives 4, an ad whose extras
     * hold an "rtb" entry gives 3, and any other ad gives 2. Example: a non-mediated tracker with
     * an ad that has no selected ad and an "rtb" extra returns 3.
     */
    public final int resolveStatusCode(Ad ad) {
        int R = 3;

        if (!mediated || (ad == null)) {
            if (ad == null) {
                R = 6;
            } else {
                if (ad.getSelectedAd() != null) {
                    R = 4;
                } else {
                    if (ad.getExtras() != null && ad.getExtras().get("rtb") != null) {
                        R = 3;
                    } else {
                        R = 2;
                    }
                }
            }
        }

        return R;
    }

    /**
     * Reports an ad call failure at ERROR severity with status 6 and no ad; the error node carries
     * only the exception's toString.
     */
    public void reportCallError(Exception e, PlacementKey adRequest, AdFormat adUnit) {
        ErrorNode eInfo = new ErrorNode(e.toString(), null, null, null, null);
        ArrayList<Node2> listInfo = new ArrayList<>();
        listInfo.add(eInfo);
        LogEvent event = AdEventLogger.getInstance().createEvent("Ad call error", LogEvent.Severity.ERROR, "ad_call_error",
                ConfigurationManager.getInstance().category, listInfo);
        if (event != null) {
            // Each argument falls back to its field only when null, so a caller can report against
            // a request other than the tracker's current one.
            AdEventLogger.getInstance().report(event, adRequest == null ? this.adRequest : adRequest, adUnit == null ? this.adUnit : adUnit, null, 6, this.mediated, this.extraLogging);
        }
    }

    /**
     * Same shape as reportCallError, but at WARNING severity with its own message and key.
     */
    public void reportCallTimeout(Exception e, PlacementKey adRequest, AdFormat adUnit) {
        ErrorNode eInfo = new ErrorNode(e.toString(), null, null, null, null);
        ArrayList<Node2> listInfo = new ArrayList<>();
        listInfo.add(eInfo);
        LogEvent event = AdEventLogger.getInstance().createEvent("Ad call timeout", LogEvent.Severity.WARNING, "ad_call_timeout",
                ConfigurationManager.getInstance().category, listInfo);
        if (event != null) {
            AdEventLogger.getInstance().report(event, adRequest == null ? this.adRequest : adRequest, adUnit == null ? this.adUnit : adUnit, null, 6, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports a loading timeout. The error node records the ad's creative type, which is null
     * without an ad, and the timeout from ConfigurationManager; the optional media node is
     * appended when given.
     */
    public void reportLoadingTimeout(Exception e, PlacementKey adRequest, AdFormat adUnit, Ad ad, LogMediaNode info, int ST) {
        String v = ad != null ? ad.getCreativeType() : null;
        ErrorNode eInfo = new ErrorNode(e.toString(), v, Integer.valueOf(ConfigurationManager.getInstance().timeout), null, null);
        ArrayList<Node2> listInfo = new ArrayList<>();
        listInfo.add(eInfo);
        if (info != null) {
            listInfo.add(info);
        }

        if (mediated && ad != null) {
            final BiddingAdPrice adDetails = ad.getMediaEvents();
            if (adDetails != null) {
                final LogBiddingNode dt = new LogBiddingNode(adDetails.cpm, adDetails.currency);
                listInfo.add(dt);
            }
            // For a mediated tracker with an ad, the caller's ST is replaced by 3, matching what
            // resolveStatusCode returns in that case.
            ST = 3;
        }

        LogEvent event = AdEventLogger.getInstance().createEvent("Ad loading timeout", LogEvent.Severity.WARNING, "ad_loading_timeout",
                ConfigurationManager.getInstance().category, listInfo);
        if (event != null) {
            AdEventLogger.getInstance().report(event, adRequest == null ? this.adRequest : adRequest, adUnit == null ? this.adUnit : adUnit, ad, ST, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports an ad display with the status from resolveStatusCode. When the ad has a selected
     * mediation ad, that ad is reported in place of the container.
     */
    public void reportAdShown(PlacementKey adRequest, AdFormat adUnit, Ad ad) {
        MediationAd ma = ad != null ? ad.getSelectedAd() : null;
        int ST = resolveStatusCode(ad);

        // No detail nodes are attached to this event.
        ArrayList<Node2> listInfo = null;
        LogEvent event = AdEventLogger.getInstance().createEvent("Ad shown", LogEvent.Severity.INFO, "ad_shown",
                ConfigurationManager.getInstance().category, listInfo);
        if (event != null) {
            AdEventLogger.getInstance().report(event, adRequest == null ? this.adRequest : adRequest, adUnit == null ? this.adUnit : adUnit, ma == null ? ad : ma, ST, this.mediated, this.extraLogging);
        }
    }

    /**
     * Logs a remote configuration error at ERROR with status 6. When given, the HTTP method's
     * string form is appended to the message after a space.
     */
    @Override
    public void reportInvalidParams(HttpMethod httpMethod) {
        String msgT = "Invalid additional parameters";
        if (httpMethod != null) {
            msgT += " " + httpMethod;
        }
        LogEvent event = AdEventLogger.getInstance().createEvent(msgT, LogEvent.Severity.ERROR, "remote_configuration_error",
                ConfigurationManager.getInstance().category, null);
        if (event != null) {
            AdEventLogger.getInstance().report(event, this.adRequest, this.adUnit, null, 6, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports an unparseable ad response, taking the creative type from the ad when present and
     * otherwise from adCreativeType. There is no request key parameter, so this.adRequest is used.
     */
    public void reportInvalidFormat(Exception e, AdFormat adUnit, Ad ad, int ST, String adCreativeType) {
        String v = ad != null ? ad.getCreativeType() : adCreativeType;
        ErrorNode eInfo = new ErrorNode(e.toString(), v, null, null, null);
        ArrayList<Node2> listInfo = new ArrayList<>();
        listInfo.add(eInfo);
        if (mediated && ad != null) {
            final BiddingAdPrice adDetails = ad.getMediaEvents();
            if (adDetails != null) {
                final LogBiddingNode dt = new LogBiddingNode(adDetails.cpm, adDetails.currency);
                listInfo.add(dt);
            }
            // The same override as in reportLoadingTimeout: a mediated tracker with an ad reports
            // status 3.
            ST = 3;
        }

        LogEvent event = AdEventLogger.getInstance().createEvent("Ad response invalid format error", LogEvent.Severity.ERROR, "ad_response_invalid_format_error",
                ConfigurationManager.getInstance().category, listInfo);
        if (event != null) {
            AdEventLogger.getInstance().report(event, this.adRequest, adUnit == null ? this.adUnit : adUnit, ad, ST, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports a JSON parsing failure, storing s beside the exception text together with the
     * tracker's adPlacement and adFormat. The ad argument is not forwarded: the report carries
     * status 6 and a null ad.
     */
    public void reportJsonParsingError(Exception e, PlacementKey adRequest, AdFormat adUnit, Ad ad, String s) {
        ErrorNode eInfo = new ErrorNode(e.toString(), s, null, this.adPlacement, this.adFormat);
        ArrayList<Node2> listInfo = new ArrayList<>();
        listInfo.add(eInfo);
        boolean mediated = this.mediated;

        LogEvent event = AdEventLogger.getInstance().createEvent("Ad response JSON parsing error", LogEvent.Severity.ERROR, "ad_response_json_parsing_error",
                ConfigurationManager.getInstance().category, listInfo);
        if (event != null) {
            AdEventLogger.getInstance().report(event, adRequest == null ? this.adRequest : adRequest, adUnit == null ? this.adUnit : adUnit, null, 6, this.mediated, this.extraLogging);
        }
    }

    /**
     * Logs an MRAID feature at DEBUG. The markup map is built from the response's network name, or
     * from "no data" when response is null, and the response itself is passed as the ad.
     */
    public void reportMraidFeature(String featureUsed, PlacementKey adRequest, AdFormat adUnit, AdResponse response) {
        HashMap metrics = MarkupMapper.createMap("ad_markup", response != null ? response.networkName : "no data");
        MeasureNode eAttr = new MeasureNode(metrics);

        ArrayList<Node2> listInfo = new ArrayList<>();
        listInfo.add(eAttr);

        LogEvent event = AdEventLogger.getInstance().createEvent(ColorDefaults.concat("MRAID feature used : ", featureUsed), LogEvent.Severity.DEBUG, "mraid_feature_used",
                ConfigurationManager.getInstance().category, listInfo);
        if (event != null) {
            AdEventLogger.getInstance().report(event, adRequest == null ? this.adRequest : adRequest, adUnit == null ? this.adUnit : adUnit, response, 6, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports a mediation failure with status 4. ad is cast to MediationAd to read its creative
     * URL, so it must be a non-null MediationAd; a null exception message becomes an empty string.
     */
    public void reportMediationError(Exception e, PlacementKey adRequest, AdFormat adUnit, Ad ad) {
        String url = ((MediationAd) ad).creativeUrl;
        String msg = e.getMessage() != null ? e.getMessage() : "";
        ErrorNode eInfo = new ErrorNode(msg, url, null, null, null);
        ArrayList<Node2> listInfo = new ArrayList<>();
        listInfo.add(eInfo);
        LogEvent event = AdEventLogger.getInstance().createEvent("Ad mediation error", LogEvent.Severity.ERROR, "ad_mediation_error",
                ConfigurationManager.getInstance().category, listInfo);
        if (event != null) {
            AdEventLogger.getInstance().report(event, adRequest == null ? this.adRequest : adRequest, adUnit == null ? this.adUnit : adUnit, ad, 4, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports successful loading with an empty detail list. When resolveStatusCode yields 4, the
     * response's mediationAd is reported instead of the response; the request key comes from
     * this.adRequest.
     */
    public void reportLoadingSuccess(AdFormat adUnit, MediationResponse mediationResponse) {
        ArrayList<Node2> items = new ArrayList<>();
        int ST = resolveStatusCode(mediationResponse);
        MediationAd adS = ST == 4 ? mediationResponse.mediationAd : null;

        LogEvent event = AdEventLogger.getInstance().createEvent("Ad loading success", LogEvent.Severity.INFO, "ad_loading_success",
                ConfigurationManager.getInstance().category, items);
        if (event != null) {
            AdEventLogger.getInstance().report(event, this.adRequest, adUnit, adS == null ? mediationResponse : adS, ST, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports an Open Measurement failure. The message falls back to "Error not defined." when the
     * exception or its message is null, and an OmidNode records the partner name, URL and API
     * error value.
     */
    public void reportOmError(Exception e, String partnerName, String url, int apiEr) {
        ErrorNode errorNode = new ErrorNode(e != null && e.getMessage() != null ? e.getMessage() : "Error not defined.", null, -1, null, null);
        OmidNode omNode = new OmidNode(partnerName, url, apiEr);
        ArrayList<Node2> items = new ArrayList<>();
        items.add(errorNode);
        items.add(omNode);

        LogEvent event = AdEventLogger.getInstance().createEvent("Open Measurement API Error", LogEvent.Severity.ERROR, "om_api_error",
                ConfigurationManager.getInstance().category, items);
        if (event != null) {
            AdEventLogger.getInstance().report(event, this.adRequest, this.adUnit, null, 6, this.mediated, this.extraLogging);
        }
    }

    /**
     * DEBUG counterpart of reportOmError that carries only the OmidNode.
     */
    public void reportOmidInfo(String partnerName, String s, int eApi) {
        OmidNode omNode = new OmidNode(partnerName, s, eApi);
        ArrayList<Node2> items = new ArrayList<>();
        items.add(omNode);

        LogEvent event = AdEventLogger.getInstance().createEvent("Open Measurement ID info", LogEvent.Severity.DEBUG, "omid_info",
                ConfigurationManager.getInstance().category, items);
        if (event != null) {
            AdEventLogger.getInstance().report(event, this.adRequest, this.adUnit, null, 6, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports an unsupported deeplink at INFO with status 6, passing the selected mediation ad
     * instead of the response when there is one.
     */
    public void reportUnsupportedDeeplink(PlacementKey adRequest, AdFormat adUnit, Ad response) {
        MediationAd ma = response != null ? response.getSelectedAd() : null;
        LogEvent event = AdEventLogger.getInstance().createEvent("Unsupported deeplink detected", LogEvent.Severity.INFO, "quality_unsupported_deeplink_detected",
                ConfigurationManager.getInstance().category, null);

        if (event != null) {
            AdEventLogger.getInstance().report(event,
                    adRequest == null ? this.adRequest : adRequest, adUnit == null ? this.adUnit : adUnit, (ma == null ? response : ma), 6, this.mediated, this.extraLogging);
        }
    }

    /**
     * Reports media metrics. media_loading_time is measured from mediaStartTime to now, while the
     * mediaLoadingTime argument goes unchanged into the LogMediaNode with the other media fields.
     */
    public void reportMediaInfo(AdResponse adResponse, int width, int height, String mediaURL, long duration, long bitrate, long size, long mediaLoadingTime, long vastLoadingTime, List<String> impressionPixels, List<String> beaconPixels) {
        if (mediaStartTime == null) {
            return;
        }
        long loadingTime = (TimeProvider.now() - mediaStartTime.getTime());
        // Cleared before the event is built, so a later call returns early until a new start time
        // is set.
        mediaStartTime = null;
        HashMap<String, Object> metrics = new HashMap<>();
        metrics.put("media_loading_time", loadingTime);
        // Only positive VAST times are recorded; zero or negative values are left out.
        if (vastLoadingTime > 0) {
            metrics.put("vast_loading_time", vastLoadingTime);
        }
        MeasureNode eAttr = new MeasureNode(metrics);
        LogMediaNode mediaNode = new LogMediaNode(width, height, mediaURL, duration, bitrate, size, mediaLoadingTime, impressionPixels, beaconPixels);
        ArrayList<Node2> items = new ArrayList<>();
        items.add(eAttr);
        items.add(mediaNode);

        int ST = resolveStatusCode(adResponse);

        MediationAd adS = null;
        if (adResponse != null) {
            // The switch is on the value returned for ST. Case 3 reports the response's selected
            // ad in place of the response, case 2 adds the bidding price for a mediated tracker,
            // and any other value keeps the response.
            switch (androidx.camera.core.g_2.m(ST)) {
                case 3:
                    adS = adResponse.selectedAd;
                    break;
                case 2:
                    if (mediated) {
                        final BiddingAdPrice adDetails = adResponse.mediaEvents;
                        if (adDetails != null) {
                            final LogBiddingNode dt = new LogBiddingNode(adDetails.cpm, adDetails.currency);
                            items.add(dt);
                        }
                    }
                    break;
            }
        }

        LogEvent event = AdEventLogger.getInstance().createEvent("Media info", LogEvent.Severity.INFO, "media_info",
                ConfigurationManager.getInstance().category, items);
        if (event != null) {
            AdEventLogger.getInstance().report(event, this.adRequest, this.adUnit,
                    (adS != null ? adS : adResponse), ST, this.mediated, this.extraLogging);
        }
    }
}
