/*
 * Shows one faculty member passed in the intent. The name and subject go into text views, and
 * Glide loads the photo only when an image address is present.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.reed.learning.R;
import com.tornevo.core.model.FacultyDataModel;

import app.listeners.CheckoutActivity;

/** One faculty member of a course (extra "faculty", a FacultyDataModel): photo, name, subject. */
public class FacultyActivity extends CheckoutActivity {
    public FacultyDataModel faculty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        // A missing extra leaves faculty null, and the screen then shows its layout unfilled.
        faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        if (faculty != null) {
            ((TextView) findViewById(R.id.faculty_name)).setText(faculty.getName());
            ((TextView) findViewById(R.id.faculty_subject)).setText(faculty.getSubject());
            // Null and empty image strings both skip Glide, so the image view keeps whatever the
            // layout gives it.
            if (faculty.getImage() != null && !faculty.getImage().isEmpty()) {
                Glide.with(this).load(faculty.getImage()).into((ImageView) findViewById(R.id.faculty_image));
            }
        }
    }
}
