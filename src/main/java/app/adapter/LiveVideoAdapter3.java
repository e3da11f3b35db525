/*
 * Lists upcoming live videos with a title, a thumbnail, a "live at" time, alternating row shades
 * and an optional PDF button. onCreateViewHolder inflates upcomingmycourserow, and the holder
 * wraps the inflated view in an UpcomingItemBinding. onBindViewHolder fills that binding from the
 * LiveVideoModel at the position and attaches click listeners built from this adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UpcomingItemBinding;
import app.util.ImageUtils;
import com.tornevo.core.model.LiveVideoModel;
import com.reed.learning.R;

import java.util.List;

public class LiveVideoAdapter3 extends RecyclerView.Adapter {
    public Context context;
	public List<LiveVideoModel> items;

    public LiveVideoAdapter3(Context context, List<LiveVideoModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveVideoViewHolder viewHolder = (LiveVideoViewHolder) holder;
        LiveVideoModel model = items.get(position);

        viewHolder.binding.youtubeLiveTitle.setText(model.getTitle());

        // When the model has no thumbnail, ImageUtils builds a YouTube thumbnail URL from the file
        // link instead.
        if (model.getThumbnail() != null && !model.getThumbnail().isEmpty()){
            ImageUtils.loadImageUrl(context, viewHolder.binding.iconView, model.getThumbnail());
        }
        else{
            ImageUtils.loadImageUrl(context, viewHolder.binding.iconView, ImageUtils.getYoutubeThumbnail(model.getFileLink()));
        }

        // Even rows get #FCFCFC and odd rows #F5F5F5, so position 3 is #F5F5F5. Positions are
        // never negative, so the two branches cover every row.
        if (position % 2 == 0) {
            viewHolder.binding.contentLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
        } else if (position % 2 == 1) {
            viewHolder.binding.contentLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        
        // The text is the live_at string, a space and the model's date-and-time string.
        viewHolder.binding.upcomingText.setText(context.getResources().getString(R.string.live_at)+" "+ model.getDateAndTime());
        // This listener receives only the adapter and not the model, unlike the PDF button's
        // listener.
        viewHolder.binding.youtubeVideoLayout.setOnClickListener(new BrowseCourseListener(this));

        // A PDF link counts as present only when it is non-null, non-empty and not "0"; the click
        // listener is attached and the button shown only then; otherwise it is set INVISIBLE.
        if (model.getPdfLink() != null && (!"0".equals(model.getPdfLink()) && !model.getPdfLink().isEmpty())) {
            viewHolder.binding.viewPdfButton.setVisibility(View.VISIBLE);
            viewHolder.binding.viewPdfButton.setOnClickListener(new ItemClickListener2(this, model));
        } else
            viewHolder.binding.viewPdfButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.upcomingmycourserow, parent, false);
        return new LiveVideoViewHolder(view);
    }

    public static class LiveVideoViewHolder extends RecyclerView.ViewHolder {
        public UpcomingItemBinding binding;
        public LiveVideoViewHolder(View view) {
            super(view);
            // The binding is created from the view that onCreateViewHolder already inflated.
            binding = UpcomingItemBinding.inflateUpcomingItem(view);
        }
    }
}
