/*
 * Lists featured videos as cards, each with a title, a YouTube thumbnail and a play button.
 * onCreateViewHolder looks up every required child view and wraps them in a ContentBinding. When
 * fullWidth is set, the holder narrows its card to a fraction of the screen width.
 * onBindViewHolder sets the title, loads the thumbnail through Glide and attaches the click
 * handlers. The video list, host activity and fullWidth flag are shared by all rows, and each
 * holder that sizes itself rewrites screenWidth.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;

import app.binding.ContentBinding;

import java.util.List;

public class FeaturedVideoAdapter extends RecyclerView.Adapter {

    /**
     * Written by each holder created while fullWidth is set, so it holds the most recently
     * measured display width in pixels.
     */
    public int screenWidth;
    /**
     * Stored by reference and read by position, so any change to the list needs an adapter
     * notification.
     */
    public List<NavigationLiveClassDataModel> videos;
    public Activity activity;
    public boolean fullWidth;
    /**
     * Built once, in the constructor, from the application context with YoutubePlayerActivity as
     * its target.
     */
    public Intent playerIntent;

    public FeaturedVideoAdapter(List<NavigationLiveClassDataModel> videos, Activity activity, boolean fullWidth) {
        this.videos = videos;
        this.activity = activity;
        this.fullWidth = fullWidth;
        this.playerIntent = new Intent(activity.getApplicationContext(), YoutubePlayerActivity.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitapp_featured_video_item, parent, false);
        // Tracks the id about to be looked up, so the exception below names the first view that is
        // missing.
        int missingId = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = com.razorpay.R.id.content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, com.razorpay.R.id.content);
            if (content != null) {
                missingId = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (image != null) {
                    // The inflated root must itself be a CardView; it is passed to the binding
                    // twice.
                    CardView root = (CardView) view;
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        missingId = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            missingId = R.id.play;
                            Button play = (Button) ViewBindings.findChildViewById(view, R.id.play);
                            if (play != null) {
                                ContentBinding binding = new ContentBinding(root, card, content, image, root, mainLayout, name, play);
                                return new FeaturedVideoViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the failing id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeaturedVideoViewHolder holder = (FeaturedVideoViewHolder) viewHolder;
        NavigationLiveClassDataModel video = this.videos.get(position);

        ((TextView) holder.binding.titleView).setText(video.getTitle());

        // Full links carry a fixed-length prefix before the video id
        if (video.getVideoId().startsWith("https://")) {
            Glide.with(activity).load(AppUtils.getYoutubeMaxThumbnail(video.getVideoId().substring(24)))
                    .error(Glide.with(activity).load(AppUtils.getYoutubeThumbnail(video.getVideoId().substring(24))))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into((ImageView) holder.binding.extraView);
        } else {
            // A plain id goes to AppUtils unchanged, with the same fallback, disk caching and
            // placeholder as the branch above.
            Glide.with(activity).load(AppUtils.getYoutubeMaxThumbnail(video.getVideoId()))
                    .error(Glide.with(activity).load(AppUtils.getYoutubeThumbnail(video.getVideoId())))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into((ImageView) holder.binding.extraView);
        }

        ((Button) holder.binding.thirdView).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, video));
        ((CardView) holder.binding.actionView).setOnClickListener(new com.amplifyframework.devmenu.a_2(holder));
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * An inner class, so it reads the adapter's fullWidth and activity and writes its screenWidth.
     */
    public class FeaturedVideoViewHolder extends RecyclerView.ViewHolder {
        public ContentBinding binding;

        public FeaturedVideoViewHolder(ContentBinding binding) {
            // contentView is cast to CardView and used as the item view.
            super((CardView) binding.contentView);
            this.binding = binding;

            if (fullWidth) {
                // Size the item relative to the screen width
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Measures the activity's default display again for each holder that is created.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                double d = screenWidth;
                // The card width is the screen width divided by 1.45: for example, 1080 px gives
                // 744.8, which the int cast stores as 744.
                double d2 = d / 1.45d;
                // footerView's layout parameters must be FrameLayout.LayoutParams, so its parent
                // has to be a FrameLayout or this cast throws.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((LinearLayout) binding.footerView).getLayoutParams();
                layoutParams.width = (int) d2;
                ((LinearLayout) binding.footerView).setLayoutParams(layoutParams);
            }
        }
    }

}
