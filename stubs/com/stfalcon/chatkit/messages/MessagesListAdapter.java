// Stand-in replacement for the ChatKit library (com.github.stfalcon:chatkit), not the real library.
package com.stfalcon.chatkit.messages;

import android.graphics.Color;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Adapter of a {@link MessagesList}. Items are kept newest first (the list lays them out from the
 * bottom): messages, with a date header after the oldest message of each day. Messages whose
 * user id equals the sender id are shown on the right, the others on the left.
 */
public class MessagesListAdapter<MESSAGE extends IMessage>
        extends RecyclerView.Adapter<MessagesListAdapter.ItemHolder> {

    private static final int VIEW_TYPE_DATE_HEADER = 130;
    private static final int VIEW_TYPE_INCOMING = 131;
    private static final int VIEW_TYPE_OUTGOING = -131;

    protected final List<Wrapper> items = new ArrayList<>();
    private final String senderId;
    private final ImageLoader imageLoader;
    private final SparseArray<OnMessageViewClickListener<MESSAGE>> viewClickListeners = new SparseArray<>();

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.imageLoader = imageLoader;
    }

    /**
     * Adds older messages at the oldest end. {@code reverse} says the list is ordered oldest
     * first, so it is reversed before adding.
     */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages.isEmpty()) {
            return;
        }
        List<MESSAGE> ordered = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(ordered);
        }
        if (!items.isEmpty()) {
            int last = items.size() - 1;
            Object tail = items.get(last).item;
            if (tail instanceof Date
                    && DateFormatter.isSameDay((Date) tail, ordered.get(0).getCreatedAt())) {
                items.remove(last);
                notifyItemRemoved(last);
            }
        }
        int oldSize = items.size();
        for (int i = 0; i < ordered.size(); i++) {
            MESSAGE message = ordered.get(i);
            items.add(new Wrapper<>(message));
            if (i + 1 >= ordered.size()
                    || !DateFormatter.isSameDay(message.getCreatedAt(), ordered.get(i + 1).getCreatedAt())) {
                items.add(new Wrapper<>(message.getCreatedAt()));
            }
        }
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    /** Removes every item. */
    public void clear() {
        if (!items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /** Calls the listener when the view with this id inside a message is clicked. */
    public void registerViewClickListener(int viewId, OnMessageViewClickListener<MESSAGE> listener) {
        viewClickListeners.append(viewId, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position).item;
        // Every message gets a text row here. The library gives messages that implement its image
        // content type an image row with its own view type.
        if (item instanceof IMessage) {
            IMessage message = (IMessage) item;
            boolean outgoing = message.getUser() != null && senderId != null
                    && senderId.equals(message.getUser().getId());
            return outgoing ? VIEW_TYPE_OUTGOING : VIEW_TYPE_INCOMING;
        }
        return VIEW_TYPE_DATE_HEADER;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Wrapper wrapper = items.get(position);
        if (wrapper.item instanceof IMessage) {
            final MESSAGE message = (MESSAGE) wrapper.item;
            holder.text.setText(message.getText());
            holder.time.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
            if (holder.avatar != null) {
                String avatar = message.getUser() == null ? null : message.getUser().getAvatar();
                boolean hasAvatar = avatar != null && !avatar.isEmpty() && imageLoader != null;
                holder.avatar.setVisibility(hasAvatar ? View.VISIBLE : View.GONE);
                if (hasAvatar) {
                    imageLoader.loadImage(holder.avatar, avatar, null);
                }
            }
            for (int i = 0; i < viewClickListeners.size(); i++) {
                final OnMessageViewClickListener<MESSAGE> listener = viewClickListeners.valueAt(i);
                View target = holder.itemView.findViewById(viewClickListeners.keyAt(i));
                if (target != null) {
                    target.setOnClickListener(v -> listener.onMessageViewClick(v, message));
                }
            }
        } else {
            // Headers always use this fixed pattern, whereas the library lets a date headers
            // formatter set on the adapter produce the header text.
            holder.text.setText(DateFormatter.format((Date) wrapper.item, "d MMMM yyyy"));
        }
    }

    /** One item of the list: a message or a date header (a {@link Date}). */
    public static class Wrapper<DATA> {
        public DATA item;
        /**
         * Nothing in this stub reads or sets isSelected. The library uses it in its selection mode
         * to mark and count the chosen messages.
         */
        public boolean isSelected;

        Wrapper(DATA item) {
            this.item = item;
        }
    }

    /** Row of the list: a bubble with the text and the time, or a date header. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView time;
        final ImageView avatar;

        /**
         * The row is built in code with fixed padding, text sizes and bubble colours. The library
         * instead inflates its default message and date header layouts and styles them from the
         * list's attributes.
         */
        ItemHolder(ViewGroup parent, int viewType) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            float density = parent.getResources().getDisplayMetrics().density;
            int pad = (int) (8 * density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            text = new TextView(parent.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == VIEW_TYPE_DATE_HEADER ? 12 : 15);
            if (viewType == VIEW_TYPE_DATE_HEADER) {
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                row.addView(text);
                time = new TextView(parent.getContext());
                avatar = null;
                return;
            }
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(viewType == VIEW_TYPE_OUTGOING ? Gravity.END : Gravity.START);
            avatar = new ImageView(parent.getContext());
            int size = (int) (32 * density);
            LinearLayout bubble = new LinearLayout(parent.getContext());
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(pad, pad / 2, pad, pad / 2);
            bubble.setBackgroundColor(viewType == VIEW_TYPE_OUTGOING
                    ? Color.rgb(0xD8, 0xEE, 0xFF) : Color.rgb(0xEE, 0xEE, 0xEE));
            bubble.addView(text);
            time = new TextView(parent.getContext());
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            bubble.addView(time);
            if (viewType == VIEW_TYPE_INCOMING) {
                row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            }
            row.addView(bubble);
        }
    }

    public interface OnMessageViewClickListener<MESSAGE extends IMessage> {
        void onMessageViewClick(View view, MESSAGE message);
    }
}
