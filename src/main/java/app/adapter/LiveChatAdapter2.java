/*
 * Shows live chat messages as rows in a RecyclerView. onCreateViewHolder inflates the
 * element_live_chat layout, and LiveChatHolder finds its views once. onBindViewHolder fills the
 * user name, the comment and an optional time, picks the row background from the user ID and sets
 * the text colors. clearMessages empties the shared list and redraws the rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;
import com.tornevo.core.model.LiveChatModel;
import com.reed.learning.R;
import timber.log.Timber;

import java.util.List;

public class LiveChatAdapter2 extends RecyclerView.Adapter {
    public List<LiveChatModel> messages;
    public final Context context;

    public LiveChatAdapter2(Context context, List<LiveChatModel> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_live_chat, parent, false);
        // Replaces the row's layout params so that the row fills the list's width and is only as
        // tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LiveChatHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveChatHolder chatHolder = (LiveChatHolder) holder;
        LiveChatModel data = messages.get(position);
        Timber.d(data.toString());

        chatHolder.userName.setText(data.getUserName());
        chatHolder.comment.setText(data.getUserComment());

        // Without a posted time the time view is hidden. It is made visible again for a later
        // message that has a time, so a recycled row shows it again.
        if (data.getPostedAt() != null) {
            // Whatever type getPostedAt returns is turned into its string form first, and that
            // string is what ImageUtils formats.
            chatHolder.time.setText(ImageUtils.formatTimestamp(String.valueOf(data.getPostedAt())));
            chatHolder.time.setVisibility(View.VISIBLE);
        } else {
            chatHolder.time.setVisibility(View.GONE);
        }

        // A user ID of "-1" gets the highlight background and any other ID gets white, so a
        // recycled row loses an earlier highlight. A null user ID throws NullPointerException.
        if (data.getUserId().equals("-1")) {
            chatHolder.chatLayout.setBackgroundColor(context.getResources().getColor(R.color.live_chat_highlight));
        } else {
            chatHolder.chatLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        chatHolder.comment.setTextColor(context.getResources().getColor(R.color.black));
        chatHolder.time.setTextColor(context.getResources().getColor(R.color.black));
        chatHolder.userName.setTextColor(context.getResources().getColor(R.color.green_900));
    }

    /**
     * Clears the list object the adapter was given, so the caller's list is emptied too.
     * notifyDataSetChanged then makes the RecyclerView drop every row instead of asking for
     * positions that no longer exist.
     */
    public void clearMessages() {
        this.messages.clear();
        this.notifyDataSetChanged();
    }

    public static class LiveChatHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout chatLayout;
        public TextView comment;
        public TextView time;
        public TextView userName;

        public LiveChatHolder(View view) {
            super(view);
            chatLayout = itemView.findViewById(R.id.live_chat_layout);
            userName = itemView.findViewById(R.id.name);
            comment = itemView.findViewById(R.id.comment);
            // The time view's ID comes from com.razorpay.R, not the app's R class. If no view with
            // that ID exists in element_live_chat, the field is null and binding fails.
            time = itemView.findViewById(com.razorpay.R.id.time);
        }
    }
}
