/*
 * Holds one subject cell's root, circular icon, inner clickable block and name label as passed in,
 * with no lookup. getRoot returns the outer layout, not the inner container.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/** A subject cell (grid_view_subject_element): icon and name in a clickable block. */
public final class SubjectItemBinding {

    public final LinearLayout root;
    public final CircleImageView icon;
    public final LinearLayout container;
    public final TextView label;

    public SubjectItemBinding(LinearLayout root, CircleImageView icon, LinearLayout container, TextView label) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
