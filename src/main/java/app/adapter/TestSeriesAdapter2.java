/*
 * Lists test series as cards showing a logo, a title and a summary of free and premium test
 * counts, computed from four numeric strings on each item. Footer backgrounds alternate by
 * position. items starts empty and is filled by callers through the public field. A footer tap
 * goes to an ItemClickListener2 with the item; a tap on the hidden third view goes to a
 * RowClickListener with the position and item.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;
import app.contract.BitmapShareView;
import app.contract.CounterView;
import app.contract.TestSeriesView;
import app.util.ImageUtils;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final TestSeriesView listener;
    public final CounterView resultListener;
    public final BitmapShareView premiumListener;
    /**
     * Falls back to a lambda that does nothing when the activity does not implement
     * PaidStatusListener, so it is never null after construction.
     */
    public PaidStatusListener paidListener;

    /**
     * Starts empty, so getItemCount is 0 until items is filled or replaced; the field is read
     * afresh on every bind.
     */
    public List<QuizTestSeriesDataModel> items = new ArrayList<>();

    public TestSeriesAdapter2(Activity activity, TestSeriesView listener, CounterView resultClickListener, BitmapShareView premiumClickListener) {
        this.activity = activity;
        this.listener = listener;
        this.resultListener = resultClickListener;
        this.premiumListener = premiumClickListener;
        this.paidListener = activity instanceof PaidStatusListener ? (PaidStatusListener) activity : isPaid -> { };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // ContentBinding.bindShare wraps the inflated card, and the holder keeps that binding to
        // reach its views by role.
        ContentBinding binding = ContentBinding.bindShare(inflater.inflate(R.layout.element_test_series, parent, false));
        return new TestSeriesViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder iholder, int position) {
        TestSeriesViewHolder holder = (TestSeriesViewHolder) iholder;
        QuizTestSeriesDataModel item = items.get(position);
        // Even positions get white and odd positions grey, e.g. 0 white, 1 grey, 2 white. The
        // color is reset on every bind because holders move between positions.
        if (position % 2 == 0) {
            LayoutColors.setBackgroundColor(this.activity, R.color.white, (LinearLayout) holder.binding.footerView);
        } else {
            LayoutColors.setBackgroundColor(this.activity, R.color.background_list_grey, (LinearLayout) holder.binding.footerView);
        }
        ImageUtils.loadImageUrl(this.activity, (ImageView) holder.binding.contentView, item.getLogo());
        ((TextView) holder.binding.titleView).setText(item.getTitle());
        ((LinearLayout) holder.binding.thirdView).setVisibility(View.GONE);
        // Counts show only when all four strings are non-empty; otherwise extraView is cleared.
        if (item.getFreetest() != null && item.getTotaltesttitle() != null && item.getFreetestpdf() != null && item.getPaidtestpdf() != null && !item.getFreetest().isEmpty() && !item.getTotaltesttitle().isEmpty() && !item.getFreetestpdf().isEmpty() && !item.getPaidtestpdf().isEmpty()) {
            // Example: freetest 3, freetestpdf 2, paidtestpdf 4 and totaltesttitle 10 give paidPdf
            // 5 and premiumPdf (4 + 10) - 5 = 9, shown as "5 <free_test_plus> 9 <premium_tests>".
            // A string that is not an integer makes parseInt throw NumberFormatException during
            // the bind.
            int paidPdf = Integer.parseInt(item.getFreetest()) + Integer.parseInt(item.getFreetestpdf());
            int premiumPdf = (Integer.parseInt(item.getPaidtestpdf()) + Integer.parseInt(item.getTotaltesttitle())) - (Integer.parseInt(item.getFreetest()) + Integer.parseInt(item.getFreetestpdf()));
            // Both counts zero clears the text. Otherwise it shows only the premium count, only
            // the free count, or both joined by the free_test_plus string.
            if (paidPdf == 0 && premiumPdf == 0) {
                ((TextView) holder.binding.extraView).setText("");
            } else if (paidPdf == 0) {
                ((TextView) holder.binding.extraView).setText(String.format("%s %s", new Object[]{Integer.valueOf(premiumPdf), this.activity.getResources().getString(R.string.premium_tests)}));
            } else if (premiumPdf == 0) {
                ((TextView) holder.binding.extraView).setText(String.format("%s %s", new Object[]{Integer.valueOf(paidPdf), this.activity.getResources().getString(R.string.free_test)}));
            } else {
                ((TextView) holder.binding.extraView).setText(String.format("%s %s %s %s", new Object[]{Integer.valueOf(paidPdf), this.activity.getResources().getString(R.string.free_test_plus), Integer.valueOf(premiumPdf), this.activity.getResources().getString(R.string.premium_tests)}));
            }
        } else {
            ((TextView) holder.binding.extraView).setText("");
        }
        ((LinearLayout) holder.binding.footerView).setOnClickListener(new ItemClickListener2(this,item));
        ((LinearLayout) holder.binding.thirdView).setOnClickListener(new RowClickListener(this, position, item));
    }

    /**
     * Receives the paid status as a string; the hosting activity implements it to get these
     * callbacks.
     */
    public interface PaidStatusListener {
        void onPaidStatus(String isPaid);
    }

    public static class TestSeriesViewHolder extends RecyclerView.ViewHolder {

        public final ContentBinding binding;

        public TestSeriesViewHolder(ContentBinding binding) {
            // The binding's root view becomes this holder's itemView.
            super(binding.getRootView());
            this.binding = binding;
        }
    }
}
