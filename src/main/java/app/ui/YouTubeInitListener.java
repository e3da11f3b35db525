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
        com.google.android.youtube.player.internal.k_2 playerImpl = (com.google.android.youtube.player.internal.k_2) player;
        playerImpl.b(videoId);
        playerImpl.c();
        fragment.overlayView.setOnClickListener(new YouTubePlayerClickListener(playerImpl, 2));

        playerImpl.e(new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void w() {
                fragment.overlayView.setVisibility(View.VISIBLE);
            }

            @Override
            public void O1() {
                fragment.overlayView.setVisibility(View.GONE);
            }

            @Override
            public void onSeekTo(int i) {

            }

            @Override
            public void L0() {
                fragment.overlayView.setVisibility(View.VISIBLE);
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
