package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/** Tile 39: external books. Nothing in the code gives this screen a fragment; it shows its frame. */
public class ExternalBookActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_book);
    }
}
