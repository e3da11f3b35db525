/*
 * Hands the exam chosen on the previous screen to a YoutubeClassFragment. The two extras are read
 * into fields, the exam name becomes the action bar title, and the same values are copied into the
 * fragment's arguments.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.YoutubeClassFragment;

/**
 * The free classes of one exam: extras "examid" and "examName" are handed to YoutubeClassFragment
 * in R.id.content.
 */
public class FreeCourseActivity extends CheckoutActivity {
    public String examId;
    public String examName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course);
        examId = getIntent().getStringExtra("examid");
        examName = getIntent().getStringExtra("examName");
        // The title keeps its default when the name extra is absent or the theme has no action
        // bar.
        if (examName != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(examName);
        }
        // This runs only on first creation; after recreation the fragment manager restores the
        // fragment with its saved arguments.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("examid", examId);
            args.putString("examName", examName);
            YoutubeClassFragment fragment = new YoutubeClassFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
