/*
 * Lists course categories as cards, each with a round logo, the category name and an optional
 * animated badge. Rows reuse the alltopicrow layout. CourseCategoryViewHolder caches the card,
 * text, logo and badge views, and onBindViewHolder fills them from the CourseCategoryItem at that
 * position. Logo and badge images are loaded through Glide, and each card's click goes to a
 * listener built from this adapter and the item.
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

import app.util.AppUtils;

public class CourseCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CourseCategoryItem> items;
    public CourseCategoryCallback listener;

    public CourseCategoryAdapter(Context context, List<CourseCategoryItem> items, CourseCategoryCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        CourseCategoryViewHolder categoryViewHolder = new CourseCategoryViewHolder(view);
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseCategoryViewHolder viewHolder = (CourseCategoryViewHolder) holder;
        CourseCategoryItem item = items.get(position);

        // Glide crops the logo to a circle and shows the app logo both while loading and when
        // loading fails. It caches both the original and the transformed images on disk.
        Glide.with(context)
                .load(item.getLogo())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.app_logo).error(R.drawable.app_logo))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.logo);

        // The badge shows only when gifDisplay is exactly "1"; null, empty or any other value such
        // as "0" hides it. The empty check runs first, so equals is never called on null.
        if (!AppUtils.isNullOrEmpty(item.getGifDisplay()) && item.getGifDisplay().equals("1")) {
            viewHolder.newBatchBadge.setVisibility(View.VISIBLE);
            Glide.with(context).asGif()
                    .load(R.drawable.newbatch)
                    .into(viewHolder.newBatchBadge);
        } else {
            // Hiding the badge explicitly matters because holders are recycled: a row that once
            // showed the badge would otherwise keep it for a category without one.
            viewHolder.newBatchBadge.setVisibility(View.GONE);
        }

        viewHolder.examText.setText(item.getExamCategory());
        // The listener is rebuilt on every bind with the adapter and the bound item, so a recycled
        // card acts on its current category.
        viewHolder.card.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface CourseCategoryCallback {
    }

    public static class CourseCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView examText;
        public ImageView logo, newBatchBadge;
        public CardView card;

        public CourseCategoryViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.topicrowcard);
            examText = view.findViewById(R.id.textviewtopic);
            logo = view.findViewById(R.id.logo);
            // new_batch is looked up in the shared row layout; binding sets its visibility on
            // every pass.
            newBatchBadge = view.findViewById(R.id.new_batch);
        }

    }

}
