// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/AdComponents names as AdModel;
// ad/bridge/AdComponentsImpl builds it from the context, event tracker, session store and cache, which it keeps.
package ad.bridge;

import android.content.Context;

public class AdModel {
    public final Context context;
    public final PrefsStringSaver eventTracker;
    public final com.chartboost.sdk.impl.y0_2 sessionStore;
    public final Object cache;

    public AdModel(Context context, PrefsStringSaver eventTracker, com.chartboost.sdk.impl.y0_2 sessionStore, Object cache, Object fifth, int defaults) {
        this.context = context;
        this.eventTracker = eventTracker;
        this.sessionStore = sessionStore;
        this.cache = cache;
    }
}
