/*
 * Shows course test series in a RecyclerView, one row per CourseTestSeriesDataModel in the public
 * items list. Each row gets a logo, a title and a summary line built from four numeric strings on
 * the model, which count free and premium tests. Taps on the footer view and on the hidden third
 * view both go through SingleItemClickListener, with indexes 0 and 1, which receives this adapter
 * and the row's model.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;
import androidx.core.content.ContextCompat;
import app.contract.BitmapShareView;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class CourseTestSeriesAdapter extends RecyclerView.Adapter<CourseTestSeriesAdapter.TestSeriesViewHolder> {

    /**
     * Backing list, created empty in the constructor; getItemCount and onBindViewHolder read it by
     * position, so changes need a matching RecyclerView notify call before they appear.
     */
    public final ArrayList<CourseTestSeriesDataModel> items;
    public BitmapShareView host;
    public CourseTestSeriesAdapterListener clickListener;

    public CourseTestSeriesAdapter(BitmapShareView host, CourseTestSeriesAdapterListener clickListener) {
        this.items = new ArrayList<>();
        this.host = host;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public TestSeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new TestSeriesViewHolder(
                LayoutInflaters.inflateChecked(parent, R.layout.element_test_series, parent, false,
                        "from(parent.context)\n   \u2026st_series, parent, false)"));
    }

    @Override
    public void onBindViewHolder(TestSeriesViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CourseTestSeriesDataModel item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "adapterList[position]");
        CourseTestSeriesDataModel model = item;
        ContentBinding binding = holder.binding;
        if (position % 2 == 0) {
            ((LinearLayout) binding.footerView).setBackgroundColor(ContextCompat.getColor(binding.getRootView().getContext(), R.color.white));
        } else {
            ((LinearLayout) binding.footerView).setBackgroundColor(ContextCompat.getColor(binding.getRootView().getContext(), R.color.white));
        }
        ImageUtils.loadImageUrl(binding.getRootView().getContext(), (ImageView) binding.contentView, model.getLogo());
        ((TextView) binding.titleView).setText(model.getTitle());
        // The summary line is built only when all four strings pass the null-or-empty check;
        // otherwise it is cleared below. Integer.parseInt still throws NumberFormatException if
        // any of them is not a plain integer.
        if (!AppUtils.isNullOrEmpty(model.getFreetest()) && !AppUtils.isNullOrEmpty(model.getTotaltesttitle()) && !AppUtils.isNullOrEmpty(model.getFreetestpdf()) && !AppUtils.isNullOrEmpty(model.getPaidtestpdf())) {
            int free_test = Integer.parseInt(model.getFreetest());
            int free_pdf_test = Integer.parseInt(model.getFreetestpdf());
            // Free is freetest plus freetestpdf, total is paidtestpdf plus totaltesttitle, and
            // premium is total minus free. For example freetest 2, freetestpdf 1, totaltesttitle
            // 10 and paidtestpdf 3 give free 3, total 13 and premium 10.
            int free_total = (free_test + free_pdf_test);
            int total_test = Integer.parseInt(model.getPaidtestpdf()) + Integer.parseInt(model.getTotaltesttitle());
            int prem_test = total_test - (Integer.parseInt(model.getFreetest()) + Integer.parseInt(model.getFreetestpdf()));

            // Text choice: both zero clears the line, zero free shows e.g. "10 <premium_tests>",
            // zero premium shows "3 <free_test>", and otherwise "3 <free_test_plus> 10
            // <premium_tests>"; a negative premium count is nonzero and is printed as is.
            if (free_total == 0 && prem_test == 0) {
                ((TextView) binding.extraView).setText("");
            } else if (free_total == 0) {
                TextView textView = (TextView) binding.extraView;
                String format = String.format("%s %s", Arrays.copyOf(new Object[]{String.valueOf(prem_test),
                        binding.getRootView().getContext().getResources().getString(R.string.premium_tests)}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            } else if (prem_test == 0) {
                TextView textView2 = (TextView) binding.extraView;
                String format2 = String.format("%s %s", Arrays.copyOf(new Object[]{String.valueOf(free_total),
                        binding.getRootView().getContext().getResources().getString(R.string.free_test)}, 2));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                textView2.setText(format2);
            } else {
                TextView textView3 = (TextView) binding.extraView;
                String format3 = String.format("%s %s %s %s", Arrays.copyOf(new Object[]{String.valueOf(free_total),
                        binding.getRootView().getContext().getResources().getString(R.string.free_test_plus),
                        String.valueOf(prem_test),
                        binding.getRootView().getContext().getResources().getString(R.string.premium_tests)}, 4));
                Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                textView3.setText(format3);
            }
        } else {
            ((TextView) binding.extraView).setText("");
        }

        ((LinearLayout) binding.thirdView).setVisibility(View.GONE);

        ((LinearLayout) binding.footerView).setOnClickListener(new SingleItemClickListener(this, model, 0));

        ((LinearLayout) binding.thirdView).setOnClickListener(new SingleItemClickListener(this, model, 1));
    }

    /**
     * Callback that receives the model of a tapped row; the adapter holds it in clickListener.
     */
    public interface CourseTestSeriesAdapterListener {
        void onItemClick(CourseTestSeriesDataModel model);
    }

    /**
     * Keeps the ContentBinding built from the row view by bindShare, so each bind reuses the same
     * child views instead of looking them up again.
     */
    public final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public final ContentBinding binding;

        public TestSeriesViewHolder(View itemView) {
            super(itemView);
            this.binding = ContentBinding.bindShare(itemView);
        }
    }
}
