/*
 * Shows one row per pricing plan of a course and turns a tap into a chosen plan: each row is bound
 * with price and validity, and its click first closes the sheet given by sheetSource, if shown,
 * then passes the course and the plan id to action. The public constructor wires both to a
 * CourseActivity; subclasses supply their own action and sheet through the protected one.
 */
package app.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.reed.learning.R;

/**
 * Lists a course's pricing plans in the course screen's bottom sheet; a tap closes the sheet and
 * buys the course on the plan tapped.
 */
public class PricingPlanAdapter extends RecyclerView.Adapter<PricingPlanAdapter.PlanViewHolder> {

    /** What a tap on a plan does. */
    public interface PlanAction {
        void onPlanChosen(CourseModel course, String planId);
    }

    public final CourseModel course;
    public final PlanAction action;
    public final SheetSource sheetSource;

    /** Gives the sheet the list is shown in, so a tap can close it. */
    public interface SheetSource {
        Dialog getSheet();
    }

    public PricingPlanAdapter(CourseModel course, CourseActivity activity) {
        // The sheet is read through a lambda at tap time, so a dialog the activity creates or
        // replaces after construction is still the one closed.
        this(course, activity::buyCourse, () -> activity.bottomSheetDialog);
    }

    protected PricingPlanAdapter(CourseModel course, PlanAction action, SheetSource sheetSource) {
        this.course = course;
        this.action = action;
        this.sheetSource = sheetSource;
    }

    @Override
    public int getItemCount() {
        // A course with null pricing plans shows an empty list instead of failing.
        return course.getPricingPlans() == null ? 0 : course.getPricingPlans().size();
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_pricing_plan_item, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        // Every element is cast to CoursePricingPlansModel; rows at positions 0, 1 and 2 get
        // white, grey and white.
        CoursePricingPlansModel plan = (CoursePricingPlansModel) course.getPricingPlans().get(position);
        // Alternate row backgrounds
        int color = position % 2 == 0 ? R.color.white : R.color.background_list_grey;
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), color));
        // A plan with price 499 and validity 6 reads "₹ 499" and "for 6 months".
        holder.price.setText("₹ " + plan.getPrice());
        holder.validity.setText("for " + plan.getValidity() + " months");
        // The listener is set again on each bind because rows are recycled; the lambda captures
        // this position's plan.
        holder.itemView.setOnClickListener(v -> {
            Dialog sheet = sheetSource.getSheet();
            if (sheet != null && sheet.isShowing()) {
                sheet.dismiss();
            }
            // The action runs even when no sheet exists or it is already closed.
            action.onPlanChosen(course, plan.getId());
        });
    }

    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        public final TextView price;
        public final TextView validity;

        public PlanViewHolder(View view) {
            super(view);
            price = view.findViewById(R.id.price);
            validity = view.findViewById(R.id.validity);
        }
    }
}
