/*
 * Lists exam specials with a paged loading scheme. Rows whose model is null render as a progress
 * spinner, and all others render as a data-bound card with a video thumbnail. When the list is
 * shown in a LinearLayoutManager, the constructor attaches a scroll listener. Once the user nears
 * the end, that listener appends a null placeholder through the fragment reached via pager.target
 * and asks the fragment to load more from the current count. The isLoading flag stops the listener
 * from firing again until something clears it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ActionDispatcher;
import com.bumptech.glide.Glide;
import com.tornevo.core.model.ExamSpecialModel;
import com.reed.learning.R;

import app.binding.ExamSpecialItemBinding;
import app.ui.ExamSpecialFragment;

import java.util.ArrayList;
import java.util.List;

public class ExamSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and read by onCreateViewHolder: 1 for a data
     * row, 0 for the spinner row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public ActionDispatcher pager;
    public boolean isLoading;
    /**
     * How many rows before the end a scroll may reach before the next page is requested.
     */
    public int visibleThreshold = 2;
    /**
     * Both offsets are refreshed on each scroll: lastVisibleOffset holds the last visible
     * position, and firstVisibleOffset holds the layout manager's total item count.
     */
    public int lastVisibleOffset;
    public int firstVisibleOffset;

    public ExamSpecialListener loadMoreListener;
    public List<ExamSpecialModel> exams = new ArrayList<>();

    /**
     * Click listeners are attached once, when the holder is built, with code 0 for the card and
     * code 1 for the play button. A rebind therefore never stacks a second listener.
     */
    public class SpecialLiveViewHolder extends RecyclerView.ViewHolder {
        public final ExamSpecialAdapter adapter = ExamSpecialAdapter.this;
        public ExamSpecialItemBinding binding;

        public SpecialLiveViewHolder(ExamSpecialItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.card.setOnClickListener(new ItemClickListener(this, 0));
            this.binding.playButton.setOnClickListener(new ItemClickListener(this, 1));
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public ExamSpecialAdapter(RecyclerView recyclerView) {
        // Paging works only if the RecyclerView already has a LinearLayoutManager when the adapter
        // is constructed; otherwise no scroll listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    firstVisibleOffset = layoutManager.getItemCount();
                    lastVisibleOffset = layoutManager.findLastVisibleItemPosition();
                    // For example, with 10 items, last visible position 8 and threshold 2, the
                    // test is 10 <= 10, so it fires. With last visible position 7 it is 10 <= 9,
                    // and nothing happens.
                    if (!isLoading && firstVisibleOffset <= lastVisibleOffset + visibleThreshold) {
                        if (pager != null) {

                            ((ExamSpecialFragment) pager.target).models.add(null);
                            ((ExamSpecialFragment) pager.target).adapter.notifyItemInserted(((ExamSpecialFragment) pager.target).models.size() - 1);

                            // The count comes from the fragment's static specialModels, not from
                            // this adapter's list. At or past totalCount, no request is made and
                            // the fragment adapter's isLoading is cleared. Otherwise loadSpecials
                            // continues from that offset.
                            int size = ExamSpecialFragment.specialModels.size();

                            if (size >= ((ExamSpecialFragment) pager.target).totalCount)
                                ((ExamSpecialFragment) pager.target).adapter.isLoading = false;

                            else
                                ((ExamSpecialFragment) pager.target).loadSpecials(size);
                        }
                        // Set even when pager is null, which stops further triggers until
                        // isLoading is cleared elsewhere.
                        isLoading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing rather than failing.
        return exams == null ? 0 : exams.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading placeholder; any non-null model is a normal row.
        return exams.get(position) == null ? VIEW_PROG : VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpecialLiveViewHolder) {
            SpecialLiveViewHolder holder2 = (SpecialLiveViewHolder) holder;
            ExamSpecialModel exam = exams.get(position);

            // The thumbnail URL is built from the model's link, used as a YouTube video id. Data
            // binding through setExamSpecial fills the rest of the card.
            Glide.with(holder2.binding.getRoot()).load("https://img.youtube.com/vi/"+exam.getLink()+"/hqdefault.jpg").into(holder2.binding.thumbnail);
            holder2.binding.setExamSpecial(exam);

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            ExamSpecialItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.special_live_list_item, parent, false);
            return new SpecialLiveViewHolder(binding);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }

    }

}
