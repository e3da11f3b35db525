/*
 * View model that requests one page of job notifications of a given type for a logged-in user and
 * hands the result to JobNotificationCallback. Guests get error code 1001.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.JobNotificationView;
import kotlin.jvm.internal.Intrinsics;

public final class JobNotificationViewModel extends BaseViewModel {

    public JobNotificationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void loadJobNotifications(int page, int type, JobNotificationView jobNotificationView) {
        if (isLoggedIn()) {
            // The API takes type before page, the reverse of this method's parameter order.
            api.getJobNotifications(type, page).enqueue(new JobNotificationCallback(jobNotificationView, this));
        } else {
            handleErrorResponse(jobNotificationView, 1001);
        }
    }
}
