/*
 * Shows a list of courses and handles taps and share requests from it. onViewCreated picks one of
 * four ways to load courses, based on a saved stack slug, the class number and the subscription
 * flag, and gives the swipe layout a matching refresh listener. The view model reports back
 * through showCourses, showFilteredCourses or showCourseEmpty, which switch between the course
 * list, the empty layout and the action button. Sharing needs write-storage permission. If
 * permission is missing, the request is kept in the pending fields and run again from
 * onRequestPermissionsResult under request code 9.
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter5;
import app.adapter.CourseAdapter6;
import app.binding.MultiLayoutBinding2;
import app.callbacks.MultiCallback;
import app.contract.BitmapShareView;
import app.contract.CourseCategoryFilterView;
import app.contract.CourseListLoadView;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class AllCourseFragment extends BaseFragment implements CourseListLoadView, CourseAdapter.CourseClickListener, BitmapShareView, CourseCategoryFilterView {
    public MultiLayoutBinding2 binding;
    /**
     * Handed to CourseAdapter5 as its category list; nothing in this class adds to it.
     */
    public final List<String> categoryNames = new ArrayList<>();
    /**
     * -1 means no class was given, and both onViewCreated and onResume branch on that value.
     */
    public int classNumber = -1;
    /**
     * Self reference set in onViewCreated and passed to the adapters; it stays null until then.
     */
    public AllCourseFragment fragment;
    public CourseViewModel courseViewModel;

    public DownloadViewModel downloadViewModel;

    /**
     * Read from the "course_subscription" argument. It selects the subscription loading path and
     * is passed on to CourseAdapter2.
     */
    public boolean isSubscription;
    /**
     * In showFilteredCourses, a non-empty key drops every course whose exam category contains it,
     * ignoring case.
     */
    public String liveBatchKey;
    public CourseAdapter2 adapter;

    /**
     * Holds a share request while permission is asked for. A non-null pendingCourseName selects
     * the text share; otherwise title, url and fileName are replayed as a link share.
     */
    public String pendingTitle;
    public String pendingUrl;
    public String pendingFileName;
    public String pendingCourseName;

    /**
     * With this constructor classNumber stays -1, so the class-number path is never taken.
     */
    public AllCourseFragment() {

    }

    /**
     * A class number other than -1 makes onViewCreated fetch courses by id and show a progress
     * indicator.
     */
    public AllCourseFragment(int classNumber) {
        this.classNumber = classNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MultiLayoutBinding2.inflateAllCourse(inflater);
        return binding.getLinearRoot();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.fragment = this;
        // Both view models are scoped to this fragment, not to its activity, so they are not
        // shared with sibling fragments.
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);

        // If there are no arguments, getArguments() returns null and the catch swallows the
        // exception. liveBatchKey then stays null and isSubscription stays false.
        try {
            getArguments().getBoolean("filter", false);
            this.liveBatchKey = getArguments().getString("liveBatchKey", "");
            this.isSubscription = getArguments().getBoolean("course_subscription", false);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A saved stack slug takes priority over the class number and the subscription flag.
        String slug = this.prefs.getString("SELECTED_STACK", "");

        if (AppUtils.isNullOrEmpty(slug)) {
            if (this.classNumber != -1) {
                Timber.d("AllCourseFragment: Class Number. %s", this.classNumber);
                // RefreshListener gets mode 0, 1 or 2 to match the branch that set it up.
                this.showProgress();
                this.courseViewModel.fetchCourseListById(this.classNumber, this);

                ((SwipeRefreshLayout) binding.relativeLayout).setOnRefreshListener(new RefreshListener(this, 0));
            } else if(this.isSubscription){
                // Cached subscription courses are shown at once, and the fetch then delivers fresh
                // ones through the view callbacks.
                this.showCourses(this.courseViewModel.getAllSubCourses());
                this.courseViewModel.fetchSubscriptionCourses(this);

                ((SwipeRefreshLayout) binding.relativeLayout).setOnRefreshListener(new RefreshListener(this, 1));
            } else {
                this.showFilteredCourses(this.courseViewModel.getAllCourses());
                this.courseViewModel.fetchAllCoursesAndSubscribe(this);

                ((SwipeRefreshLayout) binding.relativeLayout).setOnRefreshListener(new RefreshListener(this, 2));
            }
        } else {
            // With a slug, nothing is drawn from the cache first; the list appears only when the
            // fetch reports back.
            this.courseViewModel.fetchAllCourses(this, slug);

            ((SwipeRefreshLayout) binding.relativeLayout).setOnRefreshListener(new MultiCallback(this, slug));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws from the view model's cache when returning to this screen; the class-number path
        // has no cached list here, so it is skipped.
        if (this.isSubscription) {
            this.showCourses(this.courseViewModel.getAllSubCourses());
        } else if (this.classNumber == -1) {
            this.showFilteredCourses(this.courseViewModel.getAllCourses());
        }
    }

    @Override
    public void showCourses(List<CourseModel> list) {
        ((SwipeRefreshLayout) binding.relativeLayout).setRefreshing(false);
        // A null or empty list shows contentLayout, the empty state, and hides both the list and
        // the action button.
        if (list == null || list.isEmpty()) {
            ((RecyclerView) binding.statusText).setVisibility(View.GONE);
            ((LinearLayout) binding.actionButton).setVisibility(View.GONE);
            ((LinearLayout) binding.contentLayout).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.statusText).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.actionButton).setVisibility(View.GONE);
            ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);

            ((RecyclerView) binding.statusText).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // A new adapter is built on every call, so the list always matches the latest data,
            // with no diffing.
            this.adapter = new CourseAdapter2(this.getActivity(), this.fragment, list, true, this, this.isSubscription);
            ((RecyclerView) binding.statusText).setAdapter(adapter);
            this.adapter.notifyDataSetChanged();
        }
        // showNoInternet is called whether or not the list was empty.
        this.showNoInternet();
    }

    @Override
    public void showFilteredCourses(List<CourseModel> list) {
        ((SwipeRefreshLayout) binding.relativeLayout).setRefreshing(false);

        if (AppUtils.isListEmpty(list)) {
            ((RecyclerView) binding.statusText).setVisibility(View.GONE);
            ((LinearLayout) binding.actionButton).setVisibility(View.GONE);
            ((LinearLayout) binding.contentLayout).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.statusText).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.actionButton).setVisibility(View.GONE);
            ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);

            ((RecyclerView) binding.statusText).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            // With a selected stack, CourseAdapter6 gets the stored purchase status (default "0")
            // and a filtered copy is sent through its AsyncListDiffer. Otherwise CourseAdapter5
            // gets the full list, and the host activity is cast to ExampurStyleCourseActivity, so
            // the host must be that activity.
            if (AppUtils.hasSelectedStack()) {
                String purchaseStatus = this.prefs.getString("STACK_PURCHASE_STATUS", "0");
                CourseAdapter6 adapter6 = new CourseAdapter6(purchaseStatus);
                ((RecyclerView) binding.statusText).setAdapter(adapter6);

                AsyncListDiffer<CourseModel> differ = adapter6.differ;
                List<CourseModel> list2 = new ArrayList<>();
                // A null key becomes "" so the toUpperCase call below never runs on null.
                if (AppUtils.isNullOrEmpty(this.liveBatchKey)) {
                    this.liveBatchKey = "";
                }
                // Leave out courses whose category contains the live batch key
                for (CourseModel model : list) {
                    // Example: key "live" and category "Live Batch 2" give "LIVE BATCH
                    // 2".contains("LIVE"), so the course is skipped. With an empty key,
                    // contains("") is true, so the isEmpty test is what keeps every course.
                    if (model.getExamCategory().toUpperCase().contains(this.liveBatchKey.toUpperCase()) && !this.liveBatchKey.isEmpty()) {
                        continue;
                    }
                    list2.add(model);
                }

                // Logs the size of the unfiltered list, not the one submitted.
                Timber.d("filterCourseList : %s", list.size());
                differ.submitList(list2);
            } else {
                CourseAdapter5 adapter5 = new CourseAdapter5((ExampurStyleCourseActivity) this.getActivity(), this.fragment, this, list, true, this.categoryNames);
                ((RecyclerView) binding.statusText).setAdapter(adapter5);
                adapter5.notifyDataSetChanged();
            }
        }

        this.showNoInternet();
    }

    /**
     * Shows the action button and hides the list; contentLayout keeps whatever visibility it had.
     */
    @Override
    public void showCourseEmpty() {
        ((SwipeRefreshLayout) binding.relativeLayout).setRefreshing(false);

        ((RecyclerView) binding.statusText).setVisibility(View.GONE);
        ((LinearLayout) binding.actionButton).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCourses() {
        // Only MainActivity has a loading indicator to hide; with any other host nothing happens.
        if (this.getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).hideLoading();
        }
    }

    @Override
    public void showFilteredCategories(List<? extends CourseCategoryItem> list) {}

    @Override
    public void onCourseClick(CourseModel model) {
        // isPaid is compared as the string "1". Paid courses open MyCourseActivity with the course
        // and test-series ids; all others are first saved as the selected course and then passed
        // whole to CourseExploreActivity.
        if (model.getIsPaid().equals("1"))
        {
            Intent intent = new Intent(this.context, MyCourseActivity.class);
            intent.putExtra("courseid", model.getId());
            intent.putExtra("testid", model.getTest_series_id());
            intent.putExtra("isPurchased", "1");
            this.startActivity(intent);
        } else
        {
            this.courseViewModel.saveSelectedCourse(model);
            Intent intent2 = new Intent(this.context, CourseExploreActivity.class);
            intent2.putExtra("courseModel", model);
            intent2.putExtra("isPurchased", "0");
            this.startActivity(intent2);
        }
    }

    @Override
    public void showCourse(CourseModel model) {
        this.courseViewModel.saveSelectedCourse(model);
    }

    @Override
    public void onShareImage(String title, String url, String fileName, Bitmap bitmap) {
        // Permission is checked on every share, so a grant given earlier skips the request.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            this.downloadViewModel.shareLink(title, url, fileName, bitmap);
        } else {
            this.pendingTitle = title;
            this.pendingUrl = url;
            this.pendingFileName = fileName;
            // Clearing the course name makes the replay take the link-share path.
            this.pendingCourseName = null;
            // The bitmap is not stored, so a replay after the grant shares the link with a null
            // bitmap.
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void showShareError(String courseName) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The message is built from the course_get string, the quoted course name,
            // course_get_from formatted with the app name, and a download line with the store URL;
            // shareAppLogo sends it.
            StringBuilder sb = new StringBuilder();
            sb.append(getActivity().getResources().getString(R.string.course_get));
            sb.append(" \"");
            sb.append(courseName);
            sb.append("\" ");

            sb.append(getActivity().getResources().getString(R.string.course_get_from, new Object[]{"Example Classes"}));
            sb.append("\n  Download the ");
            sb.append("Example Classes");
            sb.append(" app now: https://play.google.com/store/apps/details?id=");
            sb.append("com.example.classes");
            AppUtils.shareAppLogo(getActivity(), sb.toString());
            return;
        }

        // Only the course name is stored; the pending link fields keep their earlier values.
        this.pendingCourseName = courseName;
        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        // Other request codes are ignored here but are still passed to super below.
        if (i == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The text share runs when a course name is pending or any link field is missing;
                // otherwise the stored link is shared with no bitmap.
                if (this.pendingCourseName != null || this.pendingTitle == null || this.pendingUrl == null || this.pendingFileName == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(getActivity().getResources().getString(R.string.course_get));
                    sb.append(" \"");
                    sb.append(this.pendingCourseName);
                    sb.append("\" ");

                    sb.append(getActivity().getResources().getString(R.string.course_get_from, new Object[]{"Example Classes"}));
                    sb.append("\n  Download the ");
                    sb.append("Example Classes");
                    sb.append(" app now: https://play.google.com/store/apps/details?id=");
                    sb.append("com.example.classes");
                    AppUtils.shareAppLogo(getActivity(), sb.toString());
                } else {
                    this.downloadViewModel.shareLink(this.pendingTitle, this.pendingUrl, this.pendingFileName, null);
                }
            } else Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
        }

        super.onRequestPermissionsResult(i, permissions, grantResults);
    }
}
