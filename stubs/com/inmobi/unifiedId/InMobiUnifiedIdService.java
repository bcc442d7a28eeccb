// Stand-in for the InMobi SDK internal class InMobiUnifiedIdService; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.inmobi.unifiedId;

public final class InMobiUnifiedIdService {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(InMobiUnifiedIdInterface callback) {
    }
}
