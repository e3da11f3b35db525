/*
 * Shows a paged list of PDF notes for one category. onCreateView looks up five child views and
 * throws if any is missing, then wraps them in ElementOptionsBinding. It starts the first load at
 * offset 0 through PdfNotesViewModel. Later pages load from the scroll listener, using the
 * adapter's item count as the offset, and swipe refresh goes through ListenerDispatcher. Replies
 * arrive in showPdfNotes, which appends them to the adapter, and setPdfNotesRefreshing toggles the
 * progress bar that also guards paging.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PdfNotesAdapter;
import app.binding.ElementOptionsBinding;
import app.contract.PdfNotesListView;
import app.util.AppUtils;
import app.viewmodel.PdfNotesViewModel;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class PdfNotesFragment extends BaseFragment implements PdfNotesListView {

    /**
     * Starts empty and is filled by the one-argument constructor. It is also kept in the fragment
     * arguments, and onCreateView reads it back from there.
     */
    public String categoryId = "";
    public ElementOptionsBinding binding;
    public PdfNotesViewModel viewModel;
    public PdfNotesAdapter adapter;

    public PdfNotesFragment() {
        // Required empty public constructor
    }

    @SuppressLint("NotifyDataSetChanged")
    public PdfNotesFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        // Storing the id under "category" lets a fragment that the system re-creates through the
        // no-argument constructor recover it.
        args.putString("category", categoryId);
        setArguments(args);
    }

    /**
     * The message text is not shown; the call only reveals the no-data layout and hides the list.
     */
    @Override
    public void showMessage(String message) {
        ((RelativeLayout) binding.primaryView).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.tertiaryView).setVisibility(View.GONE);
    }

    @Override
    public void setPdfNotesRefreshing(boolean refreshing) {
        ((ProgressBar) binding.secondaryView).setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pdf_notes_dynamic, container, false);
        // requireArguments() throws when no arguments were set, so a fragment built with the
        // no-argument constructor needs arguments before this runs; the field's current value is
        // the fallback when the key is absent.
        categoryId = requireArguments().getString("category", categoryId);

        // id is reassigned before each lookup so that the matching else branch reports, through
        // getResourceName(id), exactly the view that was missing.
        int id = R.id.no_data_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(v, id);

        if(relativeLayout!=null) {
            id = R.id.no_live_course_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, id);

            if(imageView!=null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, id);

                if(progressBar!=null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, id);

                    if(recyclerView!=null) {
                        id = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(v, id);

                        if(swipeRefreshLayout!=null) {
                            // The binding is built only after all five lookups succeed. The code
                            // later casts primaryView to the no-data layout, secondaryView to the
                            // progress bar, tertiaryView to the list, quaternaryView to the root
                            // and quinaryView to the swipe layout.
                            binding = new ElementOptionsBinding((FrameLayout) v, relativeLayout, imageView, progressBar, recyclerView, swipeRefreshLayout);
                            viewModel = new ViewModelProvider(this).get(PdfNotesViewModel.class);

                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            ((RecyclerView) binding.tertiaryView).setLayoutManager(manager);
                            adapter = new PdfNotesAdapter(getActivity());
                            ((RecyclerView) binding.tertiaryView).setAdapter(adapter);
                            // The first page is requested at offset 0; replies come back through
                            // showPdfNotes and setPdfNotesRefreshing.
                            viewModel.loadPdfNotes(this, categoryId, 0);

                            ((SwipeRefreshLayout) binding.quinaryView).setOnRefreshListener(new ListenerDispatcher(this));

                            ((RecyclerView) binding.tertiaryView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                RecyclerView view = (RecyclerView) binding.tertiaryView;

                                                int pastVisiblesItems = 0;
                                                // With an empty adapter nothing is paged from
                                                // scrolling. Example: with 20 items, the last fully
                                                // visible position is 19, which equals 20 - 1, so a
                                                // load is requested.
                                                if(view.getAdapter().getItemCount() != 0) {
                                                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                                                    Objects.requireNonNull(layoutManager);
                                                    int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                                                    // The next page loads only when the last item is
                                                    // fully visible and no page is still loading (its
                                                    // progress bar is shown until the reply).
                                                    if (lastVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition == view.getAdapter().getItemCount() - 1) {
                                                        pastVisiblesItems = 1; // The last item is fully shown
                                                    }
                                                }


                                                if (pastVisiblesItems != 0 && ((ProgressBar) binding.secondaryView).getVisibility() != View.VISIBLE) {
                                                    // Load the next page after the items already shown
                                                    viewModel.loadPdfNotes(PdfNotesFragment.this, categoryId, adapter.getItemCount());
                                                }
                                            }

                                            @Override
                                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                                            }
                                        });

                            // quaternaryView is the inflated root itself, so returning it returns
                            // v.
                            return (FrameLayout) binding.quaternaryView;
                        } else {
                            String missingId = v.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        String missingId = v.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = v.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = v.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            String missingId = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showPdfNotes(List<PDFNotesDynamicListDataModel> list) {
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding.quinaryView;
        // Any reply ends the swipe-refresh spinner if it is running.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        // The no-data message appears only when nothing has been shown before and the reply is
        // empty; an empty reply after earlier pages changes nothing.
        if(adapter.getItemCount() == 0 && AppUtils.isListEmpty(list)) {
            showMessage(getString(R.string.no_data_available));
        }

        else if(!AppUtils.isListEmpty(list)) {
            ((RelativeLayout) binding.primaryView).setVisibility(View.GONE);
            ((RecyclerView) binding.tertiaryView).setVisibility(View.VISIBLE);
            // New items are appended after the existing ones, so with 20 held and 10 received,
            // positions 20 to 29 are reported as inserted.
            int start = adapter.getItemCount();
            adapter.notes.addAll(list);
            int size = list.size();
            adapter.notifyItemRangeInserted(start, size);
        }
    }
}
