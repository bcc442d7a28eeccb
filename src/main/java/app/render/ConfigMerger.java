package app.render;

import java.util.Iterator;

public final class ConfigMerger {
    /**
     * Entries from options override fallback entries, and each keeps its own priority. When both
     * are null, this returns the same shared value as EmptyConfig.h().
     */
    public static androidx.camera.core.impl.q_2 mergeConfigs(androidx.camera.core.impl.q_2 options, androidx.camera.core.impl.q_2 fallback) {
        if (options != null || fallback != null) {
            androidx.camera.core.impl.y_2 merged;
            if (fallback != null) {
                merged = androidx.camera.core.impl.y_2.E(fallback);
            } else {
                merged = androidx.camera.core.impl.y_2.D();
            }
            if (options != null) {
                for (Iterator<androidx.camera.core.impl.q_2.a_2> it = options.c().iterator(); it.hasNext(); ) {
                    androidx.camera.core.impl.q_2.a_2 option = it.next();
                    merged.F(option, options.e(option), options.a(option));
                }
            }
            return androidx.camera.core.impl.z_2.C(merged);
        }
        return androidx.camera.core.impl.z_2.A;
    }
}
