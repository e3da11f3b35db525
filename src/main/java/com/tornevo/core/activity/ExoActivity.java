/*
 * Plays a downloaded video file offline. onCreate binds the views by hand, reads the extras and
 * sets up the speed spinner. If the file exists, it undoes the header scrambling with
 * FileHeaderScrambler, then plays the file from disk. onDestroy releases the player and scrambles
 * the header again, but only if the earlier undo reported success.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;

import java.io.File;
import java.util.List;

import app.callbacks.MultiCallback;
import app.listeners.CheckoutActivity;
import app.util.AppUtils;
import app.util.FileHeaderScrambler;

/**
 * Plays a downloaded (header-scrambled) video offline. Extras: "path" (the saved file), "title",
 * "key" (the scramble key). The header is restored while the video plays and scrambled again when
 * the screen closes.
 */
public class ExoActivity extends CheckoutActivity {

    /**
     * A hand-filled holder for the views that onCreate looks up.
     */
    public static final class Views {
        public PlayerView playerView;
        public TextView titleText;
        public MaterialSpinner speedSpinner;
    }

    public Views binding;
    public SimpleExoPlayer player;
    public ImageView fullScreenButton;
    public boolean isFullscreen;
    public String path;
    public String title;
    public String key;
    /**
     * Set only from the result of the first xorFileWithKey call. It decides whether onDestroy must
     * apply the key again.
     */
    public boolean unscrambled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exo_offline);
        binding = new Views();
        binding.playerView = findViewById(R.id.player_view);
        binding.titleText = findViewById(R.id.video_title);
        binding.speedSpinner = findViewById(R.id.speed_spinner);
        fullScreenButton = findViewById(R.id.fullscreen_button);
        fullScreenButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this));

        path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");
        key = getIntent().getStringExtra("key");
        binding.titleText.setText(title == null ? "" : title);

        List<String> speeds = AppUtils.getPlaybackSpeeds();
        binding.speedSpinner.setItems(speeds);
        binding.speedSpinner.setOnItemSelectedListener(new MultiCallback(this, speeds));

        // XOR with the same key is its own inverse, so this first call restores the header and the
        // second call in onDestroy scrambles it back. The file is touched only when it exists.
        if (path != null && new File(path).exists()) {
            unscrambled = FileHeaderScrambler.getInstance().xorFileWithKey(path, key);
        }
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        // A path to a missing file still reaches the player, which then fails to load it. In that
        // case unscrambled stays false.
        if (path != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        // The key is applied again only if the first call succeeded. Running it for a file that
        // was never restored would scramble its header a second time. The flag is then cleared so
        // the file is not flipped twice.
        if (unscrambled) {
            FileHeaderScrambler.getInstance().xorFileWithKey(path, key);
            unscrambled = false;
        }
        super.onDestroy();
    }
}
