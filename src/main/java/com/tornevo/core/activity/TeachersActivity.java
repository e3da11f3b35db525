/*
 * Lists instructors. onCreate sets up the recycler and asks courseViewModel.loadInstructors for
 * data, passing this activity as the InstructorListView. The view model answers through
 * showInstructors with a list or through showEmptyState. The search icon starts
 * InstructorSearchActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.model.InstructorDataItem;

import java.util.List;

import app.adapter.InstructorAdapter;
import app.contract.InstructorListView;
import app.listeners.CheckoutActivity;

/**
 * Home tile 26 / TEACHERS: the instructor list (MainViewModel.loadInstructors, InstructorAdapter,
 * whose click opens TeacherDetailsActivity with "teacher_id"); its search icon opens the teacher
 * search (InstructorSearchActivity).
 */
public class TeachersActivity extends CheckoutActivity implements InstructorListView {
    public RecyclerView recyclerView;
    public TextView noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Teachers" : title);
        noData = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.search).setOnClickListener(v -> startActivity(new Intent(this, InstructorSearchActivity.class)));
        // The results arrive through showInstructors or showEmptyState, so the list stays empty
        // until one of them is called.
        courseViewModel.loadInstructors(this, 0);
    }

    @Override
    public void showInstructors(List<InstructorDataItem> instructors) {
        // A null or empty list shows the no-data view. An adapter is still set in that case, which
        // replaces any rows from an earlier call.
        noData.setVisibility(instructors == null || instructors.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new InstructorAdapter(this, instructors, true));
    }

    @Override
    public void showEmptyState() {
        // This only reveals the no-data view. Rows already bound to the recycler stay on screen.
        noData.setVisibility(View.VISIBLE);
    }
}
