// Stand-in replacement for the YouTube Android Player API (com.google.android.youtube.player), not the real library.
package com.google.android.youtube.player;

/** Outcome of initializing a player. The stand-in always succeeds. */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING
}
