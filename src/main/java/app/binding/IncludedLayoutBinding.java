package app.binding;

import android.view.View;

/** An included layout kept whole inside a larger binding (only its root is held). */
public final class IncludedLayoutBinding {

    public final View root;

    public IncludedLayoutBinding(View root) {
        this.root = root;
    }

    /**
     * Wraps the view as is with no child lookups, so it never throws for missing ids.
     */
    public static IncludedLayoutBinding bind(View view) {
        return new IncludedLayoutBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
