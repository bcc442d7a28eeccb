/*
 * Lazily created singleton whose source comes from the configuration manager; both location
 * getters first require that source to be non-null.
 */
package location;

import android.location.Location;
import config.ConfigurationManager;
import java.util.Objects;
import locating.LocationSource;

/**
 * Singleton holding the location source obtained from {@link ConfigurationManager#getInstance()}.
 */
public class LocationProvider {

    public static LocationProvider instance;

    public LocationSource source;

    public LocationProvider(LocationSource source) {
        this.source = source;
    }

    synchronized public static LocationProvider getInstance() {
        // The method holds the class lock, so concurrent first calls create only one instance.
        if (instance == null) {
            instance = new LocationProvider(ConfigurationManager.getInstance());
        }
        return instance;
    }

    public final Location getCachedLocation() {
        Objects.requireNonNull(source);
        return null;
    }

    public Location getLocation() {
        // A null source therefore fails here, inside getCachedLocation, before the second check.
        getCachedLocation();
        Objects.requireNonNull(source);
        return null;
    }
}
