// Stand-in for the IronSource SDK's ad listener (not served here), as app/ads/AdLoadFailedTask
// calls it when a load failed.
package listeners;

import common.AdErrorInfo;

public interface AdListener {
    void onAdLoadFailed(AdErrorInfo error);
}
