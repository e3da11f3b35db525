/*
 * Handles activity-result callbacks for a CustomDoubtsFragment, with one class serving four
 * callbacks chosen by the kind code given at construction. Kinds 0 and 2 receive permission
 * answers as a Boolean and react only to a refusal, by showing a toast. Kind 1 receives a
 * picked-image ActivityResult, and kind 3 or any other value receives the Boolean outcome of
 * taking a picture. Both image paths pass the image Uri to the CropImage activity, which is
 * started against the fragment so the crop result returns to it.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public final class ImagePickerResultCallback implements ActivityResultCallback {
    public final CustomDoubtsFragment fragment;
    public final int kind;

    public ImagePickerResultCallback(CustomDoubtsFragment customDoubtsFragment, int kind) {
        this.kind = kind;
        this.fragment = customDoubtsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast of obj in each branch must match the launcher that created this callback,
        // because a mismatched kind throws ClassCastException.
        switch (this.kind) {
            case 0: {
                Fragment owner = this.fragment;
                Boolean granted = (Boolean) obj;
                int defaultCode = CustomDoubtsFragment.DEFAULT_CODE;
                if (!granted.booleanValue()) {
                    Toast.makeText(owner.requireContext(), "Need Storage Permission to upload images", 0).show();
                    return;
                }
                return;
            }
            case 1: {
                Fragment owner = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                int defaultCode = CustomDoubtsFragment.DEFAULT_CODE;
                Intent intent = result.getData();
                // A result with no Intent ends here with no message. Only an Intent that lacks a
                // Uri shows the failure toast.
                if (intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        CropImage.ActivityBuilder builder = CropImage.activity(data);
                        builder.setAutoZoomEnabled(true);
                        builder.setGuidelines(CropImageView.Guidelines.ON);
                        builder.start(owner.requireContext(), owner);
                    } else {
                        Toast.makeText(owner.requireContext(), "Failed to get the photo", 0).show();
                    }
                }
                return;
            }
            case 2: {
                Fragment owner = this.fragment;
                Boolean granted = (Boolean) obj;
                int defaultCode = CustomDoubtsFragment.DEFAULT_CODE;
                if (!granted.booleanValue()) {
                    Toast.makeText(owner.requireContext(), "Need Camera Permission to upload images", 0).show();
                    return;
                }
                return;
            }
            default: {
                CustomDoubtsFragment owner = this.fragment;
                Boolean success = (Boolean) obj;
                int defaultCode = CustomDoubtsFragment.DEFAULT_CODE;
                if (success.booleanValue()) {
                    // takePhotoPath must be set on the fragment before the camera is launched,
                    // because a null path makes the File constructor throw NullPointerException.
                    String path = owner.takePhotoPath;
                    Uri fromFile = Uri.fromFile(new File(path));
                    CropImage.ActivityBuilder builder = CropImage.activity(fromFile);
                    builder.setAutoZoomEnabled(true);
                    builder.setGuidelines(CropImageView.Guidelines.ON);
                    builder.start(owner.requireContext(), owner);
                    return;
                }
                Toast.makeText(owner.requireActivity(), "Failed to take a photo", 0).show();
                return;
            }
        }
    }
}
