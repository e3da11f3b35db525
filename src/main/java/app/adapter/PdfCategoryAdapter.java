/*
 * Lists PDF note categories as cards, each with a title and a view button, and can open the screen
 * for a chosen category. onCreateViewHolder resolves the card's child views into a
 * CourseSearchBinding. onBindViewHolder shows the category name and gives the card and the button
 * a PdfNotesClickListener each. openCategory starts PDFDynamicCategoryActivity from the stored
 * MainActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

import app.binding.CourseSearchBinding;

import java.util.List;

public class PdfCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference and read by position, so any change to the list needs an adapter
     * notification.
     */
    public List<PDFNotesDynamicDataModel> categories;
    public MainActivity activity;


    public PdfCategoryAdapter(List<PDFNotesDynamicDataModel> categories, MainActivity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_home_study_material_item, parent, false);
        // Holds the id about to be checked, so the thrown message names the first missing view.
        int missingId = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            // The inflated root must be a CardView; it is passed to the binding both as the root
            // and as the card.
            CardView root = (CardView) view;
            missingId = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
            if (thumbnail != null) {
                missingId = com.razorpay.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    missingId = R.id.viewButton;
                    Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.viewButton);
                    if (viewButton != null) {
                        CourseSearchBinding binding = new CourseSearchBinding(root, description, root, thumbnail, title, viewButton);
                        return new PdfCategoryViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PdfCategoryViewHolder holder = (PdfCategoryViewHolder) viewHolder;
        PDFNotesDynamicDataModel category = this.categories.get(position);
        holder.binding.titleView.setText(category.getCategory());
        // A TextView needs the selected state to scroll as a marquee when its layout asks for
        // marquee ellipsizing.
        holder.binding.titleView.setSelected(true);
        // The card and the button get separate listeners that differ only in their last argument:
        // 0 for the card and 1 for the button.
        holder.binding.cardView.setOnClickListener(new PdfNotesClickListener(this, category, 0));
        holder.binding.viewButton.setOnClickListener(new PdfNotesClickListener(this, category, 1));
    }

    public final void openCategory(PDFNotesDynamicDataModel studyMaterialDataModel) {
        // The started activity receives the category name as its only extra, under the key
        // "category".
        Intent intent = new Intent(this.activity, PDFDynamicCategoryActivity.class);
        intent.putExtra("category", studyMaterialDataModel.getCategory());
        this.activity.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return this.categories.size();
    }


    public class PdfCategoryViewHolder extends RecyclerView.ViewHolder {
        public CourseSearchBinding binding;

        public PdfCategoryViewHolder(CourseSearchBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

}
