/*
 * Packs four unrelated deferred tasks into one Runnable. Each constructor stores its arguments in
 * the untyped target, extra and amount fields and fixes an action code, and run switches on that
 * code and casts the fields back to the types that constructor took. Actions 0 to 2 put a
 * "Download Video (...)" label with the formatted amount on a download button, and action 3
 * forwards a DRM session acquisition to a listener. A new action needs both a constructor and a
 * matching case, since the casts rely on that pairing.
 */
package app.listeners;

import android.widget.Button;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.VideoDownloadQuality;

import app.binding.CourseItemBinding;
import util.ViewFinder;

import java.util.Arrays;

public final class MultiActionRunnable implements Runnable {
    // Selects the task, set by the constructor that was used
    public final int action;
    /**
     * The object the action works on: an activity for actions 0 to 2, the event dispatcher for
     * action 3.
     */
    public final Object target;
    /**
     * The second argument: a download quality for actions 0 to 2, the DRM listener for action 3.
     */
    public final Object extra;
    /**
     * For actions 0 to 2, the value passed to ViewFinder.formatTime for the label; for action 3,
     * the third argument to onDrmSessionAcquired.
     */
    public final int amount;

    public MultiActionRunnable(CoreYoutubePlayer2Activity activity, VideoDownloadQuality videoDownloadQuality, int amount) {
        this.action = 0;
        this.target = activity;
        this.extra = videoDownloadQuality;
        this.amount = amount;
    }

    public MultiActionRunnable(VideoDownloadActivity videoDownloadActivity, VideoDownloadQuality videoDownloadQuality, int amount) {
        this.action = 1;
        this.target = videoDownloadActivity;
        this.extra = videoDownloadQuality;
        this.amount = amount;
    }

    public MultiActionRunnable(VideoDownloadQuality videoDownloadQuality, WebViewPlayerActivity webViewPlayerActivity, int amount) {
        this.action = 2;
        this.extra = videoDownloadQuality;
        this.target = webViewPlayerActivity;
        this.amount = amount;
    }

    public MultiActionRunnable(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.drm.DrmSessionEventListener listener, int amount) {
        this.action = 3;
        this.target = dispatcher;
        this.extra = listener;
        this.amount = amount;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CoreYoutubePlayer2Activity activity = (CoreYoutubePlayer2Activity) target;
                VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality) extra;
                int time = amount;
                // Only HIGH_QUALITY picks the high-quality button; any other quality, including
                // null, updates the low-quality one.
                if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                    activity.highQualityDownloadButton.setText(String.format("Download Video (%s)", ViewFinder.formatTime(time)));
                    return;
                } else {
                    activity.lowQualityDownloadButton.setText(String.format("Download Video (%s)", ViewFinder.formatTime(time)));
                    return;
                }
            case 1:
                VideoDownloadActivity videoDownloadActivity = (VideoDownloadActivity) target;
                VideoDownloadQuality videoDownloadQuality2 = (VideoDownloadQuality) extra;
                int time2 = amount;
                if (videoDownloadQuality2 == VideoDownloadQuality.HIGH_QUALITY) {
                    videoDownloadActivity.highQualityDownloadButton.setText(String.format("Download Video (%s)", ViewFinder.formatTime(time2)));
                    return;
                } else {
                    videoDownloadActivity.lowQualityDownloadButton.setText(String.format("Download Video (%s)", ViewFinder.formatTime(time2)));
                    return;
                }
            case 2:
                VideoDownloadQuality videoDownloadQuality3 = (VideoDownloadQuality) extra;
                WebViewPlayerActivity webViewPlayerActivity = (WebViewPlayerActivity) target;
                int time3 = amount;
                // Here the high-quality label goes on the binding's courseInstallment button, and
                // every other quality goes on its free button.
                if (videoDownloadQuality3 == VideoDownloadQuality.HIGH_QUALITY) {
                    CourseItemBinding courseItemBinding = webViewPlayerActivity.binding;
                    // A null binding raises Kotlin's uninitialized-property exception naming
                    // "binding"; that call always throws, so the throw null after it is not
                    // reached.
                    if (courseItemBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Button button = courseItemBinding.courseInstallment;
                    // Arrays.copyOf of a one-element array gives an equal array, so the single %s
                    // receives the formatted value just as in actions 0 and 1.
                    String format2 = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{ViewFinder.formatTime(time3)}, 1));
                    button.setText(format2);
                    return;
                }
                CourseItemBinding courseItemBinding2 = webViewPlayerActivity.binding;
                if (courseItemBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button2 = courseItemBinding2.free;
                String format3 = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{ViewFinder.formatTime(time3)}, 1));
                button2.setText(format3);
                return;
            case 3:
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) target;
                com.google.android.exoplayer2.drm.DrmSessionEventListener listener = (com.google.android.exoplayer2.drm.DrmSessionEventListener) extra;
                int value = amount;
                // Delivers the acquisition event to the listener with the window index and media
                // period id held by the dispatcher, and amount as the third argument.
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, value);
                return;
        }
    }
}
