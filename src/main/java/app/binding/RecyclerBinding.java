/*
 * Holds the root, list, title and toolbar binding of a list layout together with a variant number,
 * and returns the root the same way for any variant.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;

public final class RecyclerBinding {
    // Tells which layout this binding was created for.
    public final int variant;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ToolbarBinding contentView;

    public RecyclerBinding(LinearLayout rootLayout,
        RecyclerView recyclerView, TextView titleText,
        ToolbarBinding contentView, int variant) {
      this.variant = variant;
      // Both paths assign the same four fields from the same arguments, so the variant number is
      // the only thing that differs. Passing 2 skips the early return but yields an identical
      // object.
      if (variant != 2) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentView = contentView;
        return;
      }
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.contentView = contentView;
    }

    /**
     * Takes the title before the list and always records variant 0, which the first constructor
     * can also produce when given 0.
     */
    public RecyclerBinding(LinearLayout rootLayout, TextView titleText,
        RecyclerView recyclerView, ToolbarBinding contentView) {
      variant = 0;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.recyclerView = recyclerView;
      this.contentView = contentView;
    }


  public LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return rootLayout;
      case 1:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

}
