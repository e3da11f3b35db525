/*
 * Plays one recorded class in an embedded YouTube player, using the record saved as JSON under
 * SELECTED_RECORD_VIDEO. onCreate looks up the views, wires YoutubePlayerClickListener2 modes 0-3
 * and 5-11 to the controls, then commits the player fragment and initializes it. The player handle
 * arrives later in onInitializationSuccess. The same record supplies the two download links and
 * decides whether the quiz button appears, and a loaded quiz opens in VideoQuizAttemptActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.gson.Gson;
import com.reed.learning.R;
import com.tornevo.core.model.AllRecordModel;

import app.listeners.CheckoutActivity;
import app.listeners.YoutubePlayerClickListener2;
import app.util.AppUtils;
import app.util.Constants;
import app.util.LoginSessionStore;
import app.viewmodel.QuizTitleViewModel;

/**
 * Plays a recorded class from YouTube (the record saved as SELECTED_RECORD_VIDEO when its row was
 * tapped) with its own controls: play, pause, +/-5 s, full screen, landscape, the class quiz and the
 * two download qualities. The controls are YoutubePlayerClickListener2 modes 0-11.
 */
public class CoreYoutubePlayer2Activity extends CheckoutActivity implements YouTubePlayer.OnInitializedListener,
        app.contract.QuizTitleActionView {
    public final int storagePermissionCode = 102;
    public CoreYoutubePlayer2Activity context;
    public LoginSessionStore sessionStore;
    public QuizTitleViewModel quizViewModel;
    public AllRecordModel quiz;
    public String videoUrl;
    /**
     * Passed unchanged to VideoDownloadActivity, and it stays empty unless something sets it.
     */
    public String requestType = "";
    /**
     * Back reads and clears this flag; nothing in this class sets it to true.
     */
    public boolean isFullScreen;
    /**
     * Stays null until the player reports successful initialization, so the control handlers
     * cannot rely on it being set earlier.
     */
    public YouTubePlayer youtubePlayer;

    public View rootLayout;
    public View headerLayout;
    public View playerContainer;
    public View playerFrame;
    public View controlsLayout;
    public View detailsLayout;
    public View bottomLayout;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView forwardButton;
    public ImageView rewindButton;
    public View fullScreenButton;
    public View exitFullScreenButton;
    public View landscapeButton;
    public View portraitButton;
    public Button lowQualityDownloadButton;
    public Button highQualityDownloadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_youtube_player2);
        context = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        sessionStore = new LoginSessionStore(this);
        quizViewModel = new ViewModelProvider(this).get(QuizTitleViewModel.class);
        // Gson yields null when nothing was saved, and the later uses of quiz in this class are
        // guarded for that case.
        quiz = new Gson().fromJson(preferences.getString("SELECTED_RECORD_VIDEO", null), AllRecordModel.class);
        rootLayout = findViewById(R.id.root_layout);
        headerLayout = findViewById(R.id.header_layout);
        playerContainer = findViewById(R.id.player_container);
        playerFrame = findViewById(R.id.player_frame);
        controlsLayout = findViewById(R.id.controls_layout);
        detailsLayout = findViewById(R.id.details_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        titleText = findViewById(R.id.title);
        subtitleText = findViewById(R.id.subtitle);
        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        forwardButton = findViewById(R.id.forward);
        rewindButton = findViewById(R.id.rewind);
        fullScreenButton = findViewById(R.id.full_screen);
        exitFullScreenButton = findViewById(R.id.exit_full_screen);
        landscapeButton = findViewById(R.id.landscape);
        portraitButton = findViewById(R.id.portrait);
        lowQualityDownloadButton = findViewById(R.id.low_quality_download);
        highQualityDownloadButton = findViewById(R.id.high_quality_download);

        // Without a saved record there is no video URL, so the player initializes but loads
        // nothing.
        if (quiz != null) {
            videoUrl = quiz.getFileLink();
            titleText.setText(quiz.getTitle());
        }
        View quizButton = findViewById(R.id.attempt_quiz);
        // The quiz button shows only when the record names a non-empty quiz title id.
        quizButton.setVisibility(quiz != null && !AppUtils.isNullOrEmpty(quiz.getQuizTitleId()) ? View.VISIBLE : View.GONE);

        fullScreenButton.setOnClickListener(new YoutubePlayerClickListener2(this, 0));
        landscapeButton.setOnClickListener(new YoutubePlayerClickListener2(this, 1));
        exitFullScreenButton.setOnClickListener(new YoutubePlayerClickListener2(this, 2));
        portraitButton.setOnClickListener(new YoutubePlayerClickListener2(this, 3));
        quizButton.setOnClickListener(new YoutubePlayerClickListener2(this, 5));
        lowQualityDownloadButton.setOnClickListener(new YoutubePlayerClickListener2(this, 6));
        highQualityDownloadButton.setOnClickListener(new YoutubePlayerClickListener2(this, 7));
        forwardButton.setOnClickListener(new YoutubePlayerClickListener2(this, 8));
        rewindButton.setOnClickListener(new YoutubePlayerClickListener2(this, 9));
        playButton.setOnClickListener(new YoutubePlayerClickListener2(this, 10));
        pauseButton.setOnClickListener(new YoutubePlayerClickListener2(this, 11));

        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the fragment immediately, before initialize is called on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.player_frame, playerFragment).commitNow();
        // Initialization is asynchronous, and its result arrives in one of the two callbacks
        // below.
        playerFragment.initialize(Constants.DEFAULT, this);
    }

    /**
     * Gives exitFullScreen the support action bar, and exitFullScreen checks it for null before
     * showing it.
     */
    public ActionBar getTopBar() {
        return getSupportActionBar();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        youtubePlayer = player;
        // A restored player already holds its video, so the load is skipped; an empty URL also
        // loads nothing.
        if (!wasRestored && !AppUtils.isNullOrEmpty(videoUrl)) {
            player.loadVideo(videoId(videoUrl));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // On failure the title text is replaced by the generic failure message.
        titleText.setText(getResources().getString(R.string.failure_message));
    }

    /** The video id of a YouTube link, or the text itself when it is already an id. */
    private static String videoId(String link) {
        // A watch link's v query parameter wins. Otherwise the last path segment is used, as for a
        // short link ending in /abc123, and a bare id such as abc123 parses as a one-segment path
        // and comes back unchanged.
        Uri uri = Uri.parse(link);
        if (uri.getQueryParameter("v") != null) {
            return uri.getQueryParameter("v");
        }
        // The whole text is returned only when the URI has no path segment at all.
        String last = uri.getLastPathSegment();
        return last == null ? link : last;
    }

    /** Back to the normal player size. */
    public void exitFullScreen() {
        if (getTopBar() != null) {
            getTopBar().show();
        }
        // Restores a fixed height of 220 dp converted to pixels, so a density of 3.0 gives 660 px;
        // the cast truncates any fraction.
        playerContainer.getLayoutParams().height = (int) (220 * getResources().getDisplayMetrics().density);
        // Changing the layout params alone does not re-measure the view, so requestLayout applies
        // the new height.
        playerContainer.requestLayout();
        fullScreenButton.setVisibility(View.VISIBLE);
        exitFullScreenButton.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);
    }

    /** Back to portrait from landscape. */
    public void exitLandscape() {
        // Forces portrait, reuses exitFullScreen for the header and player size, then swaps the
        // orientation buttons and shows the bottom bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitFullScreen();
        landscapeButton.setVisibility(View.VISIBLE);
        portraitButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /** Downloads the first (lower) quality of the class. */
    public void openFirstPicker() {
        // A missing record passes null, which openDownload treats as nothing to download.
        openDownload(quiz == null ? null : quiz.getDownloadLink());
    }

    /** Downloads the second (higher) quality of the class. */
    public void openSecondPicker() {
        openDownload(quiz == null ? null : quiz.getDownloadLink2());
    }

    private void openDownload(String link) {
        // Returning on an empty or missing link also keeps quiz.getTitle below from running when
        // there is no record.
        if (AppUtils.isNullOrEmpty(link)) {
            return;
        }
        Intent intent = new Intent(this, VideoDownloadActivity.class);
        intent.putExtra("url", link);
        intent.putExtra("title", quiz.getTitle());
        intent.putExtra("requestType", requestType);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves landscape and full screen, and a second back press
        // closes the screen.
        if (isFullScreen) {
            isFullScreen = false;
            exitLandscape();
        } else {
            super.onBackPressed();
        }
    }

    /** The class's quiz was loaded (quiz button): it opens in the quiz screen. */
    @Override
    public void onQuizTitleAction(com.tornevo.core.model.QuizTitleModel quizTitle) {
        // The quiz title travels as an intent extra, so the model must be Parcelable or
        // Serializable.
        android.content.Intent intent = new android.content.Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitle);
        startActivity(intent);
    }

    /**
     * This screen shows no refresh state for the quiz load.
     */
    @Override
    public void setQuizTitleRefreshing(boolean isRefreshing) {
    }
}
