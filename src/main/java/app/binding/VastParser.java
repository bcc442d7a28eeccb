/*
 * Parses VAST ad XML into public fields that the rest of the player reads after a call to load.
 * load first creates the DOM builder and XPath, and every select and parse method depends on them.
 * It then fetches each tag URI or takes the text as XML, checks the VAST root and its version, and
 * hands the document to a version-specific method. A wrapper response sets vastTagUri to the next
 * tag, so the loop runs again with the same instance and adds to the same trackers, companions,
 * icons and extension lists. errorCode records why parsing stopped. The nested Companion,
 * MediaFile and Card types each build themselves from one DOM node, using this parser's XPath
 * where they need lookups.
 */
package app.binding;

import android.content.Context;

import http.HttpException2;
import logging.Logger2;
import app.cylalix.OmVerificationScript;
import app.util7.HttpUtils;
import app.util7.MacroUtils;
import net.rallazo.TypedHolder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class VastParser implements Serializable {

    /**
     * Shared by all instances and configured once in the static block below. Each load call gets
     * its own DocumentBuilder from this factory.
     */
    public static final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
    /**
     * Each load call gets a fresh XPath object from this factory and stores it in the transient
     * xPath field.
     */
    public static final XPathFactory     xPathFactory     = XPathFactory.newInstance();
    /**
     * Paired by index with whitespaceReplacements, so every line-break or space sequence listed
     * here maps to the empty string at the same position. parseMediaFiles uses the pair to strip
     * them from media URLs.
     */
    public static final String[]         whitespaces          = new String[]{"\n", "\r\n", "\r", " "};
    public static final String[]         whitespaceReplacements = new String[]{"", "", "", ""};
    /**
     * Attribute names the Companion constructor reads from each Companion element, in this order.
     * Only width and height end up stored on the companion.
     */
    public static final List<String>     companionAttributes    = Arrays.asList("id", "width", "height", "expandedWidth", "expandedHeight", "sequence");
    public static final List<String>     adAttributes           = Arrays.asList("AdID", "sequence");
    public               String           adOverlayUrl;
    public               double           adOverlayRatio;
    /**
     * Set by parseDurationNode from the Linear Duration text. It stays null until then, and
     * getDurationMillis treats null as 0.
     */
    public               Duration         duration;
    public               String           durationString         = "";
    public               String           analyticsData          = "";
    public               String           invalidCachedOfferIds  = "";
    public               String           gratificationInfo      = "";
    public               String           gratificationTime      = "";
    public               String           webViewBaseUrl         = "";
    public               String           gestureInfo            = "";
    public               List<String>     categories             = new ArrayList<>();
    public               long             timestamp              = 0;
    public               String           trackId                = "";
    public               String           serverUa               = "";
    public               String           deviceIp               = "";
    public               String           omidPartner            = "";
    public               String           playerCapability       = "";
    public               String           inventoryState         = "";
    public               String           gdprConsent            = "";
    public               String           vastVersions           = "";
    public               String           apiFrameworks          = "";
    public               String           verificationVendors    = "";
    public               String           clientUa               = "";
    public               String           supportedExtension     = "";
    public               String           mimeType               = "";
    public               String           clickType              = "";
    /**
     * Filled by parseExtensions from AdVerifications/Verification elements, both inside Extensions
     * and directly under the Ad body. Entries from every document in a wrapper chain are kept.
     */
    public               List<OmVerificationScript> verificationList = new ArrayList<>();
    /**
     * Tracking URLs keyed by event name. Keys are the Tracking event attributes plus Impression,
     * Error, ClickTracking, CustomClick and canReplay. Lists are appended to and never cleared, so
     * a wrapper chain collects the URLs of every hop.
     */
    public               Map<String, List<Tracker>> trackers       = new HashMap<>();
    /**
     * Filled by parseMediaFiles through addMediaFile. An index that is already occupied is
     * overwritten, and any other index is appended.
     */
    public final         List<MediaFile>  mediaFiles             = new ArrayList<MediaFile>();
    public               List<Companion>  companions             = new ArrayList<Companion>();
    /**
     * Icons parsed by parseIcons. At most one entry is kept per program value, and the one parsed
     * last wins.
     */
    public               List<ad.vast.Companion>       icons                  = new ArrayList<ad.vast.Companion>();
    public               List<Card>       cards                  = new ArrayList<>();
    /**
     * Stays 0 while parsing succeeds. Any non-zero value ends the loop in load. Values set here
     * include 100 for unparsable XML, 101 for a missing VAST root, 102 for a missing or
     * unsupported version, 300, 301, 302, 303 and 405.
     */
    public               int              errorCode              = 0;
    public               String           adId                   = "";
    public               String           clickThrough;
    public               String           adParameters           = "";
    /**
     * Keeps -1000 until a SkipOffset extension or a skipoffset attribute is parsed. Parsed values
     * come from parseOffset.
     */
    public               Double           skipOffset             = -1000d;
    public               double           vc                     = 0d;
    public               boolean          is360Video;
    public               String           hapticFeedback         = "";
    public               String           viewableImpressions    = "";
    public               boolean          coppaEnabled           = false;
    public               boolean          imaTracking            = false;
    public               boolean          omidEnabled            = true;
    public               boolean          canZoom                = false;
    public               boolean          canOpenExternal        = false;
    public               boolean          canAutoPlay            = false;
    public               boolean          canScroll              = false;
    public               boolean          shouldAskPermission    = true;
    public               String           adTitle                = "";
    public               List<String>     extensions             = new ArrayList<>();
    public               String           version                = "2.0";
    public               List<Object>           overlays         = new ArrayList<>();
    public               List<String>     verifications          = new ArrayList<>();
    /**
     * Transient because DOM parsers are not serializable. load recreates it together with xPath
     * before any parsing starts.
     */
    public transient     DocumentBuilder  documentBuilder;
    /**
     * Every select method and nested constructor evaluates through this object, so it must be set
     * by load before they run.
     */
    public transient     XPath            xPath;
    public               String           adSystem               = "unknown";
    public               String           adType                 = "unknown";

    public               String           analyticsKey           = "";
    public               String           nielsenKey             = "";
    public               String           nielsenUrl             = "";
    public               String           nielsenCi              = "";
    public               String           nielsenCa              = "";
    public               String           nielsenPlacementId     = "";
    public               String           nielsenCreativeId      = "";
    public               String           viewabilityAction      = "";
    public               String           extraActions           = "";
    /**
     * Holds the current tag, which is either a URL fetched over HTTP or the XML text itself. A
     * wrapper replaces it with its VASTAdTagURI, and that value drives the next iteration in load.
     */
    public               String           vastTagUri;
    public               String           videoPlacementType;
    /**
     * Set to true by findLinearNode when the chosen Linear offers a JavaScript VPAID file. It then
     * limits parseMediaFiles to those files and skips click-through and icon parsing.
     */
    public               boolean          vpaid;

    static {
        // Keep the parser from resolving external entities of untrusted ad responses
        try {
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // Parsing goes on with the factory defaults if these features are rejected; the
            // failure is only logged.
            Logger2.debug("External entity features are not supported by this parser");
        }
        new VastParser(303);
    }

    public VastParser() {
        new VastParser(0);
    }

    /**
     * Only sets errorCode and clears vpaid. The DOM builder and XPath are created later, in load.
     */
    public VastParser(int errorCode) {
        this.errorCode = errorCode;
        vpaid = false;
    }

    /**
     * Returns the trimmed text of the first node the query matches. It returns null when nothing
     * matches, when that text is blank, or when evaluation throws. Because every Exception is
     * caught, calling it before load has set xPath also yields null rather than an error.
     */
    public String selectText(String query, Node node) {
        try {
            NodeList nodes = (NodeList) xPath.evaluate(query, node, XPathConstants.NODESET);
            if (nodes != null && nodes.getLength() > 0) {
                Logger2.debug("First element value: {} " + nodes.item(0).getTextContent());
                if (ViewBindings.isNotBlank(nodes.item(0).getTextContent())) {
                    return nodes.item(0).getTextContent().trim();
                }
            }
        } catch (Exception e) {
            Logger2.error("Exception: ", e);
        }
        return null;
    }

    /**
     * Returns every match, or null only when the expression itself fails. An expression that
     * matches nothing gives an empty list, so callers test for both null and a length of 0.
     */
    public NodeList selectNodes(String query, Node node) {
        NodeList nodes = null;
        try {
            nodes = (NodeList) xPath.evaluate(query, node, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            Logger2.error("Exception: ", e);
        }
        return nodes;
    }

    /**
     * Returns the first matching node, or null when nothing matches or evaluation throws.
     */
    public Node selectNode(String query, Node node) {
        try {
            NodeList nodes = (NodeList) xPath.evaluate(query, node, XPathConstants.NODESET);
            if (nodes != null && nodes.getLength() > 0) {
                return nodes.item(0);
            }
        } catch (Exception e) {
            Logger2.error("Exception: ", e);
        }
        return null;
    }

    /**
     * Serializes the node and its subtree as XML with no XML declaration. On any failure it
     * returns whatever the writer holds, which may be an empty string.
     */
    public static String nodeToString(Node node) {
        StringWriter sw = new StringWriter();
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(node), new StreamResult(sw));
        } catch (Throwable te) {
            Logger2.error("nodeToString Transformer Exception ", te);
        }
        return sw.toString();
    }

    /**
     * Runs the whole parse for one ad tag and leaves the results in this object's fields. Each
     * pass through the loop handles one document. A wrapper returns false with errorCode still 0,
     * which sends the loop round again with the new vastTagUri. An inline ad, an error,
     * ImaTracking or the fifth document ends it.
     */
    @SuppressWarnings("unchecked")
    public void load(String vastTagUri, Context context) {
        try {
            // A fresh builder and XPath are made per call. If the builder cannot be created, load
            // returns before parsing anything and leaves errorCode as it was.
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
            xPath = xPathFactory.newXPath();
        } catch (ParserConfigurationException e) {
            Logger2.error("Could not initialize the document builder factory!!", e);
            return;
        }

        String vastContent = "";
        this.vastTagUri = vastTagUri;
        boolean inlineSuccess = false;
        // count is the number of documents handled so far, and maxCount caps a wrapper chain at 5
        // documents.
        int count = 0;
        int maxCount = 5;
        while (true) {
            count++;

            // Only values that start with "http" are fetched, and that test also accepts https.
            // Anything else, including a wrapper's inline XML, is parsed as XML text directly.
            if (this.vastTagUri != null && this.vastTagUri.startsWith("http")) {
                try {
                    // Macros are expanded before every fetch, with this parser passed in. The
                    // expanded URL is stored back, so later hops and callers see the resolved
                    // form.
                    this.vastTagUri = MacroUtils.replaceAdMacros(this.vastTagUri, context, this);
                    Logger2.debug("VastTagURI: {} " + this.vastTagUri);
                    vastContent = HttpUtils.fetch(this.vastTagUri, "", new TypedHolder<>(24));
                } catch (HttpException2 e) {
                    Logger2.error("", e);
                    // A failed fetch becomes null content, which the check below turns into error
                    // 301.
                    vastContent = null;
                }
            } else {
                vastContent = this.vastTagUri;
            }

            // A missing or empty document, whether from a failed fetch, an empty body or a wrapper
            // without VASTAdTagURI, sets 301 and ends the chain.
            if (vastContent == null || vastContent.length() == 0) {

                Logger2.warn("Empty url content");

                errorCode = 301;
                break;
            }

            // The XML text is re-encoded as UTF-8 bytes for the DOM parser. The finally block
            // closes the stream even when parsing fails.
            ByteArrayInputStream vastContentInputStream = new ByteArrayInputStream(vastContent.getBytes(Charsets.UTF_8));
            try {

                Document document = documentBuilder.parse(vastContentInputStream);
                Element  vastElement  = document.getDocumentElement();
                Node     vastNode     = selectNode("/VAST", vastElement);

                if (vastNode == null) {
                    Logger2.warn("XML is not VAST");
                    errorCode = 101;
                    break;
                } else Logger2.debug("VAST element is present");
                // A result of 0 means the version attribute is absent or not numeric, which sets
                // 102.
                int vastVersion = parseVersion(vastNode);
                if (vastVersion == 0) {
                    Logger2.warn("version is absent");
                    errorCode = 102;
                    break;
                } else {
                    Logger2.debug("vast version ---- {} " + version);
                }

                // Dispatches on the leading digit of the version. For example, "3.0" goes to
                // parseVersion3Ad, and any leading digit other than 2, 3 or 4 is rejected with
                // 102.
                switch (vastVersion) {
                    case 2:
                        inlineSuccess = parseAd(count, vastElement);
                        break;
                    case 3:
                        inlineSuccess = parseVersion3Ad(count, vastElement);
                        break;
                    case 4:
                        inlineSuccess = parseVersion4Ad(count, vastElement);
                        break;
                    default:
                        Logger2.warn("incompatible vast version");
                        errorCode = 102;
                        break;
                }
                // An ImaTracking value of true in the extension ends the chain after this
                // document, even when it was a wrapper.
                if (imaTracking) {
                    break;
                }
            } catch (SAXException e) {
                // Malformed XML sets 100. The exit check below then stops the loop.
                Logger2.error("Exception: ", e);
                errorCode = 100;
            } catch (IOException e) {
                Logger2.error("Exception: ", e);
                errorCode = 100;
            } finally {
                try {
                    vastContentInputStream.close();
                } catch (IOException e) {
                    Logger2.error("Could not close input stream", e);
                }
            }
            // Example: a wrapper, then a wrapper, then an inline ad. This gives count 3 with
            // inlineSuccess true on the third pass. A wrapper followed by a document with no Ad
            // gives count 2 with errorCode 303.
            if (count >= maxCount || inlineSuccess || errorCode != 0) {
                break;
            }
        }

        // Reached with no error only when the cap was hit. For example, five wrappers in a row
        // leave count at 5, inlineSuccess false and errorCode 0, so the result becomes 302.
        if (count >= maxCount && !inlineSuccess && errorCode == 0) errorCode = 302;
    }

    /**
     * VAST 4 documents are not parsed here. The method sets 102 and returns true, and both of
     * those end the loop in load.
     */
    public boolean parseVersion4Ad(int count, Node vastElement) {
        errorCode = 102;
        return true;
    }

    /**
     * Handles a VAST 2 document by reading only the first Ad element. An InLine body fills the ad
     * fields and returns true. A Wrapper body collects its trackers, companions and extensions,
     * moves vastTagUri to the next tag and returns false, so load keeps following the chain.
     */
    public final boolean parseAd(int count, Node vastElement) {
        boolean inlineSuccess = false;
        Node    adNode        = selectNode("/VAST/Ad[1]", vastElement);
        if (adNode != null) {
            Logger2.debug("Ad element is present");
            // The ad id is taken only from the first document of a chain. The outermost Ad id is
            // kept even when inner wrappers carry their own.
            if (count == 1) {

                updateAdId(adNode);
                Logger2.debug("AD ID updated to: {} " + adId);
            }

            Node wrapperNode = selectNode("Wrapper", adNode);
            if (wrapperNode == null) {
                Node inlineNode;
                Logger2.debug("This is not a wrapper.");

                inlineNode = selectNode("InLine", adNode);

                if (inlineNode != null) {
                    Logger2.debug("This is inline VAST");
                    parseImpressions(inlineNode);
                    parseErrors(inlineNode);
                    adTitle = selectText("AdTitle", inlineNode);
                    // The chosen Linear decides whether vpaid is set, which in turn controls the
                    // media and click parsing that follow.
                    Node linearNode = findLinearNode(inlineNode);
                    if (linearNode != null) {
                        parseDurationNode(linearNode);
                        parseTracking(linearNode);
                        // Extensions are read from the InLine element, not from the Linear node.
                        parseExtensions(inlineNode);
                        parseMediaFiles(linearNode);
                        adParameters = selectText("AdParameters", linearNode);
                        if (vpaid) {
                            Logger2.debug("JS Vpaid present");
                        } else {

                            parseClickThroughNode(linearNode);
                        }
                    } else {
                        Logger2.warn("No compatible linear node");
                        errorCode = 405;
                    }

                    // Companions are parsed even when no usable Linear was found, so a 405
                    // response can still carry them.
                    parseCompanions(inlineNode);
                } else {
                    Logger2.warn("Inline Node Absent");
                    errorCode = 300;
                }
                // Set for every non-wrapper Ad, including one with no InLine body (error 300), so
                // load stops in either case.
                inlineSuccess = true;
            } else {
                Logger2.debug("This is a wrapper");
                // This is the next tag for load to fetch. If it is missing, the null value
                // produces error 301 on the next pass.
                vastTagUri = this.selectText("VASTAdTagURI", wrapperNode);
                Logger2.debug("VastTagURI: {} " + vastTagUri);
                parseImpressions(wrapperNode);
                parseErrors(wrapperNode);

                // Only the first Linear of a wrapper contributes tracking events. Its media files
                // and duration are not read.
                Node linearNode = selectNode("Creatives/Creative/Linear[1]", wrapperNode);
                if (linearNode != null) {
                    parseTracking(linearNode);

                }

                parseCompanions(wrapperNode);

                parseExtensions(wrapperNode);

            }
        } else {
            Logger2.warn("Ad element is absent");
            errorCode = 303;
        }
        return inlineSuccess;
    }

    /**
     * Walks the Linear elements in document order and returns the first usable one. A Linear with
     * a non-blank video/mp4 file, or failing that video/x-mp4, is taken as a plain video.
     * Otherwise a JavaScript VPAID file makes it usable and sets vpaid. Flash VPAID files are only
     * logged, and null means no Linear qualified.
     */
    public final Node findLinearNode(Node inlineNode) {
        try {
            NodeList creatives = (NodeList) xPath.evaluate("Creatives/Creative/Linear", inlineNode,
                    XPathConstants.NODESET);
            for (int index = 0; index < creatives.getLength(); index++) {
                Node   linearNode = creatives.item(index);
                String validMP4   = selectText("MediaFiles/MediaFile[@type=\"video/mp4\"]", linearNode);
                if (validMP4 == null) {
                    validMP4 = selectText("MediaFiles/MediaFile[@type=\"video/x-mp4\"]", linearNode);
                }
                if (validMP4 != null) {
                    Logger2.debug("Valid linear node: {} " + validMP4);
                    return linearNode;
                }
                String validVpaid = selectText("MediaFiles/MediaFile[@type=\"application/javascript\" and @apiFramework=\"VPAID\" ]", linearNode);
                if (validVpaid != null) {
                    Logger2.debug("Valid JS vpaid linearNode : {} " + validVpaid);
                    vpaid = true;
                    return linearNode;
                }
                String validVpaidType = selectText("MediaFiles/MediaFile[@type=\"application/x-shockwave-flash\" and @apiFramework=\"VPAID\" ]", linearNode);
                if (validVpaidType != null) Logger2.debug("Vpaid type application/javascript : {} " + validVpaidType);
            }
        } catch (XPathExpressionException e) {
            Logger2.error("Exception: ", e);
        }
        return null;
    }

    /**
     * A video/mp4 file, matched case-insensitively, wins as soon as it is found. Otherwise the
     * last video/x-mp4 seen is returned, and failing both the first file in the list. An empty
     * mediaFiles list makes the final get throw IndexOutOfBoundsException.
     */
    public MediaFile getPreferredMediaFile() {
        MediaFile mp4Media  = null;
        MediaFile mp4XMedia = null;
        for (MediaFile mediaFile : mediaFiles) {
            if ("video/mp4".equalsIgnoreCase(mediaFile.type)) {
                mp4Media = mediaFile;
                break;
            }
            if ("video/x-mp4".equalsIgnoreCase(mediaFile.type)) {
                mp4XMedia = mediaFile;
            }
        }
        if (mp4Media != null) {
            return mp4Media;
        }
        if (mp4XMedia != null) {
            return mp4XMedia;
        }
        return mediaFiles.get(0);
    }

    /**
     * Appends the text of each Error element to the "Error" tracker list. The list is created on
     * first use, so the key exists after any call. Text is kept untrimmed and only empty text is
     * skipped.
     */
    public void parseErrors(Node wrapperNode) {
        try {
            List<Tracker> extensiveImpressions = trackers.get("Error");
            if (extensiveImpressions == null) {
                extensiveImpressions = new ArrayList<>();
                trackers.put("Error", extensiveImpressions);
            }
            NodeList nodeList = (NodeList) xPath.evaluate("Error",
                    wrapperNode, XPathConstants.NODESET);
            for (int index = 0; index < nodeList.getLength(); index++) {
                Node   impressionNode = nodeList.item(index);
                String content        = impressionNode.getTextContent();
                if (ViewBindings.isNotEmpty(content)) {
                    extensiveImpressions.add(new Tracker(content));
                }
            }
            Logger2.debug("Error: {} " + extensiveImpressions);
        } catch (Exception e) {
            Logger2.error("Exception: ", e);
        }
    }

    public int parseVersion(Node vastNode) {
        int version;
        this.version = selectText("@version", vastNode);
        try {
            if (ViewBindings.isBlank(this.version) ||
                    !NumberParser.INTEGER_PATTERN.matcher(this.version.trim()).matches()
                    && !NumberParser.DECIMAL_PATTERN.matcher(this.version.trim()).matches()
                    && !NumberParser.LOOSE_DECIMAL_PATTERN.matcher(this.version.trim()).matches()) {
                version = 0;
            } else {
                version = Integer.parseInt(String.valueOf(this.version.charAt(0)));
            }
        } catch (Throwable t) {
            Logger2.error("", t);
            return 0;
        }
        return version;
    }

    /**
     * Reads the document's Extensions. Every Extension is stored as serialized XML. The first
     * Tellalin extension fills the card, offset, analytics and web-view settings. Viewable
     * impressions and AdVerifications are then gathered from all extensions. It runs once per
     * document in the chain, so the list fields keep growing while scalar fields take the last
     * value seen.
     */
    public void parseExtensions(Node wrapperNode) {
        NodeList extensionNodes = selectNodes("Extensions/Extension", wrapperNode);
        if (extensionNodes != null) {
            for (int i = 0; i < extensionNodes.getLength(); i++) {
                if (extensionNodes.item(i) != null) {
                    extensions.add(nodeToString(extensionNodes.item(i)));
                }
            }
        }
        // Only the first Tellalin element is used. All settings below are read from its direct
        // children.
        Node node = selectNode("Extensions/Extension/Tellalin", wrapperNode);

        if (node != null) {
            NodeList mediaNodes = selectNodes("Cards/Card", node);

            Logger2.debug("CardNodes are {} " + mediaNodes);

            if (mediaNodes != null) for (int i = 0; i < mediaNodes.getLength(); i++) {
                Logger2.debug("Media Node is {} " + mediaNodes.item(i));
                // Each Card is built with this parser for its XPath lookups, and cards from every
                // hop are kept.
                cards.add(new Card(mediaNodes.item(i), this));
            }

            Node vcNode = selectNode("vc", node);
            if (vcNode != null) {
                // Unparsable text falls back to the 0.0 default passed in.
                vc = NumberParser.parseDouble(vcNode.getTextContent(), 0.0d);
            }

            // Uses the same offset formats as parseOffset. In the VAST 3 path this runs after
            // parseSkipOffset, so a SkipOffset here overrides the Linear skipoffset attribute.
            Node skipOffsetNode = selectNode("SkipOffset", node);
            if (skipOffsetNode != null)
                skipOffset = parseOffset(skipOffsetNode.getTextContent());

            Node analyticsNode = selectNode("Analytics", node);
            if (analyticsNode != null) analyticsNode.getTextContent();

            // The fields in this group are copied untrimmed, and they are overwritten whenever the
            // element exists, even with blank text.
            Node child = selectNode("AnalyticsKey", node);
            if (child != null) analyticsKey = child.getTextContent();
            child = selectNode("AnalyticsData", node);
            if (child != null) analyticsData = child.getTextContent();
            child = selectNode("NielsenKey", node);
            if (child != null) nielsenKey = child.getTextContent();
            child = selectNode("NielsenUrl", node);
            if (child != null) nielsenUrl = child.getTextContent();
            child = selectNode("NielsenCI", node);
            if (child != null) nielsenCi = child.getTextContent();
            child = selectNode("NielsenCA", node);
            if (child != null) nielsenCa = child.getTextContent();
            child = selectNode("NielsenPlacementId", node);
            if (child != null) nielsenPlacementId = child.getTextContent();
            child = selectNode("NielsenCreativeId", node);
            if (child != null) nielsenCreativeId = child.getTextContent();
            child = selectNode("ViewabilityAction", node);
            if (child != null) viewabilityAction = child.getTextContent();
            child = selectNode("ExtraActions", node);
            if (child != null) extraActions = child.getTextContent();
            child = selectNode("InvalidCachedOfferIds", node);
            if (child != null) invalidCachedOfferIds = child.getTextContent();
            child = selectNode("GratificationInfo", node);
            if (child != null) gratificationInfo = child.getTextContent();
            child = selectNode("GratificationTime", node);
            if (child != null) gratificationTime = child.getTextContent();
            child = selectNode("WebViewBaseUrl", node);
            if (child != null) webViewBaseUrl = child.getTextContent();
            child = selectNode("AdOverlay", node);
            if (child != null) {
                Node overlayNode = selectNode("AdOverlayDimensionRatio", child);
                // Non-numeric ratio text makes Double.valueOf throw NumberFormatException, and
                // this method does not catch it.
                if (overlayNode != null) adOverlayRatio = Double.valueOf(overlayNode.getTextContent());
                overlayNode = selectNode("AdOverlayUrl", child);
                if (overlayNode != null) adOverlayUrl = overlayNode.getTextContent();
            }

            child = selectNode("VideoPlacementType", node);
            if (child != null) videoPlacementType = String.valueOf(child.getTextContent());


            child = selectNode("Is360Video", node);
            // Boolean.valueOf yields true only for "true" in any letter case; all other text, such
            // as "1" or "yes", gives false.
            if (child != null) is360Video = Boolean.valueOf(child.getTextContent());

            // The replay flag is kept as a tracker under "canReplay". hasReplay reports true once
            // any such entry exists.
            child = selectNode("canReplay", node);
            if (child != null) {
                if (trackers.get("canReplay") == null)
                    trackers.put("canReplay", new ArrayList<>());
                trackers.get("canReplay").add(new Tracker(child.getTextContent()));
            }

            child = selectNode("isOMIDEnabled", node);
            if (child != null) {
                // Only the exact text "1" keeps OMID enabled. Any other value, including "true" or
                // " 1 ", turns it off.
                omidEnabled = child.getTextContent().equals("1") ? true : false;
            }

            child = selectNode("HapticFeedback", node);
            if (child != null) {
                hapticFeedback = child.getTextContent();
            }
            child = selectNode("GestureInfo", node);
            if (child != null) {
                gestureInfo = child.getTextContent();
            }

            child = selectNode("CoppaEnabled", node);
            if (child != null) {
                coppaEnabled = Boolean.valueOf(child.getTextContent());
            }

            child = selectNode("ImaTracking", node);
            if (child != null) {
                // When true, load stops following wrappers after the current document.
                imaTracking = Boolean.valueOf(child.getTextContent());
            }

            child = selectNode("AdditionalWebSettings", node);
            if (child != null) {
                Node node1 = selectNode("canZoom", child);
                if (node1 != null) canZoom = Boolean.valueOf(node1.getTextContent());

                node1 = selectNode("canOpenExternal", child);
                if (node1 != null) canOpenExternal = Boolean.valueOf(node1.getTextContent());

                node1 = selectNode("canAutoPlay", child);
                if (node1 != null) canAutoPlay = Boolean.valueOf(node1.getTextContent());

                node1 = selectNode("canScroll", child);
                if (node1 != null) canScroll = Boolean.valueOf(node1.getTextContent());

                node1 = selectNode("shouldAskPermission", child);
                if (node1 != null)
                    shouldAskPermission = Boolean.valueOf(node1.getTextContent());
            }

            // Unlike the group above, these values are trimmed and replaced only when the text is
            // non-blank, so a blank element keeps the default or the previous hop's value.
            child = selectNode("TrackId", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                trackId = child.getTextContent().trim();

            child = selectNode("ServerUA", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                serverUa = child.getTextContent().trim();

            child = selectNode("DeviceIp", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                deviceIp = child.getTextContent().trim();

            child = selectNode("OMIDPartner", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                omidPartner = child.getTextContent().trim();

            child = selectNode("PlayerCapability", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                playerCapability = child.getTextContent().trim();

            child = selectNode("InventoryState", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                inventoryState = child.getTextContent().trim();

            child = selectNode("GDPRConsent", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                gdprConsent = child.getTextContent().trim();

            child = selectNode("VastVersions", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                vastVersions = child.getTextContent().trim();

            child = selectNode("APIFrameworks", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                apiFrameworks = child.getTextContent().trim();

            child = selectNode("VerificationVendors", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                verificationVendors = child.getTextContent().trim();

            child = selectNode("ClientUA", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                clientUa = child.getTextContent().trim();

            child = selectNode("SupportedExtension", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                supportedExtension = child.getTextContent().trim();

            child = selectNode("MimeType", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                mimeType = child.getTextContent().trim();

            child = selectNode("ClickType", node);
            if (child != null && ViewBindings.isNotBlank(child.getTextContent()))
                clickType = child.getTextContent().trim();
        }

        // Serializes every ViewableImpression under AdVerifications/Verification in each extension
        // and appends them to any existing value, each followed by ";". For example, two nodes A
        // and B on an empty field give "A;B;" before the trailing separator is removed.
        try {
            extensionNodes = selectNodes("Extensions/Extension", wrapperNode);
            if (extensionNodes != null && extensionNodes.getLength() > 0) {
                StringBuilder viewableImpressions = new StringBuilder(this.viewableImpressions);
                for (int index = 0; index < extensionNodes.getLength(); index++) {
                    NodeList nodeList = selectNodes("AdVerifications/Verification/ViewableImpression",
                            extensionNodes.item(index));
                    if (nodeList != null && nodeList.getLength() > 0) {
                        for (int i = 0; i < nodeList.getLength(); i++) {
                            Node impressionNode = nodeList.item(i);
                            if (impressionNode != null) {
                                String content = nodeToString(impressionNode);
                                if (ViewBindings.isNotBlank(content)) {
                                    viewableImpressions.append(content);
                                    viewableImpressions.append(";");
                                }
                            }
                        }
                    }
                }
                // Drops the final character, which is the last appended separator. The check skips
                // the trim when the builder holds no ";" at all.
                if (viewableImpressions.lastIndexOf(";") != -1)
                    this.viewableImpressions = viewableImpressions.deleteCharAt(viewableImpressions.length() - 1).toString();
            }
        } catch (Exception e) {
            Logger2.error("MOAT impression parsing error", e);
        }

        try {
            // Verification elements nested inside extensions are collected here. Failures are
            // logged without stopping the next block.
            extensionNodes = selectNodes("Extensions/Extension/AdVerifications/Verification", wrapperNode);
            if (extensionNodes != null && extensionNodes.getLength() > 0) {
                for (int index = 0; index < extensionNodes.getLength(); index++) {
                    Node verifyNode = extensionNodes.item(index);
                    if (verifyNode != null)
                        verificationList.add(new OmVerificationScript(verifyNode));
                }
            }
        } catch (Exception e) {
            Logger2.error("Ad Verification parsing error", e);
        }

        try {
            // Also collects Verification elements placed directly under the Ad body. Both sources
            // feed the same verificationList.
            extensionNodes = selectNodes("AdVerifications/Verification", wrapperNode);
            if (extensionNodes != null && extensionNodes.getLength() > 0) {
                for (int index = 0; index < extensionNodes.getLength(); index++) {
                    Node verifyNode = extensionNodes.item(index);
                    if (verifyNode != null)
                        verificationList.add(new OmVerificationScript(verifyNode));
                }
            }
        } catch (Exception e) {
            Logger2.error("Ad Verification parsing error", e);
        }

    }

    /**
     * Converts a VAST offset into a double. Blank text gives 0. A percentage is scaled by the ad
     * duration; for example, "25%" with a 40-second duration gives 25 × 40 / 100 × 1000 = 10000.
     * Clock text such as "00:01:05.500" is split on ':' and '.', the first three parts become
     * 3600×h + 60×m + s = 65 seconds, and Duration.toMillis converts that. Text with fewer than
     * three parts, such as "5", gives 0.
     */
    public final Double parseOffset(String offsetString) {
        long duration;
        if (ViewBindings.isBlank(offsetString)) {
            duration = Duration.ZERO.toMillis();
        } else if (offsetString.endsWith("%")) {

            double percentage = NumberParser.parseDouble(offsetString.substring(0, offsetString.length() - 1), 0);

            // getDurationMillis supplies the duration in seconds, so a percentage offset depends
            // on parseDurationNode having run first. In the VAST 3 path it runs before
            // parseTracking and parseSkipOffset.
            return (percentage * getDurationMillis() / 100 * 1000);
        } else {

            String[] timeParts = offsetString.split(":|\\.");

            if (timeParts.length >= 3) {
                Duration hours = new Duration(NumberParser.parseLong(timeParts[0], 0) * 60 * 60);
                Duration minutes = new Duration(NumberParser.parseLong(timeParts[1], 0) * 60 + hours.seconds);
                duration = new Duration(NumberParser.parseLong(timeParts[2], 0) + minutes.seconds)
                        .toMillis();
            } else {
                duration = Duration.ZERO.toMillis();
            }
        }
        return (double) duration;
    }

    /**
     * Returns the whole seconds held by duration, or 0 when no Duration has been parsed.
     */
    public double getDurationMillis() {
        return duration == null ? 0 : duration.seconds;
    }

    /**
     * A missing Duration element gives a null durationString, and parseDuration turns that into
     * Duration.ZERO.
     */
    public void parseDurationNode(Node linearNode) {
        durationString = selectText("Duration", linearNode);
        this.duration = parseDuration(durationString);
    }

    /**
     * Accepts either a plain integer or h:m:s text. "90" gives 90 seconds, and "00:01:30.000"
     * gives 0×3600 + 1×60 + 30 = 90 seconds. Null, blank, and two-part text such as "1:30" or
     * "5.5" all give Duration.ZERO. Non-numeric single-part text such as "abc" makes
     * Long.parseLong throw.
     */
    public static Duration parseDuration(String durationString) {
        Duration duration = Duration.ZERO;
        if (durationString != null) {
            String[] durationParts = durationString.split(":|\\.");
            if (ViewBindings.isNotBlank(durationString)
                    && durationParts.length == 1) {
                duration = new Duration(Long.valueOf(Long.parseLong(durationString)));
            } else if (durationParts.length >= 3) {
                Duration hours = new Duration(NumberParser.parseLong(durationParts[0], 0) * 60 * 60);
                Duration minutes = new Duration(NumberParser.parseLong(durationParts[1], 0) * 60 + hours.seconds);
                duration = new Duration(NumberParser.parseLong(durationParts[2], 0) + minutes.seconds);
                Logger2.debug("Duration: {} " + duration.seconds);
            }
        }
        return duration;
    }

    /**
     * Works like parseErrors, appending the text of each Impression element to the "Impression"
     * list. The key is created on first use, and impressions from every wrapper hop accumulate.
     */
    public void parseImpressions(Node wrapperNode) {
        try {
            List<Tracker> extensiveImpressions = trackers.get("Impression");
            if (extensiveImpressions == null) {
                extensiveImpressions = new ArrayList<>();
                trackers.put("Impression", extensiveImpressions);
            }
            NodeList nodeList = (NodeList) xPath.evaluate("Impression",
                    wrapperNode, XPathConstants.NODESET);
            for (int index = 0; index < nodeList.getLength(); index++) {
                Node   impressionNode = nodeList.item(index);
                String content        = impressionNode.getTextContent();
                if (ViewBindings.isNotEmpty(content)) {
                    extensiveImpressions.add(new Tracker(content));
                }
            }
            Logger2.debug("Impressions: {} " + extensiveImpressions);
        } catch (XPathExpressionException e) {
            Logger2.error("Exception: ", e);
        }
    }

    /**
     * Groups each TrackingEvents/Tracking URL under its event attribute, which every Tracking
     * element must carry. For "progress" events, the offset attribute is converted through
     * parseOffset. VideoClicks/ClickTracking URLs then go under "ClickTracking", with blank ones
     * skipped.
     */
    public void parseTracking(Node linearNode) {

        try {
            NodeList nodeList = (NodeList) xPath.evaluate("TrackingEvents/Tracking", linearNode,
                    XPathConstants.NODESET);
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);

                String event = node.getAttributes().getNamedItem("event").getTextContent();
                Logger2.debug("Node event: {} " + event);
                if (trackers.get(event) == null) {
                    trackers.put(event, new ArrayList<>());
                }
                Tracker tracker = new Tracker(node.getTextContent());
                // The event name is compared case-insensitively here, but the map key keeps the
                // element's own spelling, so "Progress" and "progress" land in separate lists.
                if ("progress".equalsIgnoreCase(event) &&
                        node.getAttributes().getNamedItem("offset") != null) {
                    tracker.offset = parseOffset(node.getAttributes().getNamedItem("offset").getTextContent());
                }
                trackers.get(event).add(tracker);
            }
            // The "ClickTracking" key is created even when no click trackers exist, so lookups on
            // it never return null after this call.
            if (trackers.get("ClickTracking") == null) {
                trackers.put("ClickTracking", new ArrayList<>());
            }
            nodeList = (NodeList) xPath.evaluate("VideoClicks/ClickTracking", linearNode,
                    XPathConstants.NODESET);
            for (int index = 0; index < nodeList.getLength(); index++) {
                Node   eventNode = nodeList.item(index);
                String content   = eventNode.getTextContent();
                if (ViewBindings.isNotBlank(content)) {
                    trackers.get("ClickTracking").add(new Tracker(content));
                    Logger2.debug("Click Tracking: {} " + content);
                }
            }
        } catch (XPathExpressionException e) {
            Logger2.error("Exception: ", e);
        }
        Logger2.debug("Trackers: {} " + trackers);
    }

    /**
     * For VPAID ads, only JavaScript VPAID files are stored. Otherwise video/mp4 files take
     * indexes 0 to n-1 and video/x-mp4 files follow. For example, two mp4 files and one x-mp4 file
     * go to indexes 0, 1 and 2. Whitespace is stripped from VPAID and x-mp4 URLs by rewriting the
     * DOM text before MediaFile reads it. mp4 URLs are kept as written.
     */
    public final void parseMediaFiles(Node linearNode) {
        try {
            if (vpaid) {
                NodeList mediaNodes = (NodeList) xPath.evaluate("MediaFiles/MediaFile[@type=\"application/javascript\" and @apiFramework=\"VPAID\" ]", linearNode, XPathConstants.NODESET);
                for (int index = 0; index < mediaNodes.getLength(); index++) {
                    Node node = mediaNodes.item(index);
                    node.setTextContent(ViewBindings.replaceEach(node.getTextContent(), whitespaces, whitespaceReplacements));
                    addMediaFile(node, index);
                }
            } else {
                NodeList mediaNodes = (NodeList) xPath.evaluate("MediaFiles/MediaFile[@type=\"video/mp4\"]", linearNode, XPathConstants.NODESET);
                Logger2.debug("MediaNodes are {} " + mediaNodes);
                for (int index = 0; index < mediaNodes.getLength(); index++) {
                    Logger2.debug("Media Node is {} " + mediaNodes.item(index));
                    addMediaFile(mediaNodes.item(index), index);
                }
                // Offsets the x-mp4 indexes so they do not overwrite the mp4 entries just added.
                int mp4Count = mediaNodes.getLength();
                mediaNodes = (NodeList) xPath.evaluate("MediaFiles/MediaFile[@type=\"video/x-mp4\"]", linearNode, XPathConstants.NODESET);
                for (int j = 0; j < mediaNodes.getLength(); j++) {
                    Node node = mediaNodes.item(j);
                    node.setTextContent(ViewBindings.replaceEach(node.getTextContent(), whitespaces, whitespaceReplacements));
                    addMediaFile(node, mp4Count + j);
                }
            }

        } catch (XPathExpressionException e) {
            Logger2.error("Exception: ", e);
        }
        Logger2.debug("Media Files: {} " + mediaFiles);
    }

    /**
     * Replaces the entry at index when the list already reaches it and appends otherwise. For
     * example, with three entries, index 1 is replaced, while index 5 is added as the fourth
     * entry.
     */
    public final void addMediaFile(Node node, int index) {
        if (node == null)
            return;

        if (mediaFiles.size() > index)
            mediaFiles.set(index, new MediaFile(node));
        else
            mediaFiles.add(new MediaFile(node));

    }

    /**
     * Builds a Companion from each CompanionAds/Companion element and appends it. Companions from
     * wrappers and the inline ad all stay in the list. Any Throwable ends the loop but keeps the
     * companions already added.
     */
    public void parseCompanions(Node selectedNode) {
        try {
            NodeList compNodes = (NodeList) xPath.evaluate("Creatives/Creative/CompanionAds/Companion",
                    selectedNode, XPathConstants.NODESET);
            if (compNodes != null && compNodes.getLength() > 0) {
                for (int index = 0; index < compNodes.getLength(); index++) {

                    Node compNode = compNodes.item(index);
                    Logger2.debug("Processing Companion Node: {} " + compNode.getTextContent());
                    Companion companion = new Companion(compNode, this);
                    companions.add(companion);
                }
            }
        } catch (Throwable t) {
            Logger2.error("Exception: ", t);
        }
        Logger2.debug("Companion Ads: {} " + companions);
    }

    /**
     * Takes the trimmed first ClickThrough, or null when it is absent or blank, replacing any
     * earlier value.
     */
    public void parseClickThroughNode(Node linearNode) {
        clickThrough = selectText("VideoClicks/ClickThrough", linearNode);
        Logger2.debug("Click Through: {} " + clickThrough);
    }

    /**
     * Collects non-blank CustomClick URLs under "CustomClick". The key is created even when none
     * exist, and this runs only in the VAST 3 inline path.
     */
    public void parseCustomClicks(Node linearNode) {
        try {
            NodeList nodeList = (NodeList) xPath.evaluate("VideoClicks/CustomClick", linearNode, XPathConstants.NODESET);
            if (trackers.get("CustomClick") == null) {
                trackers.put("CustomClick", new ArrayList<>());
            }
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node   item        = nodeList.item(i);
                String textContent = item.getTextContent();
                if (ViewBindings.isNotBlank(textContent)) {
                    trackers.get("CustomClick").add(new Tracker(textContent));
                    Logger2.debug("Custom Click Tracking: {} " + textContent);
                }
            }
        } catch (Throwable t) {
            Logger2.error("Exception: ", t);
        }
    }

    /**
     * Reads the skipoffset attribute of the Linear element through parseOffset. Without the
     * attribute, skipOffset keeps its current value.
     */
    public void parseSkipOffset(Node linearNode) {
        Node offsetNode = null;
        if (linearNode.getAttributes() != null) {
            offsetNode = linearNode.getAttributes().getNamedItem("skipoffset");
        }
        if (offsetNode != null) {
            skipOffset = parseOffset(offsetNode.getTextContent());
        }
    }

    /**
     * Sets adId from the Ad element's id attribute. When the attribute is missing, adId keeps its
     * previous value.
     */
    public void updateAdId(Node adNode) {
        if (adNode.getAttributes() != null &&
                adNode.getAttributes().getNamedItem("id") != null) {
            adId = adNode.getAttributes().getNamedItem("id").getTextContent();
            if (adNode.getAttributes().getNamedItem("conditionalAd") != null) {
                Boolean.valueOf(adNode.getAttributes().getNamedItem("conditionalAd").getTextContent());
            }
        }
    }

    /**
     * Handles a VAST 3 document the same way as parseAd. It additionally reads the Linear
     * skipoffset and custom clicks, and icons from both the inline Linear and the wrapper's first
     * Linear. The return value has the same meaning: true for any non-wrapper Ad and false for a
     * wrapper, so load follows the chain.
     */
    public final boolean parseVersion3Ad(int count, Node vastElement) {
        boolean inlineSuccess = false;
        Node    adNode        = selectNode("/VAST/Ad[1]", vastElement);
        Logger2.debug("AdNode: {} " + (adNode == null ? null : adNode.getTextContent()));

        if (adNode != null) {
            Logger2.debug("Ad element is present");
            if (count == 1) {

                updateAdId(adNode);
                Logger2.debug("AD ID updated to: {} " + adId);
            }

            Node wrapperNode = selectNode("Wrapper", adNode);
            if (wrapperNode == null) {
                Node inlineNode;
                Logger2.debug("This is inline VAST");

                inlineNode = selectNode("InLine", adNode);
                Logger2.debug("Inline node: {} " + (inlineNode == null ? null : inlineNode.getTextContent()));
                if (inlineNode != null) {
                    Logger2.debug("This is inline VAST");
                    parseImpressions(inlineNode);
                    parseErrors(inlineNode);
                    adTitle = selectText("AdTitle", inlineNode);
                    Node linearNode = findLinearNode(inlineNode);
                    Logger2.debug("Supported linear node: {} " + (linearNode == null ? null : linearNode.getTextContent()));
                    if (linearNode != null) {
                        parseDurationNode(linearNode);
                        parseTracking(linearNode);
                        // Runs after parseDurationNode so that a percentage skipoffset can use the
                        // duration. parseExtensions runs next and may replace the value with a
                        // Tellalin SkipOffset.
                        parseSkipOffset(linearNode);
                        parseExtensions(inlineNode);
                        parseMediaFiles(linearNode);
                        adParameters = selectText("AdParameters", linearNode);
                        parseCustomClicks(linearNode);

                        if (vpaid) {
                            Logger2.warn("JS Vpaid present");
                        } else {
                            // Icons and the click-through are read only for plain video, not for
                            // VPAID creatives.
                            parseIcons(linearNode);
                            parseClickThroughNode(linearNode);
                        }

                    } else {
                        Logger2.warn("No compatible linear node");
                        errorCode = 405;
                    }

                    parseCompanions(inlineNode);
                } else {
                    Logger2.warn("Inline Node Absent");
                    errorCode = 300;
                }
                inlineSuccess = true;
            } else {
                Logger2.debug("This is a wrapper");
                vastTagUri = this.selectText("VASTAdTagURI", wrapperNode);
                Logger2.debug("VastTagURI: {} " + vastTagUri);

                parseImpressions(wrapperNode);

                parseErrors(wrapperNode);

                Node linearNode = selectNode("Creatives/Creative/Linear[1]", wrapperNode);
                if (linearNode != null) {
                    parseTracking(linearNode);
                    // Icons from wrapper hops are collected too. An inline icon with the same
                    // program later replaces them.
                    parseIcons(linearNode);
                }

                parseCompanions(wrapperNode);

                parseExtensions(wrapperNode);

            }
        } else {
            Logger2.warn("Ad element is absent");
            errorCode = 303;
        }
        return inlineSuccess;
    }

    /**
     * Turns each Icon with a non-blank resource into an icon entry. It prefers StaticResource and
     * uses HTMLResource when the static one is blank. Position, size, timing and click and view
     * trackers are taken from the Icon's attributes and children, and every icon is tagged with
     * the current adId. Any Throwable ends the remaining icons for this call.
     */
    public final void parseIcons(Node selectedNode) {

        try {
            NodeList compNodes = (NodeList) xPath.evaluate("Icons/Icon",
                    selectedNode, XPathConstants.NODESET);
            if (compNodes == null || compNodes.getLength() == 0) return;

            for (int index = 0; index < compNodes.getLength(); index++) {

                Node compNode = compNodes.item(index);
                if (compNode != null && compNode.getAttributes() != null) {
                    String type         = "";
                    String resourceNode = "";
                    Node   staticNode   = selectNode("StaticResource", compNode);

                    if (staticNode != null) {
                        // The type defaults to "image/jpg" for static resources and "text/html"
                        // for HTML ones when no creativeType attribute is present.
                        type = staticNode.getAttributes() != null && staticNode.getAttributes().getNamedItem("creativeType") != null
                                ? staticNode.getAttributes().getNamedItem("creativeType").getTextContent() : "image/jpg";
                        resourceNode = staticNode.getTextContent();
                    }

                    if (ViewBindings.isBlank(resourceNode)) {

                        Node htmlNode = selectNode("HTMLResource", compNode);
                        if (htmlNode != null) {
                            type = htmlNode.getAttributes() != null && htmlNode.getAttributes().getNamedItem("creativeType") != null
                                    ? htmlNode.getAttributes().getNamedItem("creativeType").getTextContent() : "text/html";
                            resourceNode = htmlNode.getTextContent();
                        }
                    }

                    if (!ViewBindings.isBlank(resourceNode)) {
                        resourceNode = resourceNode.trim();
                        ad.vast.Companion icon = new ad.vast.Companion();
                        icon.resourceType = type;
                        icon.url = resourceNode;
                        // Icons without a program attribute are ignored
                        if (compNode.getAttributes().getNamedItem("program") != null
                                && ViewBindings.isNotBlank(compNode.getAttributes().getNamedItem("program").getTextContent())) {
                            icon.program = compNode.getAttributes().getNamedItem("program").getTextContent().trim();
                            if (compNode.getAttributes().getNamedItem("width") != null) {
                                if (ViewBindings.isNotBlank(compNode.getAttributes().getNamedItem("width").getTextContent()))
                                    icon.width = compNode.getAttributes().getNamedItem("width").getTextContent().trim();
                            }
                            if (compNode.getAttributes().getNamedItem("height") != null) {
                                if (ViewBindings.isNotBlank(compNode.getAttributes().getNamedItem("height").getTextContent()))
                                    icon.height = compNode.getAttributes().getNamedItem("height").getTextContent().trim();
                            }
                            if (compNode.getAttributes().getNamedItem("xPosition") != null) {
                                if (ViewBindings.isNotBlank(compNode.getAttributes().getNamedItem("xPosition").getTextContent()))
                                    icon.horizontalPosition = compNode.getAttributes().getNamedItem("xPosition").getTextContent().trim();
                            }
                            if (compNode.getAttributes().getNamedItem("yPosition") != null) {
                                if (ViewBindings.isNotBlank(compNode.getAttributes().getNamedItem("yPosition").getTextContent()))
                                    icon.verticalPosition = compNode.getAttributes().getNamedItem("yPosition").getTextContent().trim();
                            }
                            if (compNode.getAttributes().getNamedItem("duration") != null) {
                                String duration = compNode.getAttributes().getNamedItem("duration").getTextContent();
                                // Duration and offset go through parseOffset, so percentages are
                                // relative to the ad duration parsed earlier. For example, with a
                                // 40-second ad, "50%" gives 20000.
                                if (ViewBindings.isNotBlank(duration)) icon.duration = parseOffset(duration.trim());
                            }
                            if (compNode.getAttributes().getNamedItem("offset") != null) {
                                String offset = compNode.getAttributes().getNamedItem("offset").getTextContent();
                                if (ViewBindings.isNotBlank(offset)) icon.offset = parseOffset(offset.trim());
                            }
                            icon.adId = adId;
                            Node compClicksNode = selectNode("IconClicks", compNode);
                            if (compClicksNode != null) {
                                // Click trackers are collected only when an IconClickThrough
                                // exists; without one, IconClickTracking elements are ignored.
                                String clickThrough = selectText("IconClickThrough", compClicksNode);
                                if (ViewBindings.isNotEmpty(clickThrough)) {
                                    icon.actionUrl = clickThrough.trim();

                                    NodeList compClickTrackerNodes = (NodeList) xPath.evaluate("IconClickTracking", compClicksNode, XPathConstants.NODESET);
                                    if (compClickTrackerNodes != null && compClickTrackerNodes.getLength() > 0) {
                                        List<Tracker> trackings = icon.trackers;
                                        for (int i = 0; i < compClickTrackerNodes.getLength(); i++) {
                                            if (compClickTrackerNodes.item(i) != null) {
                                                String tracking = compClickTrackerNodes.item(i).getTextContent();
                                                if (ViewBindings.isNotEmpty(tracking)) {
                                                    trackings.add(new Tracker(tracking.trim()));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // View trackers are read directly from the Icon element, independent
                            // of IconClicks.
                            NodeList iconClickTrackerNodes = (NodeList) xPath.evaluate("IconViewTracking", compNode, XPathConstants.NODESET);
                            if (iconClickTrackerNodes != null && iconClickTrackerNodes.getLength() > 0) {
                                List<Tracker> trackings = icon.viewTrackers;
                                for (int k = 0; k < iconClickTrackerNodes.getLength(); k++) {
                                    if (iconClickTrackerNodes.item(k) != null) {
                                        String tracking = iconClickTrackerNodes.item(k).getTextContent();
                                        if (ViewBindings.isNotEmpty(tracking)) {
                                            trackings.add(new Tracker(tracking.trim()));
                                        }
                                    }
                                }
                            }
                            // Earlier icons with the same program, compared case-insensitively,
                            // are removed after the new one is added. For example, a wrapper's
                            // "AdChoices" icon is replaced by the inline ad's.
                            List<ad.vast.Companion> iconsToRemove = new ArrayList<>();
                            for (ad.vast.Companion existing : icons) {
                                if (ViewBindings.isNotBlank(icon.program) && icon.program.equalsIgnoreCase(existing.program)) {
                                    iconsToRemove.add(existing);
                                }
                            }
                            icons.add(icon);
                            icons.removeAll(iconsToRemove);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger2.error("Exception: ", t);
        }
    }

    /**
     * True once any "canReplay" tracker has been added by a Tellalin extension in any hop.
     */
    public boolean hasReplay() {

        if (trackers.get("canReplay") == null || trackers.get("canReplay").size() <= 0)

            return false;
        else return true;
    }

    /**
     * Companion banner built from one Companion element. It stores width, height, the static or
     * HTML resource, the per-event trackers, the click-through and the first click tracker.
     * Instances sort by rounded-down aspect ratio.
     */
    public static class Companion implements Serializable, Comparable {
        public Map<String, List<Tracker>> trackingEvents        = new HashMap<String, List<Tracker>>();
        public List<Tracker>              companionClickTrackings = new ArrayList<Tracker>();
        public String     creativeType;
        public String     htmlResource;
        public int        width;
        public int        height;
        public String     staticResource;
        public String     clickThrough;

        @SuppressWarnings("unchecked")
        public Companion(Node compNode, VastParser vastParser) {

            NamedNodeMap attributes = compNode.getAttributes();

            // Reads the listed attributes in order. Width and height parse to int, with 0 as the
            // fallback passed in, and are the only ones stored.
            for (String attr : companionAttributes) {
                Node attribute = attributes.getNamedItem(attr);
                Logger2.debug("Attribute Value: {} " + (attribute == null ? null : attribute.getTextContent()));
                if (attribute != null) {
                    Attr attrObj = (Attr) attribute;
                    if ("id".equalsIgnoreCase(attrObj.getName())) {
                        attribute.getNodeValue();
                    } else if ("width".equalsIgnoreCase(attrObj.getName())) {
                        width = NumberParser.parseInteger(attribute.getTextContent(), 0);
                    } else if ("height".equalsIgnoreCase(attrObj.getName())) {
                        height = NumberParser.parseInteger(attribute.getTextContent(), 0);
                    } else if ("expandedWidth".equalsIgnoreCase(attrObj.getName()) ||
                            "expandedHeight".equalsIgnoreCase(attrObj.getName())) {

                        NumberParser.parseInteger(attribute.getTextContent(), 0);
                    }
                }
            }

            try {
                // StaticResource takes precedence, and only it supplies creativeType. HTMLResource
                // is tried next, then the spelling HtmlResource.
                Node resourceNode = (Node) vastParser.xPath.evaluate("StaticResource", compNode,
                        XPathConstants.NODE);
                if (resourceNode != null) {

                    staticResource = resourceNode.getTextContent();
                    if (resourceNode.getAttributes() != null && resourceNode.getAttributes().getNamedItem("creativeType") != null) {
                        creativeType = resourceNode.getAttributes().getNamedItem("creativeType").getTextContent();

                    }
                } else {
                    resourceNode = (Node) vastParser.xPath.evaluate("HTMLResource", compNode,
                            XPathConstants.NODE);
                    if (resourceNode == null) {
                        resourceNode = (Node) vastParser.xPath.evaluate("HtmlResource", compNode,
                                XPathConstants.NODE);
                        if (resourceNode != null) htmlResource = resourceNode.getTextContent();
                    } else {
                        htmlResource = resourceNode.getTextContent();
                    }
                }
            } catch (XPathExpressionException e) {
                Logger2.error("", e);
            }

            vastParser.selectText("AltText", compNode);

            try {
                NodeList eventNodes = (NodeList) vastParser.xPath.evaluate("TrackingEvents/Tracking",
                        compNode, XPathConstants.NODESET);
                for (int index = 0; index < eventNodes.getLength(); index++) {
                    Node   eventNode = eventNodes.item(index);
                    // Each companion Tracking element must carry an event attribute. URLs are
                    // grouped per event in this companion's own map.
                    String event     = eventNode.getAttributes().getNamedItem("event").getTextContent();
                    if (trackingEvents.get(event) == null) {
                        trackingEvents.put(event, new ArrayList<>());
                    }
                    trackingEvents.get(event).add(new Tracker(eventNode.getTextContent()));
                }
            } catch (XPathExpressionException e) {
                Logger2.error("", e);
            }
            // Only the first CompanionClickThrough is read. It stays null when absent or blank.
            String clickThroughValue = vastParser.selectText("CompanionClickThrough", compNode);
            if (clickThroughValue != null) {
                clickThrough = clickThroughValue;
            }
            // Only the first CompanionClickTracking becomes a tracker, because selectText returns
            // the first match.
            String s = vastParser.selectText("CompanionClickTracking", compNode);
            if (s != null) {
                companionClickTrackings.add(new Tracker(s));
            }
        }

        /**
         * Compares the integer quotient of the longer side by the shorter side. For example,
         * 300x250 gives 1 and 728x90 gives 8, so the result is 1 - 8 = -7. Any zero dimension on
         * either side makes the two compare equal. The argument must be a Companion or the cast
         * throws ClassCastException.
         */
        @Override
        public int compareTo(Object another) {
            Companion anotherCompanion = (Companion) another;
            if (height != 0 && width != 0 && anotherCompanion.height != 0
                    && anotherCompanion.width != 0) {
                int extent1 = width > height ? width / height : height / width;
                int extent2 = anotherCompanion.width > anotherCompanion.height ?
                        anotherCompanion.width / anotherCompanion.height :
                        anotherCompanion.height / anotherCompanion.width;
                return extent1 - extent2;
            } else {
                return 0;
            }
        }
    }

    /**
     * One MediaFile element. url is the element's text as it stands in the DOM, and the optional
     * attributes keep their defaults when absent.
     */
    public static class MediaFile implements Serializable {
        public  String bitrate       = "";
        public  String width         = "";
        public  String height        = "";
        public  String type          = "";
        public  String url           = "";
        public  Boolean scalable;
        public  Boolean maintainAspectRatio;
        public  String apiFramework = "";
        public  String delivery     = "";

        public MediaFile(Node mediaFileNode) {

            url = mediaFileNode.getTextContent();

            NamedNodeMap attributes = mediaFileNode.getAttributes();
            if (attributes.getNamedItem("delivery") != null) {
                delivery = attributes.getNamedItem("delivery").getTextContent();
            }
            // The type attribute is read without a null check, so every MediaFile element passed
            // in must have one.
            type = attributes.getNamedItem("type").getTextContent();

            if (attributes.getNamedItem("bitrate") != null) {
                bitrate = attributes.getNamedItem("bitrate").getTextContent();
            }
            if (attributes.getNamedItem("apiFramework") != null) {
                apiFramework = attributes.getNamedItem("apiFramework").getTextContent();
            }
            if (attributes.getNamedItem("width") != null) {
                width = attributes.getNamedItem("width").getTextContent();

            }
            if (attributes.getNamedItem("height") != null) {
                height = attributes.getNamedItem("height").getTextContent();

            }
            if (attributes.getNamedItem("scalable") != null) {
                // Boolean.parseBoolean gives true only for "true" in any letter case. The Boolean
                // fields stay null when the attribute is absent.
                scalable = Boolean.parseBoolean(attributes.getNamedItem("scalable").getTextContent());

            }
            if (attributes.getNamedItem("maintainAspectRatio") != null) {
                maintainAspectRatio = Boolean.parseBoolean(attributes.getNamedItem("maintainAspectRatio").getTextContent());

            }

        }

    }


    /**
     * One Card from a Tellalin Cards/Card element. It holds its timing, its resource, click and
     * view trackers, custom data, and trackers grouped by event.
     */
    public static class Card implements Serializable {
        public String       cardId;
        public Duration     duration;
        public Duration     offset;
        public String       mediaUrl       = "";
        public String       creativeType   = "";
        public List<Tracker> clickTracking  = new ArrayList<>();
        public String       clickThrough   = "";
        public List<Tracker> viewTracking   = new ArrayList<>();
        public String       customData     = "";
        public HashMap<String, List<Tracker>> trackers = new HashMap<>();

        public Card(Node cardNode, VastParser vastParser) {
            NamedNodeMap attributes = cardNode.getAttributes();

            // The id, duration and offset attributes are read without null checks, so each Card
            // element must carry all three. Duration and offset use parseDuration formats, so "5"
            // and "00:00:05" both give 5 seconds.
            cardId = attributes.getNamedItem("id").getNodeValue();
            duration = parseDuration(attributes.getNamedItem("duration").getNodeValue());
            offset = parseDuration(attributes.getNamedItem("offset").getNodeValue());

            Node resourceNode = vastParser.selectNode("StaticResource", cardNode);
            if (resourceNode != null) {
                mediaUrl = resourceNode.getTextContent();
                // creativeType becomes "image" only when the StaticResource has a creativeType
                // attribute; otherwise it stays empty. HTMLResource is used only when there is no
                // StaticResource, and it always gives "html".
                if (resourceNode.getAttributes().getNamedItem("creativeType") != null) {
                    creativeType = "image";
                }
            } else {
                resourceNode = vastParser.selectNode("HTMLResource", cardNode);
                if (resourceNode != null) {
                    mediaUrl = resourceNode.getTextContent();
                    creativeType = "html";
                }
            }

            Node cardClicksNode = vastParser.selectNode("CardClicks", cardNode);
            if (cardClicksNode != null) {
                Node clickThrough = vastParser.selectNode("CardClickThrough", cardClicksNode);
                if (clickThrough != null) this.clickThrough = clickThrough.getTextContent();

                // CardClickTracking and CardViewTracking texts are stored untrimmed, with no blank
                // check.
                NodeList clickTrackingNodes = vastParser.selectNodes("CardClickTracking", cardClicksNode);
                if (clickTrackingNodes != null) {
                    for (int i = 0; i < clickTrackingNodes.getLength(); i++) {
                        this.clickTracking.add(
                                new Tracker(clickTrackingNodes.item(i).getTextContent()));
                    }
                }
            }

            NodeList viewTrackingNodes = vastParser.selectNodes("CardViewTracking", cardNode);
            if (viewTrackingNodes != null) {
                for (int i = 0; i < viewTrackingNodes.getLength(); i++) {
                    this.viewTracking.add(
                            new Tracker(viewTrackingNodes.item(i).getTextContent()));
                }
            }

            Node customDataNode = vastParser.selectNode("CustomData", cardNode);
            if (customDataNode != null) {
                customData = customDataNode.getTextContent();
            }

            NodeList trackingNodes = vastParser.selectNodes("TrackingEvents/Tracking", cardNode);
            if (trackingNodes != null) for (int i = 0; i < trackingNodes.getLength(); i++) {
                String         url        = trackingNodes.item(i).getTextContent();
                NamedNodeMap   attributes1 = trackingNodes.item(i).getAttributes();
                // A Tracking without an event attribute is grouped under the empty-string key.
                final String key = attributes1.getNamedItem("event") != null ?
                        attributes1.getNamedItem("event").getTextContent() : "";
                List<Tracker> arrayList = trackers.get(key);
                if (arrayList == null) {
                    // The first URL for a key goes into a new ArrayList, since a singleton list
                    // alone could not take later additions.
                    trackers.put(key, new ArrayList<>(Collections.singletonList(new Tracker(url))));
                } else {
                    arrayList.add(new Tracker(url));
                }
            }
        }

        /**
         * Lists every field for logging. Nested values rely on the toString of Duration, Tracker
         * and the lists.
         */
        @Override
        public String toString() {
            return "Card{" + "id='" + cardId + '\'' + ", duration=" + duration + ", offset=" + offset + ", url='" + mediaUrl + '\'' + ", creativeType='" + creativeType + '\'' + ", clickTracking=" + clickTracking + ", clickThrough='" + clickThrough + '\'' + ", viewTracking=" + viewTracking + ", customData='" + customData + '\'' + ", trackers=" + trackers + '}';
        }
    }
}
