/*
 * Shows live class videos as rows in a RecyclerView. onCreateViewHolder inflates
 * item_live_classes_row and checks each required child before wrapping them in a
 * CommentItemHolder; if one is absent, it throws with that view's name. onBindViewHolder sets the
 * title and a YouTube thumbnail, stripes the rows, shows a live tag GIF for live items and gives
 * the watch button a PositionClickListener that carries this adapter and the row position. The
 * constructor also prepares playerIntent for YoutubePlayerActivity.
 */
package app.adapter;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentItemHolder;
import app.listeners.PositionClickListener;
import app.ui.LiveClassFragment;
import app.util.AppUtils;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LiveClassesAdapter extends RecyclerView.Adapter {

    public List<NavigationLiveClassDataModel> videos;
    public FragmentActivity activity;

    public Intent playerIntent;

    /**
     * When activity is null, nothing past the field assignments runs and playerIntent stays null.
     */
    public LiveClassesAdapter(List<NavigationLiveClassDataModel> videos, FragmentActivity activity, LiveClassFragment listener) {
        this.videos = videos;

        this.activity = activity;

        if (activity != null) {
            SharedPreferences sharedPreferences1 = this.activity.getApplicationContext().getSharedPreferences("login-check", 0);
            SharedPreferences.Editor editor = sharedPreferences1.edit();
            // The intent is built once per adapter, from the application context, and targets
            // YoutubePlayerActivity.
            playerIntent = new Intent(activity.getApplicationContext(), YoutubePlayerActivity.class);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveClassHolder liveClassHolder = (LiveClassHolder) holder;

        ((TextView) liveClassHolder.binding.septenary).setText(videos.get(position).getTitle());


        // The video ID field may hold either a full https URL or a bare ID. Both branches below
        // load the same pair of thumbnails and differ only in the ID they pass.
        String url = videos.get(position).getVideoId();

        if (url.startsWith("https://")) {
            String videoId = url.substring(24);

            // Glide first tries the largest thumbnail; if that request fails, the error request
            // loads the standard one instead. The app logo shows while loading, and
            // DiskCacheStrategy.ALL caches both the fetched image and the resized one.
            Glide.with(activity)
                    .load(AppUtils.getYoutubeMaxThumbnail(videoId))
                    .error(Glide.with(activity)
                            .load(AppUtils.getYoutubeThumbnail(videoId)))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into((ImageView) liveClassHolder.binding.tertiary);
        } else {
            Glide.with(activity)
                    .load(AppUtils.getYoutubeMaxThumbnail(url))
                    .error(Glide.with(activity)
                            .load(AppUtils.getYoutubeThumbnail(url)))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into((ImageView) liveClassHolder.binding.tertiary);
        }


        // Even positions get white and odd ones grey, so position 0 is white, 1 is grey and 2 is
        // white. Both cases set a color, which resets recycled rows.
        if (position % 2 == 0) {
            ((LinearLayout) liveClassHolder.binding.quinary).setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            ((LinearLayout) liveClassHolder.binding.quinary).setBackgroundColor(activity.getResources().getColor(R.color.background_list_grey));
        }

        // A live status of "1" shows the live GIF and any other value hides it, which resets
        // recycled rows. A null status throws NullPointerException.
        if (videos.get(position).getLiveStatus().equals("1")) {
            ((GifImageView)liveClassHolder.binding.secondary).setVisibility(View.VISIBLE);
        } else {
            ((GifImageView)liveClassHolder.binding.secondary).setVisibility(View.GONE);
        }


        Button watch = (Button) liveClassHolder.binding.senary;
        // The listener keeps the position from this bind, so the adapter must be notified when
        // items move for a click to match its row.
        watch.setOnClickListener(new PositionClickListener(this,  position));
        final Drawable drawable1 = ContextCompat.getDrawable(activity, R.drawable.ic_play_icon);
        // The play icon is placed at the start of the button's text and is set again on every
        // bind.
        watch.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable1, null, null, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_classes_row, parent, false);
        // Tracks the child being looked up so a missing one can be reported by name
        int missingId = R.id.livetag;
        // Each lookup runs only when the one before it found its view, and missingId is moved to
        // the next ID before that lookup. So the throw below names the first view that is absent.
        GifImageView liveTag = (GifImageView) ViewBindings.findChildViewById(view, R.id.livetag);
        if (liveTag != null) {
            missingId = R.id.video_layout_button_watch;
            Button watchButton = (Button) ViewBindings.findChildViewById(view, R.id.video_layout_button_watch);
            if (watchButton != null) {
                missingId = R.id.video_layout_exam_name;
                TextView examName = (TextView) ViewBindings.findChildViewById(view, R.id.video_layout_exam_name);
                if (examName != null) {
                    // The layout's root must be a LinearLayout or this cast throws
                    // ClassCastException. The root is passed twice to the binding, as its first
                    // and fifth arguments.
                    LinearLayout root = (LinearLayout) view;
                    missingId = R.id.video_layout_thumbnail;
                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.video_layout_thumbnail);
                    if (thumbnail != null) {
                        missingId = R.id.video_layout_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.video_layout_title);
                        if (title != null) {
                            CommentItemHolder binding = new CommentItemHolder(root, liveTag, watchButton, examName, root, thumbnail, title);
                            return new LiveClassHolder(binding);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName gives the full
        // resource name of the absent ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public class LiveClassHolder extends RecyclerView.ViewHolder {
        public CommentItemHolder binding;

        public LiveClassHolder(CommentItemHolder binding) {
            // The holder's itemView is the binding's LinearLayout root, and that is the view
            // RecyclerView lays out and recycles.
            super(binding.getLinearLayoutRoot());
            this.binding = binding;
        }
    }
}
