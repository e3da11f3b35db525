/*
 * Handles a click on a course item by picking one of two flows from the mode fixed at
 * construction: modes 0 and 2 run the purchase check on the course, while mode 1 and every other
 * value pass the course to the host's openCourse.
 */
package app.adapter;

import android.view.View;

import app.util.AppUtils;

import com.tornevo.core.model.CourseModel;

public final class CourseActionListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Only an isPaid of exactly "1" counts as bought and opens the course; otherwise
                // an empty pricing-plan list starts a purchase with the literal "-1", and a
                // non-empty list shows the plans.
                if ("1".equals(course.getIsPaid())) {
                    this.host.activity.openPurchasedCourse(course.getId(), course.getTest_series_id(), course.getIsPaid());
                } else if (AppUtils.isListEmpty(course.getPricingPlans())) {
                    this.host.activity.startPurchase(course, "-1");
                } else {
                    this.host.activity.showPricingPlans(course);
                }
                break;
            case 1:
                this.host.openCourse(course);
                break;
            case 2:
                // Identical to mode 0.
                if ("1".equals(course.getIsPaid())) {
                    this.host.activity.openPurchasedCourse(course.getId(), course.getTest_series_id(), course.getIsPaid());
                } else if (AppUtils.isListEmpty(course.getPricingPlans())) {
                    this.host.activity.startPurchase(course, "-1");
                } else {
                    this.host.activity.showPricingPlans(course);
                }
                break;
            default:
                this.host.openCourse(course);
                break;
        }
    }

    public CourseActionListener(CourseAdapter3 host, CourseModel course, int mode) {
        this.mode = mode;
        this.host = host;
        this.course = course;
    }

    public final int mode;

    public final CourseAdapter3 host;

    public final CourseModel course;
}
