/*
 * Drives the camera path for the profile photo and loads review info. The mode given at
 * construction decides how onActivityResult reads its argument. Mode 0 takes a camera
 * ActivityResult and passes the file named by ImageFileCreator.currentPhotoPath to checkFileSize.
 * Mode 1 takes the camera permission result and launches an image capture intent aimed at a newly
 * created file. Any other mode takes a storage permission result and, if granted, requests the
 * camera permission through cameraPermissionLauncher. The method c stores a ReviewInfo on the
 * fragment when its task reports success.
 */
package app.profile.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.common.ImageFileCreator;

import com.google.android.play.core.review.ReviewInfo;

import id.co.cyvaren.R;
import id.co.cyvaren.presentation.profile.ProfileFragment;

import java.io.File;
import java.io.IOException;

public final class ProfilePhotoCallbacks implements ActivityResultCallback, yf.a_2 {

    private final int mode;
    private final ProfileFragment fragment;

    public ProfilePhotoCallbacks(ProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (mode){
            case 0:
                ProfileFragment this$0 = fragment;
                ActivityResult it = (ActivityResult) o;
                int DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // -1 is Activity.RESULT_OK, so a cancelled capture is ignored without a message.
                if (it.getResultCode() == -1) {
                    String currentPhotoPath = ImageFileCreator.currentPhotoPath;
                    // An empty path is treated like a missing one: "" ends as null, so
                    // checkFileSize is not called.
                    boolean isEmpty = true;
                    if (currentPhotoPath != null) {
                        if (currentPhotoPath.length() != 0) {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            currentPhotoPath = null;
                        }
                    } else {
                        currentPhotoPath = null;
                    }
                    if (currentPhotoPath != null) {
                        File picturePath = new File(currentPhotoPath);
                        this$0.checkFileSize(picturePath);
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
                    ActivityResultLauncher<Intent> cameraLauncher = this$0.cameraLauncher;
                    Activity requireActivity = this$0.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // The fragment's rotation value is read here and decides the orientation extra
                    // below.
                    int rotation = this$0.rotation;
                    Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The output file and orientation extra are added only when a camera app
                    // resolves the intent. The launch below happens either way, unless the
                    // image file cannot be created.
                    if (takePictureIntent.resolveActivity(requireActivity.getPackageManager()) != null) {
                        File createImageFile=null;
                        try {
                            createImageFile = ImageFileCreator.createImageFile(requireActivity);
                        } catch (IOException it3) {
                            timber.log.Timber.e(it3.getLocalizedMessage(),new Object[0]);
                            // Returning here skips the launch entirely and shows no toast.
                            return;
                        }
                        if (createImageFile != null) {
                            // The authority string must match a FileProvider declared in the app
                            // manifest. The resulting content URI lets the camera app write into
                            // this app's file.
                            Uri photoURI = FileProvider.getUriForFile(requireActivity,
                                    "id.co.cyvaren.fileprovider", createImageFile);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photoURI, "getUriForFile(context,\n \u2026.fileprovider\",photoFile)");
                            // Any rotated device asks the camera for portrait orientation
                            switch (rotation){
                                case 1:
                                    takePictureIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    break;
                                case 2:
                                    takePictureIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    break;
                                case 3:
                                    takePictureIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    break;
                                default:
                                    timber.log.Timber.d("Normal rotation, don't do anything", new Object[0]);
                            }
                            // With EXTRA_OUTPUT set, the camera writes the full image into the
                            // file behind photoURI rather than returning it in the result intent.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        }
                    }
                    try {
                        cameraLauncher.launch(takePictureIntent, null);
                    } catch (ActivityNotFoundException e) {
                        timber.log.Timber.e(e.getLocalizedMessage(), new Object[0]);
                        Toast.makeText(this$0.requireActivity(), this$0.getString(R.string.error_message_take_picture), 0).show();
                    }
                } else {
                    // A denied camera permission shows the take-picture error, not the storage
                    // one.
                    String errorPermissionReadStorage = this$0.getString(R.string.error_message_take_picture);
                    Toast makeText = Toast.makeText(this$0.requireActivity(), errorPermissionReadStorage, 0);
                    makeText.show();
                }
                break;
            default:
                this$0 = fragment;
                it2 = (Boolean) o;
                DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                if (it2) {
                    timber.log.Timber.d("onRequestPermissionsResult(): permissions granted", new Object[0]);
                    // Only after the storage grant is the camera permission requested.
                    this$0.cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null);
                } else {
                    // A denied storage permission shows the read-storage error and stops here.
                    String errorPermissionReadStorage = this$0.getString(R.string.error_permission_read_storage);
                    Toast makeText = Toast.makeText(this$0.requireActivity(), errorPermissionReadStorage, 0);
                    makeText.show();
                }
        }

    }

    @Override
    public final void c(yf.i_2 it) {
        ProfileFragment this$0 = fragment;
        int DEFAULT_INDEX = ProfileFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "task");
        // When it.f() is true, the value from it.e() becomes the fragment's reviewInfo. Otherwise
        // reviewInfo is left as it was and only the exception from it.d() is printed, if there is
        // one.
        if (it.f()) {
            this$0.reviewInfo = ((ReviewInfo)it.e());
        } else {
            Exception exception = it.d();
            if (exception != null) {
                exception.printStackTrace();
            }
        }
    }
}
