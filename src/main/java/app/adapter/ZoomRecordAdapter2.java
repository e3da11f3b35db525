/*
 * Lists Zoom sessions as rows with a thumbnail, a title and a "live at" time. The constructor
 * takes the activity as the ZoomRecordView listener. onCreateViewHolder inflates
 * element_zoom_upcoming, resolves the icon, title and upcoming_text views in that order, and wraps
 * them in a MultiLayoutBinding. onBindViewHolder fills those views from the model, and no click
 * listeners are set here.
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

import app.binding.MultiLayoutBinding;
import app.contract.ZoomRecordView;
import app.util.ImageUtils;
import com.tornevo.core.model.ZoomRecordModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class ZoomRecordAdapter2 extends RecyclerView.Adapter {
    
    public List<ZoomRecordModel> items;
    public ZoomRecordView listener;
    public Activity activity;

    public ZoomRecordAdapter2(Activity activity, List<ZoomRecordModel> zoomRecordModels) {
        this.items = zoomRecordModels;
        this.activity = activity;
        // The activity must implement ZoomRecordView, or this cast throws ClassCastException.
        listener = (ZoomRecordView)activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZoomRecordViewHolder viewHolder = (ZoomRecordViewHolder) holder;
        ZoomRecordModel model = items.get(position);

        ((TextView)viewHolder.binding.thirdView).setText(model.getTitle());
        ((TextView)viewHolder.binding.fifthView).setText(activity.getResources().getString(R.string.live_at)+" "+ model.getDatetime());
        // secondView is cast to ImageView here, and the model's thumbnail URL is loaded into it.
        ImageUtils.loadImageUrl(activity, (ImageView) viewHolder.binding.secondView, model.getThumbnail());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.element_zoom_upcoming, parent, false);
        // i tracks the id being checked, so the exception names the first missing view. The icon
        // and title ids come from com.razorpay.R, and upcoming_text comes from the app's R.
        int i = com.razorpay.R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root is cast to LinearLayout and passed to the binding twice.
            LinearLayout linearLayout = (LinearLayout) view;
            i = com.razorpay.R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.upcoming_text;
                TextView upcomingTextView = (TextView) ViewBindings.findChildViewById(view, i);
                if (upcomingTextView != null) {
                    return new ZoomRecordViewHolder(new MultiLayoutBinding(linearLayout, imageView, linearLayout, textView, upcomingTextView));
                }
            }
        }
        // The view is reached only when a lookup failed, and i still holds that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static class ZoomRecordViewHolder extends RecyclerView.ViewHolder {
        public MultiLayoutBinding binding;

        public ZoomRecordViewHolder(MultiLayoutBinding view) {
            // The holder's item view is the binding's root LinearLayout.
            super(view.getLinearLayout());
            this.binding = view;
        }
    }

}
