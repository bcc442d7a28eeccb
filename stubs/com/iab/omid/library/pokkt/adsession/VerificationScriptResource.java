// Stand-in for com.iab.omid.library.pokkt.adsession.VerificationScriptResource of the IAB Open
// Measurement SDK (partner build, not served here): one verification script for a native session.
package com.iab.omid.library.pokkt.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        if (resourceUrl == null) {
            throw new IllegalArgumentException("Resource URL is null");
        }
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) {
        if (vendorKey == null || vendorKey.isEmpty()) {
            throw new IllegalArgumentException("VendorKey is null or empty");
        }
        if (verificationParameters == null || verificationParameters.isEmpty()) {
            throw new IllegalArgumentException("VerificationParameters is null or empty");
        }
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        return new VerificationScriptResource(null, resourceUrl, null);
    }
}
