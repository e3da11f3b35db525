/*
 * Lists free YouTube classes for one exam, with pull-to-refresh. onCreateView binds eight required
 * views into a YoutubeClassBinding, or throws with the id of the first one missing. onAttach and
 * onDetach keep the host context, which onViewCreated uses once to cache Resources.
 * loadExamClasses fills the view model's query parameters and enqueues a request whose
 * YoutubeClassCallback receives the view model and this fragment; when offline, it goes straight
 * to the empty state. showFreeClasses either fills a new adapter or, for an empty list, falls back
 * to the same empty state through hideYoutubeClassLoading. The binding from onCreateView and the
 * resources from onViewCreated must both exist before any of these display methods run.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.YoutubeLiveAdapter;
import app.binding.YoutubeClassBinding;
import app.contract.YoutubeClassView;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.YoutubeClassCallback;
import app.viewmodel.YoutubeClassViewModel;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.reed.learning.R;

import java.util.List;

public class ExamClassFragment extends BaseFragment implements YoutubeClassView {

    public String examId;

    /**
     * Cached in onViewCreated. hideYoutubeClassLoading reads it, so it must not run before
     * onViewCreated.
     */
    public Resources resources;

    public YoutubeLiveAdapter adapter;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public Context attachedContext;

    public YoutubeClassBinding binding;

    public static final int DEFAULT_OFFSET = 0;

    public YoutubeClassViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root keeps its own layout parameters. It is cast to
        // ConstraintLayout below.
        View view = inflater.inflate(R.layout.youtubelivefragment, null, false);
        // id advances to the next required view after each successful lookup. For example, if the
        // recycler and ebookNoData are found but ebookNoInternet is not, id is
        // R.id.ebookNoInternet when control falls through to the exception.
        int id = R.id.eBook_rcv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.eBook_rcv);
        if (recyclerView != null) {
            id = R.id.ebookNoData;
            TextView ebookNoData = (TextView) ViewBindings.findChildViewById(view, R.id.ebookNoData);
            if (ebookNoData != null) {
                id = R.id.ebookNoInternet;
                TextView ebookNoInternet = (TextView) ViewBindings.findChildViewById(view, R.id.ebookNoInternet);
                if (ebookNoInternet != null) {
                    id = R.id.ebookRefresh;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.ebookRefresh);
                    if (refreshLayout != null) {
                        id = R.id.no_data_image;
                        ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_data_image);
                        if (noDataImage != null) {
                            id = R.id.no_data_layout;
                            RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
                            if (noDataLayout != null) {
                                id = R.id.no_data_text;
                                TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
                                if (noDataText != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new YoutubeClassBinding(root, recyclerView, ebookNoData, ebookNoInternet, refreshLayout, noDataImage, noDataLayout, noDataText);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message names that view's
        // resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> freeClasses) {
        // An empty result shows the same no-data state as the offline path.
        if(freeClasses.isEmpty()) {
            hideYoutubeClassLoading();
        }else {
            // Ends the progress shown by loadExamClasses.
            hideProgress();
            binding.refreshLayout.setRefreshing(false);

            // The cast only adapts the wildcard list to the adapter's parameter type. Generic
            // types are erased, so no element is checked at runtime.
            adapter = new YoutubeLiveAdapter(getActivity(), 1, (List<FreeClassModel>) freeClasses);
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            binding.noDataText.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.noInternetText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStudyClasses(List<? extends YoutubeClassStudyModel> studyClasses) {

    }

    @Override
    public void showExamList(List<? extends YoutubeClassExamListModel> examListModels) {

    }

    @Override
    public void hideYoutubeClassLoading() {
        // Shared empty state for an empty result and for no connection. It hides the recycler and
        // shows the no-data panel with its text.
        hideProgress();
        binding.refreshLayout.setRefreshing(false);
        // Depends on resources having been cached in onViewCreated.
        binding.noDataText.setText(resources.getString(R.string.no_data_available));
        binding.noDataText.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.noInternetText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public void onDetach() {
        // The context is released before the superclass detaches.
        attachedContext = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getString returns null for an absent key, and that value is then sent as the
        // examid query parameter.
        examId = getArguments().getString("examid");
        // onAttach always runs before onViewCreated, so attachedContext is set here.
        resources = attachedContext.getResources();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewModel = new ViewModelProvider(this).get(YoutubeClassViewModel.class);

        // Each swipe repeats the full load, including the online check and fresh query parameters.
        binding.refreshLayout.setOnRefreshListener(() -> loadExamClasses());
        loadExamClasses();
    }

    public final void loadExamClasses() {
        // Progress is shown before either branch. The offline branch hides it at once through
        // hideYoutubeClassLoading.
        showProgress();
        YoutubeClassViewModel model = viewModel;
        String id = examId;
        // Without a connection the empty state is shown instead of requesting the classes
        if (model.isOnline()) {
            // The view model keeps one shared parameter map, so it is cleared first to stop keys
            // from an earlier request carrying over. All three keys are then written again.
            model.queryParams.clear();
            model.queryParams.put("start", "-1");
            model.queryParams.put("type", "1");
            model.queryParams.put("examid", id);
            // The callback receives both the view model and this fragment as the YoutubeClassView.
            model.api.getYoutubeClasses(model.queryParams).enqueue(new YoutubeClassCallback(model, this));
        } else {
            hideYoutubeClassLoading();
        }
    }
}
