/*
 * Places the store fragment in the content container when the screen is first created.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.StoreFragment;

/** Tile 24: the book store (StoreFragment, whole product list) in R.id.content. */
public class HomeStoreActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_store);
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing again would rebuild it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new StoreFragment()).commit();
        }
    }
}
