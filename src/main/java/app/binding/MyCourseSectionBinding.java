package app.binding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** A section of the purchased course list (element_search_course_section): title and its course list. */
public final class MyCourseSectionBinding {

    public final NestedScrollView root;
    public final RecyclerView content;
    public final TextView title;

    /**
     * The root is the NestedScrollView. content is the course list and title its heading, in that
     * argument order.
     */
    public MyCourseSectionBinding(NestedScrollView root, RecyclerView content, TextView title) {
        this.root = root;
        this.content = content;
        this.title = title;
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
