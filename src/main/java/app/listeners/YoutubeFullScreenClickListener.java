/*
 * Click handler that toggles full screen on the YouTubePlayerView held in the binding field
 * senary. Both branches do the same thing, so mode does not affect the outcome.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.binding.CommentItemHolder;

public final class YoutubeFullScreenClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The binding is read from this activity at click time, so it must be set before the first
     * click.
     */
    public final YoutubePlayer2Activity activity;

    public YoutubeFullScreenClickListener(YoutubePlayer2Activity playerActivity, int i) {
        this.mode = i;
        this.activity = playerActivity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                YoutubePlayer2Activity playerActivity = this.activity;
                CommentItemHolder commentItemHolder = playerActivity.binding;
                ((YouTubePlayerView) commentItemHolder.senary).toggleFullScreen();
                return;
            default:
                YoutubePlayer2Activity fullScreenActivity = this.activity;
                CommentItemHolder commentItemHolder2 = fullScreenActivity.binding;
                ((YouTubePlayerView) commentItemHolder2.senary).toggleFullScreen();
                return;
        }
    }
}
