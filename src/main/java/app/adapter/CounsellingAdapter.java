/*
 * Shows counselling offers as cards, each with a title and a "Buy for ₹ <price>" button. The
 * adapter starts with an empty public list, and nothing in this class adds to it.
 * onCreateViewHolder inflates counselling_data_item, and the holder resolves the buy button and
 * the title by id, throwing if either is missing. onBindViewHolder then fills both views and gives
 * the button a listener built from this adapter and the bound item.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CounsellingItemBinding;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class CounsellingAdapter extends RecyclerView.Adapter {
    public final CounsellingActivity activity;
    public final ArrayList<CounsellingDataModel> list;

    public CounsellingAdapter(CounsellingActivity activity) {
        this.activity = activity;
        this.list = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object element = this.list.get(position);
        CounsellingDataModel item = (CounsellingDataModel)element;
        // This cast holds because onCreateViewHolder returns only CounsellingViewHolder instances.
        CounsellingAdapter.CounsellingViewHolder viewHolder = (CounsellingAdapter.CounsellingViewHolder)holder;
        ((TextView) viewHolder.binding.title).setText(item.getCTitle());
        ((Button) viewHolder.binding.content).setText((new StringBuilder()).append("Buy for ₹ ").append(item.getCPrice()).toString());
        ((Button) viewHolder.binding.content).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CounsellingAdapter.CounsellingViewHolder(LayoutInflaters.inflateChecked(parent, R.layout.counselling_data_item, parent, false, "from(parent.context).inf…data_item, parent, false)"));
    }

    public final class CounsellingViewHolder extends RecyclerView.ViewHolder {
        public final CounsellingItemBinding binding;

        public CounsellingViewHolder(View v) {
            super(v);
            // i always holds the id being checked, so the exception names the first view that is
            // missing. The buy button is checked before the title.
            int i = R.id.counselling_buy;
            Button button = (Button) ViewBindings.findChildViewById(v, i);
            if (button != null) {
                i = R.id.counselling_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(v, i);
                if (textView != null) {
                    this.binding = new CounsellingItemBinding((CardView)v, button, textView);
                    return;
                }
            }
            // The view is reached only when a lookup returned null, and i still holds that
            // lookup's id.
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
        }
    }
}
