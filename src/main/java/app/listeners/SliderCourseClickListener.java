/*
 * Handles two buttons on a slider course item, both working from the holder's SliderCourseActivity
 * and its current course. Kind 0 saves the course as JSON in shared preferences under
 * COURSE_INSTALLMENT_MODEL and only then opens CourseInstallmentActivity, so the key is written
 * before that screen starts. Any other kind records a purchase notification and then asks the view
 * model to purchase the course by its id.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderCourseHolder;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.gson.Gson;
import app.util.AppUtils;

public final class SliderCourseClickListener implements View.OnClickListener {
    public final SliderCourseHolder holder;
    public final int kind;

    public SliderCourseClickListener(SliderCourseHolder sliderCourseHolder, int i) {
        this.kind = i;
        this.holder = sliderCourseHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SliderCourseHolder holder = this.holder;
                SliderCourseActivity sliderCourseActivity = holder.activity;
                // apply writes to disk in the background, but the in-memory preferences update at
                // once, so the next screen can read the value.
                sliderCourseActivity.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(sliderCourseActivity.course)).apply();
                holder.activity.startActivity(new Intent(holder.activity, CourseInstallmentActivity.class));
                return;
            default:
                SliderCourseHolder holder2 = this.holder;
                SliderCourseActivity sliderCourseActivity2 = holder2.activity;
                // The notification, typed PurchaseType.Course, is saved before purchaseCourse is
                // called.
                AppUtils.savePurchaseNotification(sliderCourseActivity2, new PurchaseNotificationModel(sliderCourseActivity2.course.getCourseName(), holder2.activity.course.getId(), holder2.activity.course.getCourseThumbnail(), holder2.activity.course.getTest_series_id(), PurchaseType.Course));
                SliderCourseActivity sliderCourseActivity3 = holder2.activity;
                String id = sliderCourseActivity3.course.getId();
                sliderCourseActivity3.courseViewModel.purchaseCourse(sliderCourseActivity3, id);
                return;
        }
    }
}
