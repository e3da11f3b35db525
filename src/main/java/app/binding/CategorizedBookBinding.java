package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/**
 * A list screen with an empty-state block: a RelativeLayout root, an empty view (image and text in
 * a LinearLayout) and a RecyclerView. The book, sub-category book and Telegram screens build it
 * from their own layouts under different field names; the aliases point at the same views.
 */
public final class CategorizedBookBinding {

    // Which layout this instance was built for (0 = inflate, 1 and 2 = the Telegram screens).
    public final int variant;
    public final RelativeLayout root;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final LinearLayout emptyView;
    public final LinearLayout noItemLayout;
    public final LinearLayout noDataLayout;
    public final RecyclerView categorizedBookRecycler;
    public final RecyclerView recyclerView;
    public final RecyclerView recycler;

    /** Root, empty image, empty text, empty layout and list (sub-category books). */
    public CategorizedBookBinding(RelativeLayout root, ImageView image, TextView text, LinearLayout emptyLayout, RecyclerView list) {
        // This constructor swaps text and the empty layout into the main constructor's order and
        // always uses variant 0.
        this(root, image, emptyLayout, text, list, 0);
    }

    /** Root, empty image, empty layout, empty text and list, with the variant of the caller. */
    public CategorizedBookBinding(RelativeLayout root, ImageView image, LinearLayout emptyLayout, TextView text, RecyclerView list, int variant) {
        this.variant = variant;
        this.root = root;
        this.emptyImage = image;
        this.emptyText = text;
        this.emptyView = emptyLayout;
        // emptyView, noItemLayout and noDataLayout are one view under three names. Likewise, the
        // three list fields below all hold the same RecyclerView.
        this.noItemLayout = emptyLayout;
        this.noDataLayout = emptyLayout;
        this.categorizedBookRecycler = list;
        this.recyclerView = list;
        this.recycler = list;
    }

    public static CategorizedBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so parent only supplies layout params. It is
        // added by hand only when asked. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.categorized_book_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CategorizedBookBinding bind(View view) {
        // id is set before each lookup, so the exception below names the first missing view.
        int id = R.id.empty_view;
        LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = R.id.empty_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.empty_text;
                TextView text = (TextView) ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    id = R.id.categorized_book_recycler;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (list != null) {
                        // The cast expects the layout root to be a RelativeLayout. Any other root
                        // type throws ClassCastException.
                        return new CategorizedBookBinding((RelativeLayout) view, image, emptyView, text, list, 0);
                    }
                }
            }
        }
        // Reached when any required child is missing. Nothing partial is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
