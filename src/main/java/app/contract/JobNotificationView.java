package app.contract;

import com.tornevo.core.model.JobNotification;

import java.util.List;

/**
 * A paged list of job notifications; each call delivers one page, null when the page failed.
 */
public interface JobNotificationView extends BaseView {
    /**
     * The wildcard admits a list of any JobNotification subtype. null marks a failed page.
     */
    void showJobs(List<? extends JobNotification> jobs);
}
