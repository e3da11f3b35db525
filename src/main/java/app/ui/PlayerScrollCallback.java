/*
 * Serves two callbacks for a VideoCourseHomeFragment. On each scroll of a NestedScrollView, it
 * plays the fragment's ExoPlayer only while the player view is fully visible and the
 * IS_VIDEO_PAUSED preference is false, and pauses it otherwise. As an activity-result callback for
 * a Boolean result, it launches the storage permission request again through the fragment's
 * permissionLauncher when the result is false.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.binding.CourseEBookBinding;
import app.util.AppUtils;

public final class PlayerScrollCallback implements NestedScrollView.OnScrollChangeListener, ActivityResultCallback {
    /**
     * The fragment whose binding, prefs, player and permissionLauncher both callbacks read on each
     * call.
     */
    public final VideoCourseHomeFragment fragment;

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        VideoCourseHomeFragment videoCourseHomeFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoCourseHomeFragment, "");
        CourseEBookBinding courseEBookBinding = videoCourseHomeFragment.binding;
        // The Kotlin intrinsics throw UninitializedPropertyAccessException when binding is unset,
        // so scroll events must come only after the fragment assigns binding.
        if (courseEBookBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Play only while the player is fully on screen and the user has not paused it
        if (AppUtils.isFullyVisible((PlayerView) courseEBookBinding.pointBuffer)) {
            // The preference is read on every scroll event. A true value pauses the player even
            // while it is fully visible, and a null player is ignored in both branches.
            boolean isPaused = videoCourseHomeFragment.prefs.getBoolean("IS_VIDEO_PAUSED", false);
            com.google.android.exoplayer2.SimpleExoPlayer player = videoCourseHomeFragment.player;
            if (!isPaused) {
                if (player != null) {
                    player.setPlayWhenReady(true);
                    return;
                }
                return;
            } else if (player != null) {
                player.setPlayWhenReady(false);
                return;
            } else {
                return;
            }
        }
        // Reached when the player view is even partly off screen; playback is paused if a player
        // exists.
        com.google.android.exoplayer2.SimpleExoPlayer player = videoCourseHomeFragment.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        VideoCourseHomeFragment videoCourseHomeFragment = this.fragment;
        // A null result would throw NullPointerException on unboxing. A true result does nothing.
        Boolean bool = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoCourseHomeFragment, "");
        if (!bool.booleanValue()) {
            ActivityResultLauncher<String> launcher = videoCourseHomeFragment.permissionLauncher;
            if (launcher != null) {
                // Asks again whenever the result is false. An unset launcher throws
                // UninitializedPropertyAccessException instead.
                launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                throw null;
            }
        }
    }

    public PlayerScrollCallback(VideoCourseHomeFragment videoCourseHomeFragment, int i) {
        this.fragment = videoCourseHomeFragment;
    }
}
