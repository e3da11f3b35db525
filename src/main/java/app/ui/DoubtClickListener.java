/*
 * Handles three clicks on InstantDoubtsFragment, chosen by the action passed in. Action 0 captures
 * a photo with the camera, 1 picks an image from the gallery, and any other value opens
 * CourseLiveDoubtsActivity and resets the attachment preview. The permission launchers, result
 * launchers and binding all belong to the fragment. When one of them is null, the branch throws
 * Kotlin's UninitializedPropertyAccessException instead of continuing. The camera branch leaves
 * savedFileName on the fragment before launching, and the reset branch clears cameraImageUri.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.binding.CourseEBookBinding;
import app.util.AppUtils;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.reed.learning.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public final class DoubtClickListener implements View.OnClickListener {
    public final InstantDoubtsFragment owner;
    /**
     * Chosen by the caller: 0 is the camera, 1 the gallery, and any other value the live-doubts
     * action.
     */
    public final int action;


    public DoubtClickListener(InstantDoubtsFragment fragment, int action) {
        super();
        this.action = action;
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            default: {
                InstantDoubtsFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), CourseLiveDoubtsActivity.class));
                // binding is read again before each step, and each read must be non-null, or the
                // click throws after the activity has already been started.
                CourseEBookBinding binding = fragment.binding;
                if (binding != null) {
                    ((RelativeLayout) binding.inverseMatrix).setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding != null) {
                        ((LinearLayout) binding.detail).setVisibility(View.VISIBLE);
                        // Clearing the stored camera URI and showing the placeholder drops any
                        // image that was attached earlier.
                        fragment.cameraImageUri = null;
                        binding = fragment.binding;
                        if (binding != null) {
                            ImageView preview = (ImageView) binding.pointBuffer;
                            Resources resources = fragment.getResources();
                            // newTheme returns a theme with no style applied, so the drawable is
                            // resolved without the fragment's theme attributes.
                            Resources.Theme theme = fragment.getResources().newTheme();
                            preview.setImageDrawable(resources.getDrawable(R.drawable.sample_image_placeholder, theme));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                InstantDoubtsFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.hasPurchased()) {
                    Toast.makeText(fragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.hasStoragePermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher = fragment.storagePermission;
                    if (permissionLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }

                    permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE", null);
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = fragment.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getStringRes(R.string.select_image)), null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                }

                return;
            }
            case 0: {
                InstantDoubtsFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.hasPurchased()) {
                    Toast.makeText(fragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher = fragment.cameraPermission;
                    if (permissionLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }

                    permissionLauncher.launch("android.permission.CAMERA", null);
                } else if (!((new Intent("android.media.action.IMAGE_CAPTURE")).resolveActivity(fragment.requireActivity().getPackageManager()) == null)) {
                    File imageFile;
                    // Any failure while creating the temp file is swallowed and leaves imageFile
                    // null, so the click ends without a message.
                    try {
                        imageFile = AppUtils.createTempImageFile(fragment.requireContext());
                    } catch (Exception e) {
                        imageFile = null;
                    }

                    if (imageFile != null) {
                        String absolutePath = imageFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                        // The absolute path is kept on the fragment before the camera starts,
                        // because the launcher receives only a content URI.
                        fragment.savedFileName = absolutePath;
                        // The authority is the package name plus ".provider", and it must match a
                        // FileProvider declared for the app, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(fragment.requireContext(),
                                fragment.requireActivity().getApplicationContext().getPackageName() + ".provider",
                                imageFile);
                        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         …                        )");
                        ActivityResultLauncher<Uri> launcher = fragment.takePicture;
                        if (launcher != null) {
                            launcher.launch(uri, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                            throw null;
                        }
                    }
                }
            }
        }

    }
}
