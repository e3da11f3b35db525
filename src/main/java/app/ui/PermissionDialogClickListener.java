/*
 * Handles a tap on one of the image-source options in a dialog for ImageUploadFragment. One class
 * serves both options, selected by the mode given at construction. Each branch closes the dialog
 * and then checks the relevant runtime permission. If the permission is missing, it launches the
 * fragment's permission launcher. If the permission is granted, it launches the camera-capture or
 * gallery-pick intent through the fragment's matching result launcher. Each launcher must already
 * be registered on the fragment, or an uninitialized-property error is thrown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import com.reed.learning.R;

public final class PermissionDialogClickListener implements View.OnClickListener {
    /**
     * A value of 0 selects the camera branch, and every other value selects the gallery branch.
     */
    public final int mode;
    public final Dialog dialog;
    public final ImageUploadFragment fragment;

    @Override
    public final void onClick(View view) {
        // mode 0 takes a photo with the camera, any other mode picks an image from the gallery
        switch (mode) {
            case 0:
                Dialog dialog = this.dialog;
                ImageUploadFragment fragment = this.fragment;
                int value = ImageUploadFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog closes before any launch, so it is gone whether a permission prompt
                // or the camera follows.
                dialog.dismiss();
                // Without camera permission, only the permission request is launched, and this tap
                // does not open the camera.
                if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> launcher = fragment.cameraPermissionLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedProperty("cameraPermission");
                        throw null;
                    }
                    launcher.launch("android.permission.CAMERA", null);
                } else {
                    ActivityResultLauncher<Intent> launcher = fragment.cropLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedProperty("takePicture");
                        throw null;
                    }
                    // The capture intent goes through the fragment's cropLauncher, which handles
                    // the result of the taken photo.
                    launcher.launch(new Intent("android.media.action.IMAGE_CAPTURE"), null);
                }
                break;
            default:
                Dialog dialog2 = this.dialog;
                ImageUploadFragment fragment2 = this.fragment;
                int value2 = ImageUploadFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                dialog2.dismiss();
                // Read-external-storage permission is required before the gallery is opened.
                if (!AppUtils.hasStoragePermission(fragment2.requireActivity())) {
                    ActivityResultLauncher<String> launcher = fragment2.storagePermissionLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedProperty("storagePermission");
                        throw null;
                    }
                    launcher.launch("android.permission.READ_EXTERNAL_STORAGE", null);
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> launcher = fragment2.galleryLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedProperty("galleryLauncher");
                        throw null;
                    }
                    launcher.launch(Intent.createChooser(intent, AppUtils.getStringRes(R.string.select_image)), null);
                }
                break;
        }
    }

    public PermissionDialogClickListener(Dialog dialog, ImageUploadFragment fragment, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
