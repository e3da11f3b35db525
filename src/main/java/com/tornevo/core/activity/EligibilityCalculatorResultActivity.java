/*
 * Shows the result of the eligibility search. The layout is set and the views are bound first. The
 * model that was passed in is then either posted through SettingsViewModel2, or one of the error
 * views is shown. The result arrives later in EligibilitySearchCallback, which uses
 * eligibilityList, eligibilityListRecycler and showErrorView of this instance.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.EligibilityListModel;

import java.util.ArrayList;
import java.util.List;

import app.contract.FacultyEmptyView;
import app.listeners.CheckoutActivity;
import app.viewmodel.EligibilitySearchCallback;
import app.viewmodel.SettingsViewModel2;

/**
 * The exams the user is eligible for: posts the "calculator_model" extra to get/eligible_items;
 * EligibilitySearchCallback fills eligibilityList and the recycler, or calls showErrorView. Views
 * are bound by EligibilityCalculatorResultActivity_ViewBinding.
 */
public class EligibilityCalculatorResultActivity extends CheckoutActivity implements FacultyEmptyView {
    public LinearLayout noDataLayout;
    public RecyclerView eligibilityListRecycler;
    /**
     * The list starts empty and belongs to this screen. The search callback fills it.
     */
    public List<EligibilityListModel> eligibilityList = new ArrayList<>();
    public SettingsViewModel2 viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator_result);
        // The binding assigns noDataLayout and eligibilityListRecycler, so it must run before the
        // next line, which would otherwise call into a null recycler.
        new EligibilityCalculatorResultActivity_ViewBinding(this, getWindow().getDecorView());
        eligibilityListRecycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        viewModel = new ViewModelProvider(this).get(SettingsViewModel2.class);
        EligibilityCalculatorModel model = (EligibilityCalculatorModel) getIntent().getSerializableExtra("calculator_model");
        // A missing or unreadable extra goes straight to the no-result message, and no request is
        // made.
        if (model == null) {
            showErrorView(getResources().getString(R.string.no_result_found));
        } else if (viewModel.isOnline()) {
            viewModel.api.getEligibleItemsResponse(model).enqueue(new EligibilitySearchCallback(viewModel, this));
        } else {
            // When offline, the view model is given the code 1001 and the no-connection message is
            // also shown here.
            viewModel.handleErrorResponse(this, 1001);
            showErrorView(getResources().getString(R.string.no_connection));
        }
    }

    /** Replaces the list with the no-data layout and its message. */
    public void showErrorView(String message) {
        // The recycler is hidden, not emptied, so any earlier items stay in the adapter.
        eligibilityListRecycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.no_data_text)).setText(message);
    }
}
