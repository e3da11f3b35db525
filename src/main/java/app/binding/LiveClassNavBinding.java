/*
 * Inflates the live class navigation layout and binds its fragment container and nested toolbar.
 * If either view is absent, it fails fast with that view's resource name. The root must be a
 * LinearLayout, and the toolbar view is wrapped by ToolbarBinding.bind before construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;
import app.binding.ToolbarBinding;

public final class LiveClassNavBinding {

    public LiveClassNavBinding(LinearLayout linearLayout, FrameLayout frameLayout, ToolbarBinding toolbarBinding, int i) {
        this.variant = i;
        this.root = linearLayout;
        this.fragmentContainer = frameLayout;
        this.toolbar = toolbarBinding;
    }

    // Which layout this instance was built for.
    public final int variant;
    public final LinearLayout root;
    public final FrameLayout fragmentContainer;
    public final ToolbarBinding toolbar;

    public static LiveClassNavBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_navigation_live_class, null, false);
        // i holds the ID currently being looked up, so the final exception names whichever of the
        // two views was missing.
        int i = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragmentContainer);
        if (frameLayout != null) {
            i = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbarView != null) {
                // Bindings created here always carry variant 7, fixed at this call.
                return new LiveClassNavBinding((LinearLayout) inflate, frameLayout, ToolbarBinding.bind(toolbarView), 7);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
