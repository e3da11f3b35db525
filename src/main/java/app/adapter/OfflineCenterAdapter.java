/*
 * Lists offline centres by name in cards. onCreateViewHolder inflates the row, checks that the
 * logo, card and name views exist, and wraps them with the LinearLayout root in an
 * OfflineCenterItemBinding. onBindViewHolder sets the centre name and gives the card a click
 * listener built from the adapter and that centre.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.binding.OfflineCenterItemBinding;

import com.tornevo.core.model.OfflineCenterModel;
import com.reed.learning.R;

import java.util.List;

public class OfflineCenterAdapter extends RecyclerView.Adapter {

    public Activity activity;

    public List<OfflineCenterModel> centers;

    public OfflineCenterAdapter(Activity activity, List<OfflineCenterModel> centers) {
        this.centers = centers;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return centers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfflineCenterViewHolder viewHolder = (OfflineCenterViewHolder) holder;
        OfflineCenterModel model = centers.get(position);

        ((TextView) viewHolder.binding.textView).setText(model.getOfflineCenter());
        ((CardView) viewHolder.binding.cardView).setOnClickListener(new ItemClickListener2(this, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.offline_center_item, parent, false);

        // id follows each lookup in the order logo, card, name, so the thrown exception reports
        // the first missing view; all three must exist for a holder to be built.
        int id = R.id.logo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, id);
        if (imageView != null) {
            id = R.id.offlineCenterCard;
            CardView cardView = (CardView) ViewBindings.findChildViewById(v, id);
            if (cardView != null) {
                id = R.id.offlineCenterName;
                TextView textView = (TextView) ViewBindings.findChildViewById(v, id);
                if (textView != null) {
                    // The inflated root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    OfflineCenterItemBinding contentHolder = new OfflineCenterItemBinding((LinearLayout)v, imageView, cardView, textView);
                    return new OfflineCenterViewHolder(contentHolder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    public class OfflineCenterViewHolder extends RecyclerView.ViewHolder {
        public OfflineCenterItemBinding binding;

        public OfflineCenterViewHolder(OfflineCenterItemBinding binding) {
            // The holder's item view is the binding's root, which is the inflated row itself.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
