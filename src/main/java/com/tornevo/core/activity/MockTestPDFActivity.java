/*
 * Shows a titled screen whose content area holds a StudyMaterialFragment2. The header text comes
 * from the "title" extra and falls back to "Mock Test PDF" when none is passed.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.StudyMaterialFragment2;

/** Tile 22: mock-test PDFs, listed by StudyMaterialFragment2 in R.id.content under the tile's "title". */
public class MockTestPDFActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_pdf);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Mock Test PDF" : title);
        // This runs only on a fresh start, because after recreation the fragment manager has
        // already restored the fragment and replacing it would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new StudyMaterialFragment2()).commit();
        }
    }
}
