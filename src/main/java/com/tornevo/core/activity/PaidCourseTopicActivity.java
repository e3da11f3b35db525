package com.tornevo.core.activity;

import android.content.Intent;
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

import app.adapter.AllTopicAdapter2;
import app.contract.CourseStudyView;
import app.listeners.CheckoutActivity;
import app.viewmodel.CourseContentViewModel;

/**
 * Topics of a purchased course's subject (extras courseid, subjectid, isPurchased; from
 * StudyMyCourseFragment). A tapped topic (ItemClickListener2 15) stores topicId and loads its
 * concepts; concepts open PaidCourseConceptActivity, no concepts the topic's records.
 */
public class PaidCourseTopicActivity extends CheckoutActivity implements CourseStudyView, AllTopicAdapter2.TopicListener {

    public CourseContentViewModel viewModel;
    public String courseId, subjectId, topicId, isPurchased;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_topic);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        ((TextView) findViewById(R.id.paid_course_title)).setText("Topics");
        findViewById(R.id.paid_course_back).setOnClickListener(v -> onBackPressed());
        swipeRefreshLayout = findViewById(R.id.paid_course_swipe);
        recyclerView = findViewById(R.id.paid_course_list);
        noData = findViewById(R.id.paid_course_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(CourseContentViewModel.class);
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(this));
        swipeRefreshLayout.setRefreshing(true);
        viewModel.getAllTopics(courseId, subjectId, this);
    }

    @Override
    public void showTopics(List<AllTopicModel> topics) {
        swipeRefreshLayout.setRefreshing(false);
        boolean empty = topics == null || topics.isEmpty();
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) recyclerView.setAdapter(new AllTopicAdapter2(this, topics, this));
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        swipeRefreshLayout.setRefreshing(false);
        Intent intent = new Intent(this, concepts == null || concepts.isEmpty()
                ? PaidCourseRecordActivity.class : PaidCourseConceptActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("topicid", topicId);
        intent.putExtra("isPurchased", isPurchased);
        startActivity(intent);
    }

    @Override
    public void showCourseStudies(List<MyCourseStudyModel> courseStudies) {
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
