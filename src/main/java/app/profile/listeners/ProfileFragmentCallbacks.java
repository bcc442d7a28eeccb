/*
 * Bundles callbacks for the profile fragment: scroll changes, activity results and a task
 * completion. The mode given at construction decides how onActivityResult reads its argument. Mode
 * 0 treats it as a gallery pick, resolves it to a file path and passes that to checkFileSize. Mode
 * 1 treats it as a permission grant and opens the image picker through galleryLauncher. Any other
 * mode treats it as an Integer code, where 100 saves pendingToken as the user's phone and shows a
 * confirmation dialog. All shared state is read from or written to the fragment.
 */
package app.profile.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;

import navigation.ScrollCallbacks;

import app.wiring.AlertDismissClickListener;

import id.co.obtedex.model.response.account.User;
import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseFragment;
import id.co.cyvaren.presentation.profile.ProfileFragment;
import id.co.cyvaren.presentation.profile.ProfileViewModel;

import java.io.File;

public final class ProfileFragmentCallbacks implements ActivityResultCallback, NestedScrollView.OnScrollChangeListener, yf.a_2 {

    /**
     * Only onActivityResult reads this, and it has three branches: 0, 1 and any other value.
     */
    private final int mode;
    private final ProfileFragment fragment;

    public ProfileFragmentCallbacks(ProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ProfileFragment this$0 = fragment;
        int DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The two checks are independent. Reaching 0 while scrolling up fires only
        // showNavigation, because scrollY cannot exceed oldScrollY there.
        if (scrollY > oldScrollY) {
            // The navigation calls are skipped whenever the fragment has no mainListener set.
            ScrollCallbacks scrollCallbacks = this$0.mainListener;
            if (scrollCallbacks != null) {
                scrollCallbacks.hideNavigation();
            }
        }
        if (scrollY == 0) {
            ScrollCallbacks scrollCallbacks2 = this$0.mainListener;
            if (scrollCallbacks2 != null) {
                scrollCallbacks2.showNavigation();
            }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        Uri dataUri;
        String[] array;
        switch (mode){
            case 0:
                ProfileFragment this$0 = fragment;
                ActivityResult it = (ActivityResult) o;
                int DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // -1 is Activity.RESULT_OK, so a cancelled pick does nothing and shows no message.
                if (it.getResultCode() == -1) {
                    Intent data = it.getData();
                    if (data != null) {
                        if ((dataUri = data.getData()) != null) {
                            // Asks the content resolver for only the file-system path column of
                            // the picked image.
                            array = new String[]{MediaStore.Images.Media.DATA};
                            Cursor cursor = this$0.requireActivity().getContentResolver().query(dataUri, array, null, null, null);
                            // A null cursor ends the branch silently, without the failure message.
                            if (cursor != null) {
                                String columnIndex = array[0];
                                String picturePath = null;
                                try {
                                    // Only the first row is read. An empty cursor leaves
                                    // picturePath null, so the failure message is shown.
                                    if (cursor.moveToFirst()) {
                                        picturePath = cursor.getString(cursor.getColumnIndex(columnIndex));
                                    }
                                } finally {
                                    // Closing in finally releases the cursor even if
                                    // getColumnIndex or getString throws.
                                    cursor.close();
                                }
                                if (picturePath != null) {
                                    File photoFile = new File(picturePath);
                                    this$0.checkFileSize(photoFile);
                                } else {
                                    this$0.showMessageWithDefaults(this$0.getString(R.string.message_failed_select_image));
                                }
                            }
                        } else {
                            // A missing URI and missing intent data both end with the same failure
                            // message.
                            String string = this$0.getString(R.string.message_failed_select_image);
                            this$0.showMessageWithDefaults(string);
                        }
                    } else {
                        String string2 = this$0.getString(R.string.message_failed_select_image);
                        this$0.showMessageWithDefaults(string2);
                    }
                }
                break;
            case 1:
                this$0 = fragment;
                Boolean it2 = (Boolean) o;
                DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                if (it2) {
                    timber.log.Timber.d("onRequestPermissionsResult(): permissions granted", new Object[0]);
                    ActivityResultLauncher<Intent> launcher = this$0.galleryLauncher;
                    // ACTION_PICK over the external image store, narrowed to image MIME types,
                    // lets the user choose a picture whose result returns through galleryLauncher.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    launcher.launch(intent, null);
                } else {
                    String readPermission = this$0.getString(R.string.error_permission_read_storage);
                    // 0 is Toast.LENGTH_SHORT.
                    Toast makeText = Toast.makeText(this$0.requireActivity(), readPermission, 0);
                    makeText.show();
                }
                break;
            default:
                this$0 = fragment;
                Integer num = (Integer) o;
                DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (num != null) {
                    // Only the code 100 has an effect, while null and every other code are
                    // ignored.
                    if (num==100) {
                        // Store the new phone number on the saved user
                        ProfileViewModel viewModel = this$0.getViewModel();
                        User user = viewModel.getUserSession().getUser();
                        if (user != null) {
                            // The stored value is the fragment's pendingToken. With no user in the
                            // session nothing is saved, but the dialog below is still shown.
                            user.setPhone(this$0.pendingToken);
                            viewModel.getUserSession().saveUser(user);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this$0.requireActivity());
                        LayoutInflater inflater = this$0.requireActivity().getLayoutInflater();
                        int i = R.layout.dialog_change_number_phone;
                        View view = inflater.inflate(i, null);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "this.layoutInflater.infl\u2026hange_number_phone, null)");
                        builder.setView(view);
                        AlertDialog dialog = builder.create();
                        int i2 = R.id.btn_ok;
                        View findViewById = view.findViewById(i2);
                        // The layout's OK button closes this dialog through
                        // AlertDismissClickListener.
                        AlertDismissClickListener dismissClickListener = new AlertDismissClickListener(dialog, 3);
                        findViewById.setOnClickListener(dismissClickListener);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // ColorDrawable(0) is fully transparent, so the window adds no
                            // background of its own behind the inflated layout.
                            ColorDrawable colorDrawable = new ColorDrawable(0);
                            window.setBackgroundDrawable(colorDrawable);
                        }
                        dialog.show();
                    }
                }
        }

    }

    @Override
    public final void c(yf.i_2 it) {
        // The argument is only null-checked, so the same fixed message appears whatever the task
        // holds.
        ProfileFragment this$0 = fragment;
        int DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        String message = "Rating complete";
        this$0.showMessageWithDefaults(message);
    }
}
