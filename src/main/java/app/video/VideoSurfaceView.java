package app.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A GL surface view that renders video into a texture; listeners are told when the video
 * surface goes away.
 */
public class VideoSurfaceView extends GLSurfaceView {

    public interface SurfaceListener {
        void onSurfaceReleased(Surface surface);
    }

    /**
     * A listener may remove itself while being notified without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SurfaceListener> surfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSurfaceListener(SurfaceListener listener) {
        surfaceListeners.add(listener);
    }

    public void removeSurfaceListener(SurfaceListener listener) {
        surfaceListeners.remove(listener);
    }

    private void releaseSurface() {
        if (surface != null) {
            // Listeners hear while the surface is still valid, before it is released below.
            for (SurfaceListener listener : surfaceListeners) {
                listener.onSurfaceReleased(surface);
            }
        }
        if (surfaceTexture != null) surfaceTexture.release();
        if (surface != null) surface.release();
        // Nulled so a second release does nothing.
        surfaceTexture = null;
        surface = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The surface is released after the view has left the window; listeners hear of it first.
        mainHandler.post(this::releaseSurface);
        super.onDetachedFromWindow();
    }
}
