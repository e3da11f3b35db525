package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;
import com.tornevo.core.model.YoutubeDataApiModel;

import app.contract.UpcomingSpareView;
import app.listeners.CheckoutActivity;

/**
 * A YouTube channel's videos. Nothing in the code starts it; YoutubeChannelCallback hands it a
 * page of channel data.
 */
public class YoutubeChannelActivity extends CheckoutActivity implements UpcomingSpareView {
    public YoutubeDataApiModel channelData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_channel);
        ((TextView) findViewById(R.id.title)).setText("YouTube");
    }

    public void showChannelData(YoutubeDataApiModel data) {
        channelData = data;
    }
}
