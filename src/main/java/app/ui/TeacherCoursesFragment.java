/*
 * Shows one teacher's courses, either all of them or those in a category, depending on the
 * constructor arguments. onCreateView looks up the views, creates a CourseViewModel, sets the
 * header from the teacher's name, and picks which fetch to start, passing this fragment as the
 * view. showTeacherCourses shows either the list or the empty-item panel, showFilteredCourses
 * shows a CourseAdapter2 list, and showCourseEmpty or showNoTeacherCourses show the no-network
 * panel. Course selections are saved: showCourse goes through the view model, and
 * showTeacherCourse writes JSON under SELECTED_TEACHER_COURSE.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter2;
import app.adapter.TeacherCourseAdapter;
import app.contract.CourseListLoadView;
import app.contract.TeacherCourseListView;
import com.google.gson.Gson;
import app.viewmodel.CourseViewModel;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.reed.learning.R;

import java.util.List;

public class TeacherCoursesFragment extends BaseFragment implements CourseListLoadView, TeacherCourseListView {

    public CourseViewModel viewModel;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView courseList;
    /**
     * Set to this in onCreateView and passed to both adapters.
     */
    public TeacherCoursesFragment owner;
    public LinearLayout noNetworkLayout;

    public LinearLayout noItemLayout;

    public CourseAdapter2 courseAdapter;
    public TeacherCourseAdapter teacherCourseAdapter;
    public String teacherId;
    public String categoryId;
    public String teacherName;

    /**
     * teacherId, categoryId and teacherName stay null, so onCreateView starts no fetch and leaves
     * the header as the layout defines it.
     */
    public TeacherCoursesFragment() {
        // Required empty public constructor
    }

    /**
     * These values are read only in onCreateView, where they choose the header text and the fetch.
     */
    public TeacherCoursesFragment(String teacherId, String categoryId, String teacherName) {
        this.teacherId = teacherId;
        this.categoryId = categoryId;
        this.teacherName = teacherName;
    }

    public TextView headerText;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showCourse(CourseModel courseModel) {
        viewModel.saveSelectedCourse(courseModel);
    }

    @Override
    public void showTeacherCourse(TeacherPaidCourseModel status) {
        CourseViewModel model = viewModel;
        // The JSON under SELECTED_TEACHER_COURSE is written through the view model's editor.
        // commit writes synchronously, unlike apply.
        model.prefsEditor.putString("SELECTED_TEACHER_COURSE", new Gson().toJson(status));
        model.prefsEditor.commit();
    }

    @Override
    public void showCourses(List<CourseModel> courses) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_up_course, container, false);
        owner = this;

        courseList = (RecyclerView) view.findViewById(R.id.course_list);
        noNetworkLayout = (LinearLayout) view.findViewById(R.id.no_network_layout);
        noItemLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        courseList = (RecyclerView) view.findViewById(R.id.course_list);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.course_swipe_refresh);

        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        headerText = (TextView) view.findViewById(R.id.header);
        // The header is set only when a name was given. For example, teacherName "A" gives
        // "Courses By A:".
        if (teacherName != null) {
            headerText.setText(String.format("Courses By %s:", teacherName));
            headerText.setVisibility(View.VISIBLE);
        }

        // With teacherId "7" and a null categoryId, all of that teacher's courses are fetched.
        // With categoryId "3", only the category id is sent. With an empty categoryId, or a null
        // teacherId, no fetch starts.
        if (teacherId != null && categoryId == null)
            viewModel.fetchAllTeacherCourses(this, teacherId);
        else if (teacherId != null && categoryId != null && !categoryId.isEmpty())
            viewModel.fetchTeacherCourses(this, categoryId);
        refreshLayout.setOnRefreshListener(this::attachCourse);

        return view;
    }

    private void attachCourse() {
    }

    @Override
    public void showFilteredCourses(List<CourseModel> course) {
        courseList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);

        // A new adapter and layout manager are created for every result.
        courseAdapter = new CourseAdapter2(getActivity(), owner, course, false, true);
        courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        courseList.setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTeacherCourses(List<TeacherPaidCourseModel> courses) {
        refreshLayout.setRefreshing(false);
        // An empty result also hides the header and shows the empty-item panel instead of the
        // list.
        if (courses.isEmpty()) {
            headerText.setVisibility(View.GONE);
            courseList.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            courseList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // The hosting activity is cast to UpTeacherDetailsActivity, so this branch requires
            // the fragment to live in that activity, or a ClassCastException is thrown.
            teacherCourseAdapter = new TeacherCourseAdapter(getActivity(), owner, courses, false, true, (UpTeacherDetailsActivity) getActivity());
            courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            courseList.setAdapter(teacherCourseAdapter);
            teacherCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCourseEmpty() {
        // Stops the spinner and shows the no-network panel. showNoTeacherCourses reuses this same
        // state.
        refreshLayout.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoTeacherCourses() {
        showCourseEmpty();
    }

    @Override
    public void hideCourses() {
        // Dismisses loading only when the host is a MainActivity; under any other host this does
        // nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissLoading();
        }
    }
}
