/*
 * Shows a study pass: the title is the "model" extra's name, or "Study Pass", and on a fresh start
 * StackCourseFragment is added with all of the intent's extras as its arguments.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;
import com.tornevo.core.model.StudyPassDataModel;

import app.listeners.CheckoutActivity;
import app.ui.StackCourseFragment;

/**
 * A study pass (ItemClickListener2 19, extra "model"): SELECTED_STACK already holds the pass's
 * backend, and StackCourseFragment lists that stack's courses in R.id.content.
 */
public class StudyPassActivity extends CheckoutActivity {
    public StudyPassDataModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_pass);
        model = (StudyPassDataModel) getIntent().getSerializableExtra("model");
        ((TextView) findViewById(R.id.title)).setText(model == null || model.getName() == null ? "Study Pass" : model.getName());
        if (savedInstanceState == null) {
            StackCourseFragment fragment = new StackCourseFragment();
            // The whole extras bundle is forwarded, so the fragment also receives "model".
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
