package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/**
 * The "no data" / "no network" include (layout_no_data): an image and a message under a root the
 * screens show or hide. emptyText, messageView, noDataText and fourth are names for the message.
 */
public final class ContentHolder {

    public final View root;
    public final ImageView image;
    public final TextView emptyText;
    public final TextView messageView;
    public final TextView noDataText;
    public final TextView fourth;

    /**
     * One message view is stored under four names so each screen can read its own. All four always
     * refer to the same TextView.
     */
    public ContentHolder(View root, ImageView image, TextView message) {
        this.root = root;
        this.image = image;
        this.emptyText = message;
        this.messageView = message;
        this.noDataText = message;
        this.fourth = message;
    }

    /**
     * The passed view itself becomes root, and image and text are looked up under it. id follows
     * the lookup, so the exception names the first missing view.
     */
    public static ContentHolder bind(View view) {
        int id = R.id.no_data_image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.no_data_text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, id);
            if (text != null) {
                return new ContentHolder(view, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Same root as getRoot. It is typed View, so no RelativeLayout is promised.
     */
    public View getRelativeLayout() {
        return root;
    }
}
