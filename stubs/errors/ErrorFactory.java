// Stand-in for the IronSource SDK's error builder (not served here), as ironsource/mediation's
// InterstitialAdapterAd and RewardedAdapterAd call it: each method builds the SDK's error object
// (common.AdErrorInfo) for the given ad unit name. The codes are this stand-in's own: 508 is the
// init-error code the callers use themselves, 509 stands for "no such instance to show".
package errors;

import common.AdErrorInfo;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static AdErrorInfo createError(String message, String adUnit) {
        return new AdErrorInfo(508, adUnit + " - " + message);
    }

    public static AdErrorInfo createMissingInstanceError(String adUnit) {
        return new AdErrorInfo(509, adUnit + " - instance not found");
    }
}
