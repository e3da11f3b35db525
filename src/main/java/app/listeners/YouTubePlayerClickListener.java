/*
 * Starts playback on the held player on every click. Every value of kind, including values outside
 * 0 to 3, reaches the same play call, so kind only picks which identical branch runs.
 */
package app.listeners;

import android.view.View;

public final class YouTubePlayerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Given at construction and used directly by onClick, which the platform calls on the main
     * thread.
     */
    public final com.google.android.youtube.player.YouTubePlayer player;

    public YouTubePlayerClickListener(com.google.android.youtube.player.YouTubePlayer player, int i) {
        this.kind = i;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((com.google.android.youtube.player.YouTubePlayer) this.player).play();
                return;
            case 1:
                ((com.google.android.youtube.player.YouTubePlayer) this.player).play();
                return;
            case 2:
                ((com.google.android.youtube.player.YouTubePlayer) this.player).play();
                return;
            case 3:
                ((com.google.android.youtube.player.YouTubePlayer) this.player).play();
                return;
            default:
                ((com.google.android.youtube.player.YouTubePlayer) this.player).play();
                return;
        }
    }
}
