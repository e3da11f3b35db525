/*
 * Shows a list of course installments in a RecyclerView, one card per entry. The holder resolves
 * its child views once when it is created, and onBindViewHolder fills the number, price and
 * validity text and then styles the card as paid, selectable or neither. Holders are reused across
 * positions, so each bind first calls restoreDefaults and the styling chosen for one row never
 * carries over to the next. The list is read by position on each bind and by size in getItemCount,
 * so it must not change without the adapter being notified.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentItemHolder;
import com.tornevo.core.model.CourseInstallationModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class CourseInstallmentAdapter extends RecyclerView.Adapter {

    /**
     * Held as the constructor received it; each RecyclerView position indexes straight into it.
     */
    public final List<CourseInstallationModel> installments;

    public CourseInstallmentAdapter(List<CourseInstallationModel> installments) {
        this.installments = installments;
    }

    /**
     * Every row uses the same layout, so viewType is ignored and the holder's constructor does the
     * child-view lookup.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseInstallmentAdapter.InstallmentViewHolder(LayoutInflaters.inflateChecked(parent,
                R.layout.course_installment_item_layout, parent, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseInstallmentAdapter.InstallmentViewHolder viewHolder = (CourseInstallmentAdapter.InstallmentViewHolder)holder;
        final CourseInstallationModel item = this.installments.get(position);
        final CommentItemHolder binding = viewHolder.binding;
        String installmentNo = "Installment No : ";
        ((TextView) binding.quaternary).setText(installmentNo + item.getInsNo());
        // Formats with the English-India currency style, so a price comes out with the rupee sign
        // and that locale's digit grouping.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        String price = "Price : ";
        ((TextView) binding.quinary).setText(price + formatter.format(item.getInsPrice()));
        Object validityView = binding.septenary;
        String validity = "Validity : ";
        StringBuilder validityText = (new StringBuilder(validity)).append(item.getInsValidity()).append(' ');
        // The validity string must hold a plain integer, or parseInt throws NumberFormatException.
        // Only values above 1 take the plural, so "3" gives "Validity : 3 months " and "1", "0" or
        // a negative gives "month", each with a trailing space.
        int months = Integer.parseInt(item.getInsValidity());
        String unit;
        if (months > 1) {
            unit = "months";
        } else {
            unit = "month";
        }

        ((TextView)validityView).setText(validityText.append(unit).append(' ').toString());
        // Paid takes priority over selectable. A row that is neither keeps the layout defaults
        // restored here, so a recycled view shows nothing from the previous row.
        viewHolder.restoreDefaults();
        if (item.getInsIspaid() == 1) {
            // A paid row loads the tick into the row's image through Glide and sets a white card;
            // the alpha calls bring every content view to full opacity whatever the layout's own
            // values are.
            Glide.with(binding.getCardView().getContext()).load(R.drawable.tick).into((ImageView)binding.tertiary);
            ((TextView) binding.quaternary).setAlpha(1.0F);
            ((TextView) binding.quinary).setAlpha(1.0F);
            ((TextView) binding.septenary).setAlpha(1.0F);
            ((ImageView) binding.tertiary).setAlpha(1.0F);
            ((CardView) binding.secondary).setCardBackgroundColor(ContextCompat.getColor(binding.getCardView().getContext(), R.color.white));
        } else if (item.getInsCanselect() == 1) {
            Object statusLayout = binding.senary;
            Resources resources = binding.getCardView().getResources();
            // A fresh theme from the card's resources is used to resolve the unpaid drawable; the
            // selectable row also gets full opacity and a blue card.
            Resources.Theme theme = binding.getCardView().getResources().newTheme();
            ((FrameLayout)statusLayout).setBackground(resources.getDrawable(R.drawable.installment_unpaid, theme));
            ((TextView) binding.quaternary).setAlpha(1.0F);
            ((TextView) binding.quinary).setAlpha(1.0F);
            ((TextView) binding.septenary).setAlpha(1.0F);
            ((ImageView) binding.tertiary).setAlpha(1.0F);
            ((CardView) binding.secondary).setCardBackgroundColor(ContextCompat.getColor(binding.getCardView().getContext(), R.color.blue_200));
        }

    }

    public int getItemCount() {
        return this.installments.size();
    }

    /**
     * Caches the item's child views and the look they had straight after inflation, so
     * restoreDefaults can undo any styling from an earlier bind.
     */
    public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final CommentItemHolder binding;
        private final Drawable defaultTick;
        private final Drawable defaultStatusBackground;
        private final ColorStateList defaultCardColor;
        private final float[] defaultAlphas;

        /**
         * Looks up each required child in turn; id always names the view being searched, so if a
         * lookup returns null the exception reports the first view the layout lacks. Defaults are
         * captured here, before any bind has changed them.
         */
        public InstallmentViewHolder(View view) {
            super(view);
            CardView cardView = (CardView) view;
            int id = R.id.leading;
            ImageView leading = (ImageView) ViewBindings.findChildViewById(view, R.id.leading);
            if (leading != null) {
                id = R.id.no;
                TextView no = (TextView) ViewBindings.findChildViewById(view, R.id.no);
                if (no != null) {
                    id = R.id.price;
                    TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                    if (price != null) {
                        id = R.id.status;
                        FrameLayout status = (FrameLayout) ViewBindings.findChildViewById(view, R.id.status);
                        if (status != null) {
                            id = com.razorpay.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                            if (title != null) {
                                this.defaultTick = leading.getDrawable();
                                this.defaultStatusBackground = status.getBackground();
                                this.defaultCardColor = cardView.getCardBackgroundColor();
                                // Order is leading, number, price, title; restoreDefaults reads
                                // these indices in the same order, so both must change together.
                                this.defaultAlphas = new float[] {leading.getAlpha(), no.getAlpha(), price.getAlpha(), title.getAlpha()};
                                this.binding = new CommentItemHolder(cardView, cardView, leading, no, price, status, title);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        private void restoreDefaults() {
            // Clearing the Glide request first stops a tick load started for a previous row from
            // finishing into this reused image after the default drawable is put back.
            Glide.with(itemView.getContext()).clear((ImageView) binding.tertiary);
            ((ImageView) binding.tertiary).setImageDrawable(defaultTick);
            ((FrameLayout) binding.senary).setBackground(defaultStatusBackground);
            ((CardView) binding.secondary).setCardBackgroundColor(defaultCardColor);
            ((ImageView) binding.tertiary).setAlpha(defaultAlphas[0]);
            ((TextView) binding.quaternary).setAlpha(defaultAlphas[1]);
            ((TextView) binding.quinary).setAlpha(defaultAlphas[2]);
            ((TextView) binding.septenary).setAlpha(defaultAlphas[3]);
        }
    }
}
