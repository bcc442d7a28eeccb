/*
 * Click handler for a dialog button that starts a permission request from the profile fragment and
 * then dismisses the dialog. The mode fixed at construction picks the launcher: 0 uses
 * galleryPermissionLauncher, and any other value uses storagePermissionLauncher. Both are given
 * the permission from getStoragePermission.
 */
package app.profile.listeners;

import android.app.AlertDialog;
import android.view.View;

import id.co.cyvaren.presentation.profile.ProfileFragment;

public final class DialogButtonListener implements View.OnClickListener {

    private final int mode;
    private final ProfileFragment fragment;
    private final AlertDialog dialog;

    public DialogButtonListener(ProfileFragment fragment, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                ProfileFragment this$0 = fragment;
                AlertDialog dialog = this.dialog;
                int DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.galleryPermissionLauncher.launch(this$0.getStoragePermission(), null);
                // The request is launched before the dialog is dismissed, using the dialog
                // captured at construction.
                dialog.dismiss();
                break;
            // Every non-zero mode takes this branch, so 1 and 7 behave the same.
            default:
                this$0 = fragment;
                dialog = this.dialog;
                DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.storagePermissionLauncher.launch(this$0.getStoragePermission(), null);
                dialog.dismiss();
        }
    }
}
