/*
 * Shows study materials in a RecyclerView in two row styles, picked by whether the entry has an
 * image. getItemViewType decides the style, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder sets texts, visibility and click listeners from the entry's price, free,
 * purchased and demo-PDF fields. Click handling lives in listener objects that receive the holder,
 * the entry and a small kind number, and both holder types expose this adapter. The context passed
 * in is used for Glide loads and for every resource lookup during binding.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding2;
import app.binding.ScreenProvider;
import app.listeners.ResourceTextBinder;
import app.util.AppUtils;
import com.tornevo.core.model.StudyModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.reed.learning.R;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class StudyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Applied as the selected state of the title in plain rows.
     */
    public boolean highlightSelected;
    /**
     * Read by position in every callback; getItemViewType and onBindViewHolder both index into it.
     */
    public List<StudyModel> studies;

    public StudyAdapter2(Context context, List<StudyModel> studies, boolean highlightSelected) {
        this.context = context;
        this.studies = studies;
        this.highlightSelected=highlightSelected;
    }


    @Override
    public int getItemCount() {
        return studies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with a non-empty image use the card layout (type 1); the rest use the plain list
        // layout (type 0).
        if (!AppUtils.isNullOrEmpty(this.studies.get(position).getImage())) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if(viewType == 1) {
            View view = layoutInflater.inflate(R.layout.element_pdf_product, parent, false);

            // id is moved to each child before it is looked up, so if any required child is absent
            // the exception names that one; the holder is returned only when all seven are
            // present.
            int id = R.id.buy;
            Button buy = (Button) ViewBindings.findChildViewById(view, R.id.buy);
            if (buy != null) {
                id = R.id.demo;
                Button demo = (Button) ViewBindings.findChildViewById(view, R.id.demo);
                if (demo != null) {
                    id = com.razorpay.R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                    if (image != null) {
                        CardView cardView = (CardView) view;
                        id = R.id.price;
                        TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (price != null) {
                            id = R.id.share_layout;
                            LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout);
                            if (shareLayout != null) {
                                id = com.razorpay.R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                                if (title != null) {
                                    id = R.id.view;
                                    Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.view);
                                    if (viewButton != null) {
                                        ScreenProvider itemBinding = new ScreenProvider(cardView, buy, demo, image,
                                                cardView, price, shareLayout, title, viewButton);
                                        return new PaidStudyViewHolder(itemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
            throw new NullPointerException(message);
        } else if (viewType == 0) {
            // Plain rows inflate through the binding's own helper instead of a manual lookup.
            MultiLayoutBinding2 itemBinding = MultiLayoutBinding2.inflatePdfItem(layoutInflater, parent, false);
            return new StudyViewHolder(itemBinding);
        }
        MultiLayoutBinding2 itemBinding = MultiLayoutBinding2.inflatePdfItem(layoutInflater, parent, false);
        return new StudyViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Recomputed from the entry, which also chose the holder type in onCreateViewHolder, so
        // the casts below match.
        int viewType = getItemViewType(position);

        Timber.d(this.studies.get(position).toString());

        if (viewType == 1) {

            PaidStudyViewHolder paidStudyViewHolder = (PaidStudyViewHolder) holder;

            StudyModel studyModel = studies.get(position);
            ((TextView) paidStudyViewHolder.binding.labelView).setText(studyModel.getTitle());
            Glide.with(context).load(studyModel.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) paidStudyViewHolder.binding.secondView);

            // The price is hidden when missing, empty or exactly "0"; otherwise it gets a rupee
            // prefix, so "499" shows as "₹ 499".
            if (AppUtils.isNullOrEmpty(studyModel.getPrice()) || studyModel.getPrice().equals("0")) {
                ((TextView) paidStudyViewHolder.binding.textView).setVisibility(View.GONE);
            } else {
                ((TextView) paidStudyViewHolder.binding.textView).setVisibility(View.VISIBLE);
                ((TextView) paidStudyViewHolder.binding.textView).setText("₹ " + studyModel.getPrice());
            }

            // A free or purchased entry shows footerView and hides infoView; anything else shows
            // infoView only. Both checks put the constant first, so a null status counts as not
            // "1". Below, footerView, infoView and the demo button get listeners of kinds 0, 1 and
            // 2.
            if ("1".equals(studyModel.getFreeStatus())) {
                ((Button) paidStudyViewHolder.binding.infoView).setVisibility(View.GONE);
                ((Button) paidStudyViewHolder.binding.footerView).setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(studyModel.getPurchasedStatus())) {
                    ((Button) paidStudyViewHolder.binding.infoView).setVisibility(View.GONE);
                    ((Button) paidStudyViewHolder.binding.footerView).setVisibility(View.VISIBLE);
                } else {
                    ((Button) paidStudyViewHolder.binding.infoView).setVisibility(View.VISIBLE);
                    ((Button) paidStudyViewHolder.binding.footerView).setVisibility(View.GONE);
                }
            }

            ((Button) paidStudyViewHolder.binding.footerView).setOnClickListener(new StudyClickListener(paidStudyViewHolder, studyModel, 0));

            ((Button) paidStudyViewHolder.binding.infoView).setOnClickListener(new StudyClickListener(paidStudyViewHolder, studyModel, 1));

            // The demo button appears only when the entry has a demo PDF; its listener is attached
            // either way, but a GONE view receives no taps.
            if (AppUtils.isNullOrEmpty(studyModel.getDemoPdf())) {
                ((Button) paidStudyViewHolder.binding.imageView).setVisibility(View.GONE);
            } else {
                ((Button) paidStudyViewHolder.binding.imageView).setVisibility(View.VISIBLE);
            }

            ((Button) paidStudyViewHolder.binding.imageView).setOnClickListener(new StudyClickListener(paidStudyViewHolder, studyModel, 2));

        } else if (viewType == 0) {

            StudyViewHolder studyViewHolder = (StudyViewHolder) holder;

            StudyModel studyModel = studies.get(position);

            // Alternate the row background colour
            switch (position % 2) {
                // position is never negative, so position % 2 is 0 or 1: even rows are white and
                // odd rows grey, e.g. position 3 gives grey.
                case 0:
                    LayoutColorHelper.setBackgroundFromColor(context, R.color.white, (LinearLayout) studyViewHolder.binding.thumbnailView);
                    break;
                case 1:
                    LayoutColorHelper.setBackgroundFromColor(context, R.color.background_list_grey, (LinearLayout) studyViewHolder.binding.thumbnailView);
                    break;
            }

            ((TextView) studyViewHolder.binding.statusText).setText(studyModel.getTitle());
            ((TextView)studyViewHolder.binding.statusText).setSelected(highlightSelected);

            // A set freeStatus must parse as an integer, and purchasedStatus is parsed only when
            // freeStatus is not 1 because || short-circuits; a non-numeric or null value reaching
            // parseInt throws NumberFormatException.
            if (studyModel.getFreeStatus() != null) {
                // Free or purchased: the footer offers the PDF through listener kind 0 and
                // relativeLayout is hidden.
                if (Integer.parseInt(studyModel.getFreeStatus()) == 1 || Integer.parseInt(studyModel.getPurchasedStatus()) == 1) {
                    ResourceTextBinder.setTextFromResource(context, R.string.view_pdf, (TextView) studyViewHolder.binding.footerLayout);
                    ((TextView) studyViewHolder.binding.footerLayout).setOnClickListener(new StudyMaterialClickListener(studyViewHolder, studyModel, 0));
                    ((TextView) studyViewHolder.binding.relativeLayout).setVisibility(View.GONE);
                } else {
                    // The unpaid footer's listener is cleared, so a recycled row drops the earlier
                    // row's view-PDF listener.
                    ((TextView) studyViewHolder.binding.footerLayout).setOnClickListener(null);
                    // Unpaid rows show the currency string from resources, a space and the raw
                    // price, so a price "250" reads as that string followed by " 250".
                    String price = studyModel.getPrice();
                    ((TextView) studyViewHolder.binding.footerLayout).setText(context.getResources().getString(R.string.rs) + " " + price);
                    ((TextView) studyViewHolder.binding.relativeLayout).setVisibility(View.VISIBLE);
                }
            } else {
                // No free status at all is handled like a free entry, except that the footer's
                // listener gets kind 1 instead of 0.
                ResourceTextBinder.setTextFromResource(context, R.string.view_pdf, (TextView) studyViewHolder.binding.footerLayout);
                ((TextView) studyViewHolder.binding.footerLayout).setOnClickListener(new StudyMaterialClickListener(studyViewHolder, studyModel, 1));
                ((TextView) studyViewHolder.binding.relativeLayout).setVisibility(View.GONE);
            }

            ((TextView) studyViewHolder.binding.relativeLayout).setOnClickListener(new StudyMaterialClickListener(studyViewHolder, studyModel, 2));

            // The demo row is shown only for a non-empty demo PDF; its listener (kind 3) is set
            // regardless, as is the kind 2 listener on relativeLayout for every row.
            if (AppUtils.isNullOrEmpty(studyModel.getDemoPdf())) {
                ((LinearLayout) studyViewHolder.binding.contentLayout).setVisibility(View.GONE);
            } else {
                ((LinearLayout) studyViewHolder.binding.contentLayout).setVisibility(View.VISIBLE);
            }

            ((LinearLayout) studyViewHolder.binding.contentLayout).setOnClickListener(new StudyMaterialClickListener(studyViewHolder, studyModel, 3));

            // Check if both contentLayout and relativeLayout are visible
            if (((LinearLayout) studyViewHolder.binding.contentLayout).getVisibility() == View.VISIBLE
                    && ((TextView) studyViewHolder.binding.relativeLayout).getVisibility() == View.VISIBLE) {
                // Get the screen-specific dimensions from resources
                int width = context.getResources().getDimensionPixelSize(R.dimen.dp80);
                // Both sizes come from dimension resources converted to pixels, so they scale with
                // screen density.
                int height = context.getResources().getDimensionPixelSize(R.dimen.dp25);

                // Create new LayoutParams with dynamic width, height, and margin top
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);  // Align to start (left)
                // BELOW relies on the subtitle view having an id, and these rules only take effect
                // while relativeLayout's parent is a RelativeLayout.
                params.addRule(RelativeLayout.BELOW, ((LinearLayout) studyViewHolder.binding.subtitleText).getId());  // Below the subtitle view
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp5);  // Add some top margin

                // Apply the new layout parameters to relativeLayout
                ((TextView) studyViewHolder.binding.relativeLayout).setLayoutParams(params);
            }
        }
    }

    public class PaidStudyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Exposes the enclosing adapter to code that is handed just the holder.
         */
        public final StudyAdapter2 adapter = StudyAdapter2.this;
        public ScreenProvider binding;

        public PaidStudyViewHolder(ScreenProvider screenProvider) {
            // The binding's card is the item view that RecyclerView recycles.
            super(screenProvider.getCardView());
            this.binding = screenProvider;

        }
    }

    public class StudyViewHolder extends RecyclerView.ViewHolder {

        public final StudyAdapter2 adapter = StudyAdapter2.this;
        public MultiLayoutBinding2 binding;

        public StudyViewHolder(MultiLayoutBinding2 multiLayoutBinding) {
            // The plain row's root is the binding's LinearLayout.
            super(multiLayoutBinding.getLinearRoot());
            this.binding = multiLayoutBinding;
        }
    }
}
