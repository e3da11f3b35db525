/*
 * Reads the course id, test id and purchased flag from the launching intent and keeps them in
 * public fields. It then passes the same three values on as the arguments of a
 * PurchasedCourseFragment placed in the content area.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.PurchasedCourseFragment;

/**
 * A purchased course: PurchasedCourseFragment (its content tabs) in R.id.content, with the extras
 * "courseid", "testid" and "isPurchased" as its arguments.
 */
public class MyCourseActivity extends CheckoutActivity {
    public String courseId;
    public String testId;
    public String isPurchased;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        courseId = getIntent().getStringExtra("courseid");
        testId = getIntent().getStringExtra("testid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        // A missing "isPurchased" extra is treated as "1", so the fragment always receives a
        // non-null flag.
        if (isPurchased == null) {
            isPurchased = "1";
        }
        // This is skipped on recreation, when the restored fragment already holds these arguments
        // and replacing it would drop its state.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("courseid", courseId);
            args.putString("testid", testId);
            args.putString("isPurchased", isPurchased);
            PurchasedCourseFragment fragment = new PurchasedCourseFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
