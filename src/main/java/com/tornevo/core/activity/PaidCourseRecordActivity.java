package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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

import app.adapter.AllRecordAdapter;
import app.contract.CourseStudyView;
import app.contract.ItemListener;
import app.contract.TestPositionView;
import app.listeners.CheckoutActivity;
import app.viewmodel.CourseContentViewModel;
import app.viewmodel.StreamViewModel;

/**
 * Recorded classes of a purchased course (extras courseid, subjectid, topicid, conceptid,
 * isPurchased): CourseContentViewModel.getAllRecords into an AllRecordAdapter; this activity is the
 * adapter's TestPositionView and RecordActionListener (views, player record, qualities).
 */
public class PaidCourseRecordActivity extends CheckoutActivity
        implements CourseStudyView, TestPositionView, AllRecordAdapter.RecordActionListener {

    public CourseContentViewModel viewModel;
    public StreamViewModel streamViewModel;
    public String courseId, subjectId, topicId, conceptId, isPurchased;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView noData;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_record);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        conceptId = getIntent().getStringExtra("conceptid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        ((TextView) findViewById(R.id.paid_course_title)).setText("Classes");
        findViewById(R.id.paid_course_back).setOnClickListener(v -> onBackPressed());
        swipeRefreshLayout = findViewById(R.id.paid_course_swipe);
        recyclerView = findViewById(R.id.paid_course_list);
        noData = findViewById(R.id.paid_course_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dialog = new Dialog(this);
        viewModel = new ViewModelProvider(this).get(CourseContentViewModel.class);
        streamViewModel = new ViewModelProvider(this).get(StreamViewModel.class);
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(this));
        viewModel.getAllRecords(courseId, subjectId, topicId, conceptId, this);
    }

    @Override
    public void showRecords(List<AllRecordModel> records) {
        showRecordList(records);
    }

    @Override
    public void showRecordList(List<AllRecordModel> records) {
        swipeRefreshLayout.setRefreshing(false);
        boolean empty = records == null || records.isEmpty();
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            recyclerView.setAdapter(new AllRecordAdapter(this, records, dialog, isPurchased, this, this));
        }
    }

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
    public void setStudyRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showMessage(String message) {
        swipeRefreshLayout.setRefreshing(false);
        super.showMessage(message);
    }

    @Override
    public void onTestSelected(String videoId, int type) {
        streamViewModel.updateVideoViews(this, videoId, type);
    }

    @Override
    public void showMessage2(String message) {
        showMessage(message);
    }

    @Override
    public void openPlayer(AllRecordModel record) {
        streamViewModel.saveSelectedRecordVideo(record);
    }

    @Override
    public boolean isScreenshotBlocked() {
        int flags = getWindow().getAttributes().flags;
        return !preferences.getBoolean("ACTIVATE_SCREENSHOT", false)
                && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void fetchMediaLink(String mediaId, ItemListener adapter) {
        streamViewModel.loadStreamQualities(mediaId, adapter, this);
    }
}
