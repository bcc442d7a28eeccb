// Stand-in for the Chartboost SDK's internal ad cache loader (not served here), as ad/bridge's cache
// load handlers drive it. It keeps the ad unit loaded for each location (onLoaded), hands errors to
// its listener (onError) and loaded requests to its show handler. Ad loads have no fill here:
// startLoad reports that as an error.
package ad.bridge;

import java.util.HashMap;
import java.util.Map;

public class AdCacheLoader {
    public final Config config;
    public final ShowHandler showHandler;
    public final com.chartboost.sdk.impl.z0_2 notifier;
    public final Listener listener;
    public int retries;
    public final Map<String, com.chartboost.sdk.impl.f2_2> loaded = new HashMap<>();

    public AdCacheLoader(Config config, ShowHandler showHandler, com.chartboost.sdk.impl.z0_2 notifier, Listener listener) {
        this.config = config;
        this.showHandler = showHandler;
        this.notifier = notifier;
        this.listener = listener;
    }

    public void onLoaded(String location, com.chartboost.sdk.impl.f2_2 adUnit) {
        if (adUnit == null) {
            loaded.remove(location);
        } else {
            loaded.put(location, adUnit);
        }
    }

    public void onError(AppRequest request, LoadResult.Error error) {
        listener.onError(request, error);
    }

    public void startLoad(AppRequest request) {
        retries++;
        onError(request, new LoadResult.Error("No ad fill"));
    }

    /** The ad format the loader serves, by name. */
    public static class Config {
        public final String name;

        public Config(String name) {
            this.name = name;
        }
    }

    /** Shows a loaded request; the loader passes itself as both of its callbacks. */
    public interface ShowHandler {
        void show(AppRequest request, String adType, Object shownCallback, Object errorCallback);
    }

    /** Told when a request fails. */
    public interface Listener {
        void onError(AppRequest request, LoadResult.Error error);
    }
}
