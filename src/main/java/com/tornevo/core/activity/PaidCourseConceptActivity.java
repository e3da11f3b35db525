package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.ActionDispatcher;
import com.reed.learning.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

import app.adapter.ConceptAdapter;
import app.contract.CourseStudyView;
import app.listeners.CheckoutActivity;
import app.viewmodel.CourseContentViewModel;

/**
 * Concepts of a purchased course's topic (extras courseid, subjectid, topicid, isPurchased); a
 * tapped concept opens PaidCourseRecordActivity (ItemClickListener2, ConceptAdapter).
 */
public class PaidCourseConceptActivity extends CheckoutActivity implements CourseStudyView {

    public CourseContentViewModel viewModel;
    public String courseId, subjectId, topicId, isPurchased;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_concept);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        ((TextView) findViewById(R.id.paid_course_title)).setText("Concepts");
        findViewById(R.id.paid_course_back).setOnClickListener(v -> onBackPressed());
        swipeRefreshLayout = findViewById(R.id.paid_course_swipe);
        recyclerView = findViewById(R.id.paid_course_list);
        noData = findViewById(R.id.paid_course_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(CourseContentViewModel.class);
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(this));
        swipeRefreshLayout.setRefreshing(true);
        viewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        swipeRefreshLayout.setRefreshing(false);
        boolean empty = concepts == null || concepts.isEmpty();
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            ConceptAdapter adapter = new ConceptAdapter(this, concepts, courseId, subjectId, "", topicId);
            adapter.isPurchased = isPurchased;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showCourseStudies(List<MyCourseStudyModel> courseStudies) {
    }

    @Override
    public void showTopics(List<AllTopicModel> topics) {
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
        swipeRefreshLayout.setRefreshing(false);
        super.showMessage(message);
    }
}
