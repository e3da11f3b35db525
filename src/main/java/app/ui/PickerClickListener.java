/*
 * Handles the two image-source choices in a CustomDoubtsFragment dialog: a $kind of 0 means
 * camera, and any other value means gallery. Both branches first close the dialog. If the needed
 * permission is missing, they only launch the fragment's permission request. Otherwise the camera
 * branch creates an image file, records its path on the fragment and launches capturePhotoLauncher
 * with a FileProvider URI, while the gallery branch launches cropImageLauncher with a chooser over
 * an image pick intent.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

import com.reed.learning.R;

import java.io.File;
import java.io.IOException;

public final class PickerClickListener implements View.OnClickListener {
    public final int $kind;

    public final Dialog $dialog;

    public final CustomDoubtsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch ($kind) {
            case 0:
                Dialog dialog = $dialog;
                CustomDoubtsFragment self = fragment;

                dialog.dismiss();

                // Without camera permission only the permission request is launched, and no photo
                // is taken on this click.
                if (!AppUtils.hasCameraPermission(self.requireActivity())) {
                    ActivityResultLauncher<String> cameraPermission = self.cameraPermissionLauncher;
                    cameraPermission.launch("android.permission.CAMERA", null);
                } else {
                    Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // When no app can handle the capture intent, the click does nothing further.
                    if (takePictureIntent.resolveActivity(self.context.getPackageManager()) != null) {
                        File imageFile = null;
                        try {
                            // If file creation throws IOException, imageFile stays null and no
                            // capture is launched.
                            imageFile = AppUtils.createImageFile(self.context);
                        } catch (IOException ex) {
                            // Error occurred while creating the File
                        }

                        if (imageFile != null) {
                            String absolutePath = imageFile.getAbsolutePath();
                            // The file's absolute path is given to the fragment before the camera
                            // starts, and the camera writes to a URI for this same file.
                            self.setPendingDoubtText(absolutePath);

                            Context context = self.context;
                            // The authority is the app's package name plus ".provider"; it must
                            // match a FileProvider declared in the manifest, or getUriForFile
                            // throws.
                            Uri regularUri = FileProvider.getUriForFile(
                                    context,
                                    context.getApplicationContext().getPackageName() + ".provider",
                                    imageFile
                            );
                            ActivityResultLauncher<Uri> capturePhotoLauncher = self.capturePhotoLauncher;
                            capturePhotoLauncher.launch(regularUri, null);
                        }
                    }
                }
                break;

            default:
                dialog = $dialog;
                self = fragment;

                dialog.dismiss();

                // Without storage read permission only the permission request is launched, and the
                // picker is not opened on this click.
                if (!AppUtils.hasStoragePermission(self.requireActivity())) {
                    ActivityResultLauncher<String> storagePermission = self.readStoragePermissionLauncher;
                    storagePermission.launch("android.permission.READ_EXTERNAL_STORAGE", null);
                } else {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = self.cropImageLauncher;
                    galleryLauncher.launch(
                            Intent.createChooser(i, AppUtils.getStringRes(R.string.select_image)),
                            null
                    );
                }
                break;
        }

    }

    public PickerClickListener(Dialog $dialog, CustomDoubtsFragment fragment, int $kind) {
        this.$kind = $kind;
        this.$dialog = $dialog;
        this.fragment = fragment;
    }
}
