/*
 * Shows recommended videos, each with a YouTube thumbnail and a title, leaving out one video
 * chosen by title. The constructor removes from the given list the first item whose title matches
 * excludedTitle, ignoring case. The holder finds its views and sets its two click listeners once,
 * and onBindViewHolder only fills in the thumbnail and the title.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;
import com.tornevo.core.model.ExamSpecialModel;
import com.reed.learning.R;

import java.util.ArrayList;

public class RecommendedVideosAdapter extends RecyclerView.Adapter {
    public ArrayList<ExamSpecialModel> videos;
    public Context context;
    public ItemSelectionListener listener;
    public String excludedTitle;

    public RecommendedVideosAdapter(Context context, ArrayList<ExamSpecialModel> items, String excludedTitle) {
        this.videos = items;
        this.context = context;
        this.excludedTitle = excludedTitle;
        // The removal happens on the caller's own list, since videos is that same object. The
        // break is required, because the for-each iterator would throw
        // ConcurrentModificationException on its next step after a removal. A null item title
        // throws, and a null excludedTitle matches nothing.
        for(ExamSpecialModel v : items){
            if(v.getTitle().equalsIgnoreCase(this.excludedTitle)){
                this.videos.remove(v);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommended_videos,parent,false);

        return new RecommendedVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendedVideoHolder videoHolder = (RecommendedVideoHolder) holder;
        ExamSpecialModel data = videos.get(position);

        ImageUtils.loadImageUrl(context,videoHolder.thumbnail,ImageUtils.getYoutubeThumbnail(data.getLink()));
        videoHolder.title.setText(data.getTitle());

    }

    public class RecommendedVideoHolder extends RecyclerView.ViewHolder{
        /**
         * Keeps the outer adapter, so the click listeners can reach it through the holder.
         */
        public final RecommendedVideosAdapter adapter = RecommendedVideosAdapter.this;

        public ImageView thumbnail;
        public TextView title;

        public RecommendedVideoHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.img);
            title = itemView.findViewById(com.razorpay.R.id.title);

            LinearLayout watch = itemView.findViewById(R.id.watch);

            // The listeners are set once per holder, with 0 for the watch area and 1 for the whole
            // row. They receive the holder, not an item fixed at bind time.
            watch.setOnClickListener(new EpisodeClickListener(this,0));

            itemView.setOnClickListener(new EpisodeClickListener(this,1));
        }
    }
}
