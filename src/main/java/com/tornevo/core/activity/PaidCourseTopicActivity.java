/*
 * Lists a subject's topics and routes a chosen topic onward. showTopics installs an
 * AllTopicAdapter2 with this activity as its TopicListener. The concept answer for the chosen
 * topic then arrives in showConcepts, which picks the next screen by whether any concepts came
 * back.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.amplifyframework.devmenu.ActionDispatcher;
import com.reed.learning.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllTopicModel;

import java.util.List;

import app.adapter.AllTopicAdapter2;

/**
 * Topics of a purchased course's subject (extras courseid, subjectid, isPurchased; from
 * StudyMyCourseFragment). A tapped topic (ItemClickListener2 15) stores topicId and loads its
 * concepts; concepts open PaidCourseConceptActivity, no concepts the topic's records.
 */
public class PaidCourseTopicActivity extends PaidCourseListActivity implements AllTopicAdapter2.TopicListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(R.layout.activity_paid_course_topic, "Topics");
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(this));
        swipeRefreshLayout.setRefreshing(true);
        viewModel.getAllTopics(courseId, subjectId, this);
    }

    @Override
    public void showTopics(List<AllTopicModel> topics) {
        if (answered(topics)) recyclerView.setAdapter(new AllTopicAdapter2(this, topics, this));
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        // The spinner is stopped directly here. answered is skipped, so the topic list and its
        // no-data view stay as they are.
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list goes straight to the records screen; no conceptid extra is added,
        // so that screen reads a null concept id.
        Intent intent = new Intent(this, concepts == null || concepts.isEmpty()
                ? PaidCourseRecordActivity.class : PaidCourseConceptActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("topicid", topicId);
        intent.putExtra("isPurchased", isPurchased);
        startActivity(intent);
    }
}
