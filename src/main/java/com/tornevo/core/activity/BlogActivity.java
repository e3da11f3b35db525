/*
 * Hosts the daily blog fragment in R.id.content.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.DailyBlogFragment;

/** Tile 10: the daily blog (DailyBlogFragment) in R.id.content. */
public class BlogActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and replacing it would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new DailyBlogFragment()).commit();
        }
    }
}
