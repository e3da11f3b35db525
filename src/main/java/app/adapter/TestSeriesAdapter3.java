/*
 * Lists test series as rows with a logo, a title, a subtitle counting free and premium tests, and
 * alternating background colours. The subtitle counts are parsed from four string fields of each
 * TestSeriesModel on every bind. Taps on the row and on the share area go to
 * TestSeriesClickListener2 with action codes 0 and 1. The five-argument constructor stores the
 * three listeners, while the three-argument one stores only a filter text and leaves the listeners
 * null.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.BitmapShareView;
import app.contract.CounterView;
import app.contract.TestSeriesView;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;

import java.util.List;

public class TestSeriesAdapter3 extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<TestSeriesModel> testSeries;
    public CounterView detailsListener;
    public TestSeriesView purchaseListener;
    public BitmapShareView actionListener;
    /**
     * Starts as the empty string; only the three-argument constructor replaces it.
     */
    public String filterText = "";

    public TestSeriesAdapter3(
            Activity activity,
            CounterView detailsListener,
            TestSeriesView purchaseListener,
            BitmapShareView actionListener,
            List<TestSeriesModel> testSeries
    ) {
        this.testSeries = testSeries;
        this.activity = activity;
        this.detailsListener = detailsListener;
        this.purchaseListener = purchaseListener;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return this.testSeries.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TestSeriesViewHolder testSeriesViewHolder = (TestSeriesViewHolder) holder;
        final TestSeriesModel model = this.testSeries.get(position);
        testSeriesViewHolder.titleView.setText(model.getTitle());
        // The subtitle is set only when all four counts are present and non-empty; otherwise it is
        // cleared.
        if (model.getFreeTest() != null && model.getTotalTestTitle() != null && model.getFreeTestpdf() != null && model.getPaidTestpdf() != null && !model.getFreeTest().isEmpty() && !model.getTotalTestTitle().isEmpty() && !model.getFreeTestpdf().isEmpty() && !model.getPaidTestpdf().isEmpty()) {
            // Free adds free tests and free PDFs, and the total adds paid PDFs and the total test
            // count; premium is the total minus free. For example, "2", "1", "10" and "3" give 3
            // free and 13 - 3 = 10 premium. A non-numeric field throws NumberFormatException.
            final int free_ex = Integer.parseInt(model.getFreeTest()) + Integer.parseInt(model.getFreeTestpdf());
            final int tot_ex = Integer.parseInt(model.getPaidTestpdf()) + Integer.parseInt(model.getTotalTestTitle());
            final int paid_ex = tot_ex - (Integer.parseInt(model.getFreeTest()) + Integer.parseInt(model.getFreeTestpdf()));
            // Only exact zeros pick the shorter forms. If the free count exceeds the total,
            // premium is negative, for example -1, and it still goes to the last branch and is
            // printed.
            if (free_ex == 0 && paid_ex == 0) {
                testSeriesViewHolder.subtitleView.setText("");
            } else if (free_ex == 0) {
                testSeriesViewHolder.subtitleView.setText(String.format("%s %s", paid_ex, this.activity.getResources().getString(R.string.premium_tests)));
            } else if (paid_ex == 0) {
                testSeriesViewHolder.subtitleView.setText(String.format("%s %s", free_ex, this.activity.getResources().getString(R.string.free_test)));
            } else {
                // When both counts are shown, the text is the free count, the free_test_plus text,
                // the premium count and the premium_tests text, joined by single spaces.
                testSeriesViewHolder.subtitleView.setText(String.format("%s %s %s %s", free_ex, this.activity.getResources().getString(R.string.free_test_plus), paid_ex, this.activity.getResources().getString(R.string.premium_tests)));
            }
        } else {
            testSeriesViewHolder.subtitleView.setText("");
        }
        ImageUtils.loadImageUrl(this.activity, testSeriesViewHolder.logoView, model.getLogo());
        // New listeners are made on every bind, so each holds the model now at this position.
        testSeriesViewHolder.layout.setOnClickListener(new TestSeriesClickListener2(this, model, 0));
        testSeriesViewHolder.shareLayout.setOnClickListener(new TestSeriesClickListener2(this, model, 1));
        // Both branches set a colour, so a recycled holder never keeps the previous row's
        // background: even positions are white and odd ones grey.
        if (position % 2 == 0) {
            final Activity activity = this.activity;
            final LinearLayout layout = testSeriesViewHolder.layout;
            LayoutColors.setBackgroundColor(activity, R.color.white, layout);
        } else {
            final Activity activity2 = this.activity;
            final LinearLayout layout2 = testSeriesViewHolder.layout;
            LayoutColors.setBackgroundColor(activity2, R.color.background_list_grey, layout2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = ViewInflater.inflate2(parent, R.layout.element_test_series, parent, false);
        return new TestSeriesViewHolder(view);
    }

    public TestSeriesAdapter3(final Activity activity, final String filterText, final List<TestSeriesModel> testSeries) {
        this.testSeries = testSeries;
        this.activity = activity;
        this.filterText = filterText;
    }

    public class TestSeriesViewHolder extends RecyclerView.ViewHolder {

        public final ImageView logoView;
        public final LinearLayout shareLayout;
        public final TextView titleView;
        public final TextView subtitleView;
        public final LinearLayout layout;

        public TestSeriesViewHolder(final View itemView) {
            super(itemView);
            this.logoView = (ImageView) itemView.findViewById(com.razorpay.R.id.image);
            this.titleView = (TextView) itemView.findViewById(R.id.name);
            this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
            this.layout = (LinearLayout) itemView.findViewById(R.id.layout);
            this.shareLayout = (LinearLayout) itemView.findViewById(R.id.share_layout);
            // Both branches set GONE (8), so the share area is hidden whatever hasSelectedStack
            // returns, though bind still gives it a click listener.
            if (AppUtils.hasSelectedStack()) {
                this.shareLayout.setVisibility(8);
            } else {
                this.shareLayout.setVisibility(8);
            }
        }
    }
}
