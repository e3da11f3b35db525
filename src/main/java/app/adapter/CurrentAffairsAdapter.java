/*
 * Lists current-affairs items, each row showing a title and a view count derived from elapsed
 * time. onBindViewHolder counts the days between a fixed start date and now and scales them by a
 * factor chosen by row parity. It then adds the item's numeric id. Rows whose scaled days reach
 * 100000 show a fixed string resource instead of the number. Taps on the row and on its share area
 * are handled by ArticleClickListener2 instances built with codes 0 and 1.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.tornevo.core.model.CaModel;
import com.reed.learning.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CurrentAffairsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CaModel> items;
    public CaItemListener listener;
    public String category;
    public Activity activity;

    public CurrentAffairsAdapter(Context context, List<CaModel> items, String category, Activity activity) {
        this.context = context;
        this.items = items;
        this.category = category;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.element_current_affairs, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CurrentAffairsViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder h_, int i) {
        int position = i;
        CurrentAffairsAdapter.CurrentAffairsViewHolder holder = (CurrentAffairsAdapter.CurrentAffairsViewHolder) h_;
        CaModel item = this.items.get(i);

        // 0 for even positions and 1 for odd ones; it picks the multiplier below.
        int random = position % 2;

        holder.title.setText(item.getTitle());

        // Starts as the current time and is replaced by the parsed fixed date, so a parse failure
        // leaves the start at now.
        Date startDate = Calendar.getInstance().getTime();
        Date cap;
        try {
            String dateString1 = "01/06/2020";
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            cap = sdf1.parse(dateString1);
            startDate = cap;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Displayed count: days since the start date times a per-row factor, plus the item id
        long days = AppUtils.daysBetween(startDate, Calendar.getInstance().getTime());

        long multiplier;
        if (random == 0) multiplier = 2245;
        else multiplier = 2276;
        // Example: position 3 with 100 elapsed days gives 100 × 2276 = 227600.
        days = days * multiplier;

        // Long.parseLong throws NumberFormatException if the id is not a plain integer.
        long cnt = days + Long.parseLong(item.getId());
        System.out.println(days);

        // The cap test looks at the scaled days, not at cnt. With 100 days an even row gives
        // 224500, so the cap string is shown.
        if (days >= 100000)
            holder.viewCount.setText(R.string.view_cap);
        else
            holder.viewCount.setText(String.valueOf(cnt));
    }

    public int getItemCount() {
        return this.items.size();
    }


    public class CurrentAffairsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Outer adapter reference, reachable by the click listeners that receive this holder.
         */
        public final CurrentAffairsAdapter adapter = CurrentAffairsAdapter.this;

        public TextView title;
        public LinearLayout itemLayout;
        public LinearLayout shareLayout;
        public TextView viewCount;

        public CurrentAffairsViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.ca_item_name);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ca_study_item_layout);
            LinearLayout viewPdfBtn = (LinearLayout) itemView.findViewById(R.id.btn_view_pdf);
            viewCount = (TextView) itemView.findViewById(R.id.view_count);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.share_layout);

            // Both listeners get this holder; the second argument, 0 or 1, tells the two
            // registrations apart.
            itemLayout.setOnClickListener(new ArticleClickListener2(this, 0));
            shareLayout.setOnClickListener(new ArticleClickListener2(this, 1));
        }

    }

    public interface CaItemListener {
        void onCaClick(final CaModel item);
    }
}
