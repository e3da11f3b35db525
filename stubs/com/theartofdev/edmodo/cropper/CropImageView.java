// Stand-in replacement for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), not the real library.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The crop view; the app uses only its nested types (guidelines option, crop result). */
public class CropImageView extends FrameLayout {

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        // Empty here, unlike the library view, which shows the image and a crop overlay.
        super(context, attrs);
    }

    /** When the crop guidelines show. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /** Result of a crop: the image it started from and the cropped image. */
    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        CropResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
