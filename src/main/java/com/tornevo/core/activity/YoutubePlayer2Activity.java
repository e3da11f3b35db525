/*
 * Plays one YouTube video from the "videoId" and "title" extras, using a player listener that
 * loads the video once the embedded player reports it is ready.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.reed.learning.R;

import app.binding.CommentItemHolder;
import app.listeners.CheckoutActivity;

/**
 * The second YouTube player (PlayerChooserClickListener): "videoId", "title", "is_notification".
 * YoutubeFullScreenClickListener reads `binding`.
 */
public class YoutubePlayer2Activity extends CheckoutActivity {
    public CommentItemHolder binding;
    public String videoId;
    public String title;
    public YouTubePlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player2);
        videoId = getIntent().getStringExtra("videoId");
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "" : title);
        playerView = findViewById(R.id.player_view);
        // Registers the player view as a lifecycle observer so the player library follows this
        // activity's lifecycle.
        getLifecycle().addObserver(playerView);
        if (videoId != null && !videoId.isEmpty()) {
            final String id = YoutubePlayerActivity.youtubeIdOf(videoId);
            playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    youTubePlayer.loadVideo(id == null ? videoId : id, 0f);
                }
            });
        }
    }
}
