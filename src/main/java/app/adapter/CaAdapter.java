/*
 * Lists CaModel articles, showing each title and a computed view count. The count is the article's
 * numeric id plus an offset that grows with the days since a fixed start date, scaled by a
 * different factor for even and odd rows. Once that offset reaches 100000, a fixed capped string
 * replaces the number. Click handling lives in each CaViewHolder, which attaches
 * ArticleClickListener instances to the row and share areas when the holder is created.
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

public class CaAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CaModel> caItems;
    public String subject;
    public CaCallback callback;
    public Activity activity;

    public CaAdapter(Context context, List<CaModel> caItems, String subject, Activity activity) {
        this.context = context;
        this.caItems = caItems;
        this.subject = subject;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return caItems.size();
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CaViewHolder nVH = (CaViewHolder)holder;
        CaModel ca = caItems.get(position);
        int pos2 = position % 2;

        nVH.titleView.setText(ca.getTitle());
        Date d = Calendar.getInstance().getTime();
        try {
            // The constant pattern is parsed here; the current time assigned above is used only if
            // parsing throws, and then both dates given to daysBetween are the current time.
            d = new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2020");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shown view count grows with the days passed since 01/06/2020
        final long diff;
        // Worked numbers: even rows use 2245 per day and odd rows 2276. After 44 days an even
        // row's offset is 98780, so the number is shown, while an odd row's is 100144, so the cap
        // is shown. Even rows reach the cap at 45 days, with 101025.
        if (pos2 == 0) {
            diff = AppUtils.daysBetween(d, Calendar.getInstance().getTime()) * 2245L;
        } else {
            diff = AppUtils.daysBetween(d, Calendar.getInstance().getTime()) * 2276L;
        }
        // getId must be a decimal integer string; otherwise Long.parseLong throws
        // NumberFormatException and the bind fails.
        long totalValue = Long.parseLong(ca.getId()) + diff;
        System.out.println(diff);
        // The cap test looks at the offset alone, not at totalValue, so a large id never triggers
        // the cap by itself.
        if (diff >= 100000) {
            nVH.countView.setText(R.string.view_cap);
        } else {
            nVH.countView.setText(String.valueOf(totalValue));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.element_blog, parent, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CaViewHolder(v);
    }
    
    public class CaViewHolder extends RecyclerView.ViewHolder {
        public final CaAdapter adapter = CaAdapter.this;
        public LinearLayout layout;
        public TextView titleView;
        public LinearLayout shareLayout;
        public TextView countView;

        public CaViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.ca_item_name);
            this.layout = itemView.findViewById(R.id.ca_study_item_layout);
            LinearLayout viewPdf = itemView.findViewById(R.id.btn_view_pdf);
            countView = itemView.findViewById(R.id.view_count);
            shareLayout = itemView.findViewById(R.id.share_layout);
            // Listeners are attached once per holder, not on each bind. They receive the holder
            // rather than a model, with mode 0 for the row and 1 for the share area, so nothing
            // item-specific is fixed at creation.
            layout.setOnClickListener(new ArticleClickListener(this, 0));
            shareLayout.setOnClickListener(new ArticleClickListener(this, 1));
        }
    }

    public interface CaCallback {}
}
