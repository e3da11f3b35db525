/*
 * Shows a list of topics as card rows, with the topic name as each row's text. onCreateViewHolder
 * inflates a row and wraps it in a TopicViewHolder. onBindViewHolder fills that holder from the
 * topic at the given position and gives the card a click listener built from this adapter and that
 * topic.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllTopicModel;
import com.reed.learning.R;

import java.util.List;

public class AllTopicAdapter2 extends RecyclerView.Adapter {

    public List<AllTopicModel> topics;
    public Context context;
    public TopicListener listener;

    public AllTopicAdapter2(Context context, List<AllTopicModel> topics, TopicListener listener) {
        this.context = context;
        this.topics = topics;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The topics list must be non-null. Its size is the row count, so an empty list shows no
        // rows.
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns a TopicViewHolder.
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;

        AllTopicModel topic = topics.get(position);

        topicViewHolder.topicName.setText(topic.getTopic_name());
        topicViewHolder.card.setOnClickListener(new ItemClickListener2(this, topic));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false);
        // Replacing the layout params makes each row fill the list's width and take its content's
        // height.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TopicViewHolder(view);
    }

    public interface TopicListener {
    }


    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public TextView topicName;

        public TopicViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.topicrowcard);
            topicName = itemView.findViewById(R.id.textviewtopic);
            // the logo view is looked up but not kept
            ImageView imageView = itemView.findViewById(R.id.logo);
        }
    }

}
