/*
 * Routes a tap on a course row to one of several flows, chosen by the action code fixed at
 * construction, so one class serves many buttons of CourseAdapter5. Each branch reads the owning
 * adapter's activity, listener, tags or helper, so those must be set before a click arrives.
 * Several codes share behaviour: 0 and 6 save a purchase notification and report the id, 1 and 7
 * log a demo view and open details, 2, 5 and 8 choose between paying and opening, and 3 and 9 open
 * the selected course. Code 4, like any other code, shows a share message.
 */
package app.adapter;

import android.view.View;

import app.contract.BitmapShareView;
import app.util.AppUtils;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import timber.log.Timber;

public final class CourseClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 4 and any value outside 0 to 9 reach the share branch.
     */
    public final int action;
    public final CourseAdapter5 owner;
    public final CourseModel course;

    public CourseClickListener3(CourseAdapter5 ctx, CourseModel course, int action) {
        this.action = action;
        this.owner = ctx;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ExampurStyleCourseActivity activity = this.owner.activity;
                // Stores the course name, id, thumbnail and test series id under
                // PurchaseType.Course before the listener is given the course id.
                AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(this.course.getCourseName(), this.course.getId(), this.course.getCourseThumbnail(), this.course.getTest_series_id(), PurchaseType.Course));
                this.owner.listener.showError(this.course.getId());
                return;
            }
            case 1: {
                // Integer.parseInt throws NumberFormatException if the course id is not a decimal
                // integer, which ends the click before the course is selected or details are
                // requested.
                this.owner.activity.logClickEvent("View Demo", 1, Integer.parseInt(this.course.getId()), false);
                // Selection happens before showCourseDetails, so the listener already holds this
                // course when that call runs.
                this.owner.listener.setSelectedCourse(this.course);
                this.owner.activity.showCourseDetails(this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                return;
            }
            case 2: {
                this.owner.listener.setSelectedCourse(this.course);
                // A paid course ("1") whose id is in the adapter's tags starts payment directly,
                // and a paid one not in tags shows details. Any other value, including null, goes
                // to the adapter's own handleCourseClick; for example, isPaid "0" calls
                // handleCourseClick.
                if ("1".equals(this.course.getIsPaid())) {
                    if (this.owner.tags.contains(this.course.getId())) {
                        // Passes the numeric course id, the literal type 1, the name and price,
                        // the activity itself, two zero arguments, and a PaymentDetailsModel built
                        // from the price kicker and thumbnail.
                        this.owner.activity.startPayment(Integer.parseInt(this.course.getId()), 1, this.course.getCourseName(), this.course.getPrice(), this.owner.activity, 0, 0, new PaymentDetailsModel(this.course.getPriceKicker(), this.course.getCourseThumbnail()));
                    } else {
                        this.owner.activity.showCourseDetails(this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                    }
                } else {
                    this.owner.handleCourseClick(this.course);
                }
                return;
            }
            case 3: {
                // Logs the whole course at debug level, then selects it on the listener before the
                // argument-less openSelectedCourse call.
                Timber.d(this.course.toString());
                this.owner.listener.setSelectedCourse(this.course);
                this.owner.activity.openSelectedCourse();
                return;
            }
            case 4: {
                BitmapShareView helper = this.owner.helper;
                // helper may be null, in which case the tap does nothing.
                if (helper != null) {
                    helper.showShareError(this.course.getCourseName());
                }
                return;
            }
            case 5: {
                this.owner.listener.setSelectedCourse(this.course);
                if ("1".equals(this.course.getIsPaid())) {
                    if (this.owner.tags.contains(this.course.getId())) {
                        this.owner.activity.startPayment(Integer.parseInt(this.course.getId()), 1, this.course.getCourseName(), this.course.getPrice(), this.owner.activity, 0, 0, new PaymentDetailsModel(this.course.getPriceKicker(), this.course.getCourseThumbnail()));
                    } else {
                        this.owner.activity.showCourseDetails(this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                    }
                } else {
                    this.owner.handleCourseClick(this.course);
                }
                return;
            }
            case 6: {
                ExampurStyleCourseActivity activity = this.owner.activity;
                AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(this.course.getCourseName(), this.course.getId(), this.course.getCourseThumbnail(), this.course.getTest_series_id(), PurchaseType.Course));
                this.owner.listener.showError(this.course.getId());
                return;
            }
            case 7: {
                this.owner.activity.logClickEvent("View Demo", 1, Integer.parseInt(this.course.getId()), false);
                this.owner.listener.setSelectedCourse(this.course);
                this.owner.activity.showCourseDetails(this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                return;
            }
            case 8: {
                ExampurStyleCourseActivity activity = this.owner.activity;
                PurchaseType type = PurchaseType.Course;
                // Unlike codes 2 and 5, this branch also saves a purchase notification first, and
                // it passes the type's key rather than the literal 1 to startPayment.
                AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(this.course.getCourseName(), this.course.getId(), this.course.getCourseThumbnail(), this.course.getTest_series_id(), type));
                this.owner.listener.setSelectedCourse(this.course);
                if ("1".equals(this.course.getIsPaid())) {
                    if (this.owner.tags.contains(this.course.getId())) {
                        this.owner.activity.startPayment(Integer.parseInt(this.course.getId()), type.getKey(), this.course.getCourseName(), this.course.getPrice(), this.owner.activity, 0, 0, new PaymentDetailsModel(this.course.getPriceKicker(), this.course.getCourseThumbnail()));
                    } else {
                        this.owner.activity.showCourseDetails(this.course.getId(), this.course.getTest_series_id(), this.course.getIsPaid());
                    }
                } else {
                    this.owner.handleCourseClick(this.course);
                }
                return;
            }
            case 9: {
                Timber.d(this.course.toString());
                this.owner.listener.setSelectedCourse(this.course);
                this.owner.activity.openSelectedCourse();
                return;
            }
            default: {
                BitmapShareView helper = this.owner.helper;
                if (helper != null) {
                    helper.showShareError(this.course.getCourseName());
                }
                return;
            }
        }
    }
}
