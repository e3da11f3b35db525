/*
 * A Runnable that carries one of two actions, and the constructor used fixes the mode and the
 * types stored in target and value. Built with a StreamingActivity, it writes "Download Video
 * (size)" into the high- or low-quality download label, with the byte count formatted by
 * util.ViewFinder.formatBytes. Built with an ExoPlayer video EventDispatcher, it reports the first
 * rendered frame for the stored value object.
 */
package app.listeners;

import android.widget.TextView;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.VideoDownloadQuality;

public final class DownloadQualityRunnable implements Runnable {
    public final int mode;
    /**
     * Typed as Object because it holds a StreamingActivity in mode 0 and an EventDispatcher in
     * mode 1; run casts it back according to the mode.
     */
    public final Object target;
    public final Object value;
    public final long sizeBytes;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final StreamingActivity streamingActivity = (StreamingActivity) this.target;
                final VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality) this.value;
                long sizeBytes = this.sizeBytes;
                // Only HIGH_QUALITY updates the high-quality label; any other value, null
                // included, updates the low-quality label.
                if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                    final TextView label = streamingActivity.highQualityDownloadText;
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Download Video (");
                    sb.append(util.ViewFinder.formatBytes(sizeBytes));
                    sb.append(")");
                    label.setText(sb.toString());
                } else {
                    final TextView label2 = streamingActivity.lowQualityDownloadText;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("Download Video (");
                    sb2.append(util.ViewFinder.formatBytes(sizeBytes));
                    sb2.append(")");
                    label2.setText(sb2.toString());
                }
                break;
            }

            default: {
                // Only the second constructor sets mode 1, so this cast matches the type it
                // stored.
                final com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target;
                final Object value = this.value;
                final long sizeBytes2 = this.sizeBytes;
                dispatcher.renderedFirstFrame(value);
            }
        }
    }

    public DownloadQualityRunnable(final StreamingActivity target, final VideoDownloadQuality value, final long sizeBytes) {
        this.mode = 0;
        this.target = target;
        this.value = value;
        this.sizeBytes = sizeBytes;
    }

    public DownloadQualityRunnable(final com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher target, final Object value, final long sizeBytes) {
        this.mode = 1;
        this.target = target;
        this.value = value;
        this.sizeBytes = sizeBytes;
    }
}
