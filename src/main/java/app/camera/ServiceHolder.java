/*
 * Looks up the ConfigQuirk once at construction and keeps it in configProvider, which may be null.
 */
package app.camera;

import quirk.ConfigQuirk;
import quirk.ServiceLocator;

public class ServiceHolder {

    public final ConfigQuirk configProvider;
    public ServiceHolder() {
        this.configProvider = (ConfigQuirk) ServiceLocator.get(ConfigQuirk.class);
    }
}
