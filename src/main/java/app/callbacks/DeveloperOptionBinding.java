package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/**
 * A one-child layout: a root and the single view callers work with (a loading row's progress bar,
 * a quality button, an onboarding image, a download action, a developer option title). Callers
 * read that child under the name that fits their layout; all names point at the same view and
 * callers cast it to its type.
 */
public final class DeveloperOptionBinding {

    public final View root;
    public final View content;
    public final View progressBar;
    public final View button;
    public final View action;
    public final View title;

    /**
     * All five names alias the one child. A caller that casts it to the wrong type gets
     * ClassCastException at its own cast.
     */
    public DeveloperOptionBinding(View root, View child) {
        this.root = root;
        this.content = child;
        this.progressBar = child;
        this.button = child;
        this.action = child;
        this.title = child;
    }

    /** Binds a loading row (item_loading), which must hold its progress bar. */
    public static DeveloperOptionBinding bind(View view) {
        // A loading row must hold R.id.progressBar. Without it, bind throws naming that id.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
        }
        // The root is kept as a plain View, so any layout type is accepted.
        return new DeveloperOptionBinding(view, progressBar);
    }

    public View getRoot() {
        return root;
    }
}
