package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.TimeTableVideoFragment;

/**
 * Home tiles 9/31 (TIMETABLE) and the timetable notification ("is_notification"): today's
 * purchased live classes, TimeTableVideoFragment in R.id.content.
 */
public class TimeTableVideoActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table_video);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title == null ? "Time Table" : title);
        // After recreation the fragment manager restores the fragment itself. Replacing it again
        // would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new TimeTableVideoFragment()).commit();
        }
    }

    /** Opened from a notification, Back returns to the main screen. */
    @Override
    public void onBackPressed() {
        // The extra defaults to false, so ordinary launches use the normal Back.
        if (getIntent().getBooleanExtra("is_notification", false)) {
            // MainActivity starts before this finishes, so Back from a notification lands on the
            // main screen instead of leaving the app.
            startActivity(new android.content.Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
