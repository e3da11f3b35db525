package com.tornevo.core.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.reed.learning.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

import app.contract.CourseStudyView;
import app.viewmodel.CourseContentViewModel;

/**
 * A list of a purchased course's content (topics, concepts, recorded classes; extras courseid,
 * subjectid, topicid, isPurchased) that refreshes on a swipe. The CourseStudyView answers a list
 * does not show stay empty.
 */
public abstract class PaidCourseListActivity extends ScreenActivity implements CourseStudyView {

    public CourseContentViewModel viewModel;
    public String courseId, subjectId, topicId, isPurchased;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView noData;

    /** Shows the list's layout under its title and reads the extras. */
    protected void showList(int layout, String title) {
        // setContentView must come first, because every findViewById below reads the layout it
        // sets.
        setContentView(layout);
        // Extras missing from the intent read as null and go to the view model as they are.
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        ((TextView) findViewById(R.id.paid_course_title)).setText(title);
        findViewById(R.id.paid_course_back).setOnClickListener(v -> onBackPressed());
        swipeRefreshLayout = findViewById(R.id.paid_course_swipe);
        recyclerView = findViewById(R.id.paid_course_list);
        noData = findViewById(R.id.paid_course_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Scoped to this activity, so the same view model survives a configuration change.
        viewModel = new ViewModelProvider(this).get(CourseContentViewModel.class);
    }

    /** The answer has come: "no data" when it is empty, else true, and the list gets its adapter. */
    protected boolean answered(List<?> items) {
        // The spinner stops whatever the answer, so an empty or null list does not leave it
        // spinning.
        swipeRefreshLayout.setRefreshing(false);
        // A null list counts as empty. "No data" then shows and the caller sets no adapter.
        boolean empty = items == null || items.isEmpty();
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        return !empty;
    }

    /**
     * Empty by default. Each screen overrides only the answers it asks for, and the others are
     * ignored.
     */
    @Override
    public void showCourseStudies(List<MyCourseStudyModel> courseStudies) {
    }

    @Override
    public void showTopics(List<AllTopicModel> topics) {
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
    }

    @Override
    public void showRecords(List<AllRecordModel> records) {
    }

    @Override
    public void showRecordList(List<AllRecordModel> records) {
    }

    @Override
    public void setStudyRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showMessage(String message) {
        // A message also ends the refresh, so the spinner does not keep running after a failure.
        swipeRefreshLayout.setRefreshing(false);
        super.showMessage(message);
    }
}
