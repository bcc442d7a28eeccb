// Stand-in for the AdColony adapter for Google Mobile Ads mediation (not served here): only its shared
// app options, which util/core/HtmlUtils sets COPPA on. One instance is kept for the process.
package com.google.ads.mediation.adcolony;

import ad.options.AppOptions;

public class AdColonyMediationAdapter {

    private static final AppOptions appOptions = new AppOptions();

    public static AppOptions getAppOptions() {
        return appOptions;
    }
}
