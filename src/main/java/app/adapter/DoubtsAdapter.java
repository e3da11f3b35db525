/*
 * Lists matched questions for instant doubts, showing each question's OCR text in a MathView
 * together with its chapter and subject. Rows come from an AsyncListDiffer whose item callback is
 * produced by ClickListenerFactory through a Kotlin Lazy, so getItemCount and onBindViewHolder
 * both read the differ's current list. Row backgrounds alternate white and grey by position, and a
 * tap on a row passes its MatchedQuestion to the DoubtClickListener given to the constructor.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewInflater;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.MatchedQuestion;
import com.reed.learning.R;

import io.github.kexanie.library.MathView;

public final class DoubtsAdapter extends RecyclerView.Adapter<DoubtsAdapter.DoubtViewHolder> {
    public final AsyncListDiffer<MatchedQuestion> differ;
    public final Lazy differLazy;
    public final DoubtClickListener listener;

    public DoubtsAdapter(DoubtClickListener doubtClickListener) {
        this.listener = doubtClickListener;
        // getValue is called on the next line, so the lazy callback is created during construction
        // rather than on first use.
        this.differLazy = LazyKt.lazy(ClickListenerFactory.instance);
        this.differ = new AsyncListDiffer<>(this, (MatchedQuestionDiffCallback) ((Lazy) this.differLazy).getValue());
    }

    @Override
    public DoubtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DoubtViewHolder(
                LayoutInflaters.inflateChecked(parent, R.layout.instant_doubts_item_layout, parent, false,
                        "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    @Override
    public void onBindViewHolder(DoubtViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Reads the differ's current list rather than a local copy, so position refers to the list
        // the differ last committed.
        MatchedQuestion item = differ.getCurrentList().get(position);
        ViewInflater binding = holder.binding;

        if (position % 2 == 0) {
            binding.getLinearLayout().setBackgroundColor(ContextCompat.getColor(binding.getLinearLayout().getContext(), R.color.white));
        } else {
            binding.getLinearLayout().setBackgroundColor(ContextCompat.getColor(binding.getLinearLayout().getContext(), R.color.background_list_grey));
        }
        ((MathView) binding.third).setText(item.getOcrText());
        ((TextView) binding.second).setText("From " + item.getChapter());
        ((TextView) binding.fourth).setText(item.getSubject());

        // The lambda captures the item bound now; every bind sets a new listener, so a tap reports
        // the row most recently bound to this holder.
        binding.getLinearLayout().setOnClickListener(view -> {
            listener.onQuestionClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public interface DoubtClickListener {
        void onQuestionClick(MatchedQuestion item);
    }

    public final class DoubtViewHolder extends RecyclerView.ViewHolder {
        public final ViewInflater binding;

        public DoubtViewHolder(View itemView) {
            super(itemView);
            // id always names the view being looked up, so when a lookup returns null the
            // exception below names the first missing view, e.g. R.id.question when chapter exists
            // but question does not.
            int id = R.id.chapter;
            TextView chapterView = (TextView) ViewBindings.findChildViewById(itemView, R.id.chapter);
            if (chapterView != null) {
                id = R.id.question;
                MathView questionView = (MathView) ViewBindings.findChildViewById(itemView, R.id.question);
                if (questionView != null) {
                    id = R.id.subject;
                    TextView subjectView = (TextView) ViewBindings.findChildViewById(itemView, R.id.subject);
                    if (subjectView != null) {
                        // The row root is cast to LinearLayout, so the layout's root view must be
                        // one.
                        this.binding = new ViewInflater((LinearLayout) itemView, chapterView, questionView, subjectView);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
