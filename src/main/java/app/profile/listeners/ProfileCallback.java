/*
 * Single-method callback that hands a ProfileFragment to an action.
 */
package app.profile.listeners;

import id.co.cyvaren.presentation.profile.ProfileFragment;

public interface ProfileCallback {
    void onProfileAction(ProfileFragment profile);
}
