/*
 * Queued call that runs a RemoteCall against the client's field b and reports the outcome to a
 * TaskResultSource. A RemoteException becomes a code 19 Status, which the ExceptionMapper turns
 * into the task's exception. A runtime exception fails the task directly, and a
 * DeadObjectException passes to the caller. Required features and auto-resolution come straight
 * from the RemoteCall, and setNotifyOnCancel enrols the task in a PendingResultRegistry.
 */
package app.dispatch;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;

import connection.ApiFeature;
import tasks.TaskResultSource;

public final class ResultApiCall<ResultT> extends CoursesPresenter {

    public final TaskResultSource<ResultT> taskSource;
    public final RemoteCall<com.google.android.gms.common.api.a_2.b_2, ResultT> method;
    public final ExceptionMapper exceptionMapper;

    public ResultApiCall(int id, RemoteCall<com.google.android.gms.common.api.a_2.b_2, ResultT> method, TaskResultSource<ResultT> taskSource, ExceptionMapper exceptionMapper) {
        super(id);
        this.taskSource = taskSource;
        this.method = method;
        this.exceptionMapper = exceptionMapper;
        // With the Builder's autoResolve default, a method built with features and queued with id
        // 2 fails here unless autoResolve was cleared first.
        if (id == 2 && method.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        this.taskSource.trySetException(this.exceptionMapper.toException(status));
    }

    @Override
    public final void onException(Exception exception) {
        this.taskSource.trySetException(exception);
    }

    @Override
    public final void setNotifyOnCancel(PendingResultRegistry registry, boolean notify) {
        // The flag decides whether cancelAll(false, ...) later fails this task. A
        // TaskCompletionRemover for it is added as a complete listener on the underlying task.
        registry.pendingTasks.put(this.taskSource, notify);
        TaskResultSource<ResultT> taskSource = this.taskSource;
        TaskCompletionRemover listener = new TaskCompletionRemover(registry, taskSource);
        taskSource.task.addOnCompleteListener(listener);
    }

    @Override
    public final void run(e_2<?> client) throws DeadObjectException {
        try {
            this.method.execute(client.b, this.taskSource);
        } catch (DeadObjectException deadObjectException) {
            // Rethrown without touching the task, unlike TypedApiCall, which fails its task before
            // rethrowing.
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            // A RemoteException with message "x" becomes Status(19, "RemoteException: x"), and
            // that status is then mapped to the task's exception.
            Status status = ApiCall.statusFromRemoteException(remoteException);
            this.onFailure(status);
        } catch (RuntimeException runtimeException) {
            // This also catches runtime exceptions thrown by a TaskApiCall's executor callback.
            this.onException(runtimeException);
        }

    }

    @Override
    public final ApiFeature[] getRequiredFeatures(e_2 hedger) {
        return this.method.features;
    }

    @Override
    public final boolean shouldAutoResolve(e_2<?> hedger) {
        return this.method.autoResolve;
    }
}
