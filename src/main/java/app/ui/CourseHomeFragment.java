/*
 * Builds a course home screen from a CourseViewModel: a strip of featured courses and a
 * three-column grid of exam categories, both read once the view exists. The fragment is also the
 * list-load view, category listener and share view handed to that view model and to its adapters.
 * Sharing checks the storage permission first. When the permission is missing, the request details
 * are parked in the pending fields and a request with code 9 is raised. onRequestPermissionsResult
 * then replays whichever share was parked once the permission is granted.
 */
package app.ui;

import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter5;
import app.adapter.ExamCategoryAdapter;
import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import androidx.core.content.ContextCompat;
import app.listeners.RecyclerViewHelper;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class CourseHomeFragment extends BaseFragment implements CourseListLoadView, ExamCategoryAdapter.ExamCategoryListener, BitmapShareView {

    public CourseViewModel courseViewModel;
    public DownloadViewModel downloadViewModel;

    /**
     * The host context, set in onAttach and cleared in onDetach, so it is null outside that
     * window.
     */
    public Context context2;
    /**
     * Handed to the featured adapter; onViewCreated replaces it with a new empty list each time
     * the view is built.
     */
    public List<String> courseNames = new ArrayList<>();

    public RecyclerView featuredList, examCategoryList;
    public TextView featuredText;
    public CourseAdapter5 featuredAdapter;

    /**
     * The categories shown in the grid: allCategories without the "For All" and "My Courses"
     * entries.
     */
    public List<CourseCategoryItem> visibleCategories = new ArrayList<>();
    public List<CourseCategoryItem> allCategories = new ArrayList<>();
    public ExamCategoryAdapter categoryAdapter;

    /**
     * Set only by the one-argument constructor; the no-argument constructor, which the system uses
     * when it recreates a fragment, leaves it null.
     */
    public CourseFragment callback;
    public boolean isLiveBatch, isLiveBatch2;

    public CourseHomeFragment() {}

    /**
     * Share requests parked while the storage permission is being asked for;
     * onRequestPermissionsResult reads them to decide which share to replay.
     */
    public String pendingCourseName, pendingTitle, pendingUrl, pendingFileName;
    /**
     * Points at this fragment after onViewCreated and is passed to the featured adapter for two of
     * its parameters.
     */
    public CourseHomeFragment hostFragment;
    public LinearLayout noNetworkLayout;


    public CourseHomeFragment(CourseFragment callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_home_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Find views
        featuredList = view.findViewById(R.id.featuredVideosRecycler);
        examCategoryList = view.findViewById(R.id.examCategoryRecycler);
        featuredText = view.findViewById(R.id.featuredVideosText);
        TextView examCategoryText = view.findViewById(R.id.examCategoryText);

        // Configure RecyclerViews
        featuredList.setNestedScrollingEnabled(false);
        examCategoryList.setNestedScrollingEnabled(false);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);

        // Initialize ViewModel
        courseViewModel = new androidx.lifecycle.ViewModelProvider(this)
                .get(CourseViewModel.class);

        // Initialize app preferences
        AppUtils.getAppPreferences(context2);

        // Get bundle arguments
        Bundle bundle = getArguments();
        // Bundle.getBoolean returns false for a missing key, so a bundle without these flags takes
        // the default branch below. The argument bundle itself must be set, because getArguments
        // is dereferenced directly.
        isLiveBatch = bundle.getBoolean("liveBatch");
        isLiveBatch2 = bundle.getBoolean("liveBatch2");


        hostFragment = this;
        downloadViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DownloadViewModel.class);
        courseNames = new ArrayList<>();
        List<String> thumbnails = new ArrayList<>();

        // The fragment registers itself as the load view. The courses the view model holds at this
        // moment are then read synchronously and rendered.
        courseViewModel.fetchAllCoursesAndSubscribe(this);

        courseViewModel.fetchCategories();

        List<CourseModel> courses = courseViewModel.getAllCourses();
        showFilteredCourses(courses);

        // Cleared first because the field outlives a destroyed view, and refilling without the
        // clear would duplicate entries. Each category other than "For All" and "My Courses",
        // compared without case, is kept.
        visibleCategories.clear();
        allCategories = courseViewModel.getCategories();
        for (CourseCategoryItem item : allCategories) {
            if (!item.getExamCategory().equalsIgnoreCase("For All") && 
                !item.getExamCategory().equalsIgnoreCase("My Courses")) {
                visibleCategories.add(item);
            }
        }

        // An empty search text keeps every item, since every string contains "". Both live-batch
        // branches therefore give the adapter a new list with the same categories, while the
        // default branch passes visibleCategories itself.
        if (isLiveBatch) {
            categoryAdapter = new ExamCategoryAdapter(context2, filterCategories(visibleCategories, ""), this);
        } else if (isLiveBatch2) {
            categoryAdapter = new ExamCategoryAdapter(context2, filterCategories(visibleCategories, ""), this);
        } else {
            categoryAdapter = new ExamCategoryAdapter(context2, visibleCategories, this);
        }

        examCategoryList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        examCategoryList.setAdapter(categoryAdapter);
    }



    /**
     * A case-insensitive substring match made by upper-casing both sides. For example, "SSC CGL"
     * passes for "cgl", and every item passes for "". Returns a new list and leaves the input
     * unchanged.
     */
    public final List<CourseCategoryItem> filterCategories(List<CourseCategoryItem> categories, String searchText) {
        List<CourseCategoryItem> filtered = new ArrayList<>();

        for (CourseCategoryItem item : categories) {
            boolean matchesCategory = item.getExamCategory().toUpperCase().contains(searchText.toUpperCase());
            if (matchesCategory) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * With the permission granted, shares three string resources around the quoted course name
     * together with the app logo. Otherwise only the course name is parked and request code 9 is
     * raised, and the result handler replays the share later.
     */
    @Override
    public void showShareError(String course) {
        if (ContextCompat.checkSelfPermission(
                getContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            StringBuilder share = new StringBuilder();
            share.append(getActivity().getResources().getString(R.string.course_get) + " \"").append(course).append("\" ");
            // Appends the course_get_from resource, with no format arguments, to the same builder.
            com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, share, "");
            share.append(getActivity().getResources().getString(R.string.download_the));
            AppUtils.shareAppLogo(getActivity(), share.toString());
        } else {
            pendingCourseName = course;
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            requestPermissions(permissions, 9);
        }
    }

    @Override
    public void showCourses(List<CourseModel> data) {

    }

    @Override
    public void hideCourses() {
        // Hiding is delegated only when the host is a MainActivity; any other host ignores the
        // call.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideCourses();
        }
    }

    /**
     * A course counts as featured only when getIsFeatured returns the string "1"; null or any
     * other value leaves it out.
     */
    @Override
    public void showFilteredCourses(List<CourseModel> data) {
        List<CourseModel> featuredVideos = new ArrayList<>();
        for (CourseModel item : data) {
            if ("1".equals(item.getIsFeatured())) {
                featuredVideos.add(item);
            }
        }

        // With at least one featured course, the strip is shown and the no-network panel hidden.
        // With none, the strip is hidden and the panel keeps its current visibility.
        if (!featuredVideos.isEmpty()) {
            featuredText.setVisibility(View.VISIBLE);
            featuredList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);

            // The host activity must be an ExampurStyleCourseActivity, or this cast throws
            // ClassCastException.
            ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) getActivity();
            CourseHomeFragment host = hostFragment;
            List<CourseModel> featuredCourses = new ArrayList<>();
            for (CourseModel item : data) {
                if ("1".equals(item.getIsFeatured())) {
                    featuredCourses.add(item);
                }
            }

            // A new adapter is built on each call, so a later load replaces the strip's contents
            // rather than adding to them.
            featuredAdapter = new CourseAdapter5(activity, host, host, featuredCourses, true, courseNames);
            RecyclerViewHelper.applyLinearLayoutManager(1, false, featuredList);
            featuredList.setAdapter(featuredAdapter);
            featuredAdapter.notifyDataSetChanged();
        } else {
            featuredText.setVisibility(View.GONE);
            featuredList.setVisibility(View.GONE);
        }
    }

    /**
     * The empty state hides both lists and shows the no-network panel; showFilteredCourses hides
     * the panel again when featured courses arrive.
     */
    @Override
    public void showCourseEmpty() {
        featuredList.setVisibility(View.GONE);
        examCategoryList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCourse(CourseModel model) {
        // Only stores the selection in the view model; nothing is navigated here.
        courseViewModel.saveSelectedCourse(model);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        context2 = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context2 = null;
    }

    /**
     * grantResults[0] == 0 means PERMISSION_GRANTED. The image share runs only when no course name
     * is parked and all three image fields are set; otherwise the course text is shared, so a
     * parked course name takes precedence. The bitmap from onShareImage is not kept, so the
     * replayed image share passes null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (this.pendingCourseName == null &&
                        this.pendingTitle != null &&
                        this.pendingUrl != null &&
                        this.pendingFileName != null) {
                    this.downloadViewModel.shareLink(this.pendingTitle, this.pendingUrl, this.pendingFileName, (Bitmap)null);
                } else {
                    StringBuilder share = new StringBuilder();
                    share.append(getActivity().getResources().getString(R.string.course_get) + " \"").append(this.pendingCourseName).append("\" ");
                    com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, share, "");
                    share.append(getActivity().getResources().getString(R.string.download_the));
                    AppUtils.shareAppLogo(getActivity(), share.toString());
                }
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), 0).show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shares at once when the permission is held. Otherwise title, url and file name are parked
     * and the same code 9 request is raised, so both share paths meet in
     * onRequestPermissionsResult.
     */
    @Override
    public void onShareImage(String title, String url, String fileName, Bitmap bitmap) {
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            downloadViewModel.shareLink(title, url, fileName, bitmap);
        } else {
            pendingTitle = title;
            pendingUrl = url;
            pendingFileName = fileName;
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
        }
    }

}
