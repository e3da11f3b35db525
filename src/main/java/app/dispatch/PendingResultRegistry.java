/*
 * Tracks outstanding BasePendingResults and TaskResultSources, each with a boolean flag, so they
 * can be failed together. ApiCallRunner and ResultApiCall add entries through setNotifyOnCancel.
 * cancelAll copies both maps and fails the selected entries with one Status.
 */
package app.dispatch;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import tasks.TaskResultSource;

public final class PendingResultRegistry {
    /**
     * Weak keys let an entry disappear once its result is no longer strongly referenced elsewhere.
     * The synchronized wrapper covers single operations, but copying or iterating needs the map's
     * own lock, as cancelAll takes it.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<TaskResultSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());

    // Fails the tracked results and tasks; unless includeAll is set, only those flagged true.
    public final void cancelAll(boolean includeAll, Status status) {
        HashMap<BasePendingResult<?>, Boolean> resultsCopy;
        synchronized (this.pendingResults) {
            // Each map is copied while its lock is held, so entries added or removed during the
            // loops below cannot disturb iteration. The results and tasks are then failed outside
            // the lock.
            resultsCopy = new HashMap<>(this.pendingResults);
        }
        HashMap<TaskResultSource<?>, Boolean> tasksCopy;
        synchronized (this.pendingTasks) {
            tasksCopy = new HashMap<>(this.pendingTasks);
        }

        for (Map.Entry<BasePendingResult<?>, Boolean> entry : resultsCopy.entrySet()) {
            // With includeAll false, an entry mapped to false is skipped and one mapped to true is
            // given the status through c. With includeAll true, every entry is given it.
            if (includeAll || entry.getValue()) {
                entry.getKey().c(status);
            }
        }

        for (Map.Entry<TaskResultSource<?>, Boolean> entry : tasksCopy.entrySet()) {
            if (includeAll || entry.getValue()) {
                // Tasks fail with an ApiException wrapping the same status.
                entry.getKey().trySetException(new ApiException(status));
            }
        }
    }
}
