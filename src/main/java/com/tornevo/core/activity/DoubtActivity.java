/*
 * Sets the layout, then on a first start only places a CustomDoubtsFragment in R.id.content.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.CustomDoubtsFragment;

/** Tile 14: the doubt forum (CustomDoubtsFragment) in R.id.content. */
public class DoubtActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt);
        // On recreation the restored fragment is kept instead of a new one being added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new CustomDoubtsFragment()).commit();
        }
    }
}
