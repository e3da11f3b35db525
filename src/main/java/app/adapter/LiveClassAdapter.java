/*
 * Shows class videos in one of two layouts, chosen by the featured flag: featured rows use the
 * home featured-video layout, and other rows use a striped list layout with a play icon on the
 * watch button. Each bind sets the title, a YouTube thumbnail derived from the model's video id,
 * an optional date line and a live tag. It also attaches click listeners to the watch button and
 * the whole row. onCreateViewHolder and onBindViewHolder both read the flag, so it has to stay the
 * same for every row the adapter creates.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.reed.learning.R;

import app.util.AppUtils;

import androidx.core.content.ContextCompat;

import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter {


    public class LiveClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public TextView examNameView;
        public Button watchButton;
        public GifImageView liveTag;
        public LinearLayout rowLayout;
        /**
         * Both layouts go through this one holder, so each must provide all six ids for
         * onBindViewHolder to work.
         */
        public LiveClassViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_layout_thumbnail);
            titleView = view.findViewById(R.id.video_layout_title);
            liveTag = view.findViewById(R.id.livetag);
            examNameView = view.findViewById(R.id.video_layout_exam_name);
            watchButton = view.findViewById(R.id.video_layout_button_watch);
            rowLayout = view.findViewById(R.id.video_layout_linear_layout);
        }
    }

    public List<NavigationLiveClassDataModel> classes;
    public FragmentActivity activity;

    public boolean featured;

    /**
     * Built once in the constructor for the player screen; it stays null when no activity is
     * given.
     */
    public Intent youtubeIntent;

    // Provide a suitable constructor (depends on the kind of dataset)
    public LiveClassAdapter(List<NavigationLiveClassDataModel> myDataset, FragmentActivity activity1, boolean isFeatured) {
        classes = myDataset;
        activity = activity1;
        featured = isFeatured;
        // The intent is built from the application context rather than the activity.
        if (activity1 != null) {
            Context context = activity1.getApplicationContext();
            SharedPreferences.Editor editor = context.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
            youtubeIntent = new Intent(activity1.getApplicationContext(), YoutubePlayerActivity.class);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return classes.size();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveClassViewHolder viewHolder = (LiveClassViewHolder) holder;

        final NavigationLiveClassDataModel model = classes.get(position);
        Timber.d(model.toString());
        viewHolder.titleView.setText(model.getTitle());

        String videoId = model.getVideoId();
        if (videoId.startsWith("https://")) {
            videoId = videoId.substring(24);
            // Glide loads the max-resolution thumbnail first, falls back to the normal thumbnail
            // on error, shows the app logo while loading and caches both original and resized
            // images on disk.
            Glide.with(activity)
                    .load(AppUtils.getYoutubeMaxThumbnail(videoId))
                    .error(Glide.with(activity).load(AppUtils.getYoutubeThumbnail(videoId)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into(viewHolder.thumbnail);
        }
        else {
            if (videoId.length() > 11)
                videoId = videoId.substring(0, 11);
            Glide.with(activity)
                    .load(AppUtils.getYoutubeMaxThumbnail(videoId))
                    .error(Glide.with(activity).load(AppUtils.getYoutubeThumbnail(videoId)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into(viewHolder.thumbnail);
        }

        // The date line is hidden when AppUtils.isNullOrEmpty reports no value. Both branches set
        // visibility, so a recycled row never keeps an earlier date.
        if (AppUtils.isNullOrEmpty(model.getDateAndTime())) {
            viewHolder.examNameView.setVisibility(View.GONE);
        } else {
            viewHolder.examNameView.setVisibility(View.VISIBLE);
            viewHolder.examNameView.setText(model.getDateAndTime());
        }

        // Only non-featured rows are striped: even positions are white and odd ones grey, so
        // position 3 is grey. Featured rows keep their layout's background.
        if (!featured) {
            if (position % 2 == 0) {
                viewHolder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            } else {
                viewHolder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.background_list_grey));
            }
        }

        // The animated live tag shows only when liveStatus is exactly "1". The value is read with
        // equals on the getter's result, so it must not be null.
        if (model.getLiveStatus().equals("1")){
            viewHolder.liveTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.liveTag.setVisibility(View.GONE);
        }


        // Each bind attaches new listeners, replacing those from the row's earlier use. The watch
        // button gets an ItemClickListener2 given this adapter and the model, and the row gets a
        // BrowseCourseListener given the holder.
        viewHolder.watchButton.setOnClickListener(new ItemClickListener2(this, model));


        viewHolder.rowLayout.setOnClickListener(new BrowseCourseListener(viewHolder));

        // The play icon is placed at the start edge of the watch button only in non-featured rows.
        Drawable d = ContextCompat.getDrawable(activity,R.drawable.ic_play_icon);
        if(!featured)
            viewHolder.watchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(d,null,null,null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        if(featured)
            v = inflater.inflate(R.layout.element_home_featured_video, parent, false);
        else
            v = inflater.inflate(R.layout.item_live_classes_row, parent, false);
        LiveClassViewHolder holder = new LiveClassViewHolder(v);
        return holder;
    }
}
