/*
 * Shows a titled, pull-to-refresh list of quiz test series and handles sharing from it, including
 * the storage permission flow. The view is bound by hand in onCreateView. onViewCreated creates
 * the two view models and the adapter and starts the fetch, with this fragment as the
 * TestSeriesView callback. Sharing checks the write-storage permission first; if it is not
 * granted, the request is stashed in the pending fields and resumed in onRequestPermissionsResult
 * under request code 9. Selecting a series stores it as JSON in the view model's preferences, and
 * resetSelection removes it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter2;
import app.binding.FeedBinding;
import app.contract.BitmapShareView;
import app.contract.CounterView;
import app.contract.TestSeriesView;
import app.util.AppUtils;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.TestSeriesViewModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class RetryableView extends BaseFragment implements TestSeriesView, BitmapShareView {

    public String category;
    public FeedBinding binding;
    public TestSeriesAdapter2 adapter;
    public TestSeriesViewModel viewModel;
    public DownloadViewModel downloadViewModel;
    /**
     * These hold a share that is waiting for the permission answer. An image share sets url, name,
     * path and bitmap and clears the course title, while a course-text share sets only the title.
     */
    public String pendingUrl, pendingName, pendingPath, pendingCourseTitle;
    public Bitmap pendingBitmap;

    public RetryableView() {
    }

    /**
     * category becomes the screen title; when it is null or empty, the title falls back to the
     * fixed text set in onViewCreated.
     */
    public RetryableView(final String category) {
        this.category = category;
    }

    @Override
    public void onShareImage(final String url, final String name, final String path, final Bitmap bitmap) {
        final int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        // 0 is the granted result; with the permission granted, the share goes at once through
        // DownloadViewModel and the pending fields are untouched.
        if (hasWriteExternalStoragePermission == 0) {
            downloadViewModel.shareLink(url, name, path, bitmap);
        } else {
            pendingUrl = url;
            pendingName = name;
            pendingPath = path;
            pendingBitmap = bitmap;
            // Clearing the title makes onRequestPermissionsResult pick the image share for this
            // request.
            pendingCourseTitle = null;
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
        }
    }

    @Override
    public void showQuizTestSeries(final List<QuizTestSeriesDataModel> quizTestSeries) {
        binding.recycler.setVisibility(View.VISIBLE);
        binding.noNetworkLayout.setVisibility(View.GONE);
        binding.refresher.setRefreshing(false);
        final List<QuizTestSeriesDataModel> filteredTestSeries = new ArrayList<>();
        for (final QuizTestSeriesDataModel model : quizTestSeries) {
            // Each entry's total is parsed from text. Negative counts are dropped and zero or more
            // are kept; for example, "3" and "0" stay while "-1" goes.
            final int intTotalTestTitle = Integer.parseInt(model.getTotaltesttitle());
            if (intTotalTestTitle >= 0) {
                filteredTestSeries.add(model);
            }
        }
        // The adapter made in onViewCreated is reused; only its item list is swapped.
        adapter.items = filteredTestSeries;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShareError(final String title) {
        final int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        if (hasWriteExternalStoragePermission == 0) {
            // The share text is the course_get string, then the title in double quotes, then the
            // course_get_from string appended through ResourceTextAppender, then the download_the
            // string. The same text is built again after a permission grant.
            final StringBuilder builder = new StringBuilder();
            builder.append(getActivity().getResources().getString(R.string.course_get));
            builder.append(" \"");
            builder.append(title);
            builder.append("\" ");
            com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[0], builder, "");
            builder.append(getActivity().getResources().getString(R.string.download_the));
            final String content = builder.toString();
            AppUtils.shareAppLogo(getActivity(), content);
        } else {
            // Only the title is stored. Pending image fields from an earlier request stay set, but
            // a non-null title makes the grant path send this text share.
            pendingCourseTitle = title;
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
        }
    }

    @Override
    public void showTestSeriesEmpty() {
        // An empty result only turns off the view model's my-test-series flag; the list and the
        // other views are left as they are.
        viewModel.setIsMyTestSeries(false);
    }

    @Override
    public void hideTestSeriesLoading() {
        // A load failure hides the list and shows the no-network layout.
        binding.refresher.setRefreshing(false);
        binding.recycler.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout parameters are not applied.
        final View root = inflater.inflate(R.layout.fragment_quiz_test_series_layout, (ViewGroup) null, false);
        final int quizTestSeries = R.id.no_network_layout;
        // Each required view is looked up in turn. The first one missing throws a
        // NullPointerException naming its resource, so the binding is made only when all four
        // exist.
        LinearLayout noNetworkLayout = (LinearLayout) ViewFinder.findDescendantView(root, quizTestSeries);
        if (noNetworkLayout != null) {
            final int quizTestSeries2 = R.id.quizTestSeriesRecycler;
            RecyclerView recycler = (RecyclerView) ViewFinder.findDescendantView(root, quizTestSeries2);
            if (recycler != null) {
                final int quizTestSeries3 = R.id.quizTestSeriesRefresher;
                SwipeRefreshLayout refresher = (SwipeRefreshLayout) ViewFinder.findDescendantView(root, quizTestSeries3);
                if (refresher != null) {
                    final int title = com.razorpay.R.id.title;
                    TextView title2 = (TextView) ViewFinder.findDescendantView(root, title);
                    if (title2 != null) {
                        // The root is cast to RelativeLayout, so the layout's root must be of that
                        // type.
                        binding = new FeedBinding((RelativeLayout) root, noNetworkLayout, recycler, refresher, title2);
                        return root;
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(title)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(quizTestSeries3)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(quizTestSeries2)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(quizTestSeries)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 9:
                // An empty result array, which the platform gives when the request is interrupted,
                // counts as denied and shows the storage-permission toast.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // a pending image share is only resumed when no course title is waiting
                    if (pendingCourseTitle == null && pendingUrl != null && pendingName != null && pendingPath != null) {
                        downloadViewModel.shareLink(pendingUrl, pendingName, pendingPath, pendingBitmap);
                    } else {
                        final StringBuilder builder = new StringBuilder();
                        builder.append(getActivity().getResources().getString(R.string.course_get));
                        builder.append(" \"");
                        builder.append(pendingCourseTitle);
                        builder.append("\" ");
                        com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[0], builder, "");
                        builder.append(getActivity().getResources().getString(R.string.download_the));
                        final String content = builder.toString();
                        AppUtils.shareAppLogo(getActivity(), content);
                    }
                    break;
                } else {
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                    break;
                }
        }
        // Other request codes fall straight through to the base handler, which also runs after any
        // share.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is set by onCreateView, which runs before this method, so it is non-null here.
        binding.title.setText(AppUtils.isNullOrEmpty(category) ? "Free Weekly Tests" : category);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        // The hosting activity must implement CounterView, or this cast throws ClassCastException.
        adapter = new TestSeriesAdapter2(getActivity(), this, (CounterView) getActivity(), this);
        final RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        binding.recycler.setAdapter(adapter);
        viewModel.fetchQuizTestSeries(this);
        binding.refresher.setOnRefreshListener(new ListenerDispatcher(this));
    }

    @Override
    public void showTestSeriesList(final List<TestSeriesModel> list) {
    }

    @Override
    public void onQuizTestSeriesSelected(final QuizTestSeriesDataModel model) {
        viewModel.setHideTestSolution(false);
        // The series is serialized with Gson and written asynchronously by apply, after
        // setHideTestSolution(false) has been set.
        viewModel.prefs.edit().putString("SELECTED_QUIZ_TEST_SERIES", new Gson().toJson(model)).apply();
    }

    @Override
    public void onTestSeriesSelected(final TestSeriesModel model) {
    }

    @Override
    public void resetSelection() {
        viewModel.prefs.edit().remove("SELECTED_QUIZ_TEST_SERIES").apply();
    }
}
