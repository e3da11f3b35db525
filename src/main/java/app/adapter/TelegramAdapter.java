/*
 * Lists groups as rows, each showing the group's name, a fixed "View" label and one shared
 * drawable icon, reusing the pdf_row layout. Taps on a row's info button go to a
 * PositionClickListener built from this adapter and the bound position.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;

import com.tornevo.core.model.TelegramModel;
import com.reed.learning.R;

import java.util.List;

public class TelegramAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<TelegramModel> telegramList;
    public final TelegramClickListener listener;

    /**
     * Callback contract for a tap on one group, receiving that group's model.
     */
    public interface TelegramClickListener{
        void onItemClick(TelegramModel telegram);
    }

    public TelegramAdapter(Context context, List<TelegramModel> telegramList, TelegramClickListener listener) {
        this.context = context;
        this.telegramList = telegramList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list reference is final, but its contents can still change; any change needs a
        // notify call before it shows.
        return telegramList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the ids it looks up must exist in the
     * pdf_row layout.
     */
    public static class TelegramViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView viewButton;
        public LinearLayout infoButton;

        public TelegramViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(com.razorpay.R.id.icon);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.viewButton = (TextView) itemView.findViewById(R.id.study_item_view_Btn);
            this.infoButton = (LinearLayout) itemView.findViewById(R.id.info_button);
        }
    }

    @Override
    public TelegramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView adds the row itself with the
        // parent's layout params.
        View view = ViewInflater.inflate(parent,R.layout.pdf_row,parent,false);
        TelegramViewHolder viewHolder = new TelegramViewHolder(view);
        return viewHolder;
    }



    /**
     * The name, label, icon and click listener are all set on every bind, because holders are
     * recycled across positions. The icon is resolved with the context's theme, so any theme
     * attributes inside the drawable take that theme's values.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TelegramViewHolder)holder).name.setText(telegramList.get(position).getGroup_name());
        ((TelegramViewHolder)holder).viewButton.setText("View");
        ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
        ((TelegramViewHolder)holder).icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_telegram,this.context.getTheme()));
        ((TelegramViewHolder)holder).infoButton.setOnClickListener(new PositionClickListener(this,position));
    }


}
