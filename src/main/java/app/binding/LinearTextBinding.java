/*
 * Keeps a LinearLayout container and a TextView label for a small text row, along with a variant
 * number. The four-argument constructor stores the caller's variant but assigns the same views in
 * every branch, and the three-argument one always sets variant to 1. getContainer returns the same
 * container for all variants.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextBinding {
    public final LinearLayout container;
    public final TextView label;
    public final int variant;

    public LinearTextBinding(LinearLayout linearLayout, FrameLayout frameLayout, TextView textView, int i) {
        this.variant = i;
        switch (i) {
            case 2:
                this.container = linearLayout;
                this.label = textView;
                return;
            case 3:
                this.container = linearLayout;
                this.label = textView;
                return;
            default:
                this.container = linearLayout;
                this.label = textView;
                return;
        }
    }

    /**
     * The argument order differs from the other constructor: here the label comes before the frame
     * layout.
     */
    public LinearTextBinding(LinearLayout linearLayout, TextView textView, FrameLayout frameLayout) {
        this.variant = 1;
        this.container = linearLayout;
        this.label = textView;
    }

    public LinearLayout getContainer() {
        switch (this.variant) {
            case 0:
                return this.container;
            case 1:
                return this.container;
            case 2:
                return this.container;
            default:
                return this.container;
        }
    }
}
