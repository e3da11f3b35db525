// Stand-in replacement for the shelftabs library (io.github.kamaravichow.shelftabs), not the real library.
package io.github.kamaravichow.shelftabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A column of tabs, laid out top to bottom. */
public class VerticalTabLayout extends LinearLayout {

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
