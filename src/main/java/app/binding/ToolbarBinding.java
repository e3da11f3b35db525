package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.reed.learning.R;

/**
 * The small included layouts the screens share under this name: the toolbar include (bind gives
 * its Toolbar), the card slider include (only its root is used) and the pricing plans bottom sheet
 * (inflate gives its list). A field a layout does not have stays null.
 */
public final class ToolbarBinding {

    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public ToolbarBinding(View root, Toolbar toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    /** Inflates the pricing plans bottom sheet (bottom_sheet_pricing_plans), which must hold its list. */
    public static ToolbarBinding inflate(LayoutInflater inflater) {
        // No parent and not attached, so the root's XML layout params are dropped.
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand. attachToParent true with a null parent
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.bottom_sheet_pricing_plans, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Unlike bind, this path requires the list and throws if it is missing.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        // The sheet root must be a LinearLayout. toolbar is always null on this path.
        return new ToolbarBinding((LinearLayout) view, null, list);
    }

    /**
     * Binds an included layout. The toolbar include passes the Toolbar itself (the include's id
     * replaces the root's), or a layout holding one under R.id.toolbar; any other include (the card
     * slider) is bound by its root alone.
     */
    public static ToolbarBinding bind(View view) {
        // A root that is itself a Toolbar is used directly. Otherwise a descendant with
        // R.id.toolbar is used, or null if there is none.
        Toolbar toolbar = view instanceof Toolbar ? (Toolbar) view
                : (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        // May be null. bind never throws for a missing view.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        return new ToolbarBinding(view, toolbar, list);
    }

    public View getRoot() {
        return root;
    }
}
