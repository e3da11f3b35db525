/*
 * Shows GridModel items as cards in a RecyclerView. Each card takes its label, icon image,
 * background drawable and horizontal icon padding from one model, and a PositionClickListener
 * built with the adapter and the row position handles taps.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;
import app.util.ImageUtils;
import com.tornevo.core.model.GridModel;
import com.reed.learning.R;

import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<GridModel> items;
    /**
     * Starts null, because the constructor does not set it.
     */
    public OnGridItemClickListener gridListener;

    public interface OnGridItemClickListener {
        void onItemClick(View view, String str, int i, int i10);
    }

    public HomeGridAdapter(Context context2, List<GridModel> list) {
        this.items = list;
        this.context = context2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only creates HomeGridViewHolder, so this check always passes for
        // holders made by this adapter.
        if (viewHolder instanceof HomeGridViewHolder) {
            HomeGridViewHolder homeGridViewHolder = (HomeGridViewHolder) viewHolder;
            homeGridViewHolder.title.setText(this.items.get(i).getName());
            ImageUtils.loadResourceImage(this.context, homeGridViewHolder.icon, this.items.get(i).getImage());
            // getBackgroundColor must hold a drawable resource id, since it is resolved with
            // getDrawable and used as the whole card background.
            homeGridViewHolder.card.setBackground(this.context.getResources().getDrawable(this.items.get(i).getBackgroundColor()));
            // The same padding is applied on the left and right; top and bottom stay zero.
            homeGridViewHolder.icon.setPadding(this.items.get(i).getPadding(), 0, this.items.get(i).getPadding(), 0);
            // The listener holds the position from this bind, which RecyclerView refreshes
            // whenever the row is rebound.
            homeGridViewHolder.card.setOnClickListener(new PositionClickListener(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeGridViewHolder(ViewInflater.inflate(viewGroup, R.layout.element_home_grid, viewGroup, false));
    }

    public class HomeGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public CardView card;
        public TextView title;

        public HomeGridViewHolder(View view) {
            super(view);
            // The image and title ids come from the com.razorpay R class, while the card id comes
            // from the app's R.
            this.icon = (ImageView) view.findViewById(com.razorpay.R.id.image);
            this.card = (CardView) view.findViewById(R.id.lyt_parent);
            this.title = (TextView) view.findViewById(com.razorpay.R.id.title);
        }
    }
}
