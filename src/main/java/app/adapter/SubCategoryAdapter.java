/*
 * Lists subcategories as titled cards and reports taps by position. Each bind sets the card's
 * title and a PositionClickListener that holds the adapter and the row's position. Rows are
 * inflated through ViewInflater and sized to fill the list's width.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.CategorizedBookView;
import app.listeners.PositionClickListener;

import com.tornevo.core.model.SubCategoryDataModel;
import com.reed.learning.R;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter {

    public List<SubCategoryDataModel> subCategories;
    public CategorizedBookView listener;

    public SubCategoryAdapter(List<SubCategoryDataModel> subCategories, CategorizedBookView listener) {
        this.subCategories = subCategories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() { 
        return subCategories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder viewHolder = (SubCategoryViewHolder)holder;
        viewHolder.title.setText(subCategories.get(position).getSubCategory());
        // The position is captured at bind time, so after items move or are removed the list must
        // be rebound through the adapter's notify calls for the stored position to match the item.
        viewHolder.card.setOnClickListener(new PositionClickListener(this, position));
   }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate2(parent, R.layout.category_book_item, parent, false);
        // The layout params are replaced so each row spans the full width and wraps its height,
        // whatever the inflated layout declared.
        v.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new SubCategoryViewHolder(v);
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CardView card;

        public SubCategoryViewHolder(View view) {
            super(view);
            // itemView is the view just passed to super, so these lookups search the inflated row.
            title = (TextView) itemView.findViewById(R.id.categorized_book_title);
            card = (CardView) itemView.findViewById(R.id.categorized_book_card);
            ImageView logo = (ImageView) itemView.findViewById(R.id.categorized_book_logo);
        }
    }

}
