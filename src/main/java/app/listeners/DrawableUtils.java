/*
 * Replaces an ImageView's image with the drawable resource whose id is given, loaded through the
 * player activity's resources.
 */
package app.listeners;

import android.widget.ImageView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;

public final class DrawableUtils {
    public static void applyDrawable(CoreYoutubePlayer2Activity coreYoutubePlayer2Activity, int drawableId, ImageView imageView) {
        imageView.setImageDrawable(coreYoutubePlayer2Activity.getResources().getDrawable(drawableId));
    }
}
