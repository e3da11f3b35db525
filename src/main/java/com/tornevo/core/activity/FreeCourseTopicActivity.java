/*
 * Loads the topic list for one exam and subject and shows it, with pull-down refresh. onCreate
 * reads both ids from the intent, wires the list and the swipe listener, gets the view model and
 * calls loadTopics once. Each later swipe calls loadTopics again. It sends both ids as query
 * parameters and, on a non-empty reply, installs a new adapter in place of the old one. The
 * refresh spinner is turned on before each request and off in both callbacks, so it stops after a
 * reply and after a network failure alike.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.reed.learning.R;
import com.tornevo.core.model.AllTopicYoutubeResponse;

import java.util.HashMap;
import java.util.Map;

import app.adapter.AllTopicAdapter;
import app.listeners.CheckoutActivity;
import app.viewmodel.AppViewModel2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The topics of one free-class subject (extras "examid", "subjectid"), from
 * get/youtubeclasstopicapi; a tapped topic opens FreeCourseRecordActivity (FreeCourseClickListener).
 */
public class FreeCourseTopicActivity extends CheckoutActivity {
    public String examId;
    public String subjectId;
    public RecyclerView topicList;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public AppViewModel2 viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course_topic);
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicList = findViewById(R.id.topic_list);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        emptyText = findViewById(R.id.empty_text);
        topicList.setLayoutManager(new LinearLayoutManager(this));
        // Registered before the first load, so a pull-down during the first request starts another
        // loadTopics call; each reply builds a fresh adapter, so the last reply to arrive decides
        // what is shown.
        swipeRefresh.setOnRefreshListener(this::loadTopics);
        viewModel = new ViewModelProvider(this).get(AppViewModel2.class);
        // Must come after the view model lookup, because loadTopics reads viewModel.api.
        loadTopics();
    }

    public void loadTopics() {
        Map<String, String> params = new HashMap<>();
        params.put("examid", examId);
        params.put("subjectid", subjectId);
        swipeRefresh.setRefreshing(true);
        viewModel.api.getYoutubeTopicResponse(params).enqueue(new Callback<AllTopicYoutubeResponse>() {
            @Override
            public void onResponse(Call<AllTopicYoutubeResponse> call, Response<AllTopicYoutubeResponse> response) {
                swipeRefresh.setRefreshing(false);
                // Topics are shown only when the call succeeded and returned at least one item; a
                // null body, null data or an empty list takes the else branch, the same as an HTTP
                // error.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && !response.body().getData().isEmpty()) {
                    emptyText.setVisibility(View.GONE);
                    topicList.setAdapter(new AllTopicAdapter(FreeCourseTopicActivity.this, response.body().getData(), examId, subjectId));
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    // A reply below 300 that carries no topics is reported as 404, so the handler
                    // sees not-found rather than success: 200 with an empty list becomes 404,
                    // while 401 passes through as 401.
                    viewModel.handleErrorResponse(FreeCourseTopicActivity.this, response.raw().code() < 300 ? 404 : response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<AllTopicYoutubeResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                // A transport or parsing failure carries no status code, so it is reported as 500;
                // the empty text keeps whatever visibility it had.
                viewModel.handleErrorResponse(FreeCourseTopicActivity.this, 500);
            }
        });
    }
}
