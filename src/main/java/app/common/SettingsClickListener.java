/*
 * Handles the buttons that send the user to system settings on behalf of a
 * LocationPermissionLiveData. Code 0 opens the location source settings, and any other code opens
 * this app's details page. Each branch first dismisses its own dialog if that dialog exists.
 */
package app.common;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import id.co.cyvaren.R;

public final class SettingsClickListener
        implements View.OnClickListener {

    public final int type;
    public final LocationPermissionLiveData owner;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LocationPermissionLiveData liveData = this.owner;
                AlertDialog alertDialog = liveData.getLocationDialog();
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                try {
                    // Request code 2009 identifies this launch in the activity's result callback.
                    // A failed launch, such as no activity handling the action, throws and is
                    // handled below.
                    liveData.getContext().startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 2009);
                    // Cancel runs only when the launch did not throw.
                    Dialog dialog = liveData.getLocationDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                    String string = liveData.getContext().getString(R.string.message_permission_error_no_location_source_settings);
                    // On failure the error text is emitted to observers as a Message state instead
                    // of propagating the exception.
                    liveData.emitState(new LocationPermissionLiveData.LocationPermissionState.Message(string));
                }
                return;
            default:
                LocationPermissionLiveData settingsLiveData = this.owner;
                AlertDialog alertDialog2 = settingsLiveData.getSettingsDialog();
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                String packageName = settingsLiveData.getContext().getPackageName();
                // A package URI with the app's own package name and no fragment points the details
                // screen at this app.
                Uri fromParts = Uri.fromParts("package", packageName, (String) null);
                intent.setData(fromParts);
                settingsLiveData.getContext().startActivity(intent);
                return;
        }
    }

    public SettingsClickListener(LocationPermissionLiveData locationPermissionLiveData, int i) {
        this.type = i;
        this.owner = locationPermissionLiveData;
    }
}
