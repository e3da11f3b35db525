package app.adapter;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;

/**
 * Pricing plans of a course in the categorized course list's bottom sheet; a tap closes the sheet
 * and opens the purchase on the plan tapped.
 */
public class CoursePricingPlanAdapter extends PricingPlanAdapter {

    public CoursePricingPlanAdapter(CourseModel course, CategorizedCourseActivity activity) {
        // The sheet is read when a plan is tapped, so a bottom sheet the activity creates later is
        // still the one closed.
        super(course, activity::openPricingPlans, () -> activity.bottomSheetDialog);
    }
}
