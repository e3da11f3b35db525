/*
 * Handles taps on the video controls of a VideoCourseHomeFragment, choosing the action from the
 * kind code given at construction. Kind 0 starts playback and hides the tapped view, and kind 1
 * flips mute according to the stored VIDEO_MUTE flag. Kind 2 pauses and any other kind resumes,
 * and both of these also save IS_VIDEO_PAUSED in the fragment's preferences.
 */
package app.ui;

import android.view.View;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoCourseHomeFragment owner;

    public PlayerControlClickListener(VideoCourseHomeFragment videoCourseHomeFragment, int kind) {
        this.kind = kind;
        this.owner = videoCourseHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                VideoCourseHomeFragment fragment = this.owner;
                int defaultValue = VideoCourseHomeFragment.DEFAULT_VALUE;
                // Unlike the pause and resume branches, this branch needs fragment.player to be
                // non-null already.
                com.google.android.exoplayer2.SimpleExoPlayer player = fragment.player;
                player.setPlayWhenReady(true);
                // Visibility 8 is View.GONE, so the tapped view leaves the layout once playback is
                // requested.
                view.setVisibility(8);
                return;
            }
            case 1: {
                VideoCourseHomeFragment fragment = this.owner;
                int defaultValue = VideoCourseHomeFragment.DEFAULT_VALUE;
                // The stored flag is read and its opposite is passed on: a muted state (true)
                // calls setMuted(false), and an unmuted state calls setMuted(true).
                if (fragment.prefs.getBoolean("VIDEO_MUTE", false)) {
                    fragment.setMuted(false);
                    return;
                } else {
                    fragment.setMuted(true);
                    return;
                }
            }
            case 2: {
                VideoCourseHomeFragment fragment = this.owner;
                int defaultValue = VideoCourseHomeFragment.DEFAULT_VALUE;
                com.google.android.exoplayer2.SimpleExoPlayer player = fragment.player;
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                // The pause flag is written even when no player exists, and apply() stores it
                // asynchronously.
                fragment.prefs.edit().putBoolean("IS_VIDEO_PAUSED", true).apply();
                return;
            }
            default: {
                VideoCourseHomeFragment fragment = this.owner;
                int defaultValue = VideoCourseHomeFragment.DEFAULT_VALUE;
                com.google.android.exoplayer2.SimpleExoPlayer player = fragment.player;
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                fragment.prefs.edit().putBoolean("IS_VIDEO_PAUSED", false).apply();
                return;
            }
        }
    }
}
