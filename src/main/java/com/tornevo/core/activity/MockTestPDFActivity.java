package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/** Tile 22: mock-test PDFs. Nothing in the code gives this screen a fragment; it shows
 * its frame under the tile's "title". */
public class MockTestPDFActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_pdf);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Mock Test PDF" : title);
    }
}
