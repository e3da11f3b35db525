/*
 * Shows a titled screen whose R.id.content holds a StudyMaterialFragment. The header is the
 * intent's "title" extra, or "Time Table" when no such extra was passed.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.StudyMaterialFragment;

/** Home tile 28 / PDF_TIMETABLE: the tile's "title" over StudyMaterialFragment's list in R.id.content. */
public class TableActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Time Table" : title);
        // This is skipped on recreation, because the fragment manager has already restored the
        // fragment in R.id.content and a new replace would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new StudyMaterialFragment()).commit();
        }
    }
}
