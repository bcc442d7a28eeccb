/*
 * Wraps the error code, message and domain in an AdError and passes it to the given callback's
 * onFailure.
 */
package app.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class LoadFailureReporter {
    public static void sendError(final int errorCode, final String message, final String domain, final MediationAdLoadCallback mediationAdLoadCallback) {
        mediationAdLoadCallback.onFailure(new AdError(errorCode, message, domain));
    }
}
