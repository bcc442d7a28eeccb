// Stand-in for the IronSource SDK's core singleton (not served here), as ironsource/mediation's
// InterstitialAdapterAd and RewardedAdapterAd read it: its logger, whether each ad unit was set up
// in demand-only mode, the demand-only managers and the registry of per-instance listeners.
// Nothing here sets the SDK up, so both modes stay off and the managers stay null.
package app.ads;

import android.util.Log;

import demandonly.DemandOnlyRegistry;
import demandonly.InterstitialVideoManager;
import demandonly.RewardedVideoManager;
import logging.LogCategory;

public class IronSourceCore {
    public final Logger logger = new Logger();
    public boolean demandOnlyInterstitial;
    public boolean demandOnlyRewarded;
    public InterstitialVideoManager interstitialVideoManager;
    public RewardedVideoManager rewardedVideoManager;
    public Object demandOnlyRegistry = new DemandOnlyRegistry.Listeners();

    public static final class Holder {
        public static final IronSourceCore instance = new IronSourceCore();
    }

    // Writes to the Android log under the category's name; level 3 is an error, 2 a warning.
    public static final class Logger {
        public void log(LogCategory.AdLogCategory category, String message, int level) {
            if (level >= 3) {
                Log.e(category.name(), message);
            } else if (level == 2) {
                Log.w(category.name(), message);
            } else {
                Log.i(category.name(), message);
            }
        }

        public void logException(LogCategory.AdLogCategory category, String message, Throwable error) {
            Log.e(category.name(), message, error);
        }
    }
}
