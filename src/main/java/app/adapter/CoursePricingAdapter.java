/*
 * Shows each pricing plan of one course as a row in a RecyclerView. Both the row count and each
 * row's content come from course.getPricingPlans(), indexed by adapter position, so that list must
 * not change size unless the adapter is notified. Each holder binds its price and validity views
 * once, when it is created. Every bind then re-sets the background, both texts and the click
 * handler, so a recycled row carries nothing over from the plan it showed before.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.reed.learning.R;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import app.binding.PricingPlanItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CoursePricingAdapter extends RecyclerView.Adapter {
    /**
     * Read on every count and every bind; the adapter keeps no copy of the plan list.
     */
    public final CourseModel course;
    public OnPlanClickListener listener;

    public interface OnPlanClickListener {
        void onPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel);
    }

    @Override
    public int getItemCount() {
        return this.course.getPricingPlans().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The inflated row goes straight to PricingPlanViewHolder, whose constructor throws if the
        // price or validity view is missing.
        return new PricingPlanViewHolder(LayoutInflaters.inflateChecked(viewGroup, R.layout.course_pricing_plan_item, viewGroup, false,
                "from(parent.context)\n   \u2026plan_item, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PricingPlanViewHolder pricingPlanViewHolder = (PricingPlanViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pricingPlanViewHolder, "holder");
        // This is an unchecked cast: every element of the plan list must be a
        // CoursePricingPlansModel, or a ClassCastException is thrown here.
        CoursePricingPlansModel coursePricingPlansModel = (CoursePricingPlansModel) this.course.getPricingPlans().get(position);
        PricingPlanItemBinding toolbarBinding = pricingPlanViewHolder.binding;
        // Alternate row backgrounds
        if (position % 2 == 0) {
            // Positions are never negative, so the two branches cover every row: positions 0 and 2
            // get white, and 1 and 3 get grey.
            toolbarBinding.getRoot().setBackgroundColor(ContextCompat.getColor(toolbarBinding.getRoot().getContext(), R.color.white));
        } else if (position % 2 == 1) {
            toolbarBinding.getRoot().setBackgroundColor(ContextCompat.getColor(toolbarBinding.getRoot().getContext(), R.color.background_list_grey));
        }
        ((TextView) toolbarBinding.priceView).setText("₹ " + coursePricingPlansModel.getPrice());
        ((TextView) toolbarBinding.validityView).setText("for " + coursePricingPlansModel.getValidity() + " months");
        // A plan with price 499 and validity 6 shows as "₹ 499" and "for 6 months". The handler is
        // built from this adapter and the bound plan and is replaced on each bind, so a recycled
        // row never reports an earlier plan.
        toolbarBinding.getRoot().setOnClickListener(new com.amplifyframework.devmenu.b_2(this, coursePricingPlansModel));
    }

    public final class PricingPlanViewHolder extends RecyclerView.ViewHolder {
        public final PricingPlanItemBinding binding;

        public PricingPlanViewHolder(View view) {
            super(view);
            // missingId always holds the id about to be looked up, so when a lookup fails the
            // exception names that first missing view.
            int missingId = R.id.price;
            TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.price);
            if (priceView != null) {
                missingId = R.id.validity;
                TextView validityView = (TextView) ViewBindings.findChildViewById(view, R.id.validity);
                if (validityView != null) {
                    // The row root is cast to RelativeLayout, so the layout's top view must be
                    // one.
                    this.binding = new PricingPlanItemBinding((RelativeLayout) view, priceView, validityView);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * The course must not be null, since checkNotNullParameter throws otherwise; the listener is
     * stored as given, without a check.
     */
    public CoursePricingAdapter(CourseModel courseModel, OnPlanClickListener onPlanClickListener) {
        Intrinsics.checkNotNullParameter(courseModel, "model");
        this.course = courseModel;
        this.listener = onPlanClickListener;
    }
}
