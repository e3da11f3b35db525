/*
 * Feeds an image slider with one SliderModel per page, loading each page's image and routing its
 * tap to ItemClickListener2. A main-thread handler and runnable provide timed advancing: once
 * posted, the runnable moves position forward and reposts itself while autoPlay is on.
 */
package app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.slider.BaseSliderAdapter;
import app.util.ImageUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.SliderModel;
import com.reed.learning.R;

import java.util.List;

public class SliderAdapter extends BaseSliderAdapter {
    public final List<SliderModel> slides;
    public final boolean autoScroll;
    public final MainActivity activity;
    public int position;
    public boolean autoPlay;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run advances position by one and wraps (with 3 slides, position 2 becomes 0), then
     * notifies and reposts after 10,000 ms. It stops rescheduling when autoPlay is false or the
     * list is null or empty, and it must be posted once from outside to start.
     */
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && slides != null && !slides.isEmpty()) {
                position = (position + 1) % slides.size();
                notifyDataSetChanged();
                handler.postDelayed(this, 10000);
            }
        }
    };

    public class SliderViewHolder extends BaseSliderAdapter.ItemHolder {
        public View itemView;
        public ImageView imageView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            ImageView imageViewGif = (ImageView) itemView.findViewById(R.id.iv_gif_container);
            this.itemView = itemView;

        }
    }

    public SliderAdapter(Activity activity, List<SliderModel> slider, boolean autoScroll) {
        // The activity must be a MainActivity, or this cast throws ClassCastException.
        this.activity = (MainActivity) activity;
        slides = slider;
        this.autoScroll = autoScroll;
    }

    @Override
    public BaseSliderAdapter.ItemHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = ViewInflater.inflate(parent, R.layout.image_slider_layout_item, parent, false);
        return new SliderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final BaseSliderAdapter.ItemHolder viewHolder, int position) {
        final SliderModel slider = slides.get(position);
        final SliderViewHolder holder = (SliderViewHolder) viewHolder;

        ImageUtils.loadImageUrlForView(holder.itemView, holder.imageView, slider.getImage());
        holder.itemView.setOnClickListener(new ItemClickListener2(this, slider));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null slides list.
        return slides.size();
    }

}
