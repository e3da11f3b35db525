/*
 * Click handler for UploadImageActivity with four actions: taking a photo with the camera, picking
 * one from the gallery, going back from the preview to the options, and uploading the chosen image
 * through Amplify Storage. Camera and gallery first check permission and, without it, only launch
 * the permission request. The results of capture, picking and upload come back through the
 * activity's launchers and the StorageUploadConsumer instances, not through this class.
 */
package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.amplifyframework.core.Amplify;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.MediaModel;
import com.reed.learning.R;

import app.util.AppUtils;
import app.viewmodel.StorageUploadConsumer;
import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class UploadImageClickListener implements View.OnClickListener {
   // Selects which click action this listener runs
   public final int action;
   public final UploadImageActivity activity;

   public UploadImageClickListener(UploadImageActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      UploadImageActivity uploadActivity;
      switch(this.action) {
      case 0:
         uploadActivity = this.activity;
         if (!AppUtils.hasCameraPermission(uploadActivity)) {
            uploadActivity.cameraPermission.launch("android.permission.CAMERA", null);
         } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(uploadActivity.getPackageManager()) != null) {
            File imageFile = null;
            try {
               imageFile = AppUtils.createTempImageFile(uploadActivity);
            } catch (Exception e) {
               // a failure to create the file is ignored, anything else is rethrown
               if (!(e instanceof IOException)) {
                  throw (RuntimeException) e;
               }
            }

            // imageFile stays null after an IOException, and then nothing is launched; the
            // absolute path is kept on the activity before capture starts, and the authority is
            // the package name plus ".provider", which must match the FileProvider the app
            // declares.
            if (imageFile != null) {
               uploadActivity.currentPhotoPath = imageFile.getAbsolutePath();
               Uri photoUri = FileProvider.getUriForFile(uploadActivity, uploadActivity.getApplicationContext().getPackageName() + ".provider", imageFile);
               uploadActivity.takePicture.launch(photoUri, null);
            }
         }
         break;
      case 1:
         uploadActivity = this.activity;
         if (!AppUtils.hasStoragePermission(uploadActivity)) {
            uploadActivity.storagePermission.launch("android.permission.READ_EXTERNAL_STORAGE", null);
         } else {
            // A PICK intent for any image type, wrapped in a chooser titled with the select_image
            // string.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            uploadActivity.galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getStringRes(R.string.select_image)), null);
         }
         break;
      case 2:
         uploadActivity = this.activity;
         ((RelativeLayout) uploadActivity.binding.previewLayout).setVisibility(8);
         ((LinearLayout) uploadActivity.binding.optionsLayout).setVisibility(0);
         break;
      default:
         uploadActivity = this.activity;
         Uri uri = uploadActivity.imageUri;
         String[] projection = {"_display_name", "_size"};
         MediaModel model = null;
         // reads the name and size of the picked image; the last row wins
         try (Cursor cursor = uploadActivity.getContentResolver().query(uri, projection, null, null, null, null)) {
            if (cursor != null) {
               int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
               int sizeIndex = cursor.getColumnIndexOrThrow("_size");
               while (cursor.moveToNext()) {
                  String name = cursor.getString(nameIndex);
                  int size = cursor.getInt(sizeIndex);
                  Timber.d(name + " - " + size);
                  model = new MediaModel(name, size);
               }
            }
         }

         InputStream stream = uploadActivity.inputStream;
         String extension;
         // With no row read, e.g. a null cursor, the extension falls back to ".png"; otherwise it
         // is the substring from the last occurrence of character 46, and when that character is
         // absent the whole name is used.
         if (model == null) {
            extension = ".png";
         } else {
            String fileName = model.getName();
            extension = fileName.substring(fileName.lastIndexOf(46) == -1 ? 0 : fileName.lastIndexOf(46));
         }
         uploadActivity.showLoading();
         // The key is a fixed prefix, the current millisecond time and the extension; showLoading
         // runs first because the upload completes asynchronously.
         String key = "reed_learning/" + System.currentTimeMillis() + extension;
         // Amplify calls the first consumer (code 0) with the upload result and the second (code
         // 1) with a StorageException on failure; the stream is the one already held in the
         // activity's inputStream.
         Amplify.Storage.uploadInputStream(key, stream, new StorageUploadConsumer(uploadActivity, 0), new StorageUploadConsumer(uploadActivity, 1));
      }

   }
}
