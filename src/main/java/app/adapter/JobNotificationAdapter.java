/*
 * Shows job notifications as rows, with null entries in the list drawn as a loading row.
 * getItemViewType maps null to type 1 and any item to type 0, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills only the notification rows: the title, a tap on the card
 * that opens the link and a tap on the footer that shares it. The type and activity set at
 * construction are read by JobNotificationClickListener to build the share text and start screens.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.JobNotification;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ScreenProvider;
import app.callbacks.DeveloperOptionBinding;
import androidx.viewbinding.ViewBindings;

public class JobNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and the reference never changes; rows come from whatever is added to this list,
     * with null entries standing for the loading row.
     */
    public final List<JobNotification> items = new ArrayList<>();
    public final int type;
    public final Activity activity;

    public JobNotificationAdapter(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [job, job, null] gives types 0, 0, 1, so the last position gets a
        // LoadingViewHolder.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows fail this check and receive no binding.
        if(holder instanceof JobNotificationViewHolder){
            JobNotificationViewHolder viewHolder = (JobNotificationViewHolder) holder;

            JobNotification item = items.get(position);

            ((TextView) viewHolder.binding.textView).setText(item.getTitle());

            ((LinearLayout) viewHolder.binding.cardView).setOnClickListener(new JobNotificationClickListener(this, item, 0));
            ((LinearLayout) viewHolder.binding.footerView).setOnClickListener(new JobNotificationClickListener(this, item, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Type 0 uses the notes_list_content layout; any other type, 1 in the mapping above,
            // uses the loading layout.
            View view = ViewInflater.inflate( parent, R.layout.notes_list_content, parent, false);
            return new JobNotificationViewHolder(view);
        } else {
            View view = ViewInflater.inflate( parent, R.layout.recycler_item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    public static class JobNotificationViewHolder extends RecyclerView.ViewHolder {
        public final ScreenProvider binding;

        public JobNotificationViewHolder(View v) {
            super(v);
            // id of the view being looked up, reported if it is missing
            int id = com.razorpay.R.id.icon;
            // Each view is looked up in turn, and the next lookup runs only if the previous one
            // found its view; id is updated before every lookup, so it always names the view being
            // sought.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(v, com.razorpay.R.id.icon);
            if (icon != null) {
                id = R.id.info_button;
                LinearLayout infoButton = (LinearLayout) ViewBindings.findChildViewById(v, R.id.info_button);
                if (infoButton != null) {
                    // The row's root view is cast to LinearLayout, so the layout's root must be
                    // one, or a ClassCastException is thrown.
                    LinearLayout root = (LinearLayout) v;
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(v, R.id.name);
                    if (name != null) {
                        id = R.id.share;
                        ImageButton share = (ImageButton) ViewBindings.findChildViewById(v, R.id.share);
                        if (share != null) {
                            id = R.id.share_layout;
                            LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.share_layout);
                            if (shareLayout != null) {
                                id = R.id.share_tv;
                                TextView shareText = (TextView) ViewBindings.findChildViewById(v, R.id.share_tv);
                                if (shareText != null) {
                                    id = R.id.study_item_view_Btn;
                                    TextView viewButton = (TextView) ViewBindings.findChildViewById(v, R.id.study_item_view_Btn);
                                    if (viewButton != null) {
                                        // Reached only when all seven child views exist; the
                                        // return then skips the throw below.
                                        binding = new ScreenProvider(root, icon, infoButton, root, name, share, shareLayout,
                                                shareText, viewButton);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Control reaches this point when any lookup returned null. For example, a missing
            // share button leaves id at R.id.share, so the message ends with that view's resource
            // name.
            String resourceName = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View v) {
            super(v);
            // Binds the loading layout; the returned object is not kept.
            DeveloperOptionBinding.bind(v);
        }
    }

}
