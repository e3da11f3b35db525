/*
 * Once the YouTube player is ready, loads the given video, starts it and binds the hosting
 * fragment's play button to that player. A playback listener then shows the button while playback
 * is paused or stopped and hides it while the video plays.
 */
package app.ui;

import android.view.View;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import app.listeners.YouTubePlayerClickListener;

public class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {
    public final GoogleDriveCourseDetailFragment fragment;
    public final String videoId;

    public YouTubeInitListener(GoogleDriveCourseDetailFragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        YouTubePlayer playerImpl = player;
        // cueVideo loads the video without starting it, so play is needed to begin playback at
        // once.
        playerImpl.cueVideo(videoId);
        playerImpl.play();
        // The button is rebound to this player instance on each successful initialization.
        fragment.playVideoButton.setOnClickListener(new YouTubePlayerClickListener(playerImpl, 2));

        playerImpl.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void onPaused() {
                fragment.playVideoButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlaying() {
                fragment.playVideoButton.setVisibility(View.GONE);
            }

            @Override
            public void onSeekTo(int i) {

            }

            @Override
            public void onStopped() {
                fragment.playVideoButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBuffering(boolean b) {

            }
        });

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
}
