/*
 * Shows the courses of one sub-category held in a course view model shared with the host activity,
 * reading the category and sub-category from the fragment arguments. It starts a filter task on
 * the common fork-join pool and observes the view model's drive course list. Each update goes to a
 * MultiCallback built with this fragment and the sub-category, which calls back through the
 * GoogleDriveView methods. Selecting a course stores it as JSON through the view model's
 * preferences editor.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.GoogleDriveView;
import app.callbacks.MultiCallback;
import com.google.gson.Gson;
import app.viewmodel.CourseFilterTask;
import app.viewmodel.CourseViewModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.reed.learning.R;
import java.util.concurrent.ForkJoinPool;

import java.util.ArrayList;
import java.util.List;

public class CourseSubCategoryFragment extends BaseFragment implements GoogleDriveView {

    public RecyclerView recycler;
    public CourseViewModel courseViewModel;
    public LinearLayout noNetworkLayout;

    public String category = "";

    private List<GoogleDriveCourseModel> driveCourses = new ArrayList<>();
    private List<GoogleDriveCourseModel> filteredDriveCourses = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_sub_category_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler = view.findViewById(R.id.recycler);
        // Scoped to the host activity, so every fragment in it that asks for CourseViewModel gets
        // this same instance and its shared course list.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // getArguments() must be non-null here, so the fragment has to be created with a bundle
        // that carries both keys.
        String subCategory = getArguments().getString("sub_category");
        category = getArguments().getString("category");
        CourseFilterTask filterTask = new CourseFilterTask(courseViewModel, category, 2);
        // The filter task runs on a pool thread rather than the main thread, and nothing waits for
        // it to finish.
        ForkJoinPool.commonPool().submit(filterTask);
        // Tied to the view lifecycle, so the observer stops when this view is destroyed, and a
        // recreated view registers a fresh one.
        courseViewModel.googleDriveCoursesList.observe(getViewLifecycleOwner(), new MultiCallback(this, subCategory));
    }

    @Override
    public void onDriveCourseSelected(GoogleDriveCourseModel driveCourse) {
        courseViewModel.prefsEditor.putString("SELECTED_GOOGLE_DRIVE_COURSE", new Gson().toJson(driveCourse));
        // commit() writes synchronously and returns only after the value is saved.
        courseViewModel.prefsEditor.commit();
    }

    @Override
    public void hideDriveLoading() {
        recycler.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDriveEmpty() {
    }

    @Override
    public void showDriveCourses(List<GoogleDriveCourseModel> courses) {
    }

}
