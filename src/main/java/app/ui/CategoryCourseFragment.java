/*
 * Shows a list of courses and shares course details, choosing what to show from three inputs: the
 * "course_subscription" argument, the "SELECTED_STACK" preference and the optional category.
 * onCreateView must build the binding first, because onViewCreated and every list method read its
 * views. onViewCreated creates both view models and starts a fetch when one is needed, passing
 * this fragment as the list-load view. It then draws whatever the view model already holds and
 * installs a refresh listener tagged with a mode number. The two share paths store pending values
 * when storage permission is missing, and the permission result under request code 9 finishes the
 * share.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter4;
import app.adapter.CourseAdapter5;
import app.adapter.CourseAdapter6;
import app.binding.MultiLayoutBinding2;
import app.contract.BitmapShareView;
import app.contract.CourseCategoryFilterView;
import app.contract.CourseListLoadView;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CategoryCourseFragment extends BaseFragment implements CourseListLoadView, CourseAdapter.CourseClickListener, BitmapShareView, CourseCategoryFilterView {
    public CourseViewModel viewModel;
    public MultiLayoutBinding2 binding;
    public DownloadViewModel downloadViewModel;
    /**
     * Always this same fragment (set in onViewCreated), handed to fetches and adapters as their
     * listener.
     */
    public CategoryCourseFragment host;
    /**
     * True selects the subscription path, which goes through showCourses and CourseAdapter2
     * instead of showCourseList.
     */
    public boolean purchased;
    /**
     * Hold a share while storage permission is requested; pendingCourseName being null is how
     * onRequestPermissionsResult tells an image share from a text share.
     */
    public String pendingTitle, pendingUrl, pendingPath, pendingCourseName;
    /**
     * Passed to CourseAdapter5, and replaced by a new empty list in onViewCreated.
     */
    public List<String> stackList = new ArrayList<>();

    /**
     * Null or empty means no category filter, which for the stack adapter means only featured
     * courses (see filterCourses).
     */
    public String category = null;

    public CategoryCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the category used by every list method; the no-argument constructor leaves it null.
     */
    public CategoryCourseFragment(String category) {
        super();
        this.category = category;
    }


    public CategoryCourseFragment(CourseCategoryItem item) {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // When there are no arguments, getArguments() returns null, the catch swallows the
        // exception and purchased stays false.
        try {
            this.purchased = this.getArguments().getBoolean("course_subscription", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        host = this;
        ((TextView) binding.subtitleText).setVisibility(View.VISIBLE);
        // ViewModelProvider(this) scopes both view models to this fragment, so their cached lists
        // outlive a configuration change.
        this.viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        this.prefs = AppUtils.getAppPreferences(getActivity());
        this.stackList = new ArrayList<>();

        // An empty SELECTED_STACK preference takes the branch below; otherwise the category list
        // is drawn with refresh mode 3.
        if (AppUtils.isNullOrEmpty(prefs.getString("SELECTED_STACK", ""))) {
            if (purchased) {
                viewModel.fetchSubscriptionCourses(host);
            } else {
                // A full fetch runs only when the view model has no courses yet, so returning to
                // this screen reuses the cached list.
                if (AppUtils.isListEmpty(viewModel.getAllCourses()))
                    viewModel.fetchAllCoursesAndSubscribe(host);
            }

            // The view model's current data is drawn at once, and each of the four cases installs
            // a different refresh mode: 0 for subscription, 1 for all courses, 2 for a category, 3
            // for a selected stack.
            if (purchased) {
                showCourses(viewModel.getSubCoursesByExamCategory(category));
                ((SwipeRefreshLayout) binding.relativeLayout).setOnRefreshListener(new CourseRefreshListener(this, 0));
            } else {
                if (AppUtils.isNullOrEmpty(category)) {
                    showCourseList(viewModel.getAllCourses());
                    ((SwipeRefreshLayout) binding.relativeLayout).setOnRefreshListener(new CourseRefreshListener(this, 1));
                } else {
                    showCourseList(viewModel.getCoursesByExamCategory(category));
                    ((SwipeRefreshLayout) binding.relativeLayout).setOnRefreshListener(new CourseRefreshListener(this, 2));
                }
            }
        } else {
            showCourseList(viewModel.getCoursesByExamCategory(category));
            ((SwipeRefreshLayout) binding.relativeLayout).setOnRefreshListener(new CourseRefreshListener(this, 3));
        }

        Timber.d("CategoryCourseFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume from the full lists, not the category-filtered ones that
        // onViewCreated uses.
        if (purchased) {
            showCourses(viewModel.getAllSubCourses());
        } else {
            showCourseList(viewModel.getAllCourses());
        }
    }

    @Override
    public void showFilteredCourses(List<CourseModel> courses) {
        showCourseList(courses);
    }

    /**
     * Stops the spinner and picks an adapter. With a selected stack, CourseAdapter6 gets the list
     * filtered by filterCourses. Otherwise CourseAdapter5 gets the raw list and needs the activity
     * to be an ExampurStyleCourseActivity. Any exception in the try, such as that cast failing,
     * falls back to CourseAdapter4, which casts the activity to CategorizedCourseActivity.
     */
    public void showCourseList(List<CourseModel> courseItemList) {
        ((SwipeRefreshLayout) binding.relativeLayout).setRefreshing(false);
        try {
            ((RecyclerView) binding.statusText).setLayoutManager(new LinearLayoutManager(getContext()));
            if (AppUtils.hasSelectedStack()) {
                // Purchase status defaults to "0" when the preference has never been written.
                String stackPurchase = prefs.getString("STACK_PURCHASE_STATUS", "0");
                CourseAdapter6 courseAdapter = new CourseAdapter6(stackPurchase);
                ((RecyclerView) binding.statusText).setAdapter(courseAdapter);
                // The stack adapter gets its rows through differ.submitList rather than through
                // its constructor.
                courseAdapter.differ.submitList(filterCourses(courseItemList, category));
            } else {
                CourseAdapter5 courseAdapter = new CourseAdapter5((ExampurStyleCourseActivity) getActivity(),host, courseItemList, category, this, stackList);
                ((RecyclerView) binding.statusText).setAdapter(courseAdapter);
                courseAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            CourseAdapter4 courseAdapter = new CourseAdapter4((CategorizedCourseActivity) getActivity(), host, this, courseItemList, false, category);
            ((RecyclerView) binding.statusText).setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) binding.statusText).setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new list and leaves the input unchanged; an empty input gives an empty list.
     * Without a category it keeps courses whose featured flag is "1". With one it keeps courses
     * whose exam category matches ignoring case, so "SSC" keeps "ssc". equals is called on each
     * course's own value, so that value must not be null.
     */
    public List<CourseModel> filterCourses(List<CourseModel> courseItemList, String category) {

        if (AppUtils.isNullOrEmpty(category)) {
            // If category is null or empty, show only featured courses
            List<CourseModel> filteredCourses = new ArrayList<>();
            for (CourseModel course : courseItemList) {
                if (course.getIsFeatured().equals("1")) {
                    filteredCourses.add(course);
                }
            }
            return filteredCourses;
        } else {
            // If category is provided, filter courses for that category
            List<CourseModel> filteredCourses = new ArrayList<>();
            for (CourseModel course : courseItemList) {
                if (course.getExamCategory().equalsIgnoreCase(category)) {
                    filteredCourses.add(course);
                }
            }
            return filteredCourses;
        }
    }
    /**
     * Swaps the list for the empty-state layout held in binding.actionButton and stops the
     * spinner.
     */
    @Override
    public void showCourseEmpty() {
        ((SwipeRefreshLayout) binding.relativeLayout).setRefreshing(false);
        ((RecyclerView) binding.statusText).setVisibility(View.GONE);
        ((LinearLayout) binding.actionButton).setVisibility(View.VISIBLE);
    }

    /**
     * Subscription path: builds a new layout manager and a new CourseAdapter2 on every call,
     * passing the purchased flag.
     */
    @Override
    public void showCourses(List<CourseModel> courseItemList) {
        ((SwipeRefreshLayout) binding.relativeLayout).setRefreshing(false);
        ((RecyclerView) binding.statusText).setLayoutManager(new LinearLayoutManager(getContext()));
        CourseAdapter2 courseAdapter = new CourseAdapter2(getActivity(), host, courseItemList, category, this, purchased);
        ((RecyclerView) binding.statusText).setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();
    }


    /**
     * Acts only inside MainActivity, where it returns to the home screen; in any other activity
     * the call does nothing.
     */
    @Override
    public void hideCourses() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openHome();
        }
    }

    /**
     * With storage write permission the share happens at once. Otherwise the name, image URL and
     * outline text are stored and the permission is requested with code 9. The bitmap is not kept,
     * so the deferred share passes null.
     */
    @Override
    public void onShareImage(String courseName, String courseImageURL, String outlineTabData, Bitmap bitmap) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadViewModel.shareLink(courseName, courseImageURL, outlineTabData, bitmap);
        } else {
            pendingTitle = courseName;
            pendingUrl = courseImageURL;
            pendingPath = outlineTabData;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 9 is the code both share paths request with; any other code goes straight to the
        // superclass.
        if(requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Treated as a deferred image share when no course name is pending and all three
                // image fields are set; otherwise the text share is built from pendingCourseName.
                if (pendingCourseName == null && pendingTitle != null && pendingUrl != null && pendingPath != null) {
                    downloadViewModel.shareLink(pendingTitle, pendingUrl, pendingPath, null);
                } else {
                    // The text is the course_get string, a space, the quoted name and a space,
                    // then the course_get_from text and download_the; a name of Maths gives
                    // course_get "Maths" followed by the rest.
                    StringBuilder sb = new StringBuilder();
                    sb.append(getActivity().getResources().getString(R.string.course_get));
                    sb.append(" \"");
                    sb.append(pendingCourseName);
                    sb.append("\" ");
                    com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, sb, "");
                    sb.append(getActivity().getResources().getString(R.string.download_the));
                    String str = sb.toString();
                    AppUtils.shareAppLogo(getActivity(), str);
                }
            } else {
                // A denied or cancelled request (empty grantResults) shows a short toast, and the
                // pending values stay as they are.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCourseClick(CourseModel courseItem) {
        // A paid flag of "1" opens MyCourseActivity with the course id, test series id and
        // isPurchased "1". Any other value saves the course as selected and opens
        // CourseExploreActivity with the whole model and isPurchased "0".
        if (courseItem.getIsPaid().equals("1")) {
            Intent intent = new Intent(context, MyCourseActivity.class);
            intent.putExtra("courseid", courseItem.getId());
            intent.putExtra("testid", courseItem.getTest_series_id());
            intent.putExtra("isPurchased", "1");
            startActivity(intent);
        } else {
            viewModel.saveSelectedCourse(courseItem);
            Intent intent = new Intent(context, CourseExploreActivity.class);
            intent.putExtra("courseModel", courseItem);
            intent.putExtra("isPurchased", "0");
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before onViewCreated, which dereferences binding immediately.
        binding = MultiLayoutBinding2.inflateAllCourse(inflater);
        return binding.getLinearRoot();
    }

    @Override
    public void showCourse(CourseModel item) {
        // Only records the selection in the view model; no screen is opened.
        viewModel.saveSelectedCourse(item);
    }

    /**
     * Same permission gate as onShareImage, but for a text share built from the course name.
     * Without permission only the name is stored, and the permission result builds the same text
     * after a grant.
     */
    @Override
    public void showShareError(String courseName) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            StringBuilder sb = new StringBuilder();
            sb.append(getActivity().getResources().getString(R.string.course_get));
            sb.append(" \"");
            sb.append(courseName);
            sb.append("\" ");
            com.amplifyframework.devmenu.ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, sb, "");
            sb.append(getActivity().getResources().getString(R.string.download_the));
            String str = sb.toString();
            AppUtils.shareAppLogo(getActivity(), str);
        } else {
            pendingCourseName = courseName;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void showFilteredCategories(List<? extends CourseCategoryItem> categories) {

    }
}
