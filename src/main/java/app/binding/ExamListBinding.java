/*
 * Holds the exam list bottom sheet's views, with a NestedScrollView as the root.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** The exam list bottom sheet (fragment_free_course_bottom): title, list and the no-items block. */
public final class ExamListBinding {

    /**
     * The root is a NestedScrollView, so getRoot returns that type and not a plain layout.
     */
    public final NestedScrollView root;
    public final RecyclerView list;
    public final LinearLayout noItemsLayout;
    public final TextView titleView;

    public ExamListBinding(NestedScrollView root, RecyclerView list, LinearLayout noItemsLayout, TextView titleView) {
        this.root = root;
        this.list = list;
        this.noItemsLayout = noItemsLayout;
        this.titleView = titleView;
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
