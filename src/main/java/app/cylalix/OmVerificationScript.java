/*
 * Holds one OM verification script entry, a vendor key, a script URL and a parameter string, which
 * setUpNativeSession turns into SDK verification resources. The XML constructor reads a node's
 * vendor attribute and its JavaScriptResource and VerificationParameters children; the two JSON
 * constructors read keys of an object, one of them taking the URL as a separate argument. An entry
 * whose apiFramework is not "omid" keeps null fields, except that the XML path sets vendorKey
 * before it checks.
 */
package app.cylalix;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OmVerificationScript implements Serializable {
    public String vendorKey;
    public String resourceUrl;
    public String verificationParameters;

    /**
     * Reads attributes from node directly, so it expects an element node; a missing vendor
     * attribute gives an empty vendor key.
     */
    public OmVerificationScript(Node node) {
        NamedNodeMap attributes = node.getAttributes();

        Node itemVendorKey = attributes.getNamedItem("vendor");
        this.vendorKey = itemVendorKey != null ? itemVendorKey.getNodeValue() : "";

        NodeList nodes = node.getChildNodes();
        // Every node with at least one child is scanned; a childless node leaves
        // resourceUrl and verificationParameters null.
        if (nodes != null && nodes.getLength() > 0) {

            for (int i = 0; i < nodes.getLength(); i++) {

                Node node1 = nodes.item(i);

                String nodeName = node1.getNodeName();

                if ("JavaScriptResource".equals(nodeName)) {

                    NamedNodeMap attributesJS = node1.getAttributes();

                    Node itemApiFramework = attributesJS.getNamedItem("apiFramework");
                    String apiFramework = itemApiFramework != null ? itemApiFramework.getNodeValue() : "";

                    // This return leaves the whole constructor, not just the loop, so a non-omid
                    // JavaScriptResource also skips any later VerificationParameters child while
                    // vendorKey stays set.
                    if (!"omid".equals(apiFramework)) return;

                    Node itemBrowserOption = attributesJS.getNamedItem("browserOptional");
                    boolean browserOption = Boolean.valueOf(("0".equals(itemBrowserOption != null ? itemBrowserOption.getNodeValue() : "0") ? "false" : "true"));

                    String url = ((Element) node1).getTextContent();
                    // Only the trimmed text is stored; with several accepted JavaScriptResource
                    // children, the last one wins.
                    this.resourceUrl = url.trim();

                } else if ("TrackingEvents".equals(nodeName)) {

                    String events = ((Element) node1).getTextContent();

                    // Skipped when no accepted JavaScriptResource came first; later children are
                    // still read.
                    if (Objects.isNull(this.resourceUrl)) continue;

                } else if ("VerificationParameters".equals(nodeName)) {

                    String verificationParameters = ((Element) node1).getTextContent();

                    // Trimmed as well; a later VerificationParameters child overwrites an earlier
                    // one.
                    this.verificationParameters = verificationParameters.trim();

                }

            }
        }
    }

    /**
     * A non-omid entry leaves all three fields null; for an omid entry, missing keys come back
     * from optString as defaults rather than nulls.
     */
    public OmVerificationScript(String omidUrl, JSONObject jsonObject) {
        String apiFramework = jsonObject.optString("apiFramework");
        if (!"omid".equals(apiFramework)) return;
        this.vendorKey = jsonObject.optString("vendorKey");
        this.resourceUrl = omidUrl;
        this.verificationParameters = jsonObject.optString("verificationParameters");
        boolean browserOption = jsonObject.optBoolean("browserOptional");
        String verificationNotExecuted = jsonObject.optString("verificationNotExecuted");
    }

    public OmVerificationScript(JSONObject jsonObject) {

        String apiFramework = jsonObject.optString("apiFramework");

        if (!"omid".equals(apiFramework)) return;

        this.vendorKey = jsonObject.optString("vendorKey");
        // Here the script URL comes from javascriptResourceUrl instead of a separate argument.
        this.resourceUrl = jsonObject.optString("javascriptResourceUrl");
        this.verificationParameters = jsonObject.optString("verificationParameters");
        boolean browserOption = jsonObject.optBoolean("browserOptional");
        String verificationNotExecuted = jsonObject.optString("verificationNotExecuted");
    }
}
