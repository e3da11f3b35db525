/*
 * Screen for sending a doubt as an image. When the purchase check reports true, onViewCreated
 * shows a lock icon and dims the options. It then registers permission, camera and activity-result
 * launchers and attaches four click listeners. A cropped image arriving in onActivityResult is
 * previewed and stored as Base64 in the preferences. compressImage scales a bitmap to a pixel
 * budget, encodes it as JPEG, inserts it into the gallery, and returns the Base64 text with the
 * gallery Uri. onCreateView builds the binding by hand, and every later step assumes it is set.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.reed.learning.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.binding.CourseEBookBinding;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

public final class InstantDoubtsFragment extends BaseFragment {
    /**
     * Passing 0 as defaultFlags to compressImage leaves bit 4 clear, so the caller's stream is
     * kept.
     */
    public static final int DEFAULT_FLAG = 0;

    public CourseEBookBinding binding;
    /**
     * Cleared in onDestroyView so cached entries do not outlive the view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public String purchaseStatus;
    public String savedFileName;

    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Uri> takePicture;
    public Uri cameraImageUri;
    public ActivityResultLauncher<String> cameraPermission;

    /**
     * JPEG quality on Android's 0 to 100 scale.
     */
    public final int compressQuality = 70;
    /**
     * Pixel budget for compressImage; 600 by 500, for example, is exactly at the limit and is not
     * scaled.
     */
    public final double maxPixelArea = 300000.0;

    public InstantDoubtsFragment() {
        super();
    }

    /**
     * Scales the bitmap down to at most maxPixelArea pixels, writes it as JPEG, stores it in the
     * gallery and returns the Base64 of the written bytes together with the gallery Uri.
     * Bit 4 of defaultFlags replaces the given stream by a new ByteArrayOutputStream.
     */
    public static kotlin.Pair compressImage(InstantDoubtsFragment fragment, Bitmap bitmap, int quality, OutputStream outputStream, int defaultFlags) throws IOException {
        // With the flag clear and a non-ByteArrayOutputStream passed in, such as a
        // FileOutputStream, bytes stays empty, so the returned Base64 text is empty.
        if ((defaultFlags & 4) != 0) {
            outputStream = new ByteArrayOutputStream();
        }
        byte[] bytes;
        Bitmap compressedBitmap;
        double width = (double) bitmap.getWidth();
        double height = (double) bitmap.getHeight();
        // Width and height are doubles, so the product cannot overflow int. For example, 2000 by
        // 1500 gives 3,000,000, which exceeds 300,000.
        boolean tooLarge = (width * height) > fragment.maxPixelArea;
        CompressFormat format = CompressFormat.JPEG;
        if (tooLarge) {
            // The square root scales both sides by one factor and keeps the aspect ratio. For 2000
            // by 1500 the factor is about 0.3162, giving 632 by 474, or 299,568 pixels, just under
            // the budget.
            double scale = Math.sqrt(fragment.maxPixelArea / (width * height));
            int scaledWidth = (int) (width * scale);
            double scaledHeight = height * scale;
            // The final true enables bilinear filtering during scaling.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, (int) scaledHeight, true);
            scaledBitmap.compress(format, quality, outputStream);
            compressedBitmap = scaledBitmap;
        } else {
            bitmap.compress(format, quality, outputStream);
            compressedBitmap = bitmap;
        }
        // Only a FileOutputStream is closed here; any other stream stays open for the caller.
        if (outputStream instanceof FileOutputStream) {
            outputStream.close();
        }
        if (outputStream instanceof ByteArrayOutputStream) {
            bytes = ((ByteArrayOutputStream) outputStream).toByteArray();
        } else {
            bytes = new byte[0];
        }
        // Flag 0 is Base64.DEFAULT, which inserts a line break every 76 characters of output.
        String encodedImage = Base64.encodeToString(bytes, 0);
        // A millisecond timestamp in the title keeps each inserted image's title distinct.
        String title = "Compressed_" + System.currentTimeMillis();
        // The scaled bitmap, not the original, is inserted into the gallery. If insertImage
        // returns null, the Uri is null.
        String insertedUrl = MediaStore.Images.Media.insertImage(fragment.requireActivity().getContentResolver(), compressedBitmap, title, null);
        Uri imageUri = insertedUrl != null ? Uri.parse(insertedUrl) : null;
        return new kotlin.Pair<>(encodedImage, imageUri);
    }

    // A purchase status of "0" keeps the doubt options locked.
    public final boolean hasPurchased() {
        // Returns true only for exactly "0"; null, empty or any other value returns false, which
        // hides the lock and leaves the options at full opacity.
        return !AppUtils.isNullOrEmpty(purchaseStatus) && Objects.equals(purchaseStatus, "0");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 203 is handled; -1 is Activity.RESULT_OK, and for 204 the code
            // only asserts that a result exists.
            if (requestCode == 203) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode != -1) {
                    if (resultCode == 204) {
                        Objects.requireNonNull(result);
                    }
                } else {
                    ((RelativeLayout) binding.inverseMatrix).setVisibility(0);
                    ((LinearLayout) binding.detail).setVisibility(8);
                    // On success the crop result must be non-null with a readable Uri, or this
                    // throws and the catch below rethrows it.
                    InputStream imageStream = requireActivity().getContentResolver().openInputStream(result.getUri());
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    ((ImageView) binding.pointBuffer).setImageBitmap(selectedImage);
                    // The decoded bitmap, not compressImage's output, is stored as Base64 under
                    // SAVED_IMAGE_BASE64, replacing any earlier value.
                    prefs.edit().putString("SAVED_IMAGE_BASE64", AppUtils.encodeBitmapBase64(selectedImage)).apply();
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including an IOException from openInputStream, propagates unchanged
            // and unwrapped.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the XML root are not resolved against
        // the container.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_course_instant_doubts, null, false);
        // i always holds the id currently being checked, so the exception below names the first
        // missing view.
        int i = R.id.bottom_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_layout);
        if (linearLayout != null) {
            i = R.id.layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout);
            if (linearLayout2 != null) {
                i = R.id.lock;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.lock);
                if (imageView != null) {
                    i = R.id.options_layout;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.options_layout);
                    if (linearLayout3 != null) {
                        i = R.id.pick_from_gallery;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.pick_from_gallery);
                        if (imageButton != null) {
                            i = R.id.preview;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.preview);
                            if (relativeLayout != null) {
                                i = R.id.preview_image;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.preview_image);
                                if (imageView2 != null) {
                                    i = R.id.retry;
                                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.retry);
                                    if (button != null) {
                                        i = R.id.take_photo;
                                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.take_photo);
                                        if (imageButton2 != null) {
                                            i = R.id.upload;
                                            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.upload);
                                            if (button2 != null) {
                                                // Views are mapped to binding fields by constructor
                                                // position; the binding's field names do not match
                                                // the layout ids.
                                                CourseEBookBinding courseEBookBinding = new CourseEBookBinding((RelativeLayout) inflate, linearLayout, linearLayout2, imageView, linearLayout3, imageButton, relativeLayout, imageView2, button, imageButton2, button2);
                                                this.binding = courseEBookBinding;
                                                RelativeLayout root = courseEBookBinding.getRootLayout();
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment has no arguments; a missing key gives null, and
        // hasPurchased then returns false.
        this.purchaseStatus = requireArguments().getString("isPurchased");
        if (hasPurchased()) {
            ((ImageView) binding.label).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.pageBounds).setAlpha(0.6f);
        } else {
            ((ImageView) binding.label).setVisibility(View.GONE);
            ((LinearLayout) binding.pageBounds).setAlpha(1f);
        }

        // Each launcher gets its own handler index: 0 storage permission, 1 camera permission, 2 camera, 3 gallery.
        // Registration happens on every view creation.
        ActivityResultLauncher<String> galleryResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImagePickResultHandler(this, 0));
        this.storagePermission = galleryResult;
        ActivityResultLauncher<String> documentResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImagePickResultHandler(this, 1));
        this.cameraPermission = documentResult;
        ActivityResultLauncher<Uri> cameraResult = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ImagePickResultHandler(this, 2));
        this.takePicture = cameraResult;
        ActivityResultLauncher<Intent> cropResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this, 3));
        this.galleryLauncher = cropResult;
        ((ImageButton) binding.trailing).setOnClickListener(new DoubtClickListener(this, 0));
        ((ImageButton) binding.secondary).setOnClickListener(new DoubtClickListener(this, 1));
        ((Button) binding.primary).setOnClickListener(new DoubtClickListener(this, 2));
        ((Button) binding.extra).setOnClickListener(new DoubtClickListener(this, 3));
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
