/*
 * Shows subscriptions under a fixed title. SubscriptionCoursesFragment is added to R.id.content
 * only on a fresh start, because after recreation the fragment manager restores it itself.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.SubscriptionCoursesFragment;

/** Subscriptions (NavigationClickListener): SubscriptionCoursesFragment in R.id.content. */
public class SubscriptionCoursesActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_courses);
        ((TextView) findViewById(R.id.title)).setText("Subscriptions");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new SubscriptionCoursesFragment()).commit();
        }
    }
}
