/*
 * Renders a list of live chat messages, each as a user name, a comment and an optional posted
 * time. The list is stored by reference, so changes to it appear only after the caller notifies
 * the adapter. Each bind also logs the message through Timber.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;
import app.util.ImageUtils;

import com.tornevo.core.model.LiveChatModel;
import com.reed.learning.R;

import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<LiveChatModel> messages;

    public LiveChatAdapter(Context context, List<LiveChatModel> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.element_overlay_chat, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LiveChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveChatViewHolder holder = (LiveChatViewHolder) viewHolder;
        final LiveChatModel message = this.messages.get(position);
        Timber.d(message.toString());
        holder.userName.setText(message.getUserName());
        holder.comment.setText(message.getUserComment());
        // postedAt is converted to its String form before it is handed to the formatter.
        if (message.getPostedAt() != null) {
            holder.time.setText(ImageUtils.formatTimestamp(String.valueOf(message.getPostedAt())));
            holder.time.setVisibility(View.VISIBLE);
        } else {
            // The time view is hidden here and shown again above when a recycled row gets a
            // timestamp.
            holder.time.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return messages.size();
    }


    /**
     * Static, so holders keep no reference to the adapter; they only cache the three text views.
     */
    public static class LiveChatViewHolder extends RecyclerView.ViewHolder {

        public TextView userName;
        public TextView comment;
        public TextView time;

        public LiveChatViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.name);
            comment = (TextView) itemView.findViewById(R.id.comment);
            time = (TextView) itemView.findViewById(R.id.time);
        }

    }
}
