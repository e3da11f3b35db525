/*
 * Loads the next page of a PagedListFragment when scrolling reaches the end of the list, after
 * first appending a null item as a placeholder row.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final PagedListFragment fragment;

    public PaginationScrollListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // isLoadingMore stops repeated scroll events from adding more placeholders and requests
        // until it is reset. The placeholder's position, which is the item count minus one, is
        // passed along with pageNo.
        if (AppUtils.isNearListEnd(fragment.binding.recyclerView) && !fragment.isLoadingMore) {
            // append an empty placeholder item before loading the next page
            fragment.jobsAdapter.items.add(null);
            fragment.jobsAdapter.notifyItemInserted(fragment.jobsAdapter.getItemCount() - 1);
            fragment.isLoadingMore = true;
            fragment.viewModel.loadJobNotifications(fragment.pageNo, fragment.jobsAdapter.getItemCount() - 1, fragment);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

}
