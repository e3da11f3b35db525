/*
 * Binds a list of video entries to cards in a RecyclerView owned by a MainActivity. Each card
 * shows a YouTube thumbnail chosen from the entry's video id and its title, and both the card and
 * its button get click listeners built from this adapter and the entry. openVideo starts
 * YoutubePlayerActivity with the entry's id and title as extras. The list and activity are public
 * and kept as passed in, so each bind reads whatever the list holds at that position.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryItemBinding;
import app.util.AppUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.reed.learning.R;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import java.util.List;

/**
 * Adapter for the horizontal "Featured Videos" slider on the app's home screen.
 */
public class FeaturedVideoAdapter2 extends RecyclerView.Adapter {

    public MainActivity activity;
    public List<NavigationLiveClassDataModel> videos;

    public FeaturedVideoAdapter2(List<NavigationLiveClassDataModel> videos, MainActivity activity) {
        this.videos = videos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, as RecyclerView requires; the holder is built here
        // rather than in its constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_home_featured_video_item, parent, false);
        CardView cardView = (CardView) view;
        // id tracks the view currently being looked up, so a missing child is named in the
        // exception; the binding is built only once all three are found.
        int id = R.id.thumbnail;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
        if (thumbnail != null) {
            id = com.razorpay.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
            if (title != null) {
                id = R.id.viewButton;
                Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.viewButton);
                if (viewButton != null) {
                    CategoryItemBinding itemBinding = new CategoryItemBinding(cardView, cardView, thumbnail, title, viewButton, 1);
                    return new FeaturedVideoViewHolder(itemBinding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NavigationLiveClassDataModel model = videos.get(position);
        Timber.d(model.getVideoId());
        FeaturedVideoAdapter2.FeaturedVideoViewHolder featuredVideoViewHolder = (FeaturedVideoAdapter2.FeaturedVideoViewHolder) holder;

        if (model.getVideoId().startsWith("https://")) {
            Glide.with(activity)
                    .load(AppUtils.getYoutubeMaxThumbnail(model.getVideoId().substring(24)))
                    .error(
                            Glide.with(activity).load(
                                    AppUtils.getYoutubeThumbnail(model.getVideoId().substring(24))
                            )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(featuredVideoViewHolder.binding.thumbnailView);
        } else {
            Glide.with(activity)
                    .load(AppUtils.getYoutubeMaxThumbnail(model.getVideoId()))
                    .error(
                            Glide.with(activity).load(
                                    AppUtils.getYoutubeThumbnail(model.getVideoId())
                            )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(featuredVideoViewHolder.binding.thumbnailView);
        }
        // A TextView must be selected for marquee scrolling to run, if its layout sets it to
        // marquee.
        featuredVideoViewHolder.binding.titleView.setSelected(true);
        featuredVideoViewHolder.binding.titleView.setText(model.getTitle());
        // The card and the button get listeners that differ only in the last argument, 0 for the
        // card and 1 for the button.
        featuredVideoViewHolder.binding.cardView.setOnClickListener(new NavigationClickListener(this, model, 0));
        featuredVideoViewHolder.binding.actionButton.setOnClickListener(new NavigationClickListener(this, model, 1));
    }

    /**
     * Opens the selected video in the YouTube player activity.
     */
    public final void openVideo(NavigationLiveClassDataModel model) {
        Intent intent = new Intent(this.activity, YoutubePlayerActivity.class);
        Timber.d(model.toString());
        // The extra carries the id unchanged, prefix included, unlike the trimmed value used for
        // thumbnails.
        intent.putExtra("videoId", model.getVideoId());
        intent.putExtra("title", model.getTitle());
        this.activity.startActivity(intent);
    }

    /**
     * Simple holder class to hold the binding for each video item.
     */
    public class FeaturedVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once from the binding built in onCreateViewHolder; its root is the item view.
         */
        public CategoryItemBinding binding;
        public FeaturedVideoViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
