/*
 * Refreshes the course list on a swipe-to-refresh gesture, with kind choosing the request. Kind 0
 * fetches courses for the owner's class number; any other value fetches the courses for the user,
 * and both pass the owner's self field to the view model.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final MyCourseFragment owner;
    public final int kind;

    public RefreshListener2(MyCourseFragment view, int i) {
        this.kind = i;
        this.owner = view;
    }

    @Override
    public final void onRefresh() {
        // Only 0 is tested; every other kind, negative ones included, takes the default branch.
        switch (this.kind) {
            case 0:
                MyCourseFragment fragment = this.owner;
                fragment.courseViewModel.fetchMyCourses(fragment.classNumber, fragment.self);
                return;
            default:
                fragment = this.owner;
                fragment.courseViewModel.fetchMyCoursesByUser(fragment.self);
        }
    }
}
