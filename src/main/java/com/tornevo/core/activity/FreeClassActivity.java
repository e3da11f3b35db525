/*
 * Hosts the free-class exam list by placing an ExamListFragment in R.id.content once.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.ExamListFragment;

/**
 * Tile 2: free classes. ExamListFragment lists the exams; a tapped exam opens FreeCourseActivity.
 */
public class FreeClassActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_class);
        // A restored state already holds the fragment, and replacing it would discard the restored
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new ExamListFragment()).commit();
        }
    }
}
