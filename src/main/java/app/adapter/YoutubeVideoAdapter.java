/*
 * Lists channel videos as rows, each with a medium-size thumbnail and a title taken from the
 * item's snippet model. Both the play button and the thumbnail open the player through
 * YoutubeVideoClickListener, built with this adapter, the position and kind 0 or 1.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import com.tornevo.core.model.YoutubeChannelVideoItemModel;
import com.reed.learning.R;

import java.util.List;

public class YoutubeVideoAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read both during binding and by the click listeners at click time, so a tap indexes the list
     * as it stands when tapped.
     */
    public List<YoutubeChannelVideoItemModel> videos;

    public YoutubeVideoAdapter(Context context, List<YoutubeChannelVideoItemModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class YoutubeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ImageButton playButton;

        public YoutubeViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.youtube_thumbnail);
            this.title = (TextView) view.findViewById(R.id.youtube_title);
            this.playButton = (ImageButton) view.findViewById(R.id.youtubeVideoView);
        }
    }

    @Override
    public YoutubeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, so rows take that
        // context's theme.
        return new YoutubeViewHolder(LayoutInflater.from(context).inflate(R.layout.youtube_video_single, parent, false));
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The thumbnail URL is reached through four nested getters; a null at any step throws
        // NullPointerException during the bind.
        ImageUtils.loadImageUrl(context,
                ((YoutubeViewHolder) holder).thumbnail, videos.get(position).getYoutubeChannelVideoSnippetModel()
                        .getYoutubeChannelVideoThumbnailModel()
                        .getYoutubeChannelVideoThumbnailMedium()
                        .getUrl());
        ((YoutubeViewHolder) holder).title.setText(videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
        videos.get(position).getId().getVideoId();
        ((YoutubeViewHolder) holder).playButton.setVisibility(View.VISIBLE);
        ((YoutubeViewHolder) holder).playButton.setOnClickListener(new YoutubeVideoClickListener(this, position,0));
        ((YoutubeViewHolder) holder).thumbnail.setOnClickListener(new YoutubeVideoClickListener(this, position,1));
    }
}
