package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.QuizCategoryFragment;

/** Tile 7: the daily quiz (QuizCategoryFragment: latest and exam tabs) in R.id.content; a quiz opens over it in R.id.dq_fragment_container. */
public class DailyQuizActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_quiz);
        // Only on first creation, because after a restore the saved QuizCategoryFragment is
        // already back in R.id.content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new QuizCategoryFragment()).commit();
        }
    }
}
