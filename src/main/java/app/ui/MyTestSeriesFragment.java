/*
 * Lists the user's own test series and shares them. onViewCreated finds the views, gets a
 * fragment-scoped TestSeriesViewModel and fetches the series, passing this fragment as the view so
 * the model calls back into showTestSeriesList, showTestSeriesEmpty or hideTestSeriesLoading.
 * Those callbacks switch between the list, no-network and empty layouts. Sharing needs the
 * write-storage permission. If the permission is missing, the share arguments are kept in the
 * pending fields and request code 9 is raised. onRequestPermissionsResult replays the stored share
 * once the permission is granted.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

import app.adapter.BrowseCourseListener;
import app.adapter.TestSeriesAdapter3;
import app.contract.BitmapShareView;
import app.contract.CounterView;
import app.contract.TestSeriesView;
import app.util.AppUtils;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.TestSeriesViewModel;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MyTestSeriesFragment extends BaseFragment implements TestSeriesView, BitmapShareView {
    public RecyclerView recyclerView2;
    public LinearLayout noTestSeriesLayout2;
    public LinearLayout networkLayout2;
    public DownloadViewModel downloadHelper;
    public TestSeriesAdapter3 testSeriesAdapter;
    /**
     * Set to this in onViewCreated and handed to the view model and the adapter as the callback
     * view.
     */
    public MyTestSeriesFragment self;
    /**
     * The pending fields hold a share while request 9 is open. A non-null pendingCourseName
     * selects the text share; otherwise the title, subtitle, date and bitmap drive the image
     * share.
     */
    public String pendingTitle;
    public String pendingSubtitle;
    public String pendingDate;
    public String pendingCourseName;
    public Bitmap pendingBitmap;
    public TextView browseButton;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set only by the one-argument constructor. Android recreates fragments through the
     * no-argument constructor, which leaves this null.
     */
    public TestSeriesFragment2 listener;
    public TestSeriesViewModel viewModel;

    public MyTestSeriesFragment() {}

    @Override
    public void onShareImage(String str, String str2, String str3, Bitmap bitmap) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. pendingCourseName is cleared below
        // so that the permission result takes the image-share path.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            this.downloadHelper.shareLink(str, str2, str3, bitmap);
            return;
        }
        this.pendingTitle = str;
        this.pendingSubtitle = str2;
        this.pendingDate = str3;
        this.pendingBitmap = bitmap;
        this.pendingCourseName = null;
        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
    }

    @Override
    public void showShareError(String str) {
        // The shared text is course_get, a space, the quoted course name, a space, the appended
        // course_get_from text, then download_the. For a name of Physics the text reads:
        // course_get "Physics" course_get_from…download_the.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(getActivity().getResources().getString(R.string.course_get));
            sb2.append(" \"");
            sb2.append(str);
            sb2.append("\" ");
            com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, sb2, "");
            AppUtils.shareAppLogo(getActivity(), sb2.append(getActivity().getResources().getString(R.string.download_the)).toString());
            return;
        }
        // Only the course name is stored here. Its being non-null is enough to make the permission
        // result rebuild this text share.
        this.pendingCourseName = str;
        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
    }

    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> list) { }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel model) { }

    @Override
    public void showTestSeriesEmpty() {
        // Only sets a flag on the view model; no layout visibility is changed here.
        this.viewModel.setIsMyTestSeries(true);
    }

    @Override
    public void hideTestSeriesLoading() {
        // Ends the refresh spinner and switches to the no-network layout, hiding both the list and
        // the empty-state layout.
        showNoInternet();
        this.refreshLayout.setRefreshing(false);
        this.recyclerView2.setVisibility(8);
        this.networkLayout2.setVisibility(0);
        this.noTestSeriesLayout2.setVisibility(8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up in onViewCreated.
        return inflater.inflate(R.layout.fragment_my_test_series, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // 9 is the storage permission request made by the share methods
        if (i == 9) {
            // 0 is PERMISSION_GRANTED. An empty result array, which occurs when the request is
            // cancelled, falls to the denial toast.
            if (iArr.length > 0 && iArr[0] == 0) {
                String str = this.pendingCourseName;
                // The text share runs when a course name is pending or any of title, subtitle or
                // date is missing. The stored image share runs only when all three are present and
                // no course name is set.
                if (str != null || this.pendingTitle == null || this.pendingSubtitle == null || this.pendingDate == null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(getActivity().getResources().getString(R.string.course_get));
                    sb2.append(" \"");
                    sb2.append(str);
                    sb2.append("\" ");
                    com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, sb2, "");
                    AppUtils.shareAppLogo(getActivity(), sb2.append(getActivity().getResources().getString(R.string.download_the)).toString());
                } else {
                    this.downloadHelper.shareLink(this.pendingTitle, this.pendingSubtitle, this.pendingDate, this.pendingBitmap);
                }
            } else {
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), 0).show();
            }
        }
        // Called for every request code, so codes other than 9 still reach the superclass.
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the view model's cached list without a new fetch; a refresh or the fetch in
        // onViewCreated brings in new data.
        showTestSeriesList(this.viewModel.getMyTestSeries());
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeriesModel) {
        // Resets the hide-solution flag to false before the chosen series is saved into the view
        // model.
        this.viewModel.setHideTestSolution(false);
        this.viewModel.saveSelectedTestSeries(testSeriesModel);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.self = this;
        this.recyclerView2 = (RecyclerView) view.findViewById(R.id.test_series_list);
        this.networkLayout2 = (LinearLayout) view.findViewById(R.id.no_network_layout);
        this.noTestSeriesLayout2 = (LinearLayout) view.findViewById(R.id.no_test_series_layout);
        this.browseButton = (TextView) view.findViewById(R.id.browse_test_series);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.test_series_swipe_refresh);
        // Scoped to this fragment, so the cached list survives configuration changes but is not
        // shared with sibling fragments.
        this.viewModel = (TestSeriesViewModel) new ViewModelProvider((BaseFragment) this).get(TestSeriesViewModel.class);
        // With a stack selected, it always shows progress and refetches. Otherwise it fetches only
        // when the cache is empty and draws the cached list at once, which may be empty until the
        // fetch returns.
        if (AppUtils.hasSelectedStack()) {
            showProgress();
            this.viewModel.fetchMyTestSeries(this.self);
        } else {
            if (this.viewModel.getMyTestSeries().isEmpty()) {
                this.viewModel.fetchMyTestSeries(this.self);
            }
            showTestSeriesList(this.viewModel.getMyTestSeries());
        }
        // downloadHelper is assigned only here, so the share callbacks depend on onViewCreated
        // having run.
        this.downloadHelper = (DownloadViewModel) new ViewModelProvider((BaseFragment) this).get(DownloadViewModel.class);
        this.refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        this.browseButton.setOnClickListener(new BrowseCourseListener(this));
    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> list) {
        showNoInternet();
        this.networkLayout2.setVisibility(8);
        this.refreshLayout.setRefreshing(false);
        // The branch depends on the view model's hasMyTestSeries, not on the list passed in. If
        // every entry is filtered out, the list is shown empty rather than the no-test-series
        // layout.
        if (this.viewModel.hasMyTestSeries()) {
            this.recyclerView2.setVisibility(0);
            this.networkLayout2.setVisibility(8);
            this.refreshLayout.setRefreshing(false);
            ArrayList arrayList = new ArrayList();
            // Keep only series that contain at least one test or PDF
            for (TestSeriesModel testSeriesModel : list) {
                int i = 0;
                // Both counts are numeric strings and a null count adds 0. For example, "3" and
                // null give 3, so the series is kept, while "0" and "0" give 0 and the series is
                // dropped. A non-numeric count throws NumberFormatException.
                if (testSeriesModel.getTotalTestTitle() != null) {
                    i = 0 + Integer.parseInt(testSeriesModel.getTotalTestTitle());
                }
                if (testSeriesModel.getTotaltestpdf() != null) {
                    i += Integer.parseInt(testSeriesModel.getTotaltestpdf());
                }
                if (i > 0) {
                    arrayList.add(testSeriesModel);
                }
            }
            // The adapter is rebuilt on every call. The hosting activity must implement
            // CounterView or this cast throws ClassCastException.
            this.testSeriesAdapter = new TestSeriesAdapter3(getActivity(), (CounterView) getActivity(), this.self, this, arrayList);
            this.recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            this.recyclerView2.setAdapter(this.testSeriesAdapter);
            this.testSeriesAdapter.notifyDataSetChanged();
            return;
        }
        // The no-test-series layout is shown and the list hidden; networkLayout2 was already
        // hidden above.
        this.noTestSeriesLayout2.setVisibility(0);
        this.recyclerView2.setVisibility(8);
    }

    public MyTestSeriesFragment(TestSeriesFragment2 testSeriesFragment) {
        this.listener = testSeriesFragment;
    }
}
