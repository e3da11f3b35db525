/*
 * Dispatches clicks on the YouTube player screen to one of twelve branches on
 * CoreYoutubePlayer2Activity, selected by the mode given at construction. Two modes enter full
 * screen by editing views directly, each with its own layout changes, and three leave it through
 * exitFullScreen or exitLandscape. The rest fetch a quiz, request storage access before opening
 * one of two pickers, seek five seconds, or play and pause while swapping the play and pause
 * buttons. isFullScreen and requestType are activity state written here.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import app.util.AppUtils;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.google.android.youtube.player.YouTubePlayer;
import com.reed.learning.R;
import androidx.core.content.ContextCompat;
import timber.log.Timber;

public final class YoutubePlayerClickListener2 implements View.OnClickListener {
    public final CoreYoutubePlayer2Activity activity;
    /**
     * Branch selector: values 0 to 10 have cases, and any other value pauses playback.
     */
    public final int mode;

    public YoutubePlayerClickListener2(CoreYoutubePlayer2Activity coreYoutubePlayer2Activity, int mode) {
        this.mode = mode;
        this.activity = coreYoutubePlayer2Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                // isFullScreen is set before anything that can fail. Hiding the top bar is wrapped
                // so that a failure there does not stop the layout change.
                coreYoutubePlayer2Activity.isFullScreen = true;
                try {
                    coreYoutubePlayer2Activity.getTopBar().hide();
                } catch (Exception unused) {
                }
                // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE. Both dimensions become
                // MATCH_PARENT (-1), and requestLayout applies the changed params.
                coreYoutubePlayer2Activity.setRequestedOrientation(0);
                if (!AppUtils.isNullOrEmpty(coreYoutubePlayer2Activity.videoUrl)) {
                }
                coreYoutubePlayer2Activity.playerContainer.getLayoutParams().height = -1;
                coreYoutubePlayer2Activity.playerContainer.getLayoutParams().width = -1;
                coreYoutubePlayer2Activity.playerContainer.requestLayout();
                // The full-screen button gives way to the exit button, and the details become
                // INVISIBLE (4), so they keep their space while hidden.
                coreYoutubePlayer2Activity.fullScreenButton.setVisibility(8);
                coreYoutubePlayer2Activity.exitFullScreenButton.setVisibility(0);
                coreYoutubePlayer2Activity.controlsLayout.setVisibility(0);
                coreYoutubePlayer2Activity.detailsLayout.setVisibility(4);
                return;
            case 1:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity2 = this.activity;
                coreYoutubePlayer2Activity2.isFullScreen = true;
                try {
                    coreYoutubePlayer2Activity2.getTopBar().hide();
                } catch (Exception unused2) {
                }
                if (!AppUtils.isNullOrEmpty(coreYoutubePlayer2Activity2.videoUrl)) {
                }
                // 4102 is SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096) | FULLSCREEN (4) |
                // HIDE_NAVIGATION (2): the status and navigation bars hide and come back only
                // briefly on a swipe.
                coreYoutubePlayer2Activity2.getWindow().getDecorView().setSystemUiVisibility(4102);
                coreYoutubePlayer2Activity2.setRequestedOrientation(0);
                // This variant also recolours for a dark screen: black root and header, white
                // titles, and white-icon drawables for the four playback buttons.
                coreYoutubePlayer2Activity2.rootLayout.setBackground(coreYoutubePlayer2Activity2.getResources().getDrawable(R.color.black));
                coreYoutubePlayer2Activity2.headerLayout.setBackground(coreYoutubePlayer2Activity2.getResources().getDrawable(R.color.black));
                coreYoutubePlayer2Activity2.titleText.setTextColor(coreYoutubePlayer2Activity2.getResources().getColor(R.color.white));
                coreYoutubePlayer2Activity2.subtitleText.setTextColor(coreYoutubePlayer2Activity2.getResources().getColor(R.color.white));
                coreYoutubePlayer2Activity2.playButton.setImageDrawable(coreYoutubePlayer2Activity2.getResources().getDrawable(R.drawable.ayp_ic_play_36dp));
                coreYoutubePlayer2Activity2.pauseButton.setImageDrawable(coreYoutubePlayer2Activity2.getResources().getDrawable(R.drawable.ayp_ic_pause_36dp));
                coreYoutubePlayer2Activity2.forwardButton.setImageDrawable(coreYoutubePlayer2Activity2.getResources().getDrawable(R.drawable.ic_forward_5_white_36dp));
                coreYoutubePlayer2Activity2.rewindButton.setImageDrawable(coreYoutubePlayer2Activity2.getResources().getDrawable(R.drawable.ic_replay_5_white_36dp));
                // Unlike mode 0, no requestLayout call follows here, so the new size applies on
                // the next layout pass.
                coreYoutubePlayer2Activity2.playerFrame.getLayoutParams().height = -1;
                coreYoutubePlayer2Activity2.playerFrame.getLayoutParams().width = -1;
                // The landscape button is swapped for the portrait button, and the bottom layout
                // is removed (GONE).
                coreYoutubePlayer2Activity2.landscapeButton.setVisibility(8);
                coreYoutubePlayer2Activity2.portraitButton.setVisibility(0);
                coreYoutubePlayer2Activity2.bottomLayout.setVisibility(8);
                return;
            case 2:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity3 = this.activity;
                // Modes 2, 3 and 4 clear isFullScreen before delegating; modes 3 and 4 are
                // identical and both call exitLandscape.
                coreYoutubePlayer2Activity3.isFullScreen = false;
                coreYoutubePlayer2Activity3.exitFullScreen();
                return;
            case 3:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity4 = this.activity;
                coreYoutubePlayer2Activity4.isFullScreen = false;
                coreYoutubePlayer2Activity4.exitLandscape();
                return;
            case 4:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity5 = this.activity;
                coreYoutubePlayer2Activity5.isFullScreen = false;
                coreYoutubePlayer2Activity5.exitLandscape();
                return;
            case 5:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity6 = this.activity;
                // Logs the quiz title id and the session state, then asks quizViewModel to fetch
                // that title, passing the activity; quiz must be non-null here.
                Timber.d("onCreate: \n" + coreYoutubePlayer2Activity6.quiz.getQuizTitleId() + "\n" + coreYoutubePlayer2Activity6.sessionStore.getState());
                coreYoutubePlayer2Activity6.quizViewModel.fetchQuizTitle(coreYoutubePlayer2Activity6, coreYoutubePlayer2Activity6.quiz.getQuizTitleId());
                return;
            case 6:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity7 = this.activity;
                // requestType is set before the permission check, so it already reads "1" (first
                // picker) whenever a permission request is issued.
                coreYoutubePlayer2Activity7.requestType = "1";
                // 0 is PERMISSION_GRANTED, so with read access the picker opens at once. Otherwise
                // a request is made with storagePermissionCode, preceded by a short toast when the
                // platform says a rationale should be shown.
                if (ContextCompat.checkSelfPermission(coreYoutubePlayer2Activity7, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    coreYoutubePlayer2Activity7.openFirstPicker();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(coreYoutubePlayer2Activity7, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(coreYoutubePlayer2Activity7, coreYoutubePlayer2Activity7.getResources().getString(R.string.storage_permission), 0).show();
                    ActivityCompat.requestPermissions(coreYoutubePlayer2Activity7, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, coreYoutubePlayer2Activity7.storagePermissionCode);
                    return;
                } else {
                    ActivityCompat.requestPermissions(coreYoutubePlayer2Activity7, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, coreYoutubePlayer2Activity7.storagePermissionCode);
                    return;
                }
            case 7:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity8 = this.activity;
                // Same flow as mode 6, but it records "2" and opens the second picker.
                coreYoutubePlayer2Activity8.requestType = "2";
                if (ContextCompat.checkSelfPermission(coreYoutubePlayer2Activity8, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    coreYoutubePlayer2Activity8.openSecondPicker();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(coreYoutubePlayer2Activity8, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(coreYoutubePlayer2Activity8, coreYoutubePlayer2Activity8.getResources().getString(R.string.storage_permission), 0).show();
                    ActivityCompat.requestPermissions(coreYoutubePlayer2Activity8, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, coreYoutubePlayer2Activity8.storagePermissionCode);
                    return;
                } else {
                    ActivityCompat.requestPermissions(coreYoutubePlayer2Activity8, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, coreYoutubePlayer2Activity8.storagePermissionCode);
                    return;
                }
            case 8:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity9 = this.activity;
                YouTubePlayer player = coreYoutubePlayer2Activity9.youtubePlayer;
                // Seeking is skipped until youtubePlayer is set. Forward adds 5000 ms: at 12000 ms
                // the target is 17000 ms.
                if (player != null) {
                    int position = player.getCurrentTimeMillis();
                    coreYoutubePlayer2Activity9.youtubePlayer.seekToMillis(position + 5000);
                }
                return;
            case 9:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity10 = this.activity;
                YouTubePlayer player2 = coreYoutubePlayer2Activity10.youtubePlayer;
                if (player2 != null) {
                    int position2 = player2.getCurrentTimeMillis();
                    // Backward subtracts 5000 ms: at 12000 ms the target is 7000 ms.
                    coreYoutubePlayer2Activity10.youtubePlayer.seekToMillis(position2 - 5000);
                }
                return;
            case 10:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity11 = this.activity;
                YouTubePlayer player3 = coreYoutubePlayer2Activity11.youtubePlayer;
                if (player3 != null) {
                    // Play and pause run only when a player exists, and each swaps which of the
                    // two buttons is visible.
                    player3.play();
                    coreYoutubePlayer2Activity11.playButton.setVisibility(8);
                    coreYoutubePlayer2Activity11.pauseButton.setVisibility(0);
                }
                return;
            default:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity12 = this.activity;
                if (coreYoutubePlayer2Activity12.youtubePlayer != null) {
                    coreYoutubePlayer2Activity12.pauseButton.setVisibility(8);
                    coreYoutubePlayer2Activity12.playButton.setVisibility(0);
                    YouTubePlayer player4 = coreYoutubePlayer2Activity12.youtubePlayer;
                    try {
                        // Any IllegalStateException from pause is rethrown wrapped, so the click
                        // still fails, but the buttons have already been swapped by then.
                        player4.pause();
                    } catch (IllegalStateException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return;
        }
    }
}
