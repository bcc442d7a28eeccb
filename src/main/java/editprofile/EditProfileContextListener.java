package editprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.editprofile.Hilt_EditProfileActivity;
import id.co.cyvaren.presentation.editprofile.EditProfileActivity;

/**
 * Injects EditProfileActivity through its activity component the first time a context is available.
 */
public class EditProfileContextListener implements OnContextAvailableListener {
    public final Hilt_EditProfileActivity activity;

    public EditProfileContextListener(Hilt_EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((EditProfileInjector) activity.generatedComponent()).injectEditProfileActivity((EditProfileActivity) activity);
        }
    }
}
