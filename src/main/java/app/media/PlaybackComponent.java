package app.media;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds a playback callback and runs it on the main thread.
 */
public class PlaybackComponent {

    public final Function0<Unit> callback;
    /**
     * The handler is bound to the main looper when this is created, so post() can be called from
     * any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PlaybackComponent(Function0<Unit> callback) {
        this.callback = callback;
    }

    public void post() {
        // The callback runs later on the main thread, never inside post().
        handler.post(() -> callback.invoke());
    }
}
