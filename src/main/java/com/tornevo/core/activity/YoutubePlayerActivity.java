/*
 * Plays a YouTube video given as an id or a link, and youtubeIdOf resolves links to ids. The video
 * is loaded at position 0 only when an id results. When the screen was opened from a notification,
 * Back goes to MainActivity instead of the previous screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/**
 * Plays a YouTube video. Callers pass "videoId" or a "url", with "title", "is_notification" and
 * "is_slider"; the share button (a_2 case 20) shares the watch link, or the url of a non-YouTube
 * video.
 */
public class YoutubePlayerActivity extends CheckoutActivity {
    public String videoId;
    public String url;
    public String title;
    public boolean isYoutubeId;
    public boolean isNotification;
    public YouTubePlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        videoId = getIntent().getStringExtra("videoId");
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        // A non-empty videoId wins. The url is parsed only when no id was passed, and the result
        // is null when the url is not a recognised YouTube link.
        if ((videoId == null || videoId.isEmpty()) && url != null) {
            videoId = youtubeIdOf(url);
        }
        // False for a url that is not a YouTube link; the player then loads nothing.
        isYoutubeId = videoId != null && !videoId.isEmpty();
        ((TextView) findViewById(R.id.title)).setText(title == null ? "" : title);
        findViewById(R.id.share).setOnClickListener(new com.amplifyframework.devmenu.a_2(this));
        playerView = findViewById(R.id.player_view);
        getLifecycle().addObserver(playerView);
        if (isYoutubeId) {
            final String id = videoId;
            playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    youTubePlayer.loadVideo(id, 0f);
                }
            });
        }
    }

    /** The id in a youtube.com/watch?v=, youtu.be/ or embed/ link; a bare id is returned as is. */
    static String youtubeIdOf(String link) {
        String s = link.trim();
        int i = s.indexOf("v=");
        if (i >= 0) {
            s = s.substring(i + 2);
        } else if (s.contains("youtu.be/")) {
            s = s.substring(s.indexOf("youtu.be/") + 9);
        } else if (s.contains("/embed/")) {
            s = s.substring(s.indexOf("/embed/") + 7);
        } else if (s.contains("/")) {
            return null;
        }
        int end = s.indexOf('&');
        if (end < 0) end = s.indexOf('?');
        return end >= 0 ? s.substring(0, end) : s;
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity and finishes this screen, so backing out of a notification lands in
        // the app rather than on whatever was below, which may be nothing.
        if (isNotification) {
            startActivity(new android.content.Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
