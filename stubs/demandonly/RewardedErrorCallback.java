// Stand-in for the IronSource SDK's demand-only rewarded listener wrapper (not served here), as
// ironsource/mediation/RewardedAdapterAd reports show failures to its shared instance; with no app
// listener here, the failure is written to the Android log.
package demandonly;

import android.util.Log;

import common.AdErrorInfo;

public class RewardedErrorCallback {
    public static final RewardedErrorCallback instance = new RewardedErrorCallback();

    public void onShowFailed(String instanceId, AdErrorInfo errorInfo) {
        Log.w("RewardedErrorCallback", "onShowFailed instanceId=" + instanceId + " code=" + errorInfo.code
                + " message=" + errorInfo.message);
    }
}
