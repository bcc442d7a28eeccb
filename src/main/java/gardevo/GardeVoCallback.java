package gardevo;

import id.co.cyvaren.presentation.gardevo.GardeVoActivity;

/**
 * Injects the GardeVoActivity activity; called once, when it first attaches.
 */
public interface GardeVoCallback {
    void injectActivity(GardeVoActivity gardeVoActivity);
}
