/*
 * Turns a VastParser's fields into a VAST XML DOM tree held in document. build appends in a fixed
 * order: the VAST root and Ad, then under InLine the ad system, title, impression and error URLs,
 * the Creatives/Creative/Linear subtree with clicks, tracking events, media files, duration and
 * parameters, then Extensions parsed from XML strings, and for versions starting with 4 the
 * ViewableImpression, AdVerifications and CustomClick blocks. The parser factory, builder and
 * transformer are static and shared; document and the element fields belong to one instance.
 * Trackers come from the parser's event-name map, each usable URL wrapped in CDATA.
 */
package app.binding;

import java.io.Serializable;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import logging.Logger2;

public class VastXmlBuilder implements Serializable {
    public static DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY = DocumentBuilderFactory.newInstance();
    public static DocumentBuilder DOCUMENT_BUILDER = null;

    static {
        try {
            // refuse DOCTYPE declarations so parsed extensions cannot pull in external entities
            DOCUMENT_BUILDER_FACTORY.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // a parser without this feature keeps its defaults
        }
        try {
            DOCUMENT_BUILDER = DOCUMENT_BUILDER_FACTORY.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            Logger2.e("Could not get a document builder for acmeads vast ad ", e);
        }
    }
    /**
     * Initialized per instance after the static blocks have run; if DOCUMENT_BUILDER stayed null
     * there, construction fails with NullPointerException.
     */
    public Document document = DOCUMENT_BUILDER.newDocument();
    /**
     * Set by build so later steps can append into the same subtree; null until build runs.
     */
    public Element adElement;
    public Element inLineElement;
    public Element creativesElement;
    public Element linearElement;
    public Element videoClicksElement;
    public Element trackingEventsElement;
    public Element mediaFilesElement;
    public static TransformerFactory TRANSFORMER_FACTORY = TransformerFactory.newInstance();
    public static Transformer TRANSFORMER = null;

    static {
        try {
            TRANSFORMER = TRANSFORMER_FACTORY.newTransformer();
        } catch (TransformerConfigurationException e) {
            Logger2.e("Could not get transformer for acmeads vast ad ", e);
        }
    }
    /**
     * Event name to tracker list, assigned from the parser by reference in build; it must be
     * non-null there because its keySet is iterated unconditionally.
     */
    public Map<String, List<Tracker>> trackers;

    public VastXmlBuilder() {
    }

    /**
     * Call once per instance: a second call would append a second VAST element to document, which
     * DOM rejects since a document holds a single root element. vastParser.version, trackers and
     * mediaFiles must be non-null, and verifications too when the version starts with 4.
     */
    public void build(VastParser vastParser) {
        Element ad = document.createElement("VAST");
        ad.setAttribute("version", vastParser.version);
        ad.appendChild(adElement = document.createElement("Ad"));
        document.appendChild(ad);
        trackers = vastParser.trackers;
        //  Add ad id
        adElement.setAttribute("id", vastParser.adId);

        //  Inline ad and creative elements
        inLineElement = document.createElement("InLine");
        //  Adsystem
        Element adSystemElement = document.createElement("AdSystem");
        adSystemElement.setTextContent("Acmeads");
        // AdSystem goes into InLine before InLine joins Ad, so it stays InLine's first child.
        inLineElement.appendChild(adSystemElement);

        creativesElement = document.createElement("Creatives");
        Element creativeElement = document.createElement("Creative");
        creativesElement.appendChild(creativeElement);
        creativeElement.appendChild(linearElement = document.createElement("Linear"));
        videoClicksElement = document.createElement("VideoClicks");
        trackingEventsElement = document.createElement("TrackingEvents");
        linearElement.appendChild(videoClicksElement);
        linearElement.appendChild(trackingEventsElement);
        mediaFilesElement = document.createElement("MediaFiles");
        linearElement.appendChild(mediaFilesElement);
        // Creatives is held back until after the media loop, so InLine's children come out as
        // AdSystem, AdTitle, Impression, Error, Creatives, Extensions, then the version-4 blocks.
        adElement.appendChild(inLineElement);

        //  Add ad title
        Element adTitle = document.createElement("AdTitle");
        // CDATA lets characters such as & and < appear unescaped in serialized output; the title
        // and every URL below use it.
        adTitle.appendChild(document.createCDATASection(vastParser.adTitle));
        inLineElement.appendChild(adTitle);

        //  Add impressions
        if (trackers.get("Impression") != null) {
            for (Tracker tracker : trackers.get("Impression")) {
                if (tracker != null && ViewBindings.isNotEmpty(tracker.url)) {
                    Element impression = document.createElement("Impression");
                    impression.appendChild(document.createCDATASection(tracker.url));
                    inLineElement.appendChild(impression);
                }
            }
        }
        //  Errors
        if (trackers.get("Error") != null) {
            for (Tracker tracker : trackers.get("Error")) {
                if (tracker != null && ViewBindings.isNotEmpty(tracker.url)) {
                    Element error = document.createElement("Error");
                    error.appendChild(document.createCDATASection(tracker.url));
                    inLineElement.appendChild(error);
                }
            }
        }
        //  ClickTrackers
        if (trackers.get("ClickTracking") != null) {
            // Click trackers go under VideoClicks, not InLine.
            for (Tracker tracker : trackers.get("ClickTracking")) {
                if (tracker != null && ViewBindings.isNotEmpty(tracker.url)){
                    Element clickTracking = document.createElement("ClickTracking");
                    clickTracking.appendChild(document.createCDATASection(tracker.url));
                    videoClicksElement.appendChild(clickTracking);
                }
            }
        }
        //  Tracking events
        for (String event : trackers.keySet()) {
            // Keys listed here are skipped with case ignored, so "viewable" is excluded too; every
            // other key becomes Tracking elements. E.g. key "start" with two usable trackers
            // yields two Tracking elements with event="start", the attribute keeping the key's own
            // spelling.
            if (!event.equalsIgnoreCase("ClickTracking") &&
                    !event.equalsIgnoreCase("CompanionClickTracking") &&
                    !event.equalsIgnoreCase("Impression") &&
                    !event.equalsIgnoreCase("Error") &&
                    !event.equalsIgnoreCase("CustomClick") &&
                    !event.equalsIgnoreCase("ViewableImpression") &&
                    !event.equalsIgnoreCase("Viewable") &&
                    !event.equalsIgnoreCase("NotViewable") &&
                    !event.equalsIgnoreCase("ViewUndetermined")) {
                List<Tracker> eventTrackers = trackers.get(event);
                if(eventTrackers != null && eventTrackers.size() > 0){
                    for (Tracker tracker : eventTrackers) {
                        if (tracker != null && ViewBindings.isNotEmpty(tracker.url)) {
                            CDATASection cdataSection = document.createCDATASection(tracker.url);
                            Element tracking = document.createElement("Tracking");
                            tracking.setAttribute("event", event);
                            tracking.appendChild(cdataSection);
                            trackingEventsElement.appendChild(tracking);
                        }
                    }
                }

            }
        }
        // ClickThrough follows any ClickTracking elements inside VideoClicks and is omitted when
        // the parser's value is empty.
        if (ViewBindings.isNotEmpty(vastParser.clickThrough)) {
            Element clickThroughElement = document.createElement("ClickThrough");
            clickThroughElement.appendChild(document.createCDATASection(vastParser.clickThrough));
            videoClicksElement.appendChild(clickThroughElement);
        }

        // Duration is written on every call, after MediaFiles in Linear, with durationString as
        // plain text.
        Element duration = document.createElement("Duration");
        duration.setTextContent(vastParser.durationString);
        linearElement.appendChild(duration);

        if (ViewBindings.isNotEmpty(vastParser.adParameters)) {
            Element adParameters = document.createElement("AdParameters");
            adParameters.appendChild(document.createCDATASection(vastParser.adParameters));
            linearElement.appendChild(adParameters);
        }

        //  Media file
        for(VastParser.MediaFile file : vastParser.mediaFiles){
            Element mediaFile = null;
            // E.g. version "4.1" with apiFramework "VPAID 2.0" gives InteractiveCreativeFile,
            // while version "3.0" or a null apiFramework gives MediaFile; both element kinds
            // receive the same attributes and URL.
            if(vastParser.version.startsWith("4") && file.apiFramework != null && file.apiFramework.startsWith("VPAID")){
                mediaFile = document.createElement("InteractiveCreativeFile");
            }else{
                mediaFile = document.createElement("MediaFile");
            }
            mediaFile.setAttribute("delivery", file.delivery);
            mediaFile.setAttribute("width", file.width);
            mediaFile.setAttribute("height", file.height);
            mediaFile.setAttribute("bitrate", file.bitrate);
            mediaFile.setAttribute("type", file.type);
            // scalable, maintainAspectRatio and apiFramework are written only when set; the five
            // attributes above are set unconditionally.
            if(file.scalable != null){
                mediaFile.setAttribute("scalable", file.scalable.toString());
            }
            if(file.maintainAspectRatio != null){
                mediaFile.setAttribute("maintainAspectRatio", file.maintainAspectRatio.toString());
            }
            if(file.apiFramework != null){
                mediaFile.setAttribute("apiFramework", file.apiFramework);
            }

            CDATASection cdataSection = document.createCDATASection(file.url);
            mediaFile.appendChild(cdataSection);
            mediaFilesElement.appendChild(mediaFile);
        }

        inLineElement.appendChild(creativesElement);

        //  Extensions
        Element extensions = document.createElement("Extensions");
        inLineElement.appendChild(extensions);
        // One try wraps the whole loop: the first string that fails to parse, including any
        // carrying a DOCTYPE, stops the remaining ones while those already imported stay; the
        // error is only logged.
        try {
            for (int i = 0; i < vastParser.extensions.size(); i++) {
                String XMLString = vastParser.extensions.get(i);
                if (XMLString != null && XMLString.length() > 0) {
                    InputSource inputSource = new InputSource(new StringReader(XMLString));
                    // Parses with the shared static builder into a separate Document.
                    Document xmlDocument = DOCUMENT_BUILDER.parse(inputSource);
                    Element documentElement = xmlDocument.getDocumentElement();
                    // importNode with deep set to true copies the root and its subtree into this
                    // document, since nodes owned by another Document cannot be appended directly.
                    extensions.appendChild(document.importNode(documentElement, true));
                }
            }
        }catch(Exception e){
            Logger2.e("", e);
        }

        //  Viewability trackers inside ViewableImpression
        if(vastParser.version.startsWith("4")){
            Element viewableImpression = document.createElement("ViewableImpression");
            inLineElement.appendChild(viewableImpression);
            for (String event : trackers.keySet()) {
                if (event.equalsIgnoreCase("Viewable") ||
                        event.equalsIgnoreCase("NotViewable") ||
                        event.equalsIgnoreCase("ViewUndetermined")) {
                    List<Tracker> eventTrackers = trackers.get(event);
                    if(eventTrackers != null && eventTrackers.size() > 0){
                        for (Tracker tracker : eventTrackers) {
                            if (tracker != null && ViewBindings.isNotEmpty(tracker.url)) {
                                Element vi = document.createElement(event);
                                vi.appendChild(document.createCDATASection(tracker.url));
                                viewableImpression.appendChild(vi);
                            }
                        }
                    }

                }
            }
        }

        //  AdVerification block
        if(vastParser.version.startsWith("4")){
            Element adVerifications = document.createElement("AdVerifications");
            Element verification = document.createElement("Verification");
            adVerifications.appendChild(verification);
            inLineElement.appendChild(adVerifications);
            // When the parser supplies any verification scripts, ViewableImpression trackers are
            // not written into Verification at all.
            if(vastParser.verifications.size() > 0){
                for(String v : vastParser.verifications){
                    Element jsResource = this.document.createElement("JavaScriptResource");
                    jsResource.appendChild(this.document.createCDATASection(v));
                    verification.appendChild(jsResource);
                }
            }else{
                // Only the first key equal to ViewableImpression ignoring case is used; break ends
                // the search after it even if it held no usable trackers.
                for (String event : trackers.keySet()) {
                    if (event.equalsIgnoreCase("ViewableImpression")) {
                        List<Tracker> eventTrackers = trackers.get(event);
                        if(eventTrackers != null && eventTrackers.size() > 0){
                            for (Tracker tracker : eventTrackers) {
                                if (tracker != null && ViewBindings.isNotEmpty(tracker.url)) {
                                    Element viewableImpression = document.createElement(event);
                                    viewableImpression.appendChild(document.createCDATASection(tracker.url));
                                    verification.appendChild(viewableImpression);
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        if(vastParser.version.startsWith("4")){
            // Children are also named after the matched key, so usable trackers appear as
            // CustomClick elements nested in this CustomClick wrapper; only the first
            // case-insensitive match is read.
            Element customClick = document.createElement("CustomClick");
            videoClicksElement.appendChild(customClick);
            for (String event : trackers.keySet()) {
                if (event.equalsIgnoreCase("CustomClick")) {
                    List<Tracker> eventTrackers = trackers.get(event);
                    if(eventTrackers != null && eventTrackers.size() > 0){
                        for (Tracker tracker : eventTrackers) {
                            if (tracker != null && ViewBindings.isNotEmpty(tracker.url)) {
                                Element vi = document.createElement(event);
                                vi.appendChild(document.createCDATASection(tracker.url));
                                customClick.appendChild(vi);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }
}
