/*
 * Lists offline centers fetched from the API. onCreate sets up the list, then enqueues
 * getZoomCategory with an OfflineCentersCallback holding this screen, which answers through
 * showOfflineCenters. The two course methods of OfflineCenterView stay empty here.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;

import java.util.List;

import app.adapter.OfflineCenterAdapter;
import app.contract.OfflineCenterView;
import app.listeners.CheckoutActivity;
import app.viewmodel.CourseViewModel2;
import app.viewmodel.OfflineCentersCallback;

/**
 * Offline centers (tile 44): OfflineCentersCallback lists them (OfflineCenterAdapter); a center
 * opens OfflineCenterCoursesActivity (ItemClickListener2 9).
 */
public class OfflineCenterActivity extends CheckoutActivity implements OfflineCenterView {

    public CourseViewModel2 viewModel;
    public RecyclerView recyclerView;
    public TextView noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center);
        ((TextView) findViewById(R.id.offline_center_title)).setText("Offline Centers");
        findViewById(R.id.offline_center_back).setOnClickListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.offline_center_list);
        noData = findViewById(R.id.offline_center_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(CourseViewModel2.class);
        // The call is asynchronous; until showOfflineCenters runs, the list is empty and noData
        // keeps its layout visibility.
        viewModel.apiService.getZoomCategory().enqueue(new OfflineCentersCallback(viewModel, this));
    }

    @Override
    public void showOfflineCenters(List<OfflineCenterModel> centers) {
        // Null and empty are treated alike: both show noData.
        boolean empty = centers == null || centers.isEmpty();
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        // On empty no adapter is set, so any list from an earlier call stays attached under the
        // no-data view.
        if (!empty) recyclerView.setAdapter(new OfflineCenterAdapter(this, centers));
    }

    /**
     * Left empty: this screen only shows centers.
     */
    @Override
    public void showOfflineCourses(List<OfflineCenterCourseModel> courses) {
    }

    @Override
    public void showOfflineCourse(OfflineCenterCourseModel course) {
    }
}
