/*
 * Holds a load's ImageTarget weakly; ImageRequestListener matches entries by identity.
 */
package image;

import java.lang.ref.WeakReference;

public class RegistryEntry {

    public final WeakReference<ImageTarget> target;

    public RegistryEntry(ImageTarget target) {
        this.target = new WeakReference<>(target);
    }
}
