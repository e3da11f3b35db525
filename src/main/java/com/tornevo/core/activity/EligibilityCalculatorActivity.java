/*
 * Collects the input for the eligibility check and carries it between steps. The activity binds
 * the three input sections, the progress views and the state dropdown to public fields, so
 * EligibilityClickListener can switch sections and fill calculatorModel. The attempt radio group
 * writes straight into calculatorModel. Each step's next button gets its own listener, told apart
 * by the numbers 0, 1 and 2, and the back view closes the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.reed.learning.R;
import com.tornevo.core.model.EligibilityCalculatorModel;

import java.util.Arrays;
import java.util.List;

import app.listeners.CheckoutActivity;
import app.listeners.EligibilityClickListener;

/**
 * Eligibility calculator, one section at a time: state, date of birth, previous attempts. The
 * steps are EligibilityClickListener 0, 1 and 2; the last opens EligibilityCalculatorResultActivity
 * with the filled calculatorModel.
 */
public class EligibilityCalculatorActivity extends CheckoutActivity {
    /**
     * This fixed list is the source for the state dropdown's suggestions. Its order is the order
     * in which they appear.
     */
    public final List<String> states = Arrays.asList(
            "Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar",
            "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli and Daman and Diu", "Delhi", "Goa",
            "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka",
            "Kerala", "Ladakh", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya",
            "Mizoram", "Nagaland", "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim",
            "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal");
    /**
     * A single model is shared by all steps. It is created with the activity, so it is empty again
     * if the activity is created anew.
     */
    public EligibilityCalculatorModel calculatorModel = new EligibilityCalculatorModel();
    public AutoCompleteTextView stateInput;
    public EditText dobInput;
    public View stateSection;
    public View dobSection;
    public View attemptSection;
    public View resultSection;
    public ProgressBar progressBar;
    public TextView progressText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator);
        stateInput = findViewById(R.id.state_input);
        dobInput = findViewById(R.id.dob_input);
        stateSection = findViewById(R.id.state_section);
        dobSection = findViewById(R.id.dob_section);
        attemptSection = findViewById(R.id.attempt_section);
        resultSection = findViewById(R.id.result_section);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        // The dropdown filters this list as the user types, and a value that is not in the list
        // can still be typed.
        stateInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, states));
        ((RadioGroup) findViewById(R.id.attempt_group)).setOnCheckedChangeListener((group, checkedId) ->
                calculatorModel.setAttemptHistory(checkedId == R.id.attempt_none ? "0" : "1"));
        // The radio group above writes "0" when attempt_none is checked and "1" for any other
        // choice, so the model gets an attempt value only once a choice has been made.
        findViewById(R.id.state_next).setOnClickListener(new EligibilityClickListener(this, 0));
        findViewById(R.id.dob_next).setOnClickListener(new EligibilityClickListener(this, 1));
        findViewById(R.id.attempt_next).setOnClickListener(new EligibilityClickListener(this, 2));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
