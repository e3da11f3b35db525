/*
 * Holds a pricing plan row's views, set once by the constructor from views found elsewhere: one
 * TextView for the price and one for the validity, under the RelativeLayout that getRoot returns.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** A course pricing plan row (course_pricing_plan_item): price and validity. */
public final class PricingPlanItemBinding {

    public final RelativeLayout root;
    public final TextView priceView;
    public final TextView validityView;

    public PricingPlanItemBinding(RelativeLayout root, TextView priceView, TextView validityView) {
        this.root = root;
        this.priceView = priceView;
        this.validityView = validityView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
