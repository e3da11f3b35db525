/*
 * Handles the controls of the video streaming screen, and the mode chooses the action. Mode 0
 * opens the video's quiz, and modes 1 and 2 download the high- or low-quality file once
 * READ_EXTERNAL_STORAGE is granted. Mode 3 clicks the activity's action button, mode 4 opens the
 * course in SliderCourseActivity, and any other mode toggles fullscreen. The download modes record
 * the chosen type on the activity; without the permission, they request it under the activity's
 * storageRequestCode instead of downloading.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.util.AppUtils;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.reed.learning.R;

public final class StreamingClickListener implements View.OnClickListener {
    /**
     * Selects the control: 0 quiz, 1 high-quality download, 2 low-quality download, 3 action
     * button, 4 course page, and any other value the fullscreen toggle.
     */
    public final int mode;
    public final StreamingActivity activity;

    @Override
    public final void onClick(final View view) {
        StreamingActivity activity;
        switch (this.mode) {
            case 0:
                activity = this.activity;
                activity.quizViewModel.openQuiz(activity, activity.videoDetails.getQuizTitleId());
                break;
            case 1:
                activity = this.activity;
                // Set before the permission check, so downloadType is "1" on each of the three
                // branches below, including when the download waits for the permission.
                activity.downloadType = "1";
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.downloadHighQuality();
                    break;
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // Shown when a rationale is due; the permission is then requested again.
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), 0).show();
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity.storageRequestCode);
                    break;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity.storageRequestCode);
                    break;
                }
            case 2:
                activity = this.activity;
                // Same flow as mode 1, with type "2" and the low-quality download.
                activity.downloadType = "2";
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.downloadLowQuality();
                    break;
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), 0).show();
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity.storageRequestCode);
                    break;
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity.storageRequestCode);
                    break;
                }
            case 3:
                // Runs whatever click handler the action button already has.
                this.activity.actionButton.performClick();
                break;
            case 4:
                activity = this.activity;
                final Intent intent = new Intent(activity, SliderCourseActivity.class);
                intent.putExtra("id", activity.videoRecord.getCourseId());
                // From this screen isSpecial is always true, and id is the current video's course
                // id.
                intent.putExtra("isSpecial", true);
                activity.startActivity(intent);
                break;


            default: {
                // toggles the player between normal and landscape fullscreen
                activity = this.activity;
                if (activity.isFullscreen) {
                    activity.exitFullscreen();
                    break;
                } else {
                    activity.fullscreenButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.exo_icon_fullscreen_exit));
                    // 4102 combines SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096),
                    // SYSTEM_UI_FLAG_FULLSCREEN (4) and SYSTEM_UI_FLAG_HIDE_NAVIGATION (2), which
                    // hides the status and navigation bars.
                    activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                    if (activity.getTopBar() != null) {
                        activity.getTopBar().hide();
                    }
                    // Orientation 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
                    activity.setRequestedOrientation(0);
                    // Phones and tablets get different resize modes for the player in landscape.
                    if (!AppUtils.isTablet(activity)) {
                        activity.playerView.setResizeMode(2);
                    } else {
                        activity.playerView.setResizeMode(1);
                    }
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.playerView.getLayoutParams();
                    // -1 is MATCH_PARENT, so the player fills its parent in both directions.
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    activity.playerView.setLayoutParams(layoutParams);
                    // Set last, so the next click in this mode takes the exitFullscreen branch.
                    activity.isFullscreen = true;
                    break;
                }
            }
        }
    }


    public StreamingClickListener(final StreamingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
