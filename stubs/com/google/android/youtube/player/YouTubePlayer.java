// Stand-in replacement for the YouTube Android Player API (com.google.android.youtube.player), not the real library.
package com.google.android.youtube.player;

/** A YouTube player, handed to {@link OnInitializedListener#onInitializationSuccess}. */
public interface YouTubePlayer {

    /** Shows the video ready to play, without starting it. */
    void cueVideo(String videoId);

    /** Shows the video and starts playing it. */
    void loadVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int milliseconds);

    int getCurrentTimeMillis();

    void setPlaybackEventListener(PlaybackEventListener listener);

    void release();

    /** Asks the player to fill the screen (true) or to go back inline; the stand-in has no screen of its own. */
    default void setFullscreen(boolean fullscreen) {
    }

    /** Something that can create players: the player fragment. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
