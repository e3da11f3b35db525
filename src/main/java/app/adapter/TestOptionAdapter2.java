/*
 * Shows a test question's answer options, each with a letter label, the option text, an optional
 * image and a background that marks its state. Option text containing a closing math tag is
 * rendered in a MathView; other text is loaded as HTML into a web view, and the unused view is
 * hidden. Row colours come from two sources: selectedPositions, a list of option numbers that
 * turns rows green, and each model's selected flag, which turns rows red.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestOptionModel;
import com.reed.learning.R;

import app.binding.ElementOptionsBinding;
import app.util.AppUtils;
import app.util.ImageUtils;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public class TestOptionAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public List<TestOptionModel> options;
    /**
     * Kept by reference and checked on every bind using 1-based numbers. For example, a list
     * containing 1 makes the row at adapter position 0 green. Changes reach only rows that are
     * rebound afterwards.
     */
    public List<Integer> selectedPositions ;


    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public ElementOptionsBinding binding;
        /**
         * Captured when the holder is built, before any bind changes the background, so a recycled
         * row can return to the layout's own background.
         */
        private final Drawable defaultBackground;
        public OptionViewHolder(ElementOptionsBinding binding) {
            super(binding.getLinearLayout());
            this.binding = binding;
            this.defaultBackground = ((LinearLayout) binding.tertiaryView).getBackground();
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TestOptionAdapter2(List<TestOptionModel> myDataset, Context context,List<Integer> selectedPositions) {
        // The list is copied, so adding or removing items in the caller's list does not change the
        // rows. The option models themselves are still shared.
        options = new ArrayList<>(myDataset);
        this.context = context;
        this.selectedPositions = selectedPositions;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (options != null) ? options.size() : 0;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every bind resets the label, text views, background, padding, image and touch listener,
        // so nothing from a row's earlier option survives recycling.
        final OptionViewHolder viewHolder = (OptionViewHolder) holder;
        TestOptionModel model = options.get(position);

        ((TextView) viewHolder.binding.primaryView).setText(AppUtils.indexToLetter(model.getOptionNumber()));

        // Math content is detected only by the literal closing tag. Text without it, even if it
        // holds other markup, goes to the web view.
        if (model.getOption().contains("</math>")) {
            ((MathView) viewHolder.binding.quinaryView).setVisibility(View.VISIBLE);
            ((AdvancedWebView) viewHolder.binding.quaternaryView).setVisibility(View.GONE);
            ((MathView) viewHolder.binding.quinaryView).setText(model.getOption());
        } else {
            ((MathView) viewHolder.binding.quinaryView).setVisibility(View.GONE);
            ((AdvancedWebView) viewHolder.binding.quaternaryView).setVisibility(View.VISIBLE);
            ((AdvancedWebView) viewHolder.binding.quaternaryView).loadHtml(model.getOption());
        }
        // Green outranks red, so a listed option stays green even if the model is selected.
        // Options that are neither listed nor selected get back the layout's own background.
        if(selectedPositions.contains(position + 1)){
            ((LinearLayout) viewHolder.binding.tertiaryView).setBackground(context.getResources().getDrawable(R.drawable.round_green));
        }
        else if (model.isSelected()) {
            ((LinearLayout) viewHolder.binding.tertiaryView).setBackground(context.getResources().getDrawable(R.drawable.round_red));
        }
        else {
            ((LinearLayout) viewHolder.binding.tertiaryView).setBackground(viewHolder.defaultBackground);
        }
        ((LinearLayout) viewHolder.binding.tertiaryView).setPadding(10, 10, 10, 10);
        // The image shows only when the value is non-empty and not "0". The else branch hides it,
        // so a recycled row drops an earlier option's image.
        if (!model.getOptionImage().isEmpty() && !model.getOptionImage().equals("0")) {
                ImageUtils.loadImageUrl(context, ((ImageView) viewHolder.binding.secondaryView), model.getOptionImage());
                ((ImageView) viewHolder.binding.secondaryView).setVisibility(View.VISIBLE);
        } else
            ((ImageView) viewHolder.binding.secondaryView).setVisibility(View.GONE);

        ((AdvancedWebView) viewHolder.binding.quaternaryView).setOnTouchListener(new ActionUpTouchListener(viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // The inflater comes from the adapter's context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        ElementOptionsBinding binding = ElementOptionsBinding.inflate(inflater, parent, false);
        return new OptionViewHolder(binding);
    }
}
