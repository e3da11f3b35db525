/*
 * Shows the subjects of the test series stored as selected in TestSeriesViewModel in a two-column
 * grid, and opens the tests of a tapped subject. onCreate builds the grid and asks the view model
 * for the subjects of that series. The view model answers through showTestSeriesSubjects, which
 * closes the loading dialog and hands the list to the adapter's differ. A tap comes back through
 * onSubjectSelected, which passes on the "type" extra received at start unchanged.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;

import app.adapter.SubjectAdapter2;
import app.contract.TestSeriesSubjectView;
import app.listeners.CheckoutActivity;
import app.viewmodel.TestSeriesViewModel;

/**
 * The subjects of the selected test series (HomeFragment3 / CourseTestSeriesFragment, "type"); a
 * subject opens its tests in NewTestTitleActivity.
 */
public class TestSeriesSubjectActivity extends CheckoutActivity implements TestSeriesSubjectView, SubjectAdapter2.SubjectSelectListener {
    public TestSeriesViewModel testSeriesViewModel;
    public SubjectAdapter2 adapter;
    /**
     * Read from the launching intent's "type" extra; it is null when the extra is absent and is
     * passed on to NewTestTitleActivity as it is.
     */
    public String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series_subject);
        type = getIntent().getStringExtra("type");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SubjectAdapter2(this);
        recyclerView.setAdapter(adapter);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        TestSeriesModel series = testSeriesViewModel.getSelectedTestSeries();
        // With no selected series nothing is fetched, so the grid stays empty and no subject can
        // be tapped.
        if (series != null) {
            testSeriesViewModel.fetchTestSeriesSubjects(this, series.getId());
        }
    }

    @Override
    public void showTestSeriesSubjects(List<TestSeriesSubjectDataModel> subjects) {
        hideProgress2();
        // submitList makes the differ work out the changes from the previous list itself; a null
        // list clears the grid.
        adapter.differ.submitList(subjects);
    }

    @Override
    public void onSubjectSelected(TestSeriesSubjectDataModel subject) {
        Intent intent = new Intent(this, NewTestTitleActivity.class);
        // The same fixed -1 test id goes with every subject; only the subject id and the type vary
        // between taps.
        intent.putExtra("testid", -1);
        intent.putExtra("subjectid", subject.getSubjectid());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /** Closes the loading dialog of showProgress (hideProgress itself signs the user out). */
    void hideProgress2() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
