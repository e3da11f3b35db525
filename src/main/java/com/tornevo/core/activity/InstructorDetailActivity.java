/*
 * Opens a teacher's fragment, passing it the teacher id stored in app preferences under
 * CURRENT_INSTRUCTOR.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.InstructorFragment;
import app.util.AppUtils;

/**
 * A teacher's page, opened from InstructorSearchActivity after it saved CURRENT_INSTRUCTOR:
 * InstructorFragment ("Teacher_ID") in R.id.content.
 */
public class InstructorDetailActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructor_detail);
        // Only on first creation; a recreated activity keeps the restored fragment together with
        // its arguments.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("Teacher_ID", AppUtils.getAppPreferences(this).getString("CURRENT_INSTRUCTOR", ""));
            InstructorFragment fragment = new InstructorFragment();
            fragment.setArguments(args);
            // The tag lets this fragment be found again by name through the fragment manager.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "INSTRUCTOR_DETAIL").commit();
        }
    }
}
