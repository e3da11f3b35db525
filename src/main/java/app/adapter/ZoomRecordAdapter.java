/*
 * Lists recorded sessions with title, date text and thumbnail, and makes part of each row
 * clickable through an ItemClickListener2 built from this adapter and the record.
 * onCreateViewHolder checks every required child of the inflated row and wraps them, with the
 * root, in a CommentItemHolder. The view holder keeps that object, and onBindViewHolder fills it
 * from the ZoomRecordModel at that position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CommentItemHolder;
import app.contract.ZoomRecordView;
import app.util.ImageUtils;

import com.tornevo.core.model.ZoomRecordModel;
import com.reed.learning.R;

import java.util.List;

public class ZoomRecordAdapter extends RecyclerView.Adapter {
    public List<ZoomRecordModel> videos;
    public Activity activity;
    public ZoomRecordView recordListener;

    public ZoomRecordAdapter(final Activity activity, final List<ZoomRecordModel> list) {
        this.videos = list;
        this.activity = activity;
        // The activity must implement ZoomRecordView; otherwise this cast throws a
        // ClassCastException when the adapter is built.
        this.recordListener = ((ZoomRecordView) activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.element_zoom_record, viewGroup, false);
        // Lookups run in the order data layout, icon, layout, time, title, watch. missingId is
        // advanced before each one, so the exception names the first view that is absent.
        int missingId = R.id.data_layout;
        LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.data_layout);
        if (dataLayout != null) {
            missingId = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.icon);
            if (icon != null) {
                missingId = R.id.layout;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
                if (layout != null) {
                    missingId = com.razorpay.R.id.time;
                    TextView time = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.time);
                    if (time != null) {
                        missingId = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            missingId = R.id.watch;
                            LinearLayout watch = (LinearLayout) ViewBindings.findChildViewById(view, R.id.watch);
                            if (watch != null) {
                                // The inflated root itself must be a LinearLayout for this cast to
                                // succeed.
                                LinearLayout root = (LinearLayout) view;
                                CommentItemHolder commentItemHolder = new CommentItemHolder(root, dataLayout, icon, layout, time, title, watch);
                                return new ZoomRecordViewHolder(commentItemHolder);
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public int getItemCount() {
        return this.videos.size();
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final ZoomRecordViewHolder myViewHolder = (ZoomRecordViewHolder) viewHolder;
        // The binding's generic fields are cast to their view types here: senary gets the title,
        // quaternary the date and time text, tertiary the thumbnail, and quinary the click
        // listener.
        final ZoomRecordModel model = videos.get(n);
        ((TextView) myViewHolder.binding.senary).setText(model.getTitle());
        ((TextView) myViewHolder.binding.quaternary).setText(model.getDatetime());
        ImageUtils.loadImageUrl(this.activity, (ImageView) myViewHolder.binding.tertiary, model.getThumbnail());
        ((LinearLayout) myViewHolder.binding.quinary).setOnClickListener(new ItemClickListener2(this, model));
    }

    public static class ZoomRecordViewHolder extends RecyclerView.ViewHolder {
        public CommentItemHolder binding;

        public ZoomRecordViewHolder(final CommentItemHolder commentItemHolder) {
            // The holder's item view is the binding's root layout.
            super(commentItemHolder.getLinearLayoutRoot());
            this.binding = commentItemHolder;
        }
    }
}
