/*
 * Shows a list of eligibility entries as titled rows with a prepare-now button, striping the row
 * backgrounds by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;

import com.tornevo.core.model.EligibilityListModel;
import com.reed.learning.R;

import java.util.List;

public class EligibilityAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount reads its size directly, so it must not be null.
     */
    public List<EligibilityListModel> items;
    public Context context;

    public EligibilityAdapter(Context context, List<EligibilityListModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EligibilityViewHolder holder = (EligibilityViewHolder) viewHolder;
        holder.titleView.setText(items.get(position).getTitle());
        // PositionClickListener receives this adapter and the position the row had when it was
        // bound.
        holder.prepareNowButton.setOnClickListener(new PositionClickListener(this, position));
        // Rows alternate by index: positions 0, 2 and 4 get white and 1, 3 and 5 the grey list
        // background. Both colours are set on every bind, so a recycled row never keeps the wrong
        // one.
        if (position % 2 == 0) {
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.new_eligibility_response_list_item, parent, false);
        return new EligibilityViewHolder(view);
    }

    public class EligibilityViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button prepareNowButton;
        public RelativeLayout rowLayout;

        public EligibilityViewHolder(View view) {
            super(view);
            // Looks up the title, row container and button by id once per inflated row, so bind
            // does no lookups.
            titleView = (TextView) view.findViewById(R.id.listViewTitle);
            rowLayout = (RelativeLayout) view.findViewById(R.id.layout);
            prepareNowButton = (Button) view.findViewById(R.id.prepareNow);
        }
    }
}
