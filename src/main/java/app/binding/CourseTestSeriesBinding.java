/*
 * Holds the four views of a course's test series list. Callers switch between the refreshable list
 * and the no-network block through these fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The test series list of a course (course_test_series_layout): refreshable list and no-network block. */
public final class CourseTestSeriesBinding {

    public final RelativeLayout root;
    public final LinearLayout noNetworkLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView testSeriesRecycler;

    /**
     * No lookups happen here; every view is stored as passed, so a null argument stays null in its
     * field.
     */
    public CourseTestSeriesBinding(RelativeLayout root, LinearLayout noNetworkLayout, SwipeRefreshLayout swipeRefresh, RecyclerView testSeriesRecycler) {
        this.root = root;
        this.noNetworkLayout = noNetworkLayout;
        this.swipeRefresh = swipeRefresh;
        this.testSeriesRecycler = testSeriesRecycler;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
