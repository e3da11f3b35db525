/*
 * Shows the free test series list in a RecyclerView and handles the two share requests it receives
 * as a BitmapShareView. onViewCreated looks up the views and gets TestSeriesViewModel and
 * DownloadViewModel from this fragment's ViewModelProvider. It then starts a fetch with this
 * fragment as the TestSeriesView callback, which answers through showTestSeriesList,
 * showTestSeriesEmpty or hideTestSeriesLoading. Both shares need the storage write permission:
 * when it is missing, the share arguments are parked in fields and permission is requested with
 * code 9, and onRequestPermissionsResult replays the share from those fields. onResume redraws
 * from the view model's cached list, so viewModel must already be set by onViewCreated.
 */
package app.ui;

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

import app.adapter.TestSeriesAdapter3;
import app.contract.BitmapShareView;
import app.contract.CounterView;
import app.contract.TestSeriesView;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.TestSeriesViewModel;
import app.util.AppUtils;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class FreeTestSeriesFragment extends BaseFragment implements TestSeriesView, BitmapShareView {

    public TestSeriesAdapter3 testSeriesAdapter;
    public RecyclerView recyclerView;
    /**
     * Same object as this; set in onViewCreated and passed to the fetch and the adapter as the
     * view callback.
     */
    public FreeTestSeriesFragment self;
    public DownloadViewModel downloadViewModel;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noNetworkLayout;
    public TestSeriesViewModel viewModel;
    /**
     * Pending share arguments, held only until the permission result arrives; a null courseTitle
     * with all three file strings set marks a pending file share.
     */
    public String fileTitle;
    public String fileName;
    public String fileSubject;
    public String courseTitle;
    public Bitmap fileBitmap;


    @Override
    public void onShareImage(String file_title, String file_name, String file_subject, Bitmap bitmap) {
        // With the permission granted, the file is shared at once; otherwise the arguments are
        // saved so onRequestPermissionsResult can finish the same share.
        int permission = androidx.core.content.ContextCompat.checkSelfPermission( getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            downloadViewModel.shareLink(file_title, file_name, file_subject, bitmap);
        } else {
            fileTitle = file_title;
            fileName = file_name;
            fileSubject = file_subject;
            fileBitmap = bitmap;
            // Clearing courseTitle routes the retry in onRequestPermissionsResult to the file
            // share instead of the course-title share.
            courseTitle = null;
            requestPermissions(new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 9);
        }
    }


    @Override
    public void showShareError(String title) {
        int permission = androidx.core.content.ContextCompat.checkSelfPermission( getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // The message is course_get, the quoted title, the course_get_from text added by
            // ResourceTextAppender, then download_the, shared with the app logo.
            StringBuilder shareText = new StringBuilder();
            shareText.append(getActivity().getResources().getString(R.string.course_get)).append(" \"").append(title).append("\" ");
            com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, shareText, "");
            shareText.append(getActivity().getResources().getString(R.string.download_the));
            AppUtils.shareAppLogo(getActivity(), shareText.toString());
        } else {
            // Only the title is saved; a non-null courseTitle is what sends the retry to the text
            // share, whatever the file fields still hold.
            courseTitle = title;
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_test_series, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestcode, String[] permissions, int[] grantResults) {
        // Both share paths use request code 9, so only that code is handled here; every code still
        // reaches super.
        if (requestcode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A file share needs no pending course title and all three saved file strings; any
                // other state builds and shares the course text.
                if (courseTitle == null && fileTitle != null && fileName != null && fileSubject != null) {
                    downloadViewModel.shareLink(fileTitle, fileName, fileSubject, fileBitmap);
                } else {
                    StringBuilder shareText = new StringBuilder();
                    shareText.append(getActivity().getResources().getString(R.string.course_get)).append(" \"").append(courseTitle).append("\" ");
                    com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, shareText, "");
                    shareText.append(getActivity().getResources().getString(R.string.download_the));
                    AppUtils.shareAppLogo(getActivity(), shareText.toString());
                }

            } else {
                // A denied or cancelled request, which gives an empty grantResults, only shows a
                // toast; the saved fields are left in place.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestcode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from whatever list the view model already holds, building a new adapter on each
        // resume.
        showTestSeriesList(viewModel.getPreviousYearTestSeries());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = this;
        recyclerView = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // With a selected stack, the list is always refetched behind a progress indicator.
        // Otherwise a fetch runs only when the cached list is empty, and the cached list, possibly
        // empty, is drawn right away.
        if (AppUtils.hasSelectedStack()) {
            showProgress();
            viewModel.fetchFreeTestSeries(self);
        } else {
            if (viewModel.getPreviousYearTestSeries().isEmpty()) {
                viewModel.fetchFreeTestSeries(self);
            }
            showTestSeriesList(viewModel.getPreviousYearTestSeries());
        }

        // onShareImage calls into this view model, so share callbacks must arrive after
        // onViewCreated has run.
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        swipeRefresh.setOnRefreshListener(new com.amplifyframework.devmenu.ActionDispatcher(this));
    }


    @Override
    public void showTestSeriesList(List<TestSeriesModel> testSeriesList) {
        showNoInternet();
        recyclerView.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // Keeps series whose total test count parses to zero or more: "5" and "0" stay and "-1" is
        // dropped, while a non-numeric value throws NumberFormatException.
        List<TestSeriesModel> filteredTestList = new ArrayList<>();
        for (TestSeriesModel testSeries : testSeriesList) {
            if (Integer.parseInt(testSeries.getTotalTestTitle()) >= 0)
                filteredTestList.add(testSeries);
        }
        // The host activity must implement CounterView or this cast throws ClassCastException.
        testSeriesAdapter = new TestSeriesAdapter3(getActivity(), (CounterView) getActivity(), self, this, filteredTestList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(testSeriesAdapter);
        testSeriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTestSeriesEmpty() {
        // An empty result only resets the view model's my-test-series flag and leaves the views
        // unchanged.
        viewModel.setIsMyTestSeries(false);
    }

    @Override
    public void hideTestSeriesLoading() {
        // Swaps the list for the no-network layout and stops the refresh spinner.
        showNoInternet();
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeries) {
        // Resets the hide-solution flag, then stores the tapped series in the view model.
        viewModel.setHideTestSolution(false);
        viewModel.saveSelectedTestSeries(testSeries);
    }

    /**
     * This screen does not show quiz series, so both quiz callbacks do nothing.
     */
    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesDataList) {

    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizSeries) {

    }

}
