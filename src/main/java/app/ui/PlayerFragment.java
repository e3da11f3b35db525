/*
 * Makes a PlayerView the fragment's whole view and, once the view exists, loads the "url" argument
 * into a SimpleExoPlayer. The player is created on first use and kept in a field that showPlayer
 * and onDestroyView share. It is released and cleared whenever the view goes away.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

// Plays the video whose address comes in the "url" argument; refreshing prepares it again.
public class PlayerFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public SimpleExoPlayer player;
    public PlayerView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.playerView = new PlayerView(inflater.getContext());
        return this.playerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because showPlayer attaches the player to
        // playerView, which must already exist.
        showPlayer();
    }

    public void showPlayer() {
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // With no "url" argument or no attached context, nothing is built and the view stays
        // empty.
        if (url == null || getContext() == null) {
            return;
        }
        // A later call reuses the existing player; it only swaps the media item, prepares again
        // and resumes playing.
        if (this.player == null) {
            this.player = new SimpleExoPlayer.Builder(getContext()).build();
            this.playerView.setPlayer(this.player);
        }
        this.player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.player != null) {
            this.player.release();
            // Clearing the field makes the next showPlayer, after the view is created again, build
            // a new player and attach it to the new PlayerView.
            this.player = null;
        }
    }
}
