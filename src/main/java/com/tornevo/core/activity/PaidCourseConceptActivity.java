/*
 * Lists a purchased course's concepts for one topic: onCreate starts the spinner and asks the view
 * model, which answers through showConcepts; a non-empty answer gets a ConceptAdapter carrying the
 * ids.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.amplifyframework.devmenu.ActionDispatcher;
import com.reed.learning.R;
import com.tornevo.core.model.AllConceptModel;

import java.util.List;

import app.adapter.ConceptAdapter;

/**
 * Concepts of a purchased course's topic (extras courseid, subjectid, topicid, isPurchased); a
 * tapped concept opens PaidCourseRecordActivity (ItemClickListener2, ConceptAdapter).
 */
public class PaidCourseConceptActivity extends PaidCourseListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: it reads courseId, subjectId and topicId and finds swipeRefreshLayout,
        // all of which are used on the lines below.
        showList(R.layout.activity_paid_course_concept, "Concepts");
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(this));
        swipeRefreshLayout.setRefreshing(true);
        viewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        if (answered(concepts)) {
            ConceptAdapter adapter = new ConceptAdapter(this, concepts, courseId, subjectId, "", topicId);
            // Assigned on the adapter directly, since the constructor takes no purchase flag.
            adapter.isPurchased = isPurchased;
            recyclerView.setAdapter(adapter);
        }
    }
}
