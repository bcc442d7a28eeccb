/*
 * Holds as shared constants the locations of the VPAID wrapper page, the MRAID bridge script and
 * the MRAID parallax bridge script.
 */
package config;

import c7.m_2;

public class BridgeUrls {

    /**
     * Each constant pairs an apps.sascdn.com URL with the same path on apps-dev.sascdn.com,
     * followed by false.
     */
    public static final m_2 vpaidWrapperUrl = new m_2("https://apps.sascdn.com/sdk/vpaid/vpaid-wrapper.1.5.html", "https://apps-dev.sascdn.com/sdk/vpaid/vpaid-wrapper.1.5.html", false);

    public static final m_2 mraidBridgeUrl = new m_2("https://apps.sascdn.com/sdk/mraid/android-sdk-mraid-bridge-2.4.min.js", "https://apps-dev.sascdn.com/sdk/mraid/android-sdk-mraid-bridge-2.4.min.js", false);

    public static final m_2 mraidParallaxBridgeUrl = new m_2("https://apps.sascdn.com/sdk/mraid/mraid-parallax-bridge-1.0.min.js", "https://apps-dev.sascdn.com/sdk/mraid/mraid-parallax-bridge-1.0.min.js", false);

}
