package detailinfoinject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.moladin.Hilt_DetailMoladinInfoActivity;
import id.co.cyvaren.presentation.moladin.DetailMoladinInfoActivity;
import infodetail.DetailInfoInjector;

/**
 * Injects DetailMoladinInfoActivity through its activity component the first time a context is available.
 */
public class DetailInfoContextListener implements OnContextAvailableListener {
    public final Hilt_DetailMoladinInfoActivity activity;

    public DetailInfoContextListener(Hilt_DetailMoladinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((DetailInfoInjector) activity.generatedComponent()).injectDetailInfoActivity((DetailMoladinInfoActivity) activity);
        }
    }
}
