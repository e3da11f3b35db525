/*
 * Holds a LinearLayout root with a score TextView and a title TextView, assigned once in the
 * constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ScoreSummaryBinding {

    public ScoreSummaryBinding(LinearLayout view, TextView textView, TextView textView2, int i) {
        this.root = view;
        this.scoreText = textView;
        this.titleText = textView2;
    }

    public final LinearLayout root;
    public final TextView scoreText;
    public final TextView titleText;
}
