/*
 * Lists test series from TestSeriesViewModel and switches between three mutually exclusive states:
 * the list, an empty-list layout and a no-network layout. The view model is passed this fragment
 * and reports back through the TestSeriesView methods, and the cached list in the view model is
 * redrawn on every resume. Sharing needs the write-storage permission. When it is missing, the
 * share arguments are stored in the pending fields, permission is requested with code 9, and
 * onRequestPermissionsResult replays the share as an image link or a text message.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter3;
import app.contract.BitmapShareView;
import app.contract.CounterView;
import app.contract.TestSeriesView;
import app.util.AppUtils;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.TestSeriesViewModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment extends BaseFragment implements TestSeriesView, BitmapShareView {

    public TestSeriesViewModel viewModel;
    public RecyclerView testSeriesList;
    public LinearLayout noNetworkLayout;
    public LinearLayout noTestSeriesLayout;
    public SwipeRefreshLayout swipeRefresh;
    public TestSeriesAdapter3 adapter;
    /**
     * Self-reference set in onViewCreated and handed to the view model and adapter as the callback
     * target.
     */
    public TestSeriesFragment fragment;
    public DownloadViewModel downloadViewModel;
    /**
     * The pending fields hold share arguments while the permission dialog is open; pendingUrl
     * actually receives the test price from onShareImage.
     */
    public String pendingTitle;
    public String pendingUrl;
    public String pendingPath;
    public String pendingCourseName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        timber.log.Timber.d("onCreateView");
        return inflater.inflate(R.layout.fragment_test_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timber.log.Timber.d("onViewCreated");
        this.fragment = this;

        testSeriesList = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noTestSeriesLayout = view.findViewById(R.id.no_test_series_layout);
        TextView noTestSeriesMessage = (TextView) view.findViewById(R.id.no_test_series_message);

        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TestSeriesViewModel.class);
        // With a selected stack the list is always refetched behind a progress indicator.
        // Otherwise the cached list is shown at once and fetched only if empty, so an empty cache
        // shows the empty layout until the view model reports back.
        if (AppUtils.hasSelectedStack()) {
            showProgress();
            viewModel.fetchTestSeries(fragment);
        } else {
            if (viewModel.getTestSeriesList().isEmpty()) {
                viewModel.fetchTestSeries(fragment);
            }
            showTestSeriesList(viewModel.getTestSeriesList());
        }
        downloadViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DownloadViewModel.class);
        swipeRefresh.setOnRefreshListener(new com.amplifyframework.devmenu.ActionDispatcher(this));

    }

    @Override
    public void onResume() {

        super.onResume();
        timber.log.Timber.d("onResume");


        // onResume also runs after onViewCreated on first display, so the cached list is drawn
        // again here every time the fragment resumes.
        showTestSeriesList(viewModel.getTestSeriesList());

    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> testSeries) {
        hideProgress();

        timber.log.Timber.d("setTestSeries");
        if (testSeries.size() == 0) {
            swipeRefresh.setRefreshing(false);
            noTestSeriesLayout.setVisibility(View.VISIBLE);
            testSeriesList.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            testSeriesList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noTestSeriesLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

            List<TestSeriesModel> mainList = new ArrayList<>();
            // Keeps only series with at least one test or PDF. Null counts are treated as 0 and
            // non-numeric ones make parseInt throw; e.g. a "0" title count and a null PDF count
            // give 0 and are dropped, while "3" and "2" give 5 and are kept.
            for (TestSeriesModel t : testSeries) {
                int totalCount = 0;
                if (t.getTotalTestTitle() != null) {
                    totalCount += Integer.parseInt(t.getTotalTestTitle());
                }
                if (t.getTotaltestpdf() != null) {
                    totalCount += Integer.parseInt(t.getTotaltestpdf());
                }
                if (totalCount > 0)
                    mainList.add(t);
            }
            // A new adapter is built on each call; the hosting activity must implement CounterView
            // or the cast throws ClassCastException.
            adapter = new TestSeriesAdapter3(getActivity(), (CounterView) getActivity(), fragment, this, mainList);
            testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            testSeriesList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> testSeries) {
    }

    /**
     * Only clears the my-test-series flag in the view model; the layouts are left unchanged.
     */
    @Override
    public void showTestSeriesEmpty() {
        viewModel.setIsMyTestSeries(false);
    }


    /**
     * Used as the no-connection path: stops progress and the swipe spinner and shows only the
     * no-network layout.
     */
    @Override
    public void hideTestSeriesLoading() {
        hideProgress();

        timber.log.Timber.d("setLayoutForNoConnection");
        swipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noTestSeriesLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the chosen series in the view model and resets its hide-solution flag; no navigation
     * happens here.
     */
    @Override
    public void onTestSeriesSelected(TestSeriesModel t) {
        viewModel.setHideTestSolution(false);
        viewModel.saveSelectedTestSeries(t);

    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel t) {
    }

    /**
     * With permission the share goes out at once with the bitmap; otherwise the bitmap is not
     * kept, so the replay after a grant passes null instead.
     */
    @Override
    public void onShareImage(String testTitle, String testPrice, String imagePath, Bitmap bitmap) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadViewModel.shareLink(testTitle, testPrice, imagePath, bitmap);
        } else {
            pendingTitle = testTitle;
            pendingUrl = testPrice;
            pendingPath = imagePath;
            // Clearing the course name steers the permission result toward the image-link share.
            pendingCourseName = null;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    /**
     * Builds a text message from the course_get, course_get_from and download_the strings around
     * the quoted course name and shares it with the app logo; without permission only the course
     * name is stored.
     */
    @Override
    public void showShareError(String courseName) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            StringBuilder builder = new StringBuilder();
            builder.append(getActivity().getResources().getString(R.string.course_get));
            builder.append(" \"");
            builder.append(courseName);
            builder.append("\" ");
            com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, builder, "");
            String message = builder.append(getActivity().getResources().getString(R.string.download_the)).toString();
            AppUtils.shareAppLogo(getContext(), message);
        } else {
            pendingCourseName = courseName;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Text sharing wins whenever a course name is pending or any image argument is missing, so
        // a null title from onShareImage also ends in the text branch, with "null" as the quoted
        // name. An empty grantResults array, as from a cancelled request, counts as a denial.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (this.pendingCourseName != null || this.pendingTitle == null || this.pendingUrl == null || this.pendingPath == null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(getActivity().getResources().getString(R.string.course_get));
                    builder.append(" \"");
                    builder.append(this.pendingCourseName);
                    builder.append("\" ");
                    com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, builder, "");
                    String message = builder.append(getActivity().getResources().getString(R.string.download_the)).toString();
                    AppUtils.shareAppLogo(getContext(), message);
                } else {
                    downloadViewModel.shareLink(pendingTitle, pendingUrl, pendingPath, null);
                }
            } else {
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        // The superclass is called for every request code, not just 9.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
