package editprofile;

import id.co.cyvaren.presentation.editprofile.EditProfileActivity;

/**
 * Injects the EditProfileActivity activity; called once, when it first attaches.
 */
public interface EditProfileInjector {
    void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
