/*
 * Places the job categories fragment in the content container when the screen is first created.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.JobsCategoryFragment;

/** Tile 13: job alerts (JobsCategoryFragment tabs) in R.id.content. */
public class JobAlertActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_alert);
        // Runs only on first creation, because the fragment manager restores the fragment after
        // recreation and a second replace would rebuild it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new JobsCategoryFragment()).commit();
        }
    }
}
