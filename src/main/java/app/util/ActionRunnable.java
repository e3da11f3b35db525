/*
 * Bundles many small deferred actions into one Runnable type. Each constructor stores its argument
 * in target and sets kind to a fixed code, and run switches on that code to cast target back and
 * perform the matching action. Both fields are final and set together, so the cast in run always
 * matches the constructor that was used. An instance has no other state and can be run more than
 * once; whether a repeat is harmless depends on the action, and the kind 4 action guards itself
 * with a flag.
 */
package app.util;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import com.tornevo.core.utils.PaymentHelper;
import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import app.events.EventSource;
import app.media.PlaybackComponent;
import app.player.PlayerWebView;
import app.ui.ListenerDispatcher;
import app.video.VideoSurfaceView;

/**
 * Runs one of several deferred actions; the constructor used selects the action.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Codes 0 to 12, one per constructor with no repeats. Run dispatches on this value alone, so a
     * new constructor needs a code that is not already taken, plus its own case.
     */
    public final int kind;
    /**
     * Held as Object; run casts it to the type that matches kind.
     */
    public final Object target;

    public ActionRunnable(DefaultDrmSession o) {
        this.kind = 5;
        this.target = o;
    }

    public ActionRunnable(DefaultDrmSessionManager.d_2 o) {
        this.kind = 4;
        this.target = o;
    }

    public ActionRunnable(PlayerWebView o) {
        this.kind = 11;
        this.target = o;
    }

    public ActionRunnable(YouTubePlayerSeekBar o) {
        this.kind = 12;
        this.target = o;
    }

    public ActionRunnable(com.google.android.exoplayer2.s_2 o) {
        this.kind = 2;
        this.target = o;
    }

    public ActionRunnable(PlaybackComponent o) {
        this.kind = 3;
        this.target = o;
    }

    public ActionRunnable(com.google.android.exoplayer2.source.hls.d_2.b_2 o) {
        this.kind = 7;
        this.target = o;
    }

    public ActionRunnable(MediaCodec o) {
        this.kind = 6;
        this.target = o;
    }

    public ActionRunnable(VideoSurfaceView o) {
        this.kind = 9;
        this.target = o;
    }

    public ActionRunnable(EventSource o) {
        this.kind = 1;
        this.target = o;
    }

    public ActionRunnable(PaymentHelper o) {
        this.kind = 0;
        this.target = o;
    }

    public ActionRunnable(com.google.firebase.installations.a_2 o) {
        this.kind = 10;
        this.target = o;
    }

    public ActionRunnable(com.google.android.exoplayer2.ui.b_2 o) {
        this.kind = 8;
        this.target = o;
    }

    @Override
    public final void run() {
        // There is no default branch, so a kind without a case does nothing.
        switch (kind) {
            case 5:
                ((DefaultDrmSession) target).h(null);
                break;
            case 4:
                DefaultDrmSessionManager.d_2 reference = (DefaultDrmSessionManager.d_2) target;
                // Runs at most once per reference. s is checked first and set to true only after
                // the session call and the removal from the outer manager's n, so a second run
                // skips the whole block. The r session is used only when it is non-null.
                if (!reference.s) {
                    DrmSession drmSession = reference.r;
                    if (drmSession != null) {
                        drmSession.h(reference.q);
                    }
                    reference.this$0.n.remove(reference);
                    reference.s = true;
                }
                break;
            case 11:
                PlayerWebView webView = (PlayerWebView) target;
                int webViewMode = PlayerWebView.mode;
                // Runs the page's pauseVideo function through a javascript: URL. Nothing happens
                // unless the loaded page defines that function.
                webView.loadUrl("javascript:pauseVideo()");
                break;
            case 12:
                YouTubePlayerSeekBar ySeek = (YouTubePlayerSeekBar) target;
                int seekBarConst = YouTubePlayerSeekBar.y;
                ySeek.w.setText("");
                break;
            case 2:
                com.google.android.exoplayer2.s_2 player = (com.google.android.exoplayer2.s_2) target;
                int playerConst = com.google.android.exoplayer2.s_2.c_2.b;
                player.d();
                break;
            case 3:
                ((PlaybackComponent) target).callback.invoke();
                break;
            case 7:
                ((com.google.android.exoplayer2.source.hls.c_2) ((com.google.android.exoplayer2.source.hls.d_2.b_2) target)).s();
                break;
            case 6:
                ((MediaCodec) target).start();
                break;
            case 9:
                VideoSurfaceView surfaceView = (VideoSurfaceView) target;
                Surface surface = surfaceView.surface;
                if (surface != null) {
                    // Listeners are told before anything is released, so they still receive a
                    // valid surface.
                    for (VideoSurfaceView.SurfaceListener listener : surfaceView.surfaceListeners) {
                        listener.onSurfaceReleased(surface);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                if (surfaceTexture != null) surfaceTexture.release();
                if (surface != null) surface.release();
                // Clearing both fields means a later run finds nulls and skips the listener calls
                // and both releases.
                surfaceView.surfaceTexture = null;
                surfaceView.surface = null;
                break;
            case 1:
                EventSource source = (EventSource) target;
                // Dispatch is handed to the source's executor, so listeners run on that executor's
                // thread rather than the one calling run.
                source.executor.execute(new ListenerDispatcher(source));
                break;
            case 0:
                ((PaymentHelper) target).dialog.show();
                break;
            case 10:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) target;
                Object installationsLock = com.google.firebase.installations.a_2.m;
                installations.b(false);
                break;
            case 8:
                com.google.android.exoplayer2.ui.b_2 controlView = (com.google.android.exoplayer2.ui.b_2) target;
                int controlConst = com.google.android.exoplayer2.ui.b_2.g0;
                controlView.g(false);
                break;
        }
    }
}
