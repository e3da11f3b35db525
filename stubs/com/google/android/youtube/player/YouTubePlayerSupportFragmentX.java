// Stand-in replacement for the YouTube Android Player API (com.google.android.youtube.player), not the real library.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Player fragment. The stand-in plays nothing: its view shows the id of the video it was given
 * and the player state ("playing", "paused"), and {@link #initialize} always calls back
 * {@code onInitializationSuccess} (on the main thread) with a player that keeps its state and
 * reports it to the playback listener.
 */
public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StandInPlayer player = new StandInPlayer();
    private TextView screen;

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // This stub ignores the developer key and always posts onInitializationSuccess with
        // wasRestored false, unlike the YouTube player API, which can report
        // onInitializationFailure, for example when the YouTube service is missing.
        handler.post(() -> listener.onInitializationSuccess(this, player, false));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is only a black text label showing the video id and the state; nothing is
        // played here, unlike the real fragment, which shows the video.
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        player.show();
        return screen;
    }

    @Override
    public void onDestroyView() {
        screen = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    private final class StandInPlayer implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private int positionMillis;
        private long playingSince;
        private PlaybackEventListener listener;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
            positionMillis = 0;
            show();
        }

        @Override
        public void loadVideo(String videoId) {
            cueVideo(videoId);
            play();
        }

        @Override
        public void play() {
            if (playing || videoId == null) {
                return;
            }
            playing = true;
            playingSince = SystemClock.elapsedRealtime();
            show();
            if (listener != null) {
                listener.onPlaying();
            }
        }

        @Override
        public void pause() {
            if (!playing) {
                return;
            }
            positionMillis = getCurrentTimeMillis();
            playing = false;
            show();
            if (listener != null) {
                listener.onPaused();
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int milliseconds) {
            positionMillis = Math.max(0, milliseconds);
            playingSince = SystemClock.elapsedRealtime();
            if (listener != null) {
                listener.onSeekTo(positionMillis);
            }
        }

        @Override
        public int getCurrentTimeMillis() {
            if (!playing) {
                return positionMillis;
            }
            return positionMillis + (int) (SystemClock.elapsedRealtime() - playingSince);
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            if (playing) {
                positionMillis = getCurrentTimeMillis();
                playing = false;
                if (listener != null) {
                    listener.onStopped();
                }
            }
            listener = null;
        }

        void show() {
            if (screen == null) {
                return;
            }
            if (videoId == null) {
                screen.setText("YouTube player");
            } else {
                screen.setText("YouTube video " + videoId + (playing ? " (playing)" : " (paused)"));
            }
        }
    }
}
