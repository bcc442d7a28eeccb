// Stand-in for the Yandex Mobile Ads SDK type AdError: why an ad could not be shown.
package com.yandex.mobile.ads.common;

public class AdError {
    public final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
