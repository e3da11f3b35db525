package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/** Tile 39: external books. Nothing in the code gives this screen a fragment; it shows
 * its frame under the tile's "title". */
public class ExternalBookActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_book);
        // A missing "title" extra falls back to "External Books"; an empty string is shown as it
        // is.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "External Books" : title);
    }
}
