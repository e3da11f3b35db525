/*
 * Shows the selected test's section titles and enables Start only when at least one section
 * exists. refresh queues a section request with a TestSectionCallback3 bound to the view model and
 * this view. The callback reports back through showTestSections or showEmptyState, and pull to
 * refresh calls refresh again. The selected test and stack come from SelectedTestViewModel.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.reed.learning.R;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

import app.contract.TestSectionView;
import app.listeners.CheckoutActivity;
import app.viewmodel.SelectedTestViewModel;
import app.viewmodel.TestSectionCallback3;

/**
 * The sections of the selected test (Test_Series/test_section) before it starts. Start (a_2 case
 * 18) opens TestActivity once the sections are loaded; pull to refresh reloads them.
 * "isQuizTestSeries" is passed on to TestActivity.
 */
public class TestSectionActivity extends CheckoutActivity implements TestSectionView {
    public Context context;
    public boolean canStart;
    public boolean quizTestSeries;
    public SelectedTestViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public TextView sectionsText;
    public Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_section);
        context = this;
        quizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        viewModel = new ViewModelProvider(this).get(SelectedTestViewModel.class);
        refreshLayout = findViewById(R.id.refresh_layout);
        sectionsText = findViewById(R.id.sections);
        startButton = findViewById(R.id.start);
        // Both listeners are given this activity.
        refreshLayout.setOnRefreshListener(new com.amplifyframework.devmenu.ActionDispatcher(this));
        startButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this));
        TestTitleModel test = viewModel.getSelectedTestTitle();
        ((TextView) findViewById(R.id.title)).setText(test == null ? "" : test.getTitle());
        refresh();
    }

    /** Loads the sections of the selected test again. */
    public void refresh() {
        TestTitleModel test = viewModel.getSelectedTestTitle();
        // Without a selected test there is nothing to load, so the spinner stops and refresh
        // returns.
        if (test == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        refreshLayout.setRefreshing(true);
        String stack = viewModel.selectedStack;
        // The test id must be numeric, or parseInt throws NumberFormatException.
        int testId = Integer.parseInt(test.getId());
        // A null or empty stack uses the default section call. Otherwise the call goes to a path
        // built on the stack.
        if (stack == null || stack.isEmpty()) {
            viewModel.api.getTestSection(testId).enqueue(new TestSectionCallback3(viewModel, this));
        } else {
            // A trailing slash is added only when missing. For example, "api/v1" and "api/v1/"
            // both become "api/v1/Test_Series/test_section".
            String base = stack.endsWith("/") ? stack : stack + "/";
            viewModel.api.getTestSectionResponse(base + "Test_Series/test_section", testId).enqueue(new TestSectionCallback3(viewModel, this));
        }
    }

    @Override
    public void showTestSections(List<TestSectionServerModel> testSections) {
        refreshLayout.setRefreshing(false);
        StringBuilder text = new StringBuilder();
        for (TestSectionServerModel section : testSections) {
            text.append("• ").append(section.getSectionTitle()).append('\n');
        }
        // Each section is one bullet line, and trim drops the final newline.
        sectionsText.setText(text.toString().trim());
        // An empty list disables Start.
        canStart = !testSections.isEmpty();
        startButton.setEnabled(canStart);
    }

    @Override
    public void showTestSection(TestSectionServerModel testSection) {
    }

    @Override
    public boolean isTestSectionSelected(TestSectionServerModel testSection) {
        // No section is ever reported as selected.
        return false;
    }

    @Override
    public void showEmptyState() {
        // The Start button keeps whatever state an earlier load set.
        refreshLayout.setRefreshing(false);
        sectionsText.setText("No sections");
    }
}
