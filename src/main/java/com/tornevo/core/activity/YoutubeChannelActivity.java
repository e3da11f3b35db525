/*
 * Shows a YouTube channel's videos in a vertical list. onCreate builds an empty
 * YoutubeVideoAdapter and reads the saved configuration JSON to get the channel id. When the
 * device is online and an id exists, it enqueues the YoutubeViewModel's request with a
 * YoutubeChannelCallback that holds this activity. showChannelData then receives the response and
 * refills the adapter's list in place.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.reed.learning.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.YoutubeDataApiModel;

import java.util.ArrayList;

import app.adapter.YoutubeVideoAdapter;
import app.contract.UpcomingSpareView;
import app.listeners.CheckoutActivity;
import app.util.AppUtils;
import app.viewmodel.YoutubeChannelCallback;
import app.viewmodel.YoutubeViewModel;

/**
 * The YouTube channel's latest videos (opened from MainActivity's drawer). It asks the YouTube
 * Data API for the videos of the channel the configuration names, with the key home's search found
 * answering (YoutubeViewModel), and lists what YoutubeChannelCallback hands it with
 * YoutubeVideoAdapter; a tap plays the video.
 */
public class YoutubeChannelActivity extends CheckoutActivity implements UpcomingSpareView {
    public YoutubeDataApiModel channelData;
    public YoutubeViewModel youtubeViewModel;
    public YoutubeVideoAdapter videoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_channel);
        ((TextView) findViewById(R.id.title)).setText("YouTube");
        // The list starts empty, so no rows show when offline, when no channel id is configured,
        // or until the response arrives.
        videoAdapter = new YoutubeVideoAdapter(this, new ArrayList<>());
        RecyclerView videos = findViewById(R.id.recyclerView);
        videos.setLayoutManager(new LinearLayoutManager(this));
        videos.setAdapter(videoAdapter);
        youtubeViewModel = new ViewModelProvider(this).get(YoutubeViewModel.class);
        // Gson returns null for a null string, so a missing CONFIGURATION_MODEL gives a null
        // configuration rather than an exception, and the next line turns that into a null channel
        // id.
        ConfigurationModel configuration = new Gson().fromJson(AppUtils.getAppPreferences(this).getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        String channelId = configuration == null ? null : configuration.getYoutubeChannelId();
        if (AppUtils.isNetworkAvailable(this) && channelId != null) {
            youtubeViewModel.api4.getYouTubeInfo("snippet,id", youtubeViewModel.baseUrl, channelId, "date", null, 20)
                    .enqueue(new YoutubeChannelCallback(youtubeViewModel, this));
        }
    }

    public void showChannelData(YoutubeDataApiModel data) {
        channelData = data;
        // When the response has no items, the current rows are kept, though channelData is still
        // replaced. Otherwise the adapter's own list is cleared and refilled, and
        // notifyDataSetChanged redraws every row.
        if (data.getItems() != null) {
            videoAdapter.videos.clear();
            videoAdapter.videos.addAll(data.getItems());
            videoAdapter.notifyDataSetChanged();
        }
    }
}
