/*
 * Hosts the general feed by setting the layout and placing a FeedFragment in R.id.content.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.FeedFragment;

/** Tile 43: the general feed (FeedFragment without a course id) in R.id.content. */
public class FeedActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FeedFragment()).commit();
        }
    }
}
