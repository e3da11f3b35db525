/*
 * A clickable span that switches a TextView between its full text and a three-line view. On each
 * click the text is reset from the full string in the view's tag. AppUtils.addReadMore then adds
 * the matching limit and link label. expanded is fixed at construction and picks the branch.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.model.MySpannable;

public class ExpandToggleSpan extends MySpannable {
    public final boolean expanded;
    public final TextView textView;

    public ExpandToggleSpan(boolean isUnderline, boolean expanded, TextView textView) {
        super(isUnderline);
        this.expanded = expanded;
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        if (expanded) {
            // Setting the same layout params again requests a new layout of the view.
            textView.setLayoutParams(textView.getLayoutParams());
            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
            textView.invalidate();

            // show full text
            AppUtils.addReadMore(textView, -1,"See Less", false);
        } else {

            // collapse to three lines
            textView.setLayoutParams(textView.getLayoutParams());
            // The tag must hold the full text; a null tag throws NullPointerException here.
            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
            textView.invalidate();
            AppUtils.addReadMore(textView, 3, "... View Full Description", true);
        }
    }
}
