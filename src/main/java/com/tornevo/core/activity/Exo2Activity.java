/*
 * Plays a single streamed video with a speed choice and a full-screen button. The layout comes
 * from MultiLayoutBinding, whose generic views are cast to their types. The spinner's choices come
 * from AppUtils and are handled by MultiCallback. The player lives from onCreate to onDestroy: it
 * is paused in onPause and released in onDestroy.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;

import java.util.List;

import app.binding.MultiLayoutBinding;
import app.callbacks.MultiCallback;
import app.listeners.CheckoutActivity;
import app.util.AppUtils;

/**
 * Plays a video URL (extra "url", title "title") with a playback-speed spinner; its layout is
 * activity_exo through MultiLayoutBinding (secondView the player, fourthView the spinner).
 */
public class Exo2Activity extends CheckoutActivity {
    public MultiLayoutBinding binding;
    public SimpleExoPlayer player;
    public ImageView fullScreenBtn;
    public boolean isFullscreen;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is shown, so a long video is not cut off by the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = MultiLayoutBinding.inflateExo(getLayoutInflater());
        // firstView is the root, so it must be set as the content before the views inside it are
        // used.
        setContentView((android.view.View) binding.firstView);
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ((TextView) binding.thirdView).setText(title == null ? "" : title);

        // The same list is given to the spinner and to its listener, so a selected position refers
        // to the same entry in both.
        List<String> speeds = AppUtils.getPlaybackSpeeds();
        ((MaterialSpinner) binding.fourthView).setItems(speeds);
        ((MaterialSpinner) binding.fourthView).setOnItemSelectedListener(new MultiCallback(speeds, this));

        PlayerView playerView = (PlayerView) binding.secondView;
        // The icon is looked up inside the player's own controller layout. If it is absent, no
        // full-screen handler is attached.
        fullScreenBtn = playerView.findViewById(R.id.exo_fullscreen_icon);
        if (fullScreenBtn != null) {
            fullScreenBtn.setOnClickListener(new com.amplifyframework.devmenu.a_2(this));
        }
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // With a missing or empty URL the player is still created and attached but gets no media,
        // leaving a blank player.
        if (!TextUtils.isEmpty(url)) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Playback is paused, not stopped, so the position is kept when the screen comes back.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy, and the field is set to null so that
        // later lifecycle calls skip it.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
