/*
 * Sets the screen's layout, then on a first start only puts a CurrentAffairBytesFragment into
 * R.id.content.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.CurrentAffairBytesFragment;

/** Tile 42: current-affairs bytes (CurrentAffairBytesFragment) in R.id.content. */
public class CurrentAffairsByteActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs_byte);
        // After a recreation the fragment manager restores the existing fragment by itself, so
        // replacing it again would throw that state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new CurrentAffairBytesFragment()).commit();
        }
    }
}
