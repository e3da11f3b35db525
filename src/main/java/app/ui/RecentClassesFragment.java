/*
 * Shows a paged list of recently recorded classes and opens the chosen one for playback.
 * onCreateView builds the binding, and onViewCreated gets the view models, attaches an
 * AllRecordAdapter and asks CourseContentViewModel for the first page. Near the end of the list, a
 * null footer row is appended and the next page is requested, using the record count as the
 * offset. showAllRecords merges each page into the adapter. showRecordProgress requests a record's
 * video links, and showRecordProgressList takes such a list, fills in the URL and thumbnail,
 * stores the record through StreamViewModel and launches StreamingActivity.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.reed.learning.R;

import app.adapter.AllRecordAdapter;
import app.adapter.AllRecordAdapter.RecordActionListener;
import app.binding.FragmentRecentClassesBinding;
import app.contract.AllRecordListView;
import app.contract.ItemListener;
import app.contract.QuizTitleActionView;
import app.contract.RecordProgressView;
import app.contract.TestPositionView;
import app.binding.ContentHolder;
import app.util.AppUtils;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.CourseContentViewModel;
import app.viewmodel.FreeClassViewModel;
import app.viewmodel.QuizTitleViewModel;
import app.viewmodel.StreamViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecentClassesFragment extends BaseFragment implements AllRecordListView, RecordActionListener, QuizTitleActionView, TestPositionView, RecordProgressView {

    /**
     * Used both as the offset of the first page and as the index of the progressive entry whose
     * URL is played.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Emptied whenever the fragment's view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CourseContentViewModel viewModel;

    public Dialog dialog;

    public Activity activity;

    public AllRecordAdapter adapter;

    /**
     * Set once a loading footer has been added and a page requested, and cleared in
     * showAllRecords. While it is set, scroll events cannot add a second footer or request.
     */
    public boolean isLoadingMore;

    public FreeClassViewModel vimeoVideoViewModel;

    public StreamViewModel videoRecordViewModel;

    public FragmentRecentClassesBinding binding;

    public QuizTitleViewModel videoQuizViewModel;

    @Override
    public void showRecordProgress(AllRecordModel allRecordModel) {
        this.vimeoVideoViewModel.fetchVideoLinksFromRecord(this, allRecordModel);
    }

    @Override
    public void setQuizTitleRefreshing(boolean isRefreshing) {
        // True shows the progress indicator, while false shows the no-internet state rather than
        // just hiding progress.
        if(isRefreshing) showProgress();
        else showNoInternet();
    }

    @Override
    public void showMessage2(String message) {
        // The incoming string is used as the argument of the quiz-title request, with this
        // fragment as the callback.
        this.videoQuizViewModel.fetchQuizTitle(this, message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflated with no parent and without attaching, because the fragment framework adds the
        // returned root to its container.
        View view = inflater.inflate(R.layout.fragment_recent_classes, null, false);
        // missingId is advanced before each lookup, so when a view is absent the thrown exception
        // names the first missing ID. For example, it names no_network if the two views before it
        // were found.
        int missingId = R.id.no_data_layout;
        RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
        if (noDataLayout != null) {
            missingId = R.id.no_live_course_image;
            ImageView noLiveCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_live_course_image);
            if (noLiveCourseImage != null) {
                missingId = R.id.no_network;
                View noNetworkView = ViewBindings.findChildViewById(view, R.id.no_network);
                if (noNetworkView != null) {
                    ContentHolder noNetwork = ContentHolder.bind(noNetworkView);
                    missingId = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recycler != null) {
                        missingId = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            binding = new FragmentRecentClassesBinding((LinearLayout) view, noDataLayout, noLiveCourseImage, noNetwork, recycler, swipeRefresh, 0);
                            // Every binding variant shares the same root view
                            LinearLayout root;
                            switch (binding.variant) {
                                case 0:
                                    root = binding.root;
                                    break;
                                default:
                                    root = binding.root;
                                    break;
                            }
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views, view models and adapter are all set up before the first getRecentClasses
        // call, because showAllRecords writes into the adapter and binding.
        activity = requireActivity();

        viewModel = new ViewModelProvider(this).get(CourseContentViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(QuizTitleViewModel.class);

        videoRecordViewModel = new ViewModelProvider(this).get(StreamViewModel.class);
        vimeoVideoViewModel = new ViewModelProvider(this).get(FreeClassViewModel.class);

        dialog = new Dialog(context);

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AllRecordAdapter(activity, new ArrayList<>(), dialog, "1", this, this);
        binding.recycler.setAdapter(adapter);

        viewModel.getRecentClasses(this, DEFAULT_INDEX);

        binding.swipeRefresh.setOnRefreshListener(new ListenerDispatcher(this));

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(AppUtils.isNearListEnd(binding.recycler)) {
                    // This guard stops repeated onScrolled calls near the end from adding more
                    // footers while a page is still being loaded.
                    if(!isLoadingMore) {
                        // A null entry stands for the loading footer until the next page arrives
                        adapter.records.add(null);
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);

                        isLoadingMore = true;
                        // The offset is the item count minus the footer. With 10 records, the null
                        // row makes the count 11, so the request starts from index 10.
                        viewModel.getRecentClasses(RecentClassesFragment.this, adapter.getItemCount() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void showAllRecords(List<? extends AllRecordModel> list) {
        // The refresh spinner is stopped first, whatever the result.
        binding.swipeRefresh.setRefreshing(false);

        // The empty state appears only when both the new page and the adapter are empty, so an
        // empty later page keeps the existing rows.
        if(AppUtils.isListEmpty(list) && adapter.getItemCount() == 0) {
            hideAllRecords();
            return;
        }

        binding.recycler.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.GONE);

        // The last row is taken to be the null footer added on scroll. With 11 items, index 10 is
        // removed, and notifyItemRemoved then receives the new count, 10, which is that same
        // position.
        if(adapter.getItemCount() != 0) {
            adapter.records.remove(adapter.getItemCount() - 1);
            adapter.notifyItemRemoved(adapter.getItemCount());
            isLoadingMore = false;
        }

        adapter.records.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideAllRecords() {
        binding.recycler.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void fetchMediaLink(String token, ItemListener itemListener) {
        videoRecordViewModel.loadStreamQualities(token, itemListener, this);
    }

    @Override
    public boolean isScreenshotBlocked() {
        // Returns true only when the ACTIVATE_SCREENSHOT preference is false and the window's
        // flags lack FLAG_SECURE.
        int flags = activity.getWindow().getAttributes().flags;
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) &&
                (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void onQuizTitleAction(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(context, VideoQuizAttemptActivity.class);
        // The model travels as the quizTitleModel extra, so it must be a type that Intent extras
        // accept, which means Parcelable or Serializable.
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public void onTestSelected(String resId, int type) {
        videoRecordViewModel.updateVideoViews(this, resId, type);
    }

    @Override
    public void openPlayer(AllRecordModel allRecordModel) {
        videoRecordViewModel.saveSelectedRecordVideo(allRecordModel);
    }


    @Override
    public void showRecordProgressList(AllRecordModel allRecordModel, List<Progressive> list) {
        // Only the first progressive entry's URL is used, so the list needs at least one entry.
        allRecordModel.setCurrentUrl(list.get(DEFAULT_INDEX).getUrl());

        String imageUrl;
        // A null or empty thumbnail falls back to a YouTube thumbnail derived from the file link.
        // Any exception there gives an empty image URL instead of stopping playback.
        if (allRecordModel.getThumbnail() == null || allRecordModel.getThumbnail().isEmpty()) {
            try {
                imageUrl = ImageUtils.getYoutubeThumbnail(allRecordModel.getFileLink());
            } catch (Exception e) {
                imageUrl = "";
            }
        } else {
            imageUrl = allRecordModel.getThumbnail();
        }
        allRecordModel.setImageUrl(imageUrl);

        // The record is stored through StreamViewModel before StreamingActivity is started.
        openPlayer(allRecordModel);

        startActivity(new Intent(context, StreamingActivity.class));
    }
}
