/*
 * Receives activity results for the image upload screen, with a mode code deciding both the result
 * type and the handling. Modes 0 and 1 take a Boolean grant for the storage and camera permissions
 * and only warn when it is refused. Mode 2 takes a Boolean photo-capture success and reads the
 * picture from the activity's takePhotoPath. Any other mode takes an ActivityResult from a picker
 * and loads the chosen image through the content resolver. Both image paths scale the bitmap, save
 * it with saveBitmap and start the cropper with request code 203, falling back to the unsaved
 * source if building the crop intent fails.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tornevo.core.activity.UploadImageActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UploadImageResultCallback implements ActivityResultCallback<Object> {

    /**
     * Fixed per instance, it decides how onActivityResult casts its argument, so pairing a mode
     * with the wrong result type throws ClassCastException.
     */
    public final int mode;
    public final UploadImageActivity activity;

    public UploadImageResultCallback(UploadImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object booleanResult) {
        switch (mode) {
            case 0:
                UploadImageActivity activity = this.activity;
                Boolean result = (Boolean) booleanResult;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The negation unboxes the cast value, so a null result throws
                // NullPointerException.
                if (!result) {
                    Toast.makeText(activity, "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                UploadImageActivity activity1 = this.activity;
                Boolean result1 = (Boolean) booleanResult;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                if (!result1) {
                    Toast.makeText(activity1, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                UploadImageActivity activity2 = this.activity;
                Boolean success = (Boolean) booleanResult;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Fails fast with a Kotlin null check if the capture result is null, before it is
                // unboxed.
                Intrinsics.checkNotNullExpressionValue(success, "success");
                if (!success) {
                    Toast.makeText(activity2, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                String str = activity2.takePhotoPath;
                if (str != null) {
                    // decodeFile returns null when the file cannot be decoded, and that is treated
                    // the same as a failed capture.
                    Bitmap image = BitmapFactory.decodeFile(str);
                    if (image == null) {
                        Toast.makeText(activity2, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(image, "decodeFile(takePhotoPath)");

                    UploadImageActivity uploadImageActivity = activity2;

                    Bitmap imagescaled = activity2.scaleBitmap(image);
                    Intrinsics.checkNotNull(imagescaled);

                    // The Uri of the saved, scaled file is taken from the second element of the
                    // returned pair.
                    kotlin.Pair pair = UploadImageActivity.saveBitmap(
                            uploadImageActivity,
                            imagescaled,
                            activity2.imageName,
                            null,
                            4
                    );
                    try {
                        CropImage.ActivityBuilder builder = CropImage.activity((Uri) pair.getSecond());
                        builder.setMultiTouchEnabled(true);
                        builder.setGuidelines(CropImageView.Guidelines.ON);
                        Intent cropIntent = builder.getIntent(activity2);
                        // 203 is the request code under which the activity receives the cropped
                        // result.
                        activity2.startActivityForResult(cropIntent, 203);
                    } catch (Exception e) {
                        String str2 = activity2.takePhotoPath;
                        if (str2 != null) {
                            CropImage.ActivityBuilder builder2 = CropImage.activity(Uri.fromFile(new File(str2)));
                            builder2.setMultiTouchEnabled(true);
                            builder2.setGuidelines(CropImageView.Guidelines.ON);
                            Intent cropIntent2 = builder2.getIntent(activity2);
                            activity2.startActivityForResult(cropIntent2, 203);
                            Timber.d("Empty Input Stream");
                            return;
                        }
                        // Reaching here means takePhotoPath is null, which raises Kotlin's
                        // uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                throw null;
            default:
                UploadImageActivity activity3 = this.activity;
                ActivityResult result2 = (ActivityResult) booleanResult;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intent intent = result2.getData();
                // When the result carries no Intent, the method returns without a toast.
                if (intent != null) {
                    Uri data = intent.getData();
                    // The picked Uri is stored on the activity even when it is null, so later
                    // reads see this pick.
                    activity3.imageUri = data;
                    if (data == null) {
                        Toast.makeText(activity3, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UploadImageActivity uploadImageActivity1 = activity3;
                    ContentResolver contentResolver = uploadImageActivity1.getContentResolver();
                    Uri uri = activity3.imageUri;
                    Intrinsics.checkNotNull(uri);
                    Bitmap image1;
                    try {
                        // getBitmap reads the full image through the content resolver; an
                        // IOException is reported with the same toast as a missing Uri.
                        image1 = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                    } catch (IOException e) {
                        Toast.makeText(activity3, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(image1, "getBitmap(contentResolver, imageUri!!)");

                    Bitmap imagescaled1 = activity3.scaleBitmap(image1);
                    Intrinsics.checkNotNull(imagescaled1);

                    kotlin.Pair pair1 = UploadImageActivity.saveBitmap(
                            uploadImageActivity1,
                            imagescaled1,
                            activity3.imageName,
                            null,
                            4
                    );
                    try {
                        CropImage.ActivityBuilder builder3 = CropImage.activity((Uri) pair1.getSecond());
                        builder3.setMultiTouchEnabled(true);
                        builder3.setGuidelines(CropImageView.Guidelines.ON);
                        Intent cropIntent3 = builder3.getIntent(activity3);
                        activity3.startActivityForResult(cropIntent3, 203);
                    } catch (Exception e10) {
                        CropImage.ActivityBuilder builder4 = CropImage.activity(activity3.imageUri);
                        builder4.setMultiTouchEnabled(true);
                        builder4.setGuidelines(CropImageView.Guidelines.ON);
                        Intent cropIntent4 = builder4.getIntent(activity3);
                        activity3.startActivityForResult(cropIntent4, 203);
                    }
                }
        }
    }
}
