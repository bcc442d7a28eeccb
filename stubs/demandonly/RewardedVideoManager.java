// Stand-in for the IronSource SDK's demand-only rewarded manager (not served here), as
// ironsource/mediation/RewardedAdapterAd uses it: the loaded instances by instance ID, and the two
// event reports, which here go to the Android log.
package demandonly;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public class RewardedVideoManager {
    public final ConcurrentHashMap<String, RewardedVideoAd> ads = new ConcurrentHashMap<>();

    public static void reportEvent(int eventId, String instanceId) {
        Log.i("RewardedVideoManager", "event " + eventId + " instanceId=" + instanceId);
    }

    public static void reportAdEvent(int eventId, RewardedVideoAd ad, Object[][] extras) {
        Log.i("RewardedVideoManager", "event " + eventId + " ad=" + ad);
    }
}
