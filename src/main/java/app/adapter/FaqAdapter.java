/*
 * Lists frequently asked questions in a RecyclerView, one row per FAQDataModel showing its
 * question and answer. onCreateViewHolder inflates faq_item_layout, and FaqViewHolder finds the
 * answer and question text views and stores them in a ScoreSummaryBinding. onBindViewHolder copies
 * the entry at the position into that binding. Rows have no click handling.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScoreSummaryBinding;

import com.tornevo.core.model.FAQDataModel;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter {
    /**
     * Public list that callers fill directly; the adapter must be notified after it changes.
     */
    public ArrayList<FAQDataModel> items = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        FaqViewHolder holder2 = (FaqViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        FAQDataModel faqDataModel = this.items.get(i2);
        Intrinsics.checkNotNullExpressionValue(faqDataModel, "adapterList[position]");
        FAQDataModel data = faqDataModel;
        ScoreSummaryBinding scoreSummaryBinding = holder2.binding;
        // The question goes to the binding's titleText and the answer to scoreText. The
        // ScoreSummaryBinding constructor decides which child view each of these fields refers to.
        scoreSummaryBinding.titleText.setText(data.getQuestion());
        scoreSummaryBinding.scoreText.setText(data.getAnswer());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        View inflate = LayoutInflaters.inflateChecked(parent, R.layout.faq_item_layout, parent, false,
                "from(parent.context).inf…em_layout, parent, false)");
        return new FaqViewHolder(inflate);
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final ScoreSummaryBinding binding;

        public FaqViewHolder(View view) {
            super(view);
            // faq_answer is checked first, then faq_question. i2 holds the ID being checked, so if
            // only faq_question is missing, the exception names faq_question.
            int i2 = R.id.faq_answer;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                i2 = R.id.faq_question;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView2 != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    this.binding = new ScoreSummaryBinding((LinearLayout) view, textView, textView2, 1);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }
}
