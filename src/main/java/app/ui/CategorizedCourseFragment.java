/*
 * Shows the courses held by an activity-scoped CourseViewModel in a vertical list, for the
 * category and sub-category given in the fragment arguments. It also handles the share actions
 * that the list adapter reports back through the two view contracts. Sharing needs the external
 * storage write permission. When the permission is granted, the share runs at once. Otherwise the
 * share arguments are kept in the pending fields, a permission request with code 9 is made, and
 * onRequestPermissionsResult replays the share from those fields. A selected course is stored in
 * the activity-scoped view model rather than in this fragment.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter4;
import androidx.core.content.ContextCompat;
import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import java.util.List;

public class CategorizedCourseFragment extends BaseFragment implements CourseListLoadView, BitmapShareView {

    public RecyclerView courseList;
    public LinearLayout noNetworkLayout;
    public CourseViewModel viewModel;
    public DownloadViewModel courseViewModel;
    /**
     * Starts as "" and is replaced from the "category" argument in onViewCreated, then passed to
     * the adapter as the course type.
     */
    public String category = "";
    /**
     * The pending fields are filled only when the permission is missing, and are read back in
     * onRequestPermissionsResult, where a non-null pendingCourseName selects the text share.
     */
    public String pendingSubject;
    public String pendingTitle;
    public String pendingUrl;
    public String pendingCourseName;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_sub_category_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // DownloadViewModel is scoped to this fragment and performs the image share.
        // CourseViewModel is scoped to the host activity, so its course list and selected course
        // are shared with that activity.
        this.courseViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        this.courseList = (RecyclerView) view.findViewById(R.id.recycler);
        this.viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        this.noNetworkLayout = (LinearLayout) view.findViewById(R.id.no_network_layout);

        // The arguments must carry "sub_category", since equalsIgnoreCase is called on it below.
        String sub_category = getArguments().getString("sub_category");

        category = getArguments().getString("category");

        List<CourseModel> courses = viewModel.getAllCourses();

        // With an empty list nothing is set up: no adapter is attached, and both views keep the
        // visibility given by the layout.
        if (!courses.isEmpty()) {
            courseList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            String courseType = category;
            // "All" in any letter case means no sub-category filter and becomes an empty string;
            // for example "all" gives "", while "Maths" stays "Maths".
            String courseSubCategory = sub_category.equalsIgnoreCase("All") ? "" : sub_category;
            // The host must be a CategorizedCourseActivity or this cast throws ClassCastException;
            // this fragment is passed twice, once as the load view and once as the share view.
            CourseAdapter4 adapter = new CourseAdapter4((CategorizedCourseActivity) getActivity(), this, this, courses, false, courseType, courseSubCategory);
            courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            courseList.setAdapter(adapter);
        }
    }

    @Override
    public void showCourses(List<CourseModel> courses) {

    }

    @Override
    public void showFilteredCourses(List<CourseModel> courses) {

    }

    @Override
    public void showCourse(CourseModel course) {
        // Stored in the activity-scoped view model, so the selection outlives this fragment's
        // view.
        viewModel.saveSelectedCourse(course);
    }

    @Override
    public void hideCourses() {
        // Only a MainActivity host has its dialog dismissed; under any other host this call does
        // nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissDialog();
        }
    }

    @Override
    public void showCourseEmpty() {
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShareImage(String courseName, String description, String webUrl, Bitmap bitmap) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            courseViewModel.shareLink(courseName, description, webUrl, bitmap);
        } else {
            // The bitmap is not kept, so a share replayed after the grant passes null for the
            // image.
            pendingSubject = courseName;
            pendingTitle = description;
            pendingUrl = webUrl;
            pendingCourseName = null;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void showShareError(String courseName) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            AppUtils.shareAppLogo(getActivity(), getActivity().getResources().getString(R.string.course_get) + " \"" + courseName + "\" " +
                    getActivity().getResources().getString(R.string.course_get_from, "Sample Tutor App") +
                    "\n  Download the " + "Sample Tutor App" + " app now: https://play.google.com/store/apps/details?id=" + "com.example.tutor"
            );
        } else {
            // Only the course name is stored; any earlier pending image fields stay as they were,
            // but the non-null name makes the result handler choose the text share.
            pendingCourseName = courseName;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the request is cancelled grantResults may be empty; that is treated as not granted.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Any pending course name, or any missing image share field, chooses the plain
                // text share; an image share clears the pending course name, so a later image
                // share is not overridden by an earlier course name.
                if (pendingCourseName != null || pendingSubject == null || pendingTitle == null || pendingUrl == null)
                    AppUtils.shareAppLogo(getActivity(), getActivity().getResources().getString(R.string.course_get) + " \"" + pendingCourseName + "\" " +
                            getActivity().getResources().getString(R.string.course_get_from, "Sample Tutor App") +
                            "\n  Download the " + "Sample Tutor App" + " app now: https://play.google.com/store/apps/details?id=" + "com.example.tutor"
                    );
                else
                    courseViewModel.shareLink(pendingSubject, pendingTitle, pendingUrl, null);
            } else {
                // On denial the pending fields are left unchanged and only a toast is shown, so
                // nothing is shared.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        // Passed on to the superclass for every request code, including 9.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
