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
        if (AppUtils.isNearListEnd(fragment.holder.recyclerView) && !fragment.isLoading) {
            // append an empty placeholder item before loading the next page
            fragment.adapter.items.add(null);
            fragment.adapter.notifyItemInserted(fragment.adapter.getItemCount() - 1);
            fragment.isLoading = true;
            fragment.loader.loadMore(fragment.nextPage, fragment.adapter.getItemCount() - 1, fragment);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

}
