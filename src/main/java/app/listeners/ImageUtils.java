/*
 * Sets an image view's drawable from a resource id, resolved through the given activity's
 * resources.
 */
package app.listeners;

import android.widget.ImageView;

import com.tornevo.core.activity.LivePlayer2Activity;

public final class ImageUtils {
    public static void setImageFromResource(final LivePlayer2Activity activity, final int resourceId, final ImageView imageView) {
        imageView.setImageDrawable(activity.getResources().getDrawable(resourceId));
    }
}
