/*
 * Loads images into ImageViews with Glide, using the app logo as the placeholder, error and
 * blank-URL fallback. It also holds small conversions: dp to pixels, epoch milliseconds to "h:mm
 * a" clock text, and a YouTube ID to its thumbnail URL. The time formatters use the device's
 * default locale and time zone and return "" when parsing or formatting fails.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.reed.learning.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    /**
     * Any exception from Glide is swallowed, so on failure the view keeps what it already showed.
     */
    public static void loadResourceImage(Context context, ImageView image, int resData) {
        try {
            RequestManager manager = Glide.with(context);
            manager.load(resData).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(image);
        } catch (Exception e) {
        }
    }

    public static void loadImageUrl(Context ctx, ImageView imageView, String url) {
        // A blank URL, as judged by AppUtils.isBlank, loads the logo directly. Otherwise the logo
        // shows while loading and again if the load fails.
        if (!AppUtils.isBlank(url)) {
            RequestBuilder<Drawable> imageRequest = Glide.with(ctx).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            imageRequest.placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(imageView);
        } else {
            RequestBuilder<Drawable> imageRequest = Glide.with(ctx).load(R.drawable.app_logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            imageRequest.into(imageView);
        }
    }

    /**
     * Same as loadImageUrl, but the Glide request follows the given view's lifecycle instead of a
     * Context.
     */
    public static void loadImageUrlForView(View view, ImageView imageView, String url) {
        if (!AppUtils.isBlank(url)) {
            RequestBuilder<Drawable> imageRequest = Glide.with(view).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            imageRequest.placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(imageView);
        } else {
            RequestBuilder<Drawable> imageRequest = Glide.with(view).load(R.drawable.app_logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            imageRequest.into(imageView);
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. At density 2.0, dp 16 gives 32.0, which rounds to
        // 32.
        return Math.round(TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics()));
    }

    public static String formatTime(Long participationTime) {
        try {
            // A null participationTime fails when unboxed, and the catch turns that into "". For
            // example, 0 in a UTC time zone gives "12:00 AM".
            return new SimpleDateFormat("h:mm a").format(new Date(participationTime));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getYoutubeThumbnail(String youtubeId) {
        // Only the first 11 characters are kept, so "abcdefghijk&t=30" becomes "abcdefghijk".
        if (youtubeId.length() > 11) {
            return "https://img.youtube.com/vi/" + youtubeId.substring(0, 11) + "/maxresdefault.jpg";
        }
        return "https://img.youtube.com/vi/" + youtubeId + "/maxresdefault.jpg";
    }

    public static String formatTimestamp(String time) {
        // Only 13-character strings are treated as epoch milliseconds. Any other length, such as
        // "10:30 AM", is returned unchanged, and a 13-character non-number fails parseLong and
        // yields "".
        if (time.length() == 13) {
            try {
                return new SimpleDateFormat("h:mm a").format(new Date(Long.parseLong(time)));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return time;
    }
}
