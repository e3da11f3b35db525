/*
 * Plays the selected recorded class with ExoPlayer and offers it for download. onCreate reads the
 * record from StreamViewModel and wires the quiz, quality and fullscreen views to
 * StreamingClickListener codes. It builds the player only when a record exists. onStop pauses the
 * player and onDestroy releases it. The download methods choose a URL and hand a NewDownloadModel
 * to DownloadRepository before opening DownloadsActivity. isFullscreen decides whether back leaves
 * fullscreen or closes the screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.reed.learning.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.NewDownloadModel;

import app.listeners.CheckoutActivity;
import app.listeners.StreamingClickListener;
import app.util.AppUtils;
import app.viewmodel.DownloadRepository;
import app.viewmodel.StreamViewModel;

/**
 * Plays a recorded class. It gets no extras: the record (AllRecordModel) is saved as
 * SELECTED_RECORD_VIDEO before it starts. Quiz, two download qualities and full screen go through
 * StreamingClickListener.
 */
public class StreamingActivity extends CheckoutActivity {
    public StreamViewModel quizViewModel;
    public AllRecordModel videoRecord;
    /**
     * The same object as videoRecord, set in onCreate.
     */
    public AllRecordModel videoDetails;
    public ExoPlayer player;
    public PlayerView playerView;
    public ImageView fullscreenButton;
    public View actionButton;
    public TextView highQualityDownloadText;
    public TextView lowQualityDownloadText;
    /**
     * Read by onBackPressed; exitFullscreen clears it.
     */
    public boolean isFullscreen;
    public String downloadType = "1";
    public int storageRequestCode = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming);
        quizViewModel = new ViewModelProvider(this).get(StreamViewModel.class);
        videoRecord = quizViewModel.getSelectedRecordVideo();
        videoDetails = videoRecord;
        playerView = findViewById(R.id.player_view);
        fullscreenButton = findViewById(R.id.fullscreen);
        actionButton = findViewById(R.id.download);
        highQualityDownloadText = findViewById(R.id.high_quality);
        lowQualityDownloadText = findViewById(R.id.low_quality);
        // The codes passed to StreamingClickListener pick its action: 0 quiz, 1 high quality, 2
        // low quality, 5 fullscreen.
        findViewById(R.id.quiz).setOnClickListener(new StreamingClickListener(this, 0));
        highQualityDownloadText.setOnClickListener(new StreamingClickListener(this, 1));
        lowQualityDownloadText.setOnClickListener(new StreamingClickListener(this, 2));
        // The download button only reveals the two quality options, which are hidden a few lines
        // below until it is tapped.
        actionButton.setOnClickListener(v -> {
            highQualityDownloadText.setVisibility(View.VISIBLE);
            lowQualityDownloadText.setVisibility(View.VISIBLE);
        });
        fullscreenButton.setOnClickListener(new StreamingClickListener(this, 5));
        // The quiz button shows only for a quiz title id that is non-null, non-empty and not "0".
        // A record with "0" hides it, and the null check comes first so the later calls cannot
        // fail on null.
        boolean hasQuiz = videoRecord != null && videoRecord.getQuizTitleId() != null && !"0".equals(videoRecord.getQuizTitleId()) && !videoRecord.getQuizTitleId().isEmpty();
        findViewById(R.id.quiz).setVisibility(hasQuiz ? View.VISIBLE : View.GONE);
        highQualityDownloadText.setVisibility(View.GONE);
        lowQualityDownloadText.setVisibility(View.GONE);
        // With no record the method returns before a player is built, so player stays null; onStop
        // and onDestroy check for that.
        if (videoRecord == null) {
            Toast.makeText(this, "Video not available", Toast.LENGTH_SHORT).show();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(videoRecord.getTitle());
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // Without a URL the player exists but has no media, so nothing plays.
        if (videoRecord.getCurrentUrl() != null) {
            player.setMediaItem(MediaItem.fromUri(videoRecord.getCurrentUrl()));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    public ActionBar getTopBar() {
        return getSupportActionBar();
    }

    public void downloadHighQuality() {
        // High quality downloads the record's current URL.
        download(videoRecord == null ? null : videoRecord.getCurrentUrl());
    }

    public void downloadLowQuality() {
        String secondary = videoRecord == null ? null : videoRecord.getSecondaryUrl();
        // Low quality uses the secondary URL and falls back to the current URL when it is null or
        // empty. An empty secondary and a current URL of "v.m3u8", for example, download "v.m3u8".
        download(secondary == null || secondary.isEmpty() ? (videoRecord == null ? null : videoRecord.getCurrentUrl()) : secondary);
    }

    void download(String url) {
        // A missing URL or no app-wide download manager ends here with a toast and records no
        // download.
        if (url == null || url.isEmpty() || Appx.downloadManager == null) {
            Toast.makeText(this, "Download not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Handed to the downloads screen's video tab as the latest video record, as VideoDownloadActivity does
        new ViewModelProvider(this).get(DownloadRepository.class).saveLatestVideo(new NewDownloadModel(videoRecord.getId(), videoRecord.getTitle(),
                videoRecord.getImageUrl(), url, AppUtils.newVideoPath(session.shouldSkipEncryption(), this), "video", "0", videoRecord.getSaveFlag(), "0"));
        // Tab 0 opens the downloads screen on the tab that shows the saved video record.
        startActivity(new Intent(this, DownloadsActivity.class).putExtra("tab", 0));
    }

    public void exitFullscreen() {
        // Value 1 is the portrait screen orientation.
        setRequestedOrientation(1);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        if (getTopBar() != null) {
            getTopBar().show();
        }
        // The cast assumes the player view sits in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        // Restores a 220 dp height, converted to pixels; at density 2.0 that is 440 px.
        params.height = (int) (220 * getResources().getDisplayMetrics().density);
        playerView.setLayoutParams(params);
        isFullscreen = false;
    }

    @Override
    public void onBackPressed() {
        // While in fullscreen, back only leaves fullscreen; a second press closes the screen.
        if (isFullscreen) {
            exitFullscreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // Only paused here, so the player and its position stay until onDestroy releases them.
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy and cleared, so nothing touches a released player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
