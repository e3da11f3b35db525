package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.model.YoutubeClassExamListModel;

import java.util.HashMap;
import java.util.List;

import app.listeners.CheckoutActivity;
import app.listeners.ExamListCallback;

/**
 * Home tile 20 / PREVIOUS_YEAR_WITH_EXAMS: the exams that have class videos (get/examslist), by
 * category (ExamListCallback fills examRecycler with a SectionAdapter).
 */
public class YoutubeClassActivity2 extends CheckoutActivity {
    public List<YoutubeClassExamListModel> examList;
    public RecyclerView examRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_class2);
        // The recycler has no adapter until ExamListCallback sets one, so it shows nothing while
        // the request runs.
        examRecycler = findViewById(R.id.recycler_view);
        examRecycler.setLayoutManager(new LinearLayoutManager(this));
        // courseViewModel comes from CheckoutActivity. The exams are requested again on every
        // create, including after a rotation.
        courseViewModel.api.getExamsList().enqueue(new ExamListCallback(this, new HashMap()));
    }

    /** A 401 ends the session (CheckoutActivity.hideProgress signs the user out). */
    public void handleUnauthorized() {
        hideProgress();
    }
}
