/*
 * Shows the test series of one course in a pull-to-refresh list and handles taps and shares coming
 * from it. onCreateView builds the binding, and onViewCreated, which needs that binding, reads the
 * fragment arguments, creates both view models and the adapter, sets up the list and requests the
 * course's series, passing this fragment as the view. The fragment implements the view contracts:
 * its show and hide methods switch between the list and the no-network layout, and its subject
 * callback picks the next screen. A share that needs storage permission saves its arguments in the
 * pending fields and resumes in onRequestPermissionsResult under request code 9.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseTestSeriesAdapter;
import app.contract.BitmapShareView;
import app.contract.CourseTestSeriesView;
import app.contract.TestSeriesSubjectView;
import app.util.AppUtils;
import app.viewmodel.BaseViewModel;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.TestSeriesViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.amplifyframework.devmenu.ActionDispatcher;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.reed.learning.R;

import androidx.core.content.ContextCompat;
import app.binding.CourseTestSeriesBinding;
import com.google.gson.Gson;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements four callback contracts, so the view models and the adapter can call back into this
 * one object. Fields that start as null are checked on every read rather than once.
 */
public final class CourseTestSeriesFragment extends BaseFragment implements CourseTestSeriesView, BitmapShareView, CourseTestSeriesAdapter.CourseTestSeriesAdapterListener, TestSeriesSubjectView {
    /**
     * Set only in onCreateView. Every read below checks it again and throws
     * UninitializedPropertyAccessException if the view was never created, so the view callbacks
     * must not run before onCreateView.
     */
    public CourseTestSeriesBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public CourseTestSeriesAdapter adapter;
    /**
     * Created in onViewCreated through ViewModelProvider(this), so it is scoped to this fragment.
     * Its prefs field comes from BaseViewModel and is used by onItemClick.
     */
    public TestSeriesViewModel viewModel;
    public DownloadViewModel dynamicLinksViewModel;
    /**
     * Becomes "-1" when reading the arguments throws, and is then passed as is to
     * fetchTestSeriesByCourse.
     */
    public String courseId;
    /**
     * Passed on unchanged as the isPurchased extra to NewTestTitleActivity. It stays null if the
     * argument reads throw before reaching it.
     */
    public String isPurchased;

    /**
     * Cleared in onDestroyView, so it holds nothing across view recreations.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * These four fields hold a share while the permission request with code 9 is pending. A
     * non-null pendingCourseTitle selects the plain-text share when the result arrives.
     */
    public String pendingTitle;
    public String pendingMessage;
    public String pendingLink;
    public String pendingCourseTitle;

    @Override
    public void onShareImage(String title, String message, String link, Bitmap bitmap) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            DownloadViewModel downloadViewModel = dynamicLinksViewModel;
            if (downloadViewModel == null) Intrinsics.throwUninitializedPropertyAccessException("dynamicLinksViewModel");
            else
                downloadViewModel.shareLink(title, message, link, bitmap);
        } else {
            pendingTitle = title;
            pendingMessage = message;
            pendingLink = link;
            // Cleared so that a title left by an earlier showShareError cannot send this resumed
            // share down the plain-text path.
            pendingCourseTitle = null;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onItemClick(CourseTestSeriesDataModel item) {
        BaseViewModel viewModel1 = viewModel;
        if (viewModel1 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        else {
            viewModel1.prefs.edit().putString("SELECTED_TEST_SERIES", new Gson().toJson(item)).apply();
            TestSeriesViewModel testSeriesViewModel = viewModel;
            if (testSeriesViewModel == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            else
                testSeriesViewModel.fetchTestSeriesSubjects(this, item.getId());
        }
    }

    @Override
    public void showShareError(String title) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            AppUtils.shareText(getActivity(), requireActivity().getResources().getString(R.string.course_get) + " \"" + title + "\" " + requireActivity().getResources().getString(R.string.course_get_from, "Northwind Tutors") + requireActivity().getResources().getString(R.string.download_the));
        else {
            pendingCourseTitle = title;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void hideCourseTestSeries() {
        CourseTestSeriesBinding contentHolder = binding;
        if (contentHolder == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        else {
            ((SwipeRefreshLayout) contentHolder.swipeRefresh).setRefreshing(false);
            contentHolder = binding;
            if (contentHolder == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            else {
                ((RecyclerView) contentHolder.testSeriesRecycler).setVisibility(View.GONE);
                contentHolder = binding;
                if (contentHolder == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                else
                    ((LinearLayout) contentHolder.noNetworkLayout).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showCourseTestSeries(List<CourseTestSeriesDataModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");

        CourseTestSeriesBinding contentHolder = binding;
        if (contentHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        ((LinearLayout) contentHolder.noNetworkLayout).setVisibility(View.GONE);
        contentHolder = binding;
        if (contentHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        ((SwipeRefreshLayout) contentHolder.swipeRefresh).setRefreshing(false);
        CourseTestSeriesAdapter adapter1 = adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            return;
        }
        // Each change to items is followed by notifyDataSetChanged, so the recycler never draws
        // from a list it was not told about.
        adapter1.items.clear();
        adapter1.notifyDataSetChanged();
        adapter1 = adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            return;
        }
        Intrinsics.checkNotNullParameter(list, "list");
        adapter1.items.addAll(list);
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void showTestSeriesSubjects(List<TestSeriesSubjectDataModel> list) {
        if (!AppUtils.isListEmpty(list)) {
            Intrinsics.checkNotNull(list);
            // Only a list of size 1 reaches this branch, because the empty case was already sent
            // to the else below.
            if (list.size() < 2) {
                Intent intent = new Intent(getActivity(), NewTestTitleActivity.class);
                intent.putExtra("isPurchased", isPurchased);
                intent.putExtra("testid", -1);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(getActivity(), TestSeriesSubjectActivity.class);
            intent.putExtra("type", "course");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), NewTestTitleActivity.class);
            intent.putExtra("isPurchased", isPurchased);
            intent.putExtra("testid", -1);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflate = inflater.inflate(R.layout.course_test_series_layout, null, false);

        int id = R.id.no_network_layout;
        LinearLayout networkLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.no_network_layout);
        if (networkLayout != null) {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_refresh);
            if (swipeRefreshLayout != null) {
                id = R.id.test_series_recycler;
                RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.test_series_recycler);
                if (recyclerview != null) {
                    // Casting the inflated root to RelativeLayout requires the layout's root to be
                    // one; any other root type throws ClassCastException here.
                    binding = new CourseTestSeriesBinding((RelativeLayout) inflate, networkLayout, swipeRefreshLayout, recyclerview);
                    RelativeLayout root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        // Resume the share that was waiting for storage permission
        if (requestCode == 9) if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Chooses the text share when a course title is pending or any of the three link
            // fields is missing. The link share runs only when onShareImage stored all three, and
            // it passes a null bitmap.
            if (pendingCourseTitle != null || pendingTitle == null || pendingMessage == null || pendingLink == null) {
                AppUtils.shareText(getActivity(), requireActivity().getResources().getString(R.string.course_get) + " \"" + pendingCourseTitle + "\" " + requireActivity().getResources().getString(R.string.course_get_from, "Northwind Tutors") + " " + requireActivity().getResources().getString(R.string.download_the));
            } else {
                DownloadViewModel downloadViewModel = dynamicLinksViewModel;
                if (downloadViewModel == null) Intrinsics.throwUninitializedPropertyAccessException("dynamicLinksViewModel");
                else
                    downloadViewModel.shareLink(pendingTitle, pendingMessage, pendingLink, null);
            }
        } else
            Toast.makeText(context, requireActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        try {
            courseId = requireArguments().getString("courseid");
            requireArguments().getString("testid");
            isPurchased = requireArguments().getString("isPurchased");
        } catch (Exception error) {
            Timber.e(error);
            courseId = "-1";
        }
        ViewModel viewModel1 = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel1, "ViewModelProvider(this).\u2026iesViewModel::class.java)");
        viewModel = (TestSeriesViewModel) viewModel1;
        viewModel1 = new ViewModelProvider(this).get(DownloadViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel1, "ViewModelProvider(this).\u2026nksViewModel::class.java)");
        dynamicLinksViewModel = (DownloadViewModel) viewModel1;
        // The fragment is passed as both constructor arguments of the adapter, which must exist
        // before it is attached to the recycler below.
        CourseTestSeriesAdapter mAdapter = new CourseTestSeriesAdapter(this, this);
        adapter = mAdapter;
        CourseTestSeriesBinding contentHolder = binding;
        if (contentHolder == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        else {
            RecyclerView testSeriesRecycler = (RecyclerView) contentHolder.testSeriesRecycler;
            testSeriesRecycler.setAdapter(mAdapter);
            contentHolder = binding;
            if (contentHolder == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            else {
                testSeriesRecycler = (RecyclerView) contentHolder.testSeriesRecycler;
                // Tells RecyclerView that changes to the items do not change the recycler's own
                // size, so adapter updates skip a full relayout of it.
                testSeriesRecycler.setHasFixedSize(true);
                contentHolder = binding;
                if (contentHolder == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                else {
                    RecyclerView recyclerview = (RecyclerView) contentHolder.testSeriesRecycler;
                    recyclerview.setLayoutManager(new LinearLayoutManager(context));
                    TestSeriesViewModel viewModel2 = viewModel;
                    if (viewModel2 == null) Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    else {
                        // Requests the series only after the adapter and layout manager are in
                        // place, so a result arriving through showCourseTestSeries has a list to
                        // fill. courseId may be "-1" here.
                        viewModel2.fetchTestSeriesByCourse(this, courseId);
                        contentHolder = binding;
                        if (contentHolder == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                        else {
                            ((SwipeRefreshLayout) contentHolder.swipeRefresh).setOnRefreshListener(new ActionDispatcher(this));
                        }
                    }
                }
            }
        }
    }
}
