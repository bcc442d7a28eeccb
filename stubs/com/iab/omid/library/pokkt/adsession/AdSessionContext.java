// Stand-in for com.iab.omid.library.pokkt.adsession.AdSessionContext of the IAB Open Measurement SDK
// (partner build, not served here): what a session measures, an HTML WebView or a native view with
// verification scripts.
package com.iab.omid.library.pokkt.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final String omidJsScriptContent;
    public final List<VerificationScriptResource> verificationScriptResources;
    public final String contentUrl;
    public final String customReferenceData;

    private AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent, List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = resources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        // Unlike the OM SDK, which also throws for a null Partner, this stub checks only the
        // WebView.
        if (webView == null) {
            throw new IllegalArgumentException("WebView is null");
        }
        return new AdSessionContext(partner, webView, null, new ArrayList<VerificationScriptResource>(), contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent, List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        // The Partner is not checked for null here, unlike in the OM SDK.
        if (omidJsScriptContent == null || omidJsScriptContent.isEmpty()) {
            throw new IllegalArgumentException("OM SDK JS script content is null or empty");
        }
        if (resources == null) {
            throw new IllegalArgumentException("VerificationScriptResources is null");
        }
        return new AdSessionContext(partner, null, omidJsScriptContent, new ArrayList<>(resources), contentUrl, customReferenceData);
    }
}
