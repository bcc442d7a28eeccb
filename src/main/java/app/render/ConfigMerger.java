/*
 * Merges two CameraX configs into one immutable OptionsBundle, layering the entries of options
 * over a mutable copy of fallback.
 */
package app.render;

import java.util.Iterator;

public final class ConfigMerger {
    public static androidx.camera.core.impl.Config mergeConfigs(androidx.camera.core.impl.Config options, androidx.camera.core.impl.Config fallback) {
        // Null inputs are allowed: both null gives the empty bundle, and a single null side is
        // treated as contributing no options.
        if (options != null || fallback != null) {
            androidx.camera.core.impl.MutableOptionsBundle merged;
            if (fallback != null) {
                merged = androidx.camera.core.impl.MutableOptionsBundle.from(fallback);
            } else {
                merged = androidx.camera.core.impl.MutableOptionsBundle.create();
            }
            if (options != null) {
                // Each option keeps the priority it had in options, so a key present in both
                // inputs at the same priority ends up with the value from options.
                for (Iterator<androidx.camera.core.impl.Config.Option<?>> it = options.listOptions().iterator(); it.hasNext(); ) {
                    androidx.camera.core.impl.Config.Option<Object> option = (androidx.camera.core.impl.Config.Option<Object>) it.next();
                    merged.insertOption(option, options.getOptionPriority(option), options.retrieveOption(option));
                }
            }
            return androidx.camera.core.impl.OptionsBundle.from(merged);
        }
        return androidx.camera.core.impl.OptionsBundle.emptyBundle();
    }
}
