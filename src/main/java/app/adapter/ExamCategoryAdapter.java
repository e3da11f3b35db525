/*
 * Shows course categories as cards, each with a circular logo and a name, and gives every card a
 * click handler. The adapter keeps the caller's list by reference, so getItemCount and binding
 * always read its current contents. Changes to the list show up on screen only after the
 * RecyclerView is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseCategoryItem;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ExamCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CourseCategoryItem> categories;
    public ExamCategoryListener listener;

    public ExamCategoryAdapter(Context context, List<CourseCategoryItem> categories, ExamCategoryListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is inflated from element_exam_categories, since the adapter has only one view
        // type.
        View view = ViewInflater.inflate(parent, R.layout.element_exam_categories, parent, false);
        return new ExamCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ExamCategoryViewHolder.
        ExamCategoryViewHolder catHolder = (ExamCategoryViewHolder) holder;
        CourseCategoryItem item = categories.get(position);
        // The logo is cropped to a circle, and the app logo is shown while it loads and again if
        // loading fails.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.app_logo).error(R.drawable.app_logo);
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk, so
        // rows scrolled back into view can reload from the cache.
        Glide.with(context).load(item.getLogo()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into(catHolder.categoryLogo);
        catHolder.categoryText.setText(item.getExamCategory());
        // The click handler gets both this adapter and the bound item, so each rebind replaces the
        // handler of the row's previous item.
        catHolder.categoryCard.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item));
    }

    public interface ExamCategoryListener {
    }

    public class ExamCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryLogo;
        public TextView categoryText;
        public CardView categoryCard;
        public ExamCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryCard = itemView.findViewById(R.id.topicrowcard);
            categoryText = itemView.findViewById(R.id.textviewtopic);
            categoryLogo = itemView.findViewById(R.id.logo);
        }
    }
}
