package cctvdetailinject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.gardevo.Hilt_GardeVoActivity;
import id.co.cyvaren.presentation.gardevo.GardeVoActivity;
import gardevo.GardeVoCallback;

/**
 * Injects GardeVoActivity through its activity component the first time a context is available.
 */
public class ClickTarget implements OnContextAvailableListener {
    public final Hilt_GardeVoActivity activity;

    public ClickTarget(Hilt_GardeVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((GardeVoCallback) activity.generatedComponent()).injectActivity((GardeVoActivity) activity);
        }
    }
}
