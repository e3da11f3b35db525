/*
 * Lets the user photograph or pick an image, crop it, upload it, and then see the matched
 * solution. onCreate registers the permission, camera and gallery result launchers, each routed to
 * UploadImageResultCallback with its own index, and wires the four buttons to
 * UploadImageClickListener by index. The crop result arrives in onActivityResult, which keeps the
 * image Uri and an open stream and swaps the options for the preview. After the upload,
 * onDoubtPosted sends the returned address through AppViewModel2's api, and showInstantDoubts
 * opens the answer for the first matched question. The shared state sits in public fields, so the
 * listener classes that are given this activity can reach it.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.contract.InstantDoubtsView;
import app.listeners.UploadImageClickListener;
import app.listeners.UploadImageResultCallback;
import app.viewmodel.AppViewModel2;
import app.viewmodel.InstantDoubtsCallback2;

/**
 * Home tile 47 / INSTANT_DOUBTS: take or pick a photo, crop it, and upload it through Amplify
 * Storage (UploadImageClickListener, StorageUploadConsumer); the photo's address goes to
 * post/doubtnut_ask and the matching solution opens in InstantDoubtsAnswerActivity.
 */
public class UploadImageActivity extends ScreenActivity implements InstantDoubtsView {

    /** The views the listeners reach through binding. */
    public static final class Views {
        public final View previewLayout;
        public final View optionsLayout;
        public final ImageView image;
        public final View progressBar;
        public final TextView message;

        /**
         * Looks each view up in the activity, so it must run after setContentView; any id missing
         * from the layout leaves its field null.
         */
        Views(Activity activity) {
            previewLayout = activity.findViewById(R.id.preview_layout);
            optionsLayout = activity.findViewById(R.id.options_layout);
            image = activity.findViewById(R.id.image);
            progressBar = activity.findViewById(R.id.progress_bar);
            message = activity.findViewById(R.id.message);
        }
    }

    /**
     * Built in onCreate right after the layout is set, and null before that.
     */
    public Views binding;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public String currentPhotoPath;
    public String takePhotoPath;
    public String imageName = "doubt_image";
    public Uri imageUri;
    /**
     * Set from the cropped image's Uri in onActivityResult, and null until a crop has been opened.
     */
    public InputStream inputStream;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        binding = new Views(this);
        // Indices tell the shared callback class which result it handles: 0 storage permission, 1
        // camera permission, 2 photo capture, 3 gallery pick. All launchers are registered in
        // onCreate because the Activity Result API requires registration before the activity is
        // started.
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new UploadImageResultCallback(this, 0)::onActivityResult);
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new UploadImageResultCallback(this, 1)::onActivityResult);
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            // takePhotoPath takes whatever currentPhotoPath holds at that moment, whether or not
            // the capture succeeded, before the callback with index 2 runs.
            takePhotoPath = currentPhotoPath;
            new UploadImageResultCallback(this, 2).onActivityResult(success);
        });
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UploadImageResultCallback(this, 3)::onActivityResult);
        // Button indices: camera 0, gallery 1, cancel 2, submit 3.
        findViewById(R.id.camera).setOnClickListener(new UploadImageClickListener(this, 0));
        findViewById(R.id.gallery).setOnClickListener(new UploadImageClickListener(this, 1));
        findViewById(R.id.cancel).setOnClickListener(new UploadImageClickListener(this, 2));
        findViewById(R.id.submit).setOnClickListener(new UploadImageClickListener(this, 3));
    }

    /** The cropped image (request 203) is shown for upload. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled crop or a missing intent is ignored, and the screen
        // stays as it was.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri cropped = CropImage.getActivityResult(data).getUri();
        if (cropped == null) {
            return;
        }
        imageUri = cropped;
        try {
            // imageUri is already set to the crop at this point. If the stream cannot be opened, a
            // toast shows and the options stay visible instead of the preview.
            inputStream = getContentResolver().openInputStream(cropped);
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.image.setImageURI(cropped);
        binding.previewLayout.setVisibility(View.VISIBLE);
        binding.optionsLayout.setVisibility(View.GONE);
    }

    /** Scales an image down so its longer side is at most 1280 px. */
    public Bitmap scaleBitmap(Bitmap image) {
        // Example: a 4000x3000 image gives max 4000 and ratio 0.32, so it becomes 1280x960. A
        // 1000x800 image comes back as the same object, unscaled.
        int max = Math.max(image.getWidth(), image.getHeight());
        if (max <= 1280) {
            return image;
        }
        float ratio = 1280f / max;
        return Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * ratio), Math.round(image.getHeight() * ratio), true);
    }

    /** Saves an image as a JPEG in the app's cache; gives the file and its Uri. */
    public static kotlin.Pair<File, Uri> saveBitmap(UploadImageActivity activity, Bitmap bitmap, String name, String folder, int flags) {
        // A null folder falls back to "images" under the cache directory. The millisecond
        // timestamp keeps repeated saves with the same name apart, as in name_<millis>.jpg.
        File dir = new File(activity.getCacheDir(), folder == null ? "images" : folder);
        dir.mkdirs();
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            timber.log.Timber.d("saveBitmap: %s", e.toString());
        }
        return new kotlin.Pair<>(file, Uri.fromFile(file));
    }

    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressDialog() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /** The photo is in the bucket: its address goes to the instant-question request (InstantDoubtsCallback2). */
    @Override
    public void onDoubtPosted(boolean success, String message, String response) {
        // The message shows the response on success and the error message on failure. Only on
        // success does the preview close, the spinner show again, and the second request start.
        hideProgressDialog();
        binding.message.setText(success ? "Uploaded: " + response : "Upload failed: " + message);
        if (success) {
            binding.previewLayout.setVisibility(View.GONE);
            binding.optionsLayout.setVisibility(View.VISIBLE);
            showLoading();
            AppViewModel2 viewModel = new ViewModelProvider(this).get(AppViewModel2.class);
            // AppViewModel2 comes from this activity's ViewModel store and is created on first
            // use. The call runs asynchronously, and InstantDoubtsCallback2 reports back to this
            // activity.
            viewModel.api.getInstantQuestionResponse(response).enqueue(new InstantDoubtsCallback2(this, viewModel));
        }
    }

    /** Opens the answer of the best-matching solution, or tells that none matched. */
    @Override
    public void showInstantDoubts(InstantDoubtsData doubtsData) {
        hideProgressDialog();
        // Null data, a null list and an empty list all end in the same message; otherwise only the
        // first match is used.
        if (doubtsData == null || doubtsData.getMatchedQuestions() == null || doubtsData.getMatchedQuestions().isEmpty()) {
            binding.message.setText("No matching solution found");
            return;
        }
        Intent intent = new Intent(this, InstantDoubtsAnswerActivity.class);
        intent.putExtra("parent_id", doubtsData.getQuestionId());
        intent.putExtra("question_id", doubtsData.getMatchedQuestions().get(0).getQuestionId());
        startActivity(intent);
    }

    @Override
    public void showDoubtAnswer(InstantDoubtsAnswerModel answerModel) {
    }

    /** Also hides the upload's own progress bar. */
    @Override
    public void hideProgress() {
        // The local progress bar is hidden before the inherited hideProgress runs.
        hideProgressDialog();
        super.hideProgress();
    }
}
