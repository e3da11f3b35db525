/*
 * Shows social help entries, each as a card with an icon loaded by Glide and a text label. The
 * items live in an AsyncListDiffer, which compares submitted lists on a background thread. The
 * differ's SocialHelpDiffCallback comes from a lazy built with SocialHelpConfigInitializer. A card
 * tap is passed to DispatchClickListener along with the model, the card binding and this adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.listeners.DispatchClickListener;

import com.tornevo.core.model.SocialHelpModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

public final class SocialHelpAdapter extends RecyclerView.Adapter {

    public final Lazy configLazy;
    public final AsyncListDiffer<SocialHelpModel> differ;

    public SocialHelpAdapter() {
        configLazy = LazyKt.lazy(SocialHelpConfigInitializer.INSTANCE);
        // getValue is called here in the constructor, so the callback is built as soon as the
        // adapter is.
        differ = new AsyncListDiffer<SocialHelpModel>(this, (SocialHelpDiffCallback) configLazy.getValue());
    }

    @Override
    public int getItemCount() {
        // The count comes from the differ's current list, which stays empty until a list is
        // submitted to the public differ.
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final SocialHelpViewHolder holder = (SocialHelpViewHolder) viewHolder;
        Intrinsics.checkNotNull(holder, "holder");
        // Bind reads from the same current list as getItemCount, so positions and the count stay
        // consistent.
        final SocialHelpModel model = differ.getCurrentList().get(position);
        final CardItemHolder binding = holder.binding;
        Glide.with(binding.getCardView().getContext()).load(model.getIcon()).into(binding.courseLogo);
        binding.courseTitle.setText(model.getText());
        binding.getCardView().setOnClickListener(new DispatchClickListener(model, binding, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNull(parent, "parent");
        final View inflated = LayoutInflaters.inflateChecked(parent, R.layout.social_help_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)");
        return new SocialHelpViewHolder(inflated);
    }

    public final class SocialHelpViewHolder extends RecyclerView.ViewHolder {

        public final CardItemHolder binding;

        public SocialHelpViewHolder(final View rootView) {
            super(rootView);
            // id tracks the view looked up last, so the error names the missing one
            int id = com.razorpay.R.id.icon;
            final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, com.razorpay.R.id.icon);
            if (image != null) {
                id = com.razorpay.R.id.text;
                final TextView text = (TextView) ViewBindings.findChildViewById(rootView, com.razorpay.R.id.text);
                if (text != null) {
                    // The root must itself be a CardView. Both child views must exist, or the
                    // constructor throws, naming the first one missing; icon is checked before
                    // text.
                    this.binding = new CardItemHolder((CardView) rootView, image, text, 0);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }
}
