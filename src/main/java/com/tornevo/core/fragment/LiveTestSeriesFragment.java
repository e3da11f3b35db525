/*
 * Shows the live test series held by a fragment-scoped TestSeriesViewModel. It fetches them when
 * the view is created and redraws the cached list on resume. The view model answers through the
 * TestSeriesView callbacks implemented here: a list result is filtered and a new adapter is built,
 * and a failure swaps the list for the no-network layout. Sharing a course text needs the storage
 * permission. When the permission is missing, the share arguments are kept in fields and the
 * message is built once onRequestPermissionsResult sees request code 9 granted.
 */
package com.tornevo.core.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplifyframework.devmenu.ResourceTextAppender;
import com.amplifyframework.devmenu.ActionDispatcher;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

import androidx.core.content.ContextCompat;

import app.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSeriesAdapter3;

import app.ui.BaseFragment;

import app.util.AppUtils;

import app.contract.BitmapShareView;
import app.contract.CounterView;
import app.contract.TestSeriesView;

import timber.log.Timber;

public class LiveTestSeriesFragment extends BaseFragment implements TestSeriesView, BitmapShareView {

    /**
     * The three view fields are filled by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R.id.no_network_layout)
    public LinearLayout noNetworkLayout;
    @BindView(R.id.test_series_list)
    public RecyclerView testSeriesList;
    @BindView(R.id.test_series_swipe_refresh)
    public SwipeRefreshLayout testSeriesSwipeRefresh;

    /**
     * Replaced by a new adapter on each showTestSeriesList call.
     */
    public TestSeriesAdapter3 adapter;
    public TestSeriesViewModel viewModel;
    /**
     * Set to this fragment in onViewCreated, then handed to the view model fetch and to the
     * adapter.
     */
    public TestSeriesView listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_live_test_series, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.listener = this;
        // The view model is scoped to this fragment, so the cached live list outlives a recreated
        // view and onResume can redraw it without a fetch.
        this.viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // With a selected stack the list is always refetched behind a progress indicator.
        // Otherwise the cache is drawn at once and a fetch starts only when the cache is empty, so
        // an empty list can show until the callback arrives.
        if (AppUtils.hasSelectedStack()) {
            showProgress();
            viewModel.fetchLiveTestSeries(listener);
        } else {
            if (viewModel.getLiveTestSeries().isEmpty()) {
                viewModel.fetchLiveTestSeries(listener);
            }
            showTestSeriesList(viewModel.getLiveTestSeries());
        }

        testSeriesSwipeRefresh.setOnRefreshListener(new ActionDispatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the view model cache only; no fetch starts here.
        showTestSeriesList(viewModel.getLiveTestSeries());
    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> list) {
        showNoInternet();
        testSeriesList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        testSeriesSwipeRefresh.setRefreshing(false);

        // An item is kept only when its test-title and PDF counts add up to more than zero. Titles
        // "3" with PDFs null give 3, so the item stays; "0" and "0", or both null, give 0, so it
        // is dropped. A count string that is not a plain integer makes Integer.parseInt throw
        // NumberFormatException.
        ArrayList<TestSeriesModel> show_list = new ArrayList<>();
        for (TestSeriesModel item : list) {
            int total = 0;
            if(item.getTotalTestTitle() != null)
                total = total + Integer.parseInt(item.getTotalTestTitle());
            if(item.getTotaltestpdf() != null)
                total = total + Integer.parseInt(item.getTotaltestpdf());

            if(total > 0)
                show_list.add(item);
        }

        Timber.d("Size : " + show_list.size());
        // The host activity must implement CounterView, or this cast throws ClassCastException.
        adapter = new TestSeriesAdapter3(getActivity(), (CounterView) getActivity(), listener, this, show_list);
        testSeriesList.setLayoutManager(new LinearLayoutManager(getContext()));
        testSeriesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    // No Network Error
    @Override
    public void hideTestSeriesLoading() {
        // Reverses the visibility set in showTestSeriesList: the list is hidden, the no-network
        // layout is shown and the refresh spinner stops.
        showNoInternet();
        testSeriesSwipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTestSeriesEmpty() {
        // An empty result only clears the view model's my-test-series flag; the views keep their
        // current state.
        this.viewModel.setIsMyTestSeries(false);
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeriesModel) {
        // Stores the choice in the view model and sets its hide-test-solution flag back to false.
        viewModel.saveSelectedTestSeries(testSeriesModel);
        viewModel.setHideTestSolution(false);
    }

    /**
     * This fragment does not show quiz results, so this callback and the next one do nothing.
     */
    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> list) {}

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeriesDataModel) {}

    /**
     * These fields keep the share arguments while the permission dialog is open. courseName comes
     * from showShareError, the other three come from onShareImage, and onRequestPermissionsResult
     * reads them back.
     */
    public String fileName;
    public String title;
    public String url;
    public String courseName;
    @Override
    public void showShareError(String fileName) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The message starts with the course_get text, a space, the name in double quotes and
            // another space. The builder then goes to ResourceTextAppender.appendString with
            // R.string.course_get_from, and the download_the text is appended last before
            // AppUtils.shareAppLogo receives it.
            StringBuilder builder = new StringBuilder();
            builder.append(getActivity().getResources().getString(R.string.course_get));
            builder.append(" \"");
            builder.append(fileName);
            builder.append("\" ");
            ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, builder, "");
            AppUtils.shareAppLogo(getActivity(), builder.append(getActivity().getResources().getString(R.string.download_the)).toString());
        } else {
            this.courseName = fileName;
            // Request code 9 is the value onRequestPermissionsResult checks before it resumes the
            // share.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onShareImage(String fileName, String title, String url, Bitmap icon) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            throw null;
        } else {
            // Without the permission the image-share arguments are saved, and the same request
            // code 9 is used.
            this.fileName = fileName;
            this.title = title;
            this.url = url;

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes go straight to the superclass call at the end.
        if(requestCode == 9){
            // An interrupted permission dialog delivers empty arrays, and that counts as a denial
            // here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                if(courseName == null && fileName != null && title != null && url != null){
                    throw null;
                } else {
                    // Builds the same message as showShareError from the saved courseName; if
                    // courseName was never set, StringBuilder appends the text "null" in its
                    // place.
                    StringBuilder builder = new StringBuilder();
                    builder.append(getActivity().getResources().getString(R.string.course_get));
                    builder.append(" \"");
                    builder.append(courseName);
                    builder.append("\" ");
                    ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, builder, "");
                    AppUtils.shareAppLogo(getActivity(), builder.append(getActivity().getResources().getString(R.string.download_the)).toString());
                }
            } else {
                // A denial only shows the storage-permission toast; the saved fields stay as they
                // are.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every request code, after any handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
