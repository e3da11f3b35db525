/*
 * A Predicate whose test depends on variant. With 0, it matches a CoursePricingPlansModel whose id
 * equals the stored value. With any other variant, it matches a String equal to the value; for
 * example, value "7" accepts "7" but not " 7".
 */
package app.listeners;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CoursePricingPlansModel;

import java.util.function.Predicate;

public final class PricingPlanPredicate implements Predicate {

    public final int variant;

    public final String value;

    public PricingPlanPredicate(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final boolean test(Object obj) {
        if (this.variant != 0) {
            return this.value.equals((String) obj);
        }
        String value = this.value;
        int flag = SliderCourseActivity.flag;
        return ((CoursePricingPlansModel) obj).getId().equals(value);
    }
}
