/*
 * Shows test series as cards with a logo, a title and a view button. onCreateViewHolder inflates
 * the card layout, confirms that its three required children exist and wraps them in a
 * CategoryItemBinding. onBindViewHolder loads the logo, sets the title and attaches two
 * TestSeriesClickListener instances, mode 0 on the card and mode 1 on the button, each capturing
 * this row's item.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryItemBinding;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

import java.util.List;

public class TestSeriesAdapter extends RecyclerView.Adapter {

    public final MainActivity activity;
    public final TestSeriesCallback callback;

    public final List<TestSeriesModel> testSeries;

    public TestSeriesAdapter(List<TestSeriesModel> testSeries, MainActivity mainActivity, TestSeriesCallback callback) {
        this.testSeries = testSeries;
        this.activity = mainActivity;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return testSeries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestSeriesViewHolder viewHolder = (TestSeriesViewHolder) holder;
        TestSeriesModel item = testSeries.get(position);

        ImageUtils.loadImageUrl(activity, viewHolder.binding.thumbnailView, item.getLogo());
        viewHolder.binding.titleView.setText(item.getTitle());
        // Selecting the title lets a marquee set in the layout scroll a long title.
        viewHolder.binding.titleView.setSelected(true);
        // Both listeners are rebuilt on every bind so they refer to the item now shown in the
        // recycled holder.
        viewHolder.binding.cardView.setOnClickListener(new TestSeriesClickListener(this, item, 0));
        viewHolder.binding.viewButton.setOnClickListener(new TestSeriesClickListener(this, item, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context, not the stored activity, gives the row the theme of
        // the list that holds it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_home_test_series_item, parent, false);

        // id tracks each lookup in the order thumbnail, title, view button, so the exception names
        // the first missing one; the title id comes from a library's R class.
        int id = R.id.thumbnail;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, id);
        if (imageView != null){
            id = com.razorpay.R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(v, id);
            if (textView != null){
                id = R.id.viewButton;
                Button button = (Button) ViewBindings.findChildViewById(v, id);
                if (button != null){
                    // The inflated root must be a CardView or this cast throws ClassCastException;
                    // it fills the first two argument positions.
                    CategoryItemBinding binding = new CategoryItemBinding((CardView)v, (CardView)v, imageView, textView, button, 2);

                    return new TestSeriesViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    public class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public CategoryItemBinding binding;

        public TestSeriesViewHolder(CategoryItemBinding binding) {
            // The holder's item view is the binding's root view, which is the inflated card.
            super(binding.getRootView());
            this.binding = binding;
        }
    }

    public interface TestSeriesCallback {}
}
