/*
 * Completes a TaskResultSource's task from a Status. When the status's v0 is true the task gets
 * the result; otherwise it fails with an ApiException wrapping the status.
 */
package app.dispatch;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskResultSource;

public class TaskUtil {

    public static <TResult> void setResultOrApiException(@RecentlyNonNull Status status, TResult result, @RecentlyNonNull TaskResultSource<TResult> taskSource) {
        if (status.v0()) {
            taskSource.task.setResult(result);
        } else {
            ApiException apiException = new ApiException(status);
            taskSource.task.setException(apiException);
        }

    }
}
