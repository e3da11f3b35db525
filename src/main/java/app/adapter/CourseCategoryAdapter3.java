/*
 * Shows course categories in a RecyclerView, one card per item of the supplied list, each with a
 * round logo and the category name. onCreateViewHolder inflates the row and wraps it in
 * CourseCategoryViewHolder, which looks up the card, text and image views once. onBindViewHolder
 * then fills those views from the item at the position and attaches a click handler built from
 * this adapter and that item. The adapter holds the caller's list itself, so the list's size at
 * each getItemCount call sets the row count.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseCategoryItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.reed.learning.R;

import java.util.List;

public class CourseCategoryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<CourseCategoryItem> courseCategories;
    public CourseCategoryListener listener;

    /**
     * Declares no methods; the adapter only stores the instance passed to the constructor.
     */
    public interface CourseCategoryListener {
    }

    public CourseCategoryAdapter3(Context context, List<CourseCategoryItem> courseCategories, CourseCategoryListener listener) {
        this.context = context;
        this.courseCategories = courseCategories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.courseCategories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, parent, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the parent's width and
        // takes its content's height.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CourseCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseCategoryViewHolder vh = (CourseCategoryViewHolder) holder;
        CourseCategoryItem courseCategoryItem = this.courseCategories.get(position);
        // Glide crops the logo to a circle and shows the app logo while loading or if the load
        // fails; DiskCacheStrategy.ALL caches both the source image and the transformed result.
        Glide.with(this.context).load(courseCategoryItem.getLogo())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.app_logo).error(R.drawable.app_logo))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.logo);
        vh.topicText.setText(courseCategoryItem.getExamCategory());
        vh.card.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, courseCategoryItem));
    }

    public static class CourseCategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView topicText;
        public ImageView logo;

        public CourseCategoryViewHolder(View itemView) {
            super(itemView);
            this.card = (CardView) this.itemView.findViewById(R.id.topicrowcard);
            this.topicText = (TextView) this.itemView.findViewById(R.id.textviewtopic);
            this.logo = (ImageView) this.itemView.findViewById(R.id.logo);
        }
    }
}
