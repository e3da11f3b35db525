/*
 * Lists the recorded free classes for the exam, subject and topic given in the intent, and plays a
 * tapped class. loadRecords sends the three ids and fills the list on a non-empty reply. Otherwise
 * it shows the empty text and reports an error code, and swipe-to-refresh calls it again. Tapping
 * a class asks FreeClassViewModel for playable links, which come back through showYoutubeProgress
 * and open Exo2Activity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.reed.learning.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.Progressive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.PdfVideoAdapter;
import app.contract.YoutubeProgressView;
import app.listeners.CheckoutActivity;
import app.viewmodel.FreeClassViewModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The recorded free classes of one topic (extras "examid", "subjectid", "topicid"), from
 * get/youtubeclassbyexamsubtopconceptapiv2, listed by PdfVideoAdapter.
 */
public class FreeCourseRecordActivity extends CheckoutActivity implements YoutubeProgressView {
    public String examId;
    public String subjectId;
    public String topicId;
    public RecyclerView recordList;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public FreeClassViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course_record);
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        recordList = findViewById(R.id.record_list);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        emptyText = findViewById(R.id.empty_text);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reruns the same request, and each success builds a new PdfVideoAdapter
        // instead of updating the old one.
        swipeRefresh.setOnRefreshListener(this::loadRecords);
        viewModel = new ViewModelProvider(this).get(FreeClassViewModel.class);
        loadRecords();
    }

    public void loadRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("examid", examId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        // The spinner is set here and cleared in both callbacks, so it stops on success, an empty
        // reply and a network failure alike.
        swipeRefresh.setRefreshing(true);
        viewModel.api.getYoutubeRecordClasses(params).enqueue(new Callback<AllRecordYoutubeClassResponse>() {
            @Override
            public void onResponse(Call<AllRecordYoutubeClassResponse> call, Response<AllRecordYoutubeClassResponse> response) {
                swipeRefresh.setRefreshing(false);
                // A failed status, a missing body, null data or an empty list each count as no
                // records.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && !response.body().getData().isEmpty()) {
                    emptyText.setVisibility(View.GONE);
                    recordList.setAdapter(new PdfVideoAdapter(FreeCourseRecordActivity.this, response.body().getData(), FreeCourseRecordActivity.this));
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    // Codes below 300 mean the request worked but returned nothing, so they are
                    // reported as 404, while other codes pass through. For example, 200 with an
                    // empty list gives 404, and 401 stays 401.
                    viewModel.handleErrorResponse(FreeCourseRecordActivity.this, response.raw().code() < 300 ? 404 : response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<AllRecordYoutubeClassResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                // A network failure reports 500, leaving the empty text and any list already shown
                // as they were.
                viewModel.handleErrorResponse(FreeCourseRecordActivity.this, 500);
            }
        });
    }

    @Override
    public void onYoutubeClassSelected(AllRecordYoutubeClassModel youtube) {
        // The view model resolves the class to playable streams and answers through
        // showYoutubeProgress.
        viewModel.fetchVideoLinksFromYoutube(this, youtube);
    }

    @Override
    public void showYoutubeProgress(AllRecordYoutubeClassModel youtube, List<Progressive> progressList) {
        // With no streams, nothing opens.
        if (progressList == null || progressList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, Exo2Activity.class);
        // Only the first stream's URL is passed to the player, together with the class title.
        intent.putExtra("url", progressList.get(0).getUrl());
        intent.putExtra("title", youtube.getTitle());
        startActivity(intent);
    }

    @Override
    public void onYoutubeRecordSelected(AllRecordModel record) {
    }
}
