/*
 * Lists developer option values as numbered text rows, pairing each integer in options with the
 * label at the same index. Each holder checks for its title view and wraps it in a
 * DeveloperOptionBinding.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.callbacks.DeveloperOptionBinding;

import com.reed.learning.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperOptionAdapter extends RecyclerView.Adapter<DeveloperOptionAdapter.DeveloperOptionViewHolder> {
    public final List<Integer> options;

    public final List<String> labels;

    /**
     * labels must hold at least as many entries as options, since the item count comes from
     * options alone.
     */
    public DeveloperOptionAdapter(List<Integer> options, List<String> labels) {
        this.options = options;
        this.labels = labels;
    }

    @NonNull
    @Override
    public DeveloperOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The message string is used only if the inflater returns null.
        return new DeveloperOptionViewHolder(LayoutInflaters.inflateChecked(parent, R.layout.developer_option_layout, parent, false, "from(parent.context).inf\u2026on_layout, parent, false)"));
    }

    @Override
    public void onBindViewHolder(@NonNull DeveloperOptionViewHolder holder, int position) {
        // Numbering is one-based: position 0 with label Cache and option 5 shows 1. Cache - 5.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((TextView) holder.binding.title).setText((position + 1) + ". " + this.labels.get(position) + " - " + this.options.get(position).intValue());
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    public final class DeveloperOptionViewHolder extends RecyclerView.ViewHolder {
        public final DeveloperOptionBinding binding;

        public DeveloperOptionViewHolder(@NonNull final View itemView) {
            super(itemView);
            TextView title = (TextView) ViewBindings.findChildViewById(itemView, com.razorpay.R.id.title);
            // A missing title view fails here with its resource name instead of failing later
            // during binding.
            if (title == null) {
                String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(com.razorpay.R.id.title));
                throw new NullPointerException(message);
            } else {
                binding = new DeveloperOptionBinding((CardView) itemView, title);
            }
        }
    }
}
