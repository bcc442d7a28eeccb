package mapsinject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.moladin.maps.Hilt_MoladinMapsActivity;
import id.co.cyvaren.presentation.moladin.maps.MoladinMapsActivity;
import infomaps.InfoMapsInjector;

/**
 * Injects MoladinMapsActivity through its activity component the first time a context is available.
 */
public class MapsContextListener implements OnContextAvailableListener {
    public final Hilt_MoladinMapsActivity activity;

    public MapsContextListener(Hilt_MoladinMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((InfoMapsInjector) activity.generatedComponent()).injectMapsActivity((MoladinMapsActivity) activity);
        }
    }
}
