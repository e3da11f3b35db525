/*
 * Reads the serialized quiz title from the intent and hosts a QuizFragment for it, tagged
 * "QuizFragment".
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;
import com.tornevo.core.model.QuizTitleModel;

import app.listeners.CheckoutActivity;
import app.ui.QuizFragment;

/** The quiz of a recorded class ("quizTitleModel"): QuizFragment in R.id.content. */
public class VideoQuizAttemptActivity extends CheckoutActivity {
    public QuizTitleModel quizTitleModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_quiz_attempt);
        quizTitleModel = (QuizTitleModel) getIntent().getSerializableExtra("quizTitleModel");
        // Without the extra nothing is added and the screen stays empty. After a recreation the
        // restored fragment is kept instead of adding a second one.
        if (savedInstanceState == null && quizTitleModel != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new QuizFragment(quizTitleModel, R.id.content, false), "QuizFragment").commit();
        }
    }
}
