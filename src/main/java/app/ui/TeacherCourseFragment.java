/*
 * Shows one teacher's courses in a swipe-refreshable list inside TeacherDetailsActivity.
 * onCreateView restores the teacher id from the arguments, starts a fetch, and at once shows the
 * course list cached in shared preferences. Fresh results arrive through the TeacherCourseListView
 * callbacks, which swap in a new adapter or show a no-course or no-network layout. The fetch is
 * repeated on every resume and on each swipe refresh.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.reed.learning.R;

import app.adapter.TeacherCourseAdapter2;
import app.contract.TeacherCourseListView;
import com.google.gson.Gson;
import app.viewmodel.CourseViewModel;
import app.viewmodel.TeacherPaidCourseListType;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseFragment extends BaseFragment implements TeacherCourseListView {
    public RecyclerView courseList;
    public LinearLayout noNetworkLayout;
    public LinearLayout noCourseLayout;
    public String teacherId;
    public CourseViewModel viewModel;
    public TeacherCourseAdapter2 adapter;
    public SwipeRefreshLayout swipeLayout;
    public TeacherCourseFragment self;
    /**
     * listener and self both point to this fragment; listener is what the view model receives for
     * its callbacks.
     */
    public TeacherCourseListView listener;

    /**
     * The system recreates the fragment through the empty constructor; teacherId then comes back
     * from the arguments.
     */
    public TeacherCourseFragment(){}
    /**
     * Stores the id both in the field and in the arguments under "teacher", so onCreateView can
     * read it again after the fragment is recreated.
     */
    public TeacherCourseFragment(String teacherId){
        this.teacherId = teacherId;
        Bundle args = new Bundle();
        args.putString("teacher", teacherId);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_course, container, false);
        self = this;
        listener = this;
        // When there are no arguments, the field keeps whatever the constructor set.
        if (getArguments() != null) teacherId = getArguments().getString("teacher");
        swipeLayout = view.findViewById(R.id.swipe_layout);
        ((LinearLayout)view.findViewById(R.id.main_layout)).setVisibility(View.GONE);
        ((LinearLayout)view.findViewById(R.id.teacher_layout)).setVisibility(View.VISIBLE);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // This request and the one in onResume both run when the fragment first appears, since
        // onResume follows onCreateView.
        viewModel.fetchAllTeacherCourses(listener, teacherId);
        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // Show the cached course list first, falling back to an empty one.
        CourseViewModel courseViewModel = viewModel;
        // The view model's type field is set to the list type Gson uses to parse the cached JSON
        // into TeacherPaidCourseModel objects.
        courseViewModel.type = new TeacherPaidCourseListType(courseViewModel).getType();
        List<TeacherPaidCourseModel> cachedCourses = (List<TeacherPaidCourseModel>) new Gson().fromJson(
                courseViewModel.prefs.getString("TEACHER_ALL_COURSE_LIST", ""), courseViewModel.type);
        showTeacherCourses(cachedCourses == null ? new ArrayList<>() : cachedCourses);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                self.viewModel.fetchAllTeacherCourses(listener, teacherId);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list each time the fragment comes back to the foreground.
        viewModel.fetchAllTeacherCourses(listener, teacherId);
    }

    @Override
    public void showNoTeacherCourses() {
        // Only hides the list and shows the no-network layout; noCourseLayout keeps its current
        // visibility.
        swipeLayout.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeacherCourses(List<TeacherPaidCourseModel> courses) {
        swipeLayout.setRefreshing(false);
        // The no-network and no-course layouts are hidden only when there are courses.
        if(!courses.isEmpty()){
            courseList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.GONE);
            // A new adapter and layout manager are built for each result; the host activity must
            // be a TeacherDetailsActivity, or the cast throws ClassCastException.
            adapter = new TeacherCourseAdapter2(getActivity(), self, courses, false, true, (TeacherDetailsActivity)getActivity());
            courseList.setLayoutManager(new LinearLayoutManager(getContext()));
            courseList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else{
            courseList.setVisibility(View.GONE);
            // noNetworkLayout is left as it was, so a no-network state shown earlier stays
            // visible.
            noCourseLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTeacherCourse(TeacherPaidCourseModel courseModel) {
        CourseViewModel courseViewModel = viewModel;
        // Saves the tapped course as JSON under SELECTED_TEACHER_COURSE, and commit writes it
        // synchronously.
        courseViewModel.prefsEditor.putString("SELECTED_TEACHER_COURSE", new Gson().toJson(courseModel));
        courseViewModel.prefsEditor.commit();
    }
}
