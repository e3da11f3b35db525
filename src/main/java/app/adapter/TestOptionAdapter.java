/*
 * Lists the answer options of one test question, showing each as math or HTML with an optional
 * image and a highlight on the selected one. When useRichOptions is set, text and image come from
 * richOptions at the same index, while labels, selection and click handling still come from
 * options. Clicks and touches go to listener objects that hold this adapter and the view holder.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ElementOptionsBinding;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.reed.learning.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.List;

import timber.log.Timber;

public class TestOptionAdapter extends RecyclerView.Adapter {
    public TestActivity activity;
    /**
     * Stays -1 until a bound option reports itself selected. After that it holds the adapter
     * position of the most recently bound selected option, and bind never resets it.
     */
    public int selectedPosition = -1;
    public List<TestOptionModel> options;
    /**
     * Read by position alongside options, so when useRichOptions is true it must have at least as
     * many entries; the row count comes from options alone.
     */
    public List<TestOptionModel> richOptions;
    public TestQuestionModel question;
    public boolean useRichOptions;

    public TestOptionAdapter(List<TestOptionModel> options, List<TestOptionModel> richOptions, boolean useRichOptions, TestActivity activity, TestQuestionModel question) {
        this.options = options;
        this.activity = activity;
        this.question = question;
        this.richOptions = richOptions;
        this.useRichOptions = useRichOptions;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        // Captured for the click listener as the position at bind time.
        final int pos = position;
        TestOptionModel option = options.get(position);
        Timber.d(option.toString());
        ((TextView) holder.binding.primaryView).setText(AppUtils.indexToLetter(option.getOptionNumber()));
        if (option.isSelected()) {
            selectedPosition = holder.getAdapterPosition();
        }
        if (useRichOptions) {
            // Any text containing a closing math tag is rendered in the MathView and the web view
            // is hidden; anything else loads as HTML into the web view, so exactly one of the two
            // is visible per row.
            if (richOptions.get(position).getOption().contains("</math>")) {
                ((MathView) holder.binding.quinaryView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) holder.binding.quaternaryView).setVisibility(View.GONE);
                ((MathView) holder.binding.quinaryView).setText(richOptions.get(position).getOption());
            } else {
                ((MathView) holder.binding.quinaryView).setVisibility(View.GONE);
                ((AdvancedWebView) holder.binding.quaternaryView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) holder.binding.quaternaryView).loadHtml(richOptions.get(position).getOption());
            }
            // An empty image string or "0" hides the image view; any other value is loaded as a
            // URL.
            if (richOptions.get(position).getOptionImage().isEmpty()
                    || richOptions.get(position).getOptionImage().equals("0")) {
                ((ImageView) holder.binding.secondaryView).setVisibility(View.GONE);
            } else {
                ImageUtils.loadImageUrl(activity, (ImageView) holder.binding.secondaryView, richOptions.get(position).getOptionImage());
                ((ImageView) holder.binding.secondaryView).setVisibility(View.VISIBLE);
            }
        } else {
            if (option.getOption().contains("</math>")) {
                ((MathView) holder.binding.quinaryView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) holder.binding.quaternaryView).setVisibility(View.GONE);
                ((MathView) holder.binding.quinaryView).setText(option.getOption());
            } else {
                ((MathView) holder.binding.quinaryView).setVisibility(View.GONE);
                ((AdvancedWebView) holder.binding.quaternaryView).setVisibility(View.VISIBLE);
                ((AdvancedWebView) holder.binding.quaternaryView).loadHtml(option.getOption());
            }
            if (option.getOptionImage().isEmpty()
                    || option.getOptionImage().equals("0")) {
                ((ImageView) holder.binding.secondaryView).setVisibility(View.GONE);
            } else {
                ImageUtils.loadImageUrl(activity, (ImageView) holder.binding.secondaryView, option.getOptionImage());
                ((ImageView) holder.binding.secondaryView).setVisibility(View.VISIBLE);
            }
        }
        // The background is set in both branches, so a recycled row loses a previous highlight;
        // the click listener then gets the option, its position and the holder.
        if (option.isSelected()) {
            ((LinearLayout) holder.binding.tertiaryView).setBackgroundResource(R.drawable.option_selected_drawable);
        } else {
            ((LinearLayout) holder.binding.tertiaryView).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        ((LinearLayout) holder.binding.tertiaryView).setOnClickListener(new QuestionClickListener(this, option, pos, holder));
        ((AdvancedWebView) holder.binding.quaternaryView).setOnTouchListener(new ActionUpTouchListener(holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflates with the activity's inflater; the binding's root linear layout becomes the item
        // view.
        ElementOptionsBinding binding = ElementOptionsBinding.inflate(inflater, parent, false);
        return new OptionViewHolder(binding);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public ElementOptionsBinding binding;

        public OptionViewHolder(ElementOptionsBinding binding) {
            super(binding.getLinearLayout());
            this.binding = binding;
        }
    }
}
