/*
 * Shows PDF notes as rows in a RecyclerView; each row either opens its PDF or shows a price with a
 * buy action. The constructor creates the notes list empty, and the field is public and final, so
 * rows appear only after the list is filled in place and the adapter is notified.
 * onCreateViewHolder checks each required child before wrapping them in a ContentBinding and
 * throws naming the first one absent. onBindViewHolder stripes the row, sets the title and picks
 * one of three states from the free and purchased status strings.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;
import app.listeners.ResourceTextBinder;
import app.util.AppUtils;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.reed.learning.R;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public class PdfNotesAdapter extends RecyclerView.Adapter {

    public final List<PDFNotesDynamicListDataModel> notes;
    public final Context context;

    public PdfNotesAdapter(Context context) {
        this.context = context;
        this.notes = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.notes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PdfNoteHolder pdfNoteHolder = (PdfNoteHolder) holder;
        PDFNotesDynamicListDataModel note = this.notes.get(position);
        Timber.d(note.toString());

        // Position parity picks the background: position 0 is white, 1 is grey and 2 is white
        // again.
        switch (position % 2) {
            case 0:
                ((ConstraintLayout) pdfNoteHolder.binding.thirdView).setBackgroundColor(this.context.getResources().getColor(R.color.white));
                break;
            case 1:
                ((ConstraintLayout) pdfNoteHolder.binding.thirdView).setBackgroundColor(this.context.getResources().getColor(R.color.background_list_grey));
                break;
        }

        ((TextView) pdfNoteHolder.binding.subtitleView).setText(note.getTitle());
        ((TextView) pdfNoteHolder.binding.subtitleView).setSelected(true);
        // A free status that AppUtils.isNullOrEmpty reports as null or empty is treated as
        // viewable. Its listener gets 1 as its last argument, while the free-or-purchased case
        // below passes 0.
        if(AppUtils.isNullOrEmpty(note.getFreeStatus())) {
            ResourceTextBinder.setTextFromResource(this.context, R.string.view_pdf, ((TextView) pdfNoteHolder.binding.extraView));
            ((TextView) pdfNoteHolder.binding.extraView).setOnClickListener(new PdfClickListener(this, pdfNoteHolder, note, 1));
            ((TextView) pdfNoteHolder.binding.titleView).setVisibility(View.GONE);

        } else if(Integer.parseInt(note.getFreeStatus()) == 1 || Integer.parseInt(note.getPurchasedStatus()) == 1) {
            // Reached only for a non-empty free status. The free status is parsed first, and the
            // purchased status is parsed only when the free status is not 1. So a free status of
            // "0" with a purchased status of "1" opens the PDF. A non-numeric string throws
            // NumberFormatException.
            ResourceTextBinder.setTextFromResource(this.context, R.string.view_pdf, ((TextView) pdfNoteHolder.binding.extraView));
            ((TextView) pdfNoteHolder.binding.extraView).setOnClickListener(new PdfClickListener(this, pdfNoteHolder, note, 0));
            ((TextView) pdfNoteHolder.binding.titleView).setVisibility(View.GONE);

        } else {
            // A locked note shows the currency label and the price, clears the view-PDF listener a
            // recycled row may still hold, and makes the title view visible as the buy action.
            ((TextView) pdfNoteHolder.binding.extraView).setOnClickListener(null);
            // With a price of "199", the view shows the rs string, a space, then 199. A null price
            // prints as null.
            final String price = note.getPrice();
            ((TextView) pdfNoteHolder.binding.extraView).setText(String.format("%s %s", this.context.getResources().getString(R.string.rs), price));
            ((TextView) pdfNoteHolder.binding.titleView).setVisibility(View.VISIBLE);
        }

        ((TextView) pdfNoteHolder.binding.titleView).setOnClickListener(new ItemClickListener2(this, note));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_notes_dynamic, parent, false);
        // Tracks the child being looked up so a missing one can be reported by name
        int missingId = R.id.pdfNoteDynamicItemBuyButton;
        // Each lookup depends on the one before it succeeding, and missingId is advanced before
        // each lookup, so the throw at the end reports the first view that is absent.
        TextView buyButton = (TextView) ViewBindings.findChildViewById(view, R.id.pdfNoteDynamicItemBuyButton);
        if (buyButton != null) {
            missingId = R.id.pdfNoteDynamicItemImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.pdfNoteDynamicItemImage);
            if (image != null) {
                missingId = R.id.pdfNoteDynamicItemLayout;
                RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.pdfNoteDynamicItemLayout);
                if (itemLayout != null) {
                    missingId = R.id.pdfNoteDynamicItemLinear;
                    LinearLayout itemLinear = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pdfNoteDynamicItemLinear);
                    if (itemLinear != null) {
                        missingId = R.id.pdfNoteDynamicItemName;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.pdfNoteDynamicItemName);
                        if (name != null) {
                            missingId = R.id.pdfNoteDynamicItemViewButton;
                            TextView viewButton = (TextView) ViewBindings.findChildViewById(view, R.id.pdfNoteDynamicItemViewButton);
                            if (viewButton != null) {
                                // The root must be a ConstraintLayout or this cast throws. It
                                // fills both the first and the last ContentBinding argument.
                                ConstraintLayout root = (ConstraintLayout) view;
                                ContentBinding binding = new ContentBinding(root, buyButton, image, itemLayout, itemLinear, name, viewButton, root);
                                return new PdfNoteHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static class PdfNoteHolder extends RecyclerView.ViewHolder {
        public final ContentBinding binding;

        public PdfNoteHolder(ContentBinding binding) {
            // itemView is the binding's rootView when variant is 2 and its footerView otherwise.
            // Either view must be a ConstraintLayout or the cast throws.
            super(binding.variant == 2 ? (ConstraintLayout) binding.rootView : (ConstraintLayout) binding.footerView);
            this.binding = binding;
        }
    }
}
