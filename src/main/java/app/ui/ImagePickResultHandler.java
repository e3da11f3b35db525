/*
 * Receives results from four activity-result launchers of InstantDoubtsFragment; requestType,
 * fixed at construction, decides how the untyped result is cast and handled. Types 0 and 1 get a
 * Boolean permission result and react only to a denial. Type 2 gets a Boolean success flag and
 * reads the photo from the fragment's savedFileName. Any other type gets an ActivityResult and
 * reads the image Uri from its data. Both image paths compress the bitmap with
 * InstantDoubtsFragment.compressImage and open the cropper with the fragment as target, falling
 * back to the original image Uri if starting with the compressed one throws.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Uses the raw ActivityResultCallback so one class can serve both Boolean and ActivityResult
 * launchers; a result of the wrong type for requestType throws ClassCastException on the cast.
 */
public final class ImagePickResultHandler implements ActivityResultCallback {

    /**
     * 0 is storage permission, 1 is camera permission, 2 is a taken photo, and any other value is
     * a picked image.
     */
    public final int requestType;
    public final InstantDoubtsFragment owner;

    public ImagePickResultHandler(InstantDoubtsFragment instantDoubtsFragment, int i) {
        this.requestType = i;
        this.owner = instantDoubtsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            switch (this.requestType) {
                case 0: {
                    InstantDoubtsFragment fragment = this.owner;
                    Boolean granted = (Boolean) obj;
                    int flag = InstantDoubtsFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Only a denial has an effect: a short toast, since duration 0 is
                    // Toast.LENGTH_SHORT.
                    if (!granted.booleanValue()) {
                        Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", 0).show();
                        return;
                    }
                    return;
                }
                case 1: {
                    InstantDoubtsFragment fragment = this.owner;
                    Boolean granted = (Boolean) obj;
                    int flag = InstantDoubtsFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (!granted.booleanValue()) {
                        Toast.makeText(fragment.requireContext(), "Need Camera Permission to upload images", 0).show();
                        return;
                    }
                    return;
                }
                case 2: {
                    InstantDoubtsFragment fragment = this.owner;
                    Boolean success = (Boolean) obj;
                    int flag = InstantDoubtsFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(success, "success");
                    if (success.booleanValue()) {
                        // savedFileName must be set before the photo launch; if it is null,
                        // Intrinsics throws an uninitialized-property error named takePhotoPath.
                        String path = fragment.savedFileName;
                        if (path == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        // An empty path, or success being false, falls through to the "Failed to
                        // take a photo" toast at the end of this case.
                        if (path.length() > 0) {
                            String str = fragment.savedFileName;
                            if (str == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                                throw null;
                            }
                            // decodeFile returns null when the file is missing or cannot be
                            // decoded, which is handled just below.
                            Bitmap bitmap = BitmapFactory.decodeFile(str);
                            if (bitmap == null) {
                                Toast.makeText(fragment.requireActivity(), "Failed to take a photo", 0).show();
                                return;
                            }
                            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(takePhotoPath)");
                            // The second element of the returned pair is used as the Uri of the
                            // compressed image to crop.
                            Pair<?, ?> compressed = InstantDoubtsFragment.compressImage(fragment, bitmap, fragment.compressQuality, null, 4);
                            try {
                                CropImage.ActivityBuilder builder = CropImage.activity((Uri) compressed.getSecond());
                                builder.setAutoZoomEnabled(true);
                                builder.setGuidelines(CropImageView.Guidelines.ON);
                                // Starting with the fragment sends the crop result back to that
                                // fragment rather than to its activity.
                                builder.start(fragment.requireActivity(), fragment);
                                return;
                            } catch (Exception e) {
                                String str2 = fragment.savedFileName;
                                if (str2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                                    throw null;
                                }
                                // The fallback crops the uncompressed photo file itself.
                                Uri fromFile = Uri.fromFile(new File(str2));
                                Intrinsics.checkExpressionValueIsNotNull(fromFile, "Uri.fromFile(this)");
                                CropImage.ActivityBuilder builder = CropImage.activity(fromFile);
                                builder.setAutoZoomEnabled(true);
                                builder.setGuidelines(CropImageView.Guidelines.ON);
                                builder.start(fragment.requireActivity(), fragment);
                                Timber.d("Empty Input Stream");
                                return;
                            }
                        }
                    }
                    Toast.makeText(fragment.requireActivity(), "Failed to take a photo", 0).show();
                    return;
                }
                default: {
                    InstantDoubtsFragment fragment = this.owner;
                    ActivityResult result = (ActivityResult) obj;
                    int flag = InstantDoubtsFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A result without data intent returns quietly, with no toast.
                    Intent intent = result.getData();
                    if (intent != null) {
                        // The picked Uri is kept on the fragment so the crop fallback below can
                        // reuse it.
                        fragment.cameraImageUri = intent.getData();
                        if (fragment.cameraImageUri != null) {
                            ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                            Uri uri = fragment.cameraImageUri;
                            Intrinsics.checkNotNull(uri);
                            Bitmap bitmap2;
                            try {
                                // Any failure while loading the bitmap ends this case with a
                                // toast, and nothing is cropped.
                                bitmap2 = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                                Intrinsics.checkNotNullExpressionValue(bitmap2, "getBitmap(\n             …                        )");
                            } catch (Exception e) {
                                Toast.makeText(fragment.requireActivity(), "Failed to get the photo", 0).show();
                                return;
                            }
                            Pair<?, ?> compressed2 = InstantDoubtsFragment.compressImage(fragment, bitmap2, fragment.compressQuality, null, 4);
                            try {
                                CropImage.ActivityBuilder builder = CropImage.activity((Uri) compressed2.getSecond());
                                builder.setAutoZoomEnabled(true);
                                builder.setGuidelines(CropImageView.Guidelines.ON);
                                builder.start(fragment.requireActivity(), fragment);
                                return;
                            } catch (Exception e) {
                                // The fallback crops the picked image as it was, uncompressed.
                                CropImage.ActivityBuilder builder = CropImage.activity(fragment.cameraImageUri);
                                builder.setAutoZoomEnabled(true);
                                builder.setGuidelines(CropImageView.Guidelines.ON);
                                builder.start(fragment.requireActivity(), fragment);
                                return;
                            }
                        }
                        // A data intent that carries no Uri gets the same toast as a failed load.
                        Toast.makeText(fragment.requireActivity(), "Failed to get the photo", 0).show();
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves onActivityResult unchanged, even though the
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method never returns; its RuntimeException return type only lets the caller write
        // throw, so the compiler accepts the branch as ending.
        throw (T) thrown;
    }
}
