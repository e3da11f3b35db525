/*
 * Enqueues a single work request by wrapping it in a continuation. Unless that continuation is
 * already marked enqueued, it runs an EnqueueRunnable on the background executor. The method casts
 * itself to WorkManagerImpl and the task executor to WorkManagerTaskExecutor, so only those
 * implementations work here.
 */
package app.work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import app.work.impl.WorkContinuationImpl;
import app.work.impl.WorkManagerImpl;
import app.work.taskexecutor.WorkManagerTaskExecutor;
import app.work.utils.EnqueueRunnable;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {

    public final Operation enqueue(
            @NonNull WorkRequest workRequest) {
        List<WorkRequest> workRequests = Collections.singletonList(workRequest);
        WorkManagerImpl workManager = (WorkManagerImpl) this;
        if (workRequests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuationImpl continuation = new WorkContinuationImpl(workManager, workRequests);
        // An already-enqueued continuation only logs its ids and returns the operation it already
        // holds.
        if (!continuation.enqueued) {
            EnqueueRunnable runnable = new EnqueueRunnable(continuation);
            ((WorkManagerTaskExecutor) continuation.workManager.taskExecutor).backgroundExecutor.execute(runnable);
            continuation.operation = runnable.operation;
        } else {
            Logger.get().warning(WorkContinuationImpl.TAG,
                    String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.ids)));
        }
        return continuation.operation;
    }

}
