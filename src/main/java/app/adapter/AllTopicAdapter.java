/*
 * Shows a list of topics as cards in a RecyclerView, one row per AllTopicYoutubeClassModel in the
 * supplied list. onCreateViewHolder inflates the alltopicrow layout and wraps it in a
 * TopicViewHolder. onBindViewHolder puts the topic name on the row and hands the card's clicks to
 * a FreeCourseClickListener built from this adapter and that topic. The list is held by reference,
 * so getItemCount follows its current size.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllTopicYoutubeClassModel;
import com.reed.learning.R;

import java.util.List;

public class AllTopicAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AllTopicYoutubeClassModel> topics;
    public String heading, subtitle;

    public AllTopicAdapter(Context context, List<AllTopicYoutubeClassModel> topics, String heading, String subtitle) {
        this.context = context;
        this.topics = topics;
        this.heading = heading;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false);
        // Replaces the params that inflate gave the row, so it spans the full width of the list
        // and is only as tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        TopicViewHolder topicViewHolder = new TopicViewHolder(view);
        return topicViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates TopicViewHolder instances.
        AllTopicAdapter.TopicViewHolder viewHolder = (AllTopicAdapter.TopicViewHolder) holder;
        AllTopicYoutubeClassModel allTopicYoutubeClassModel = topics.get(position);
        viewHolder.topicText.setText(allTopicYoutubeClassModel.getTopic_name());

        // A new listener is set on each bind, so a recycled card acts on the topic it shows now
        // rather than on an earlier one.
        viewHolder.topicCard.setOnClickListener(new FreeCourseClickListener(this, allTopicYoutubeClassModel));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView topicText;
        public CardView topicCard;

        @SuppressLint("CutPasteId")
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the card and the text once per holder, so binding does not search the view
            // tree again.
            topicCard = itemView.findViewById(R.id.topicrowcard);
            topicText = itemView.findViewById(R.id.textviewtopic);
            ImageView logo = itemView.findViewById(R.id.logo);
        }
    }
}
