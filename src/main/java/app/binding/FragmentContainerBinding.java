/*
 * Holds a screen's LinearLayout root, a FrameLayout container, a title TextView and a nested
 * ToolbarBinding, all set once. Unlike ContentBinding, the caller supplies the variant number, and
 * it is stored as given.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ToolbarBinding;

public final class FragmentContainerBinding {

    public FragmentContainerBinding(LinearLayout linearLayout, FrameLayout frameLayout, TextView textView, ToolbarBinding toolbarBinding, int i) {
        this.variant = i;
        this.root = linearLayout;
        this.frameContainer = frameLayout;
        this.titleText = textView;
        this.toolbar = toolbarBinding;
    }

    // Which layout this instance was built for.
    public final int variant;
    public final LinearLayout root;
    public final FrameLayout frameContainer;
    public final TextView titleText;
    public final ToolbarBinding toolbar;

    public LinearLayout getRoot() {
        return root;
    }
}
