// Stand-in for the IronSource SDK's demand-only listener registry (not served here), as
// ironsource/mediation/InterstitialAdapterAd looks listeners up in it: a map from instance ID to the
// listener registered for it.
package demandonly;

import java.util.concurrent.ConcurrentHashMap;

public final class DemandOnlyRegistry {
    private DemandOnlyRegistry() {
    }

    public static class Listeners extends ConcurrentHashMap<String, Object> {
    }
}
