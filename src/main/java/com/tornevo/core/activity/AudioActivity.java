/*
 * onCreate binds the list, spinner and empty-state views, sets a vertical layout, installs an
 * ActionDispatcher as the pull listener, then loads at once. refresh turns the spinner on and
 * either sends the first-page request or, when offline, reports error code 1001 to the view model.
 * Results come back through the RecordListView callbacks. showAudioList switches between the empty
 * layout and the list, and showNoInternet ends the spinner. Choosing a row saves it as the
 * selected record in the activity's StreamViewModel.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.ActionDispatcher;
import com.reed.learning.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;

import java.util.List;

import app.adapter.AudioAdapter;
import app.contract.RecordListView;
import app.listeners.CheckoutActivity;
import app.viewmodel.AppViewModel;
import app.viewmodel.AudioListCallback;
import app.viewmodel.StreamViewModel;

/**
 * Tile 33: the audio classes (get/audio_class through AudioListCallback) in a pull-to-refresh list
 * of AudioAdapter rows; a row plays its link in StreamingActivity.
 */
public class AudioActivity extends CheckoutActivity implements RecordListView {
    public AppViewModel viewModel;
    public RecyclerView audioRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public View noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        viewModel = new ViewModelProvider(this).get(AppViewModel.class);
        audioRecycler = findViewById(R.id.audio_recycler);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        noDataLayout = findViewById(R.id.no_data_layout);
        audioRecycler.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(new ActionDispatcher(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Runs last because refresh and its answers touch swipeRefresh, noDataLayout and
        // audioRecycler, which must be bound by now.
        refresh();
    }

    /** Loads the first page of audio classes again. */
    public void refresh() {
        // Turned on here so the first load shows the spinner too. Every outcome turns it off
        // again: the offline branch, showAudioList and showNoInternet.
        swipeRefresh.setRefreshing(true);
        if (viewModel.isOnline()) {
            // Page 0 is requested every time, and showAudioList sets a fresh adapter, so a refresh
            // replaces the rows rather than adding to them.
            viewModel.api.getAudioClasses(0).enqueue(new AudioListCallback(viewModel, this));
        } else {
            // The spinner is stopped before the error is reported, so it does not keep spinning
            // after an offline attempt.
            swipeRefresh.setRefreshing(false);
            viewModel.handleErrorResponse(this, 1001);
        }
    }

    @Override
    public void showAudioList(List<AudioModel> audios) {
        swipeRefresh.setRefreshing(false);
        // Null and an empty list are treated alike: the empty layout shows, and the previous
        // adapter stays set but hidden.
        boolean empty = audios == null || audios.isEmpty();
        noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        audioRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            audioRecycler.setAdapter(new AudioAdapter(this, audios));
        }
    }

    /** The chosen audio becomes the selected record, whose link StreamingActivity plays. */
    @Override
    public void onRecordSelected(AllRecordModel record) {
        // The download link is copied into the current URL before saving, so the saved record
        // carries the link to play.
        record.setCurrentUrl(record.getDownloadLink());
        new ViewModelProvider(this).get(StreamViewModel.class).saveSelectedRecordVideo(record);
    }

    @Override
    public void showNoInternet() {
        super.showNoInternet();
        // Guarded so a call made before swipeRefresh is bound only does the base behaviour.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
