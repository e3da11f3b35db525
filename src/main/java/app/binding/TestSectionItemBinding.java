package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** A test section tab (element_test_section): the clickable block and its title. */
public final class TestSectionItemBinding {

    public final LinearLayout root;
    public final LinearLayout content;
    public final TextView title;

    /**
     * Only stores views. getRoot returns root; content is a separate inner view.
     */
    public TestSectionItemBinding(LinearLayout root, LinearLayout content, TextView title) {
        this.root = root;
        this.content = content;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
