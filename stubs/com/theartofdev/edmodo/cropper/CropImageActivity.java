// Stand-in replacement for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), not the real library.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The crop screen. It returns the image it was given as the crop: RESULT_OK with an
 * {@link CropImage.ActivityResult} whose uri is the source uri, or result code 204 with an error
 * when no image was given. Needs an {@code <activity>} entry in the app's manifest.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once with the source as the crop, unlike the library, which first shows a
        // crop screen.
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Intent data = new Intent();
        if (source != null) {
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, source, null));
            setResult(RESULT_OK, data);
        } else {
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, null,
                    new IllegalArgumentException("No image to crop")));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        }
        finish();
    }
}
