// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names SdkState:
// the state ad/bridge/SdkBootstrap keeps. It keeps the Application SdkBootstrap.initialize stores,
// and hands out the dependencies and settings it holds; none are built here, so asking before the
// SDK's own setup filled them in fails.
package ad.bridge;

import android.app.Application;

public class SdkState {
    public Application application;
    public AdDependencies dependencies;
    public AdSettings settings;

    public AdDependencies dependencies() {
        if (dependencies == null) {
            throw new IllegalStateException("Chartboost SDK dependencies are not set up");
        }
        return dependencies;
    }

    public AdSettings settings() {
        if (settings == null) {
            throw new IllegalStateException("Chartboost SDK settings are not set up");
        }
        return settings;
    }
}
