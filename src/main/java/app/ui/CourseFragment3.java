/*
 * Shows a list of courses loaded by a view model, with swipe-to-refresh, a no-network panel and a
 * no-course panel, and shares a course either through DownloadViewModel.shareLink or as a text
 * built from string resources. onCreateView looks up the views, creates the CourseViewModel and
 * asks it to fetch courses with this fragment as the callback target; the CourseListLoadView
 * methods then switch the list and panels. Both sharing paths need the write-external-storage
 * permission. When it is missing, they park their arguments in the pending fields and request it
 * with code 9, and onRequestPermissionsResult replays the share from those fields.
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.ResourceTextAppender;
import com.amplifyframework.devmenu.ActionDispatcher;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import java.util.List;

import app.adapter.CourseSearchAdapter;
import androidx.core.content.ContextCompat;
import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;

public class CourseFragment3 extends BaseFragment implements CourseListLoadView, BitmapShareView {

    public RecyclerView courseList;

    public LinearLayout noNetworkLayout;

    public SwipeRefreshLayout swipeRefresh;

    public LinearLayout noCourseLayout;

    public TextView titleView;

    public CourseViewModel viewModel;

    /**
     * Holds this same fragment and is passed to the view model as the callback target.
     */
    public CourseFragment3 owner;
    public CourseSearchAdapter courseAdapter;

    public DownloadViewModel downloadViewModel;

    /**
     * Arguments saved while the storage permission is requested and read back by
     * onRequestPermissionsResult; a non-null pendingCourseName selects the text share on replay.
     */
    public String pendingTitle;
    public String pendingUrl;
    public String pendingFileName;
    public String pendingCourseName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same DownloadViewModel instance is returned for the
        // fragment's whole life, including when its view is recreated.
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_free_paid, container, false);
        owner = CourseFragment3.this;
        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.course_swipe_refresh);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        TextView browseCourse = view.findViewById(R.id.browse_course);
        titleView = view.findViewById(com.razorpay.R.id.title);


        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Starts the load once the views exist; the callbacks below touch the views looked up
        // above, so those lookups must come first.
        viewModel.fetchAllCoursesAndSubscribe(owner);

        swipeRefresh.setOnRefreshListener(new ActionDispatcher(this));

        titleView.setText(getActivity().getResources().getString(R.string.free_courses));

        return view;
    }

    @Override
    public void showCourses(List<CourseModel> courses) {

    }

    @Override
    public void showCourse(CourseModel course) {
        // Selecting a course only records it in the view model; nothing in this fragment
        // navigates.
        viewModel.saveSelectedCourse(course);
    }

    @Override
    public void onShareImage(String title, String url, String fileName, Bitmap bitmap) {
        // Permission already granted: share at once, using the bitmap supplied by the caller.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            downloadViewModel.shareLink(title, url, fileName, bitmap);
        else {
            pendingTitle = title;
            pendingUrl = url;
            pendingFileName = fileName;
            // Cleared so the replay in onRequestPermissionsResult takes the link branch rather
            // than the text branch left over from an earlier showShareError.
            pendingCourseName = null;
            // Request code 9 ties this request to the case handled in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void showShareError(String courseName) {
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Builds the course_get string, then the course name in double quotes (for a course
            // named Algebra that is "Algebra" with a space on each side), then whatever
            // ResourceTextAppender adds to the same builder, then download_the, and hands the text
            // to AppUtils.shareAppLogo.
            StringBuilder shareBody = new StringBuilder();
            shareBody.append(getActivity().getResources().getString(R.string.course_get))
                    .append(" \"")
                    .append(courseName)
                    .append("\" ");
            ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, shareBody, "");
            shareBody.append(getActivity().getResources().getString(R.string.download_the));
            AppUtils.shareAppLogo(getActivity(), shareBody.toString());
        }
        else {
            // Only the course name is recorded; the link fields keep whatever an earlier
            // onShareImage stored, so the replay decides by pendingCourseName being non-null.
            pendingCourseName = courseName;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9:
                // An empty grantResults array means the request was interrupted; it is treated
                // like a denial and shows the storage toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The text share runs if a course name is pending or if any link field is
                    // null. Only when all three link fields are set and no course name is pending
                    // is the link shared, and then with a null bitmap, because the original bitmap
                    // is not kept.
                    if(pendingCourseName != null || pendingTitle == null || pendingUrl == null || pendingFileName == null) {
                        StringBuilder shareBody = new StringBuilder();
                        shareBody.append(getActivity().getResources().getString(R.string.course_get))
                                .append(" \"")
                                .append(pendingCourseName)
                                .append("\" ");
                        ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, shareBody, "");
                        shareBody.append(getActivity().getResources().getString(R.string.download_the));
                        AppUtils.shareAppLogo(getActivity(), shareBody.toString());
                    }
                    else
                        downloadViewModel.shareLink(pendingTitle, pendingUrl, pendingFileName, null);
                }
                else
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showCourseEmpty() {
        // An empty result shows the no-network panel, not the no-course panel, and stops the
        // refresh spinner.
        swipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCourses() {
        // Only a MainActivity host is told; any other host is left alone.
        if(getActivity() instanceof MainActivity)
            ((MainActivity)getActivity()).onCoursesHidden();
    }

    @Override
    public void showFilteredCourses(List<CourseModel> courses) {
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // A non-empty list gets a new adapter and layout manager on every call, so the list is
        // rebuilt rather than updated in place; an empty list shows the no-course panel instead.
        if (courses.size() > 0) {

            courseList.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);

            courseAdapter = new CourseSearchAdapter(getActivity(), courses);
            courseList.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
            courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        } else {

            noCourseLayout.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.GONE);
        }
    }
}
