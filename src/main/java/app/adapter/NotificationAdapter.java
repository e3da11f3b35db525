/*
 * Lists notifications in a RecyclerView, one card per item showing the title, the message and,
 * when present, the time it was sent. onCreateViewHolder inflates the card and looks up its child
 * views before wrapping them in a CommentItemHolder, failing at once if any is absent.
 * onBindViewHolder fills the card and attaches a PositionClickListener that carries the row's
 * position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentItemHolder;
import app.model.NotificationItem;
import app.listeners.PositionClickListener;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.reed.learning.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<NotificationItem> items;

    public NotificationAdapter(Activity activity, List<NotificationItem> items){
        this.activity = activity;
        // Copies the list, so later changes to the caller's list do not reach the adapter; a null
        // argument throws here.
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        // The null check gives 0 for a null list, which the constructor itself never stores.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        // The position is fixed when the row is bound and handed, with this adapter, to the row's
        // PositionClickListener.
        NotificationItem model = items.get(position);

        ((TextView) viewHolder.binding.title).setText(model.title);
        ((TextView) viewHolder.binding.message).setText(model.message);
        // The timestamp is read as decimal epoch milliseconds, and text that is not a number makes
        // parseLong throw NumberFormatException. The pattern gives day-month-year and a 12-hour
        // clock with an AM/PM marker, in the device's default time zone.
        if(model.timestamp != null && !model.timestamp.isEmpty()){
            ((TextView) viewHolder.binding.date).setText(new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date(Long.parseLong(model.timestamp))));
        }

        ((CardView) viewHolder.binding.body).setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated with the parent for its layout parameters but not attached, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.element_notification, parent,false);

        // Binds the item's child views; a missing one fails with its resource name
        int id = R.id.body;
        // id tracks the lookup in progress, so a failure names the first missing child: if the
        // body is found but the date is not, the message names R.id.date.
        LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.body);
        if (bodyLayout != null) {
            id = R.id.date;
            TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.date);
            if (dateView != null) {
                // The card root fills two slots of the binding.
                CardView cardView = (CardView) view;
                id = com.razorpay.R.id.message;
                TextView messageView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.message);
                if (messageView != null) {
                    id = R.id.notification_image;
                    CircularImageView imageView = (CircularImageView) ViewBindings.findChildViewById(view, R.id.notification_image);
                    if (imageView != null) {
                        id = com.razorpay.R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                        if (titleView != null) {
                            CommentItemHolder binding = new CommentItemHolder(cardView, bodyLayout, dateView, cardView, messageView, imageView, titleView);
                            NotificationViewHolder viewHolder = new NotificationViewHolder(binding);
                            return viewHolder;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * The card root of the binding becomes itemView.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public CommentItemHolder binding;

        public NotificationViewHolder(CommentItemHolder binding) {
            super(binding.getCardView());
            this.binding = binding;
        }
    }
}
