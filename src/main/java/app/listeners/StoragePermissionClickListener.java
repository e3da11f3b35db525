/*
 * Handles three buttons on VideoDownloadActivity, selected by variant. Variant 0 logs and fetches
 * the selected model's quiz title through the view model. Variant 1 starts type-one downloads and
 * any other value starts type-two downloads, each after setting downloadType and checking the read
 * external storage permission. When that permission is missing, it is requested with the
 * activity's permissionRequestCode, preceded by a short toast if the system says a rationale
 * should be shown.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.VideoDownloadActivity;
import com.reed.learning.R;

import java.util.Objects;

public final class StoragePermissionClickListener implements View.OnClickListener {

    public final int variant;

    public final VideoDownloadActivity activity;

    public StoragePermissionClickListener(VideoDownloadActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant == 0) {
            VideoDownloadActivity videoDownloadActivity = this.activity;
            int flag = VideoDownloadActivity.flag;
            // Throws NullPointerException if the listener was built without an activity.
            Objects.requireNonNull(videoDownloadActivity);
            timber.log.Timber.d("onCreate: \n" + videoDownloadActivity.selectedModel.getQuizTitleId() + "\n" + videoDownloadActivity.session.getUserId());
            videoDownloadActivity.viewModel.fetchQuizTitle(videoDownloadActivity, videoDownloadActivity.selectedModel.getQuizTitleId());
        } else if (variant != 1) {
            VideoDownloadActivity videoDownloadActivity = this.activity;
            // downloadType is written before the permission check, so it is already set whichever
            // of the three branches runs, including the one that only requests permission.
            videoDownloadActivity.downloadType = "2";
            // A result of 0 is PackageManager.PERMISSION_GRANTED; only then does the download
            // start at once.
            if (ContextCompat.checkSelfPermission(videoDownloadActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                videoDownloadActivity.startDownload(videoDownloadActivity.typeTwoDownloads);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(videoDownloadActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                Toast.makeText(videoDownloadActivity, videoDownloadActivity.getResources().getString(R.string.storage_permission), 0).show();
                ActivityCompat.requestPermissions(videoDownloadActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, videoDownloadActivity.permissionRequestCode);
            } else {
                ActivityCompat.requestPermissions(videoDownloadActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, videoDownloadActivity.permissionRequestCode);
            }
        } else {
            VideoDownloadActivity videoDownloadActivity = this.activity;
            // Same steps as the branch above, with type "1" and typeOneDownloads.
            videoDownloadActivity.downloadType = "1";
            if (ContextCompat.checkSelfPermission(videoDownloadActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                videoDownloadActivity.startDownload(videoDownloadActivity.typeOneDownloads);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(videoDownloadActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                Toast.makeText(videoDownloadActivity, videoDownloadActivity.getResources().getString(R.string.storage_permission), 0).show();
                ActivityCompat.requestPermissions(videoDownloadActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, videoDownloadActivity.permissionRequestCode);
            } else {
                ActivityCompat.requestPermissions(videoDownloadActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, videoDownloadActivity.permissionRequestCode);
            }
        }
    }
}
