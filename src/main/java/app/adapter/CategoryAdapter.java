/*
 * Shows course categories as rows, each with a title, a logo image and a button.
 * onCreateViewHolder inflates a row whose holder looks up and checks its child views.
 * onBindViewHolder fills those views from the category at the position and loads the logo through
 * ImageUtils, using the activity as context.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseCategoryItem;
import com.reed.learning.R;

import java.util.List;

import app.binding.CategoryItemBinding;
import app.util.ImageUtils;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<CourseCategoryItem> categories;

    /**
     * The unchecked cast lets the adapter hold a list of any CourseCategoryItem subtype. The
     * adapter reads the caller's list object itself rather than a new one.
     */
    public CategoryAdapter(List<? extends CourseCategoryItem> categories, Activity activity) {
        super();
        this.categories = (List<CourseCategoryItem>) categories;
        this.activity = activity;
    }

    public int getItemCount() {
        return this.categories.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseCategoryItem category = this.categories.get(position);
        CategoryItemBinding binding = ((CategoryViewHolder) holder).binding;
        binding.title.setText(category.getExamCategory());
        // Selecting the title lets a marquee-ellipsized TextView scroll, if the layout uses
        // marquee.
        binding.title.setSelected(true);
        ImageUtils.loadImageUrl(this.activity, binding.thumbnail, category.getLogo());
        // The card's listener is built from the binding alone, while the button's listener gets
        // this adapter and the bound category.
        binding.card.setOnClickListener(new com.amplifyframework.devmenu.a_2(binding));
        binding.button.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, category));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflaters.inflateChecked(parent, R.layout.horizontal_home_course_category_item, parent, false,
                "from(parent.context).inf\u2026gory_item, parent, false)"));
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        // binds the item views, or fails naming the first missing one
        public CategoryViewHolder(View view) {
            super(view);
            // The row's root view must itself be a CardView, or this cast throws. It is passed
            // twice to the binding.
            CardView card = (CardView) view;
            // id always holds the ID of the view being looked up. So if the thumbnail is found but
            // the title is missing, the exception names the title's ID.
            int id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.thumbnail);
            if (thumbnail != null) {
                id = com.razorpay.R.id.title;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    id = R.id.viewButton;
                    Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewButton);
                    if (button != null) {
                        binding = new CategoryItemBinding(card, card, thumbnail, title, button, 0);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
