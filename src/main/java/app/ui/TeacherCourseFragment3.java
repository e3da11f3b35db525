/*
 * Shows one teacher's course list with pull to refresh and a no-courses state. onCreateView reads
 * the teacher id from the arguments and starts a fetch for that teacher. Meanwhile it shows a list
 * decoded with Gson from the TEACHER_GOOGLE_DRIVE_COURSE_LIST preference. The fetch is repeated on
 * every refresh and in every onResume, with this fragment as the GoogleDriveView callback.
 * Choosing a course saves it as JSON under SELECTED_GOOGLE_DRIVE_COURSE.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.GoogleDriveCourseAdapter;
import app.contract.GoogleDriveView;
import app.viewmodel.CourseViewModel;
import app.viewmodel.GoogleDriveCourseListType;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.reed.learning.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseFragment3 extends BaseFragment implements GoogleDriveView {
    public SwipeRefreshLayout refresher;
    public LinearLayout noCourseLayout;
    public RecyclerView courseList;
    public LinearLayout noNetworkLayout;
    public GoogleDriveCourseAdapter adapter;
    public CourseViewModel viewModel;
    /**
     * Same object as this; it is passed to each fetch as the GoogleDriveView.
     */
    public GoogleDriveView callback;
    public TeacherCourseFragment3 self;
    public String teacherId;

    public TeacherCourseFragment3() {
    }

    public TeacherCourseFragment3(final String teacherId) {
        this.teacherId = teacherId;
        // kept in the arguments too, for a fragment the system recreates through the empty constructor
        Bundle args = new Bundle();
        args.putString("teacher", teacherId);
        setArguments(args);
    }

    @Override
    public void showDriveCourses(final List<GoogleDriveCourseModel> driveCourses) {
        refresher.setRefreshing(false);
        // An empty list hides the list and shows the no-courses layout, but leaves the no-network
        // layout as it was.
        if (driveCourses.isEmpty()) {
            courseList.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.VISIBLE);
            return;
        }
        courseList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        // getActivity is cast to TeacherDetailsActivity, so this fragment must be hosted there. A
        // new adapter replaces the old one on each call.
        adapter = new GoogleDriveCourseAdapter((TeacherDetailsActivity) getActivity(), self, driveCourses, false, true);
        final RecyclerView courseList = this.courseList;
        courseList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        courseList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDriveCourseSelected(final GoogleDriveCourseModel model) {
        viewModel.preferencesEditor.putString("SELECTED_GOOGLE_DRIVE_COURSE", new Gson().toJson(model));
        // commit writes synchronously, so the choice is stored before this method returns.
        viewModel.preferencesEditor.commit();
    }

    @Override
    public void hideDriveLoading() {
        refresher.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDriveEmpty() {
        // refresher is null until onCreateView has run, so the check keeps an earlier call from
        // failing.
        if (refresher != null) {
            refresher.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_teacher_course, container, false);
        self = this;
        callback = this;
        // Arguments override the field, so a fragment rebuilt through the empty constructor still
        // gets the teacher id. With neither source, teacherId stays null.
        if (getArguments() != null) teacherId = getArguments().getString("teacher");
        refresher = root.findViewById(R.id.swipe_layout);
        // The shared layout's main section is hidden and its teacher section is shown.
        root.findViewById(R.id.main_layout).setVisibility(View.GONE);
        root.findViewById(R.id.teacher_layout).setVisibility(View.VISIBLE);
        noCourseLayout = root.findViewById(R.id.no_course_layout);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        viewModel.fetchTeacherGoogleDriveCourses(callback, teacherId);
        courseList = root.findViewById(R.id.course_list);
        noNetworkLayout = root.findViewById(R.id.no_network_layout);
        // show the course list saved in the preferences until the request answers
        viewModel.type = new GoogleDriveCourseListType(viewModel).getType();
        // A missing preference gives the empty string. Gson returns null for empty input, and that
        // null is replaced by an empty list, so the no-courses layout shows.
        final List<GoogleDriveCourseModel> list = (List<GoogleDriveCourseModel>) new Gson().fromJson(viewModel.sharedPreferences.getString("TEACHER_GOOGLE_DRIVE_COURSE_LIST", ""), viewModel.type);
        showDriveCourses((list == null) ? new ArrayList<GoogleDriveCourseModel>() : list);
        refresher.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.fetchTeacherGoogleDriveCourses(callback, teacherId);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreateView on first display, so the fetch is sent a
        // second time then.
        viewModel.fetchTeacherGoogleDriveCourses(callback, teacherId);
    }
}
