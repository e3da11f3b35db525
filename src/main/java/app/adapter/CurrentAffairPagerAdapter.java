/*
 * Pages through current-affairs byte images, one inflated card per item, each image loaded by
 * Glide. When the pager builds the last page, the adapter calls into the fragment passed as
 * listener to load another batch, handing it the current item count. The listener must therefore
 * be a CurrentAffairBytesFragment, or the cast in instantiateItem fails.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.contract.ReservedView;
import app.ui.CurrentAffairBytesFragment;

import com.tornevo.core.model.CurrentAffairBytesModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import java.util.List;

public class CurrentAffairPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Activity activity;
    public ReservedView listener;
    public List<CurrentAffairBytesModel> items;
    /**
     * itemView and imageView hold only the most recently instantiated page; the pager keeps its
     * own reference to each returned page.
     */
    public View itemView;
    public ImageView imageView;
    public LayoutInflater inflater;

    public CurrentAffairPagerAdapter(Activity activity, ReservedView listener, List<CurrentAffairBytesModel> items, boolean isLinearLayout) {
        this.activity = activity;
        this.listener = listener;
        this.items = items;
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        itemView = this.inflater.inflate(R.layout.element_current_affair_bytes, container, false);
        CardView cardView = (CardView) this.itemView.findViewById(R.id.cardview);
        this.imageView = (ImageView) this.itemView.findViewById(com.razorpay.R.id.image);
        // DiskCacheStrategy.ALL keeps both the downloaded original and the transformed image in
        // Glide's disk cache.
        Glide.with(this.activity).load(items.get(position).getImageUrl()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(this.imageView);
        container.addView(this.itemView);
        // reaching the last page asks the fragment for more items
        if (items.size() - position == 1) {
            ReservedView reservedView = this.listener;
            int size = items.size();
            CurrentAffairBytesFragment fragment = (CurrentAffairBytesFragment) reservedView;
            // The fragment's loaded flag stops further requests. For example, with 10 items,
            // building page 9 sets the fragment's position to 8 and asks for more with size 10.
            if (!fragment.loaded) {
                fragment.position = position - 1;
                fragment.viewModel.loadCurrentAffairBytes(fragment.self, size);
            }
        }
        return this.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((CardView) object);
    }

}
