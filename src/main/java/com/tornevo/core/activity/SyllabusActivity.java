/*
 * Shows the syllabus screen. Its header text is the launching intent's "title" extra, or
 * "Syllabus" when that extra is missing, and a SyllabusFragment fills R.id.content.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.SyllabusFragment;

/** Home tile 21 / SYLLABUS: the syllabus list (SyllabusFragment) under the tile's "title". */
public class SyllabusActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Syllabus" : title);
        // This runs only on a first creation. After recreation the fragment manager has already
        // restored the fragment in R.id.content, and replacing it would discard that fragment's
        // state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new SyllabusFragment()).commit();
        }
    }
}
