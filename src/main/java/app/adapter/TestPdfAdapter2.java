/*
 * Shows test PDFs with a loading row for paging. items starts empty, and addItems appends to it
 * and redraws the whole list. A null entry gets view type 1 and the item_loading layout, and any
 * other entry gets type 0 and element_test_pdf. Binding a PDF row fills in its title, counts and
 * series logo. It then locks or unlocks the row from the item's free flag and the adapter-wide
 * flag.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfItemBinding;
import app.contract.TestView;
import app.util.AppUtils;
import app.util.ImageUtils;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public class TestPdfAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public TestView listener;
    /**
     * This access flag covers every row. When it is null or "0", items whose free flag is "0" are
     * shown as locked.
     */
    public final String flag;
    /**
     * Entries may be null, and each null entry is drawn as a loading row.
     */
    public List<TestPdfModel> items = new ArrayList<>();
    /**
     * This may be null, in which case no logo is loaded.
     */
    public TestSeriesModel series;


    public TestPdfAdapter2(Context context, TestView testView, TestSeriesModel testSeriesModel, String flag) {
        this.context = context;
        this.listener = testView;
        this.series = testSeriesModel;
        this.flag = flag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For items [a, b, null] the types are 0, 0, 1.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have a LoadingViewHolder, so nothing is bound for them.
        if (holder instanceof PdfViewHolder) {
            PdfViewHolder viewHolder = (PdfViewHolder) holder;
            TestPdfModel model = items.get(position);
            if (series != null)
                ImageUtils.loadImageUrl(context, viewHolder.binding.image, series.getLogo());

            viewHolder.binding.name.setText(model.getTitle());
            viewHolder.binding.subtitle.setText(model.getTitle());
            // The subtitle receives the title text but is always hidden.
            viewHolder.binding.subtitle.setVisibility(View.GONE);

            // The values are formatted with %s, so 50 gives "50 Questions" and a null value gives
            // "null Questions".
            viewHolder.binding.questions.setText(String.format("%s Questions", model.getQuestions()));
            viewHolder.binding.marks.setText(String.format("%s Marks", model.getMarks()));
            viewHolder.binding.minutes.setText(String.format("%s Minutes", model.getTime()));
            // The view PDF listener is attached whether or not the row ends up locked.
            viewHolder.binding.viewPdf.setOnClickListener(new ItemClickListener2(this, model));
            // A row is locked only when its free flag is "0" and the adapter flag is "0" or
            // AppUtils.isNull(flag) holds. With free flag "0" and flag "1" the row is unlocked,
            // and free flag "1" is never locked.
            boolean locked = ("0".equals(model.getFreeFlag()) && (AppUtils.isNull(flag) || "0".equals(flag)));
            // The locked look shows the lock, dims the card to 0.8 alpha, hides the logo and greys
            // the button. The unlocked branch resets all four, so recycled holders do not carry
            // the lock over.
            if (locked) {
                viewHolder.binding.lock.setVisibility(View.VISIBLE);
                viewHolder.binding.mainCard.setAlpha(0.8f);
                viewHolder.binding.image.setVisibility(View.GONE);
                LayoutColorHelper.setBackgroundFromColor(context, R.color.gray, viewHolder.binding.viewPdf);
            } else {
                viewHolder.binding.lock.setVisibility(View.GONE);
                viewHolder.binding.mainCard.setAlpha(1f);
                viewHolder.binding.image.setVisibility(View.VISIBLE);
                LayoutColorHelper.setBackgroundFromColor(context, R.color.button_yellow, viewHolder.binding.viewPdf);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = ViewInflater.inflate2(parent, R.layout.element_test_pdf, parent, false);
            return new PdfViewHolder(view);
        } else {
            View view = ViewInflater.inflate2(parent, R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * Appends rather than replaces, then rebinds every row. A null list makes addAll throw.
     */
    public void addItems(List<TestPdfModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static class PdfViewHolder extends RecyclerView.ViewHolder {
        public final PdfItemBinding binding;

        /**
         * Each id is checked in turn, and i keeps the last one tried, so the exception names the
         * first missing view. The image id comes from com.razorpay.R.
         */
        public PdfViewHolder(View view) {
            super(view);
            int i = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, i);
            if (image != null) {
                i = R.id.lock;
                ImageView lock = (ImageView) ViewBindings.findChildViewById(view, i);
                if (lock != null) {
                    i = R.id.main_card;
                    CardView mainCard = (CardView) ViewBindings.findChildViewById(view, i);
                    if (mainCard != null) {
                        i = R.id.marks;
                        TextView marks = (TextView) ViewBindings.findChildViewById(view, i);
                        if (marks != null) {
                            i = R.id.minutes;
                            TextView minutes = (TextView) ViewBindings.findChildViewById(view, i);
                            if (minutes != null) {
                                i = R.id.name;
                                TextView name = (TextView) ViewBindings.findChildViewById(view, i);
                                if (name != null) {
                                    i = R.id.questions;
                                    TextView questions = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (questions != null) {
                                        i = R.id.subtitle;
                                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (subtitle != null) {
                                            i = R.id.view_pdf;
                                            LinearLayout viewPdf = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (viewPdf != null) {
                                                // The root view is cast to RelativeLayout when the
                                                // binding is built.
                                                this.binding = new PdfItemBinding((RelativeLayout) view, image, lock, mainCard,
                                                        marks, minutes, name, questions, subtitle, viewPdf);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    /**
     * This holder keeps no views because loading rows are never bound.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
