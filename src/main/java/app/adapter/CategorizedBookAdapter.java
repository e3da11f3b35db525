/*
 * Shows book categories as cards, one per entry in categories, each card displaying its category
 * name. Tapping a card hands this adapter and the bound position to a PositionClickListener, which
 * carries the click on from there.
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

import com.tornevo.core.model.CategorizedBookDataModel;
import com.reed.learning.R;

import java.util.List;

public class CategorizedBookAdapter extends RecyclerView.Adapter {
    public List<CategorizedBookDataModel> categories;
    public CategorizedBookView listener;

    public CategorizedBookAdapter(List<CategorizedBookDataModel> books, CategorizedBookView listener) {
        this.categories = books;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so any change to categories needs a matching notify call
        // before the RecyclerView shows it.
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.card = (CardView) view.findViewById(R.id.categorized_book_card);
            this.title = (TextView) view.findViewById(R.id.categorized_book_title);
            ImageView logo = (ImageView) view.findViewById(R.id.categorized_book_logo);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent,R.layout.category_book_item,parent,false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each card spans the list's width and is
        // only as tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.title.setText(categories.get(position).getCategory());
        // The position is captured at bind time, so after an insertion or removal without a rebind
        // the click refers to the old index.
        viewHolder.card.setOnClickListener(new PositionClickListener(this, position));
    }
}
