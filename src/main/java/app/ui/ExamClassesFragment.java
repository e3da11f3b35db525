/*
 * Shows the study classes for one exam, chosen by the "examid" argument, in a three-column grid
 * with swipe-to-refresh. loadClasses sends the exam id to the API through the fragment-scoped
 * YoutubeClassViewModel. It hands the response to a YoutubeClassStudyCallback together with this
 * fragment as the view. showStudyClasses and hideYoutubeClassLoading then decide whether the grid
 * or the no-data text is visible. When the view model reports no connection, no request is made
 * and the no-data state is shown directly.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SubjectAdapter;
import app.binding.ElementOptionsBinding;
import app.contract.YoutubeClassView;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.YoutubeClassStudyCallback;
import app.viewmodel.YoutubeClassViewModel;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.reed.learning.R;

import java.util.List;

public class ExamClassesFragment extends BaseFragment implements YoutubeClassView {

    public Activity activity;
    public SubjectAdapter adapter;
    public String examId;
    public YoutubeClassViewModel viewModel;
    public ElementOptionsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.studymycoursefragment, null, false);
        // id always holds the view currently being looked up, so the exception names the first
        // missing one. The layout root must be a LinearLayout.
        int id = R.id.eBook_rcv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.eBook_rcv);
        if (recyclerView != null) {
            id = R.id.ebookNoData;
            TextView noDataView = (TextView) ViewBindings.findChildViewById(view, R.id.ebookNoData);
            if (noDataView != null) {
                id = R.id.ebookNoInternet;
                TextView noInternetView = (TextView) ViewBindings.findChildViewById(view, R.id.ebookNoInternet);
                if (noInternetView != null) {
                    id = R.id.ebookRefresh;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.ebookRefresh);
                    if (refreshLayout != null) {
                        // The title id comes from a library's R class rather than the app's R, so
                        // the layout must contain a view with that library id.
                        id = com.razorpay.R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                        if (titleView != null) {
                            binding = new ElementOptionsBinding((LinearLayout) view, recyclerView, noDataView, noInternetView, refreshLayout, titleView);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Read once per view creation and sent unchanged with every load, including refreshes; it
        // is null if the argument is absent.
        examId = getArguments().getString("examid");
        ((RecyclerView) binding.secondaryView).setHasFixedSize(true);
        ((RecyclerView) binding.secondaryView).setLayoutManager(new GridLayoutManager(activity, 3));
        viewModel = new ViewModelProvider(this).get(YoutubeClassViewModel.class);
        ((SwipeRefreshLayout) binding.quaternaryView).setOnRefreshListener(() -> loadClasses());
        loadClasses();
    }

    public final void loadClasses() {
        showProgress();
        if (viewModel.isOnline()) {
            // queryParams belongs to the view model and persists between calls, so it is cleared
            // first and then holds only the examid entry.
            viewModel.queryParams.clear();
            viewModel.queryParams.put("examid", examId);
            viewModel.api.getYoutubeClassStudyResponse(viewModel.queryParams).enqueue(new YoutubeClassStudyCallback(viewModel, this));
        } else {
            // Offline gives the same no-data text as an empty result, not a separate no-internet
            // message.
            hideYoutubeClassLoading();
        }
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> freeClasses) {

    }

    @Override
    public void showExamList(List<? extends YoutubeClassExamListModel> exams) {

    }

    @Override
    public void showStudyClasses(List<? extends YoutubeClassStudyModel> studyClasses) {
        // An empty result is shown as the no-data state, with no adapter change.
        if (studyClasses.isEmpty()) {
            hideYoutubeClassLoading();
            return;
        }
        showNoInternet();
        ((SwipeRefreshLayout) binding.quaternaryView).setRefreshing(false);
        // A new adapter is built for each result and replaces the previous one; the exam id is
        // passed so the items can refer back to this exam.
        this.adapter = new SubjectAdapter(this.activity, (List) studyClasses, this.examId);
        ((RecyclerView) binding.secondaryView).setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((View) binding.primaryView).setVisibility(View.GONE);
        ((View) binding.tertiaryView).setVisibility(View.GONE);
        ((View) binding.secondaryView).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideYoutubeClassLoading() {
        // Stops the refresh spinner and shows the no-data text while hiding the grid and the other
        // status text.
        showNoInternet();
        ((SwipeRefreshLayout) binding.quaternaryView).setRefreshing(false);
        ((TextView) binding.primaryView).setText(activity.getResources().getString(R.string.no_data_available));
        ((TextView) binding.primaryView).setVisibility(View.VISIBLE);
        ((TextView) binding.tertiaryView).setVisibility(View.GONE);
        ((View) binding.secondaryView).setVisibility(View.GONE);
    }
}
