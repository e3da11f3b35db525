package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.util.AppUtils;

import com.reed.learning.R;

/**
 * Image source buttons of the doubt image dialog: kind 0 takes a camera photo, any other kind picks
 * from the gallery. The chooser dialog is closed first; without the needed permission only the
 * permission is asked for, and the user taps again after granting it.
 */
public final class ImageSourceClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final ImageUploadFragment fragment;

    public ImageSourceClickListener(Dialog dialog, ImageUploadFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The chooser closes on every path, including when only a permission is requested.
        dialog.dismiss();
        // Kind 0 means the camera. Any other value means the gallery.
        if (kind == 0) {
            if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                // Only the permission request runs here, and no capture starts until the user taps
                // again.
                fragment.getCameraPermissionLauncher().launch("android.permission.CAMERA");
            } else {
                // The photo comes back as a thumbnail bitmap, which the result handler crops.
                fragment.getCropLauncher().launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
            }
        } else {
            if (!AppUtils.hasStoragePermission(fragment.requireActivity())) {
                fragment.getStoragePermissionLauncher().launch("android.permission.READ_EXTERNAL_STORAGE");
            } else {
                // Picking is limited to images. The chooser lets the user choose the app each
                // time, titled with select_image.
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                fragment.getGalleryLauncher().launch(Intent.createChooser(pick, AppUtils.getStringRes(R.string.select_image)));
            }
        }
    }
}
