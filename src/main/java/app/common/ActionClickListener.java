/*
 * Handles clicks on the buttons of the location-permission dialogs owned by a
 * LocationPermissionLiveData, choosing one of three behaviours by an integer code fixed at
 * construction. Each branch first dismisses the dialog it belongs to, if that dialog exists. It
 * then either closes the task's activities or shows the permission-denied dialog.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final LocationPermissionLiveData owner;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Code 0 is the denied dialog's button: finishAffinity ends this activity and every
            // activity below it in the same affinity.
            case 0:
                LocationPermissionLiveData liveData = this.owner;
                AlertDialog alertDialog = liveData.getPermissionDeniedDialog();
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                liveData.getContext().finishAffinity();
                return;
            // Code 1 dismisses the location dialog and then shows the permission-denied dialog.
            case 1:
                LocationPermissionLiveData locationLiveData = this.owner;
                AlertDialog alertDialog2 = locationLiveData.getLocationDialog();
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                locationLiveData.showPermissionDeniedDialog();
                return;
            // Any code other than 0 or 1 lands here; it differs from code 1 only in which dialog
            // it dismisses first.
            default:
                LocationPermissionLiveData settingsLiveData = this.owner;
                AlertDialog alertDialog3 = settingsLiveData.getSettingsDialog();
                if (alertDialog3 != null) {
                    alertDialog3.dismiss();
                }
                settingsLiveData.showPermissionDeniedDialog();
                return;
        }
    }

    public ActionClickListener(LocationPermissionLiveData locationPermissionLiveData, int i) {
        this.type = i;
        this.owner = locationPermissionLiveData;
    }
}
