/*
 * Base for queued calls that complete a TaskResultSource<T> and leave the remote work to
 * doExecute. run sends each failure to the task: a RemoteException becomes a code 19 Status
 * wrapped in an ApiException, and a runtime exception fails the task as it is.
 */
package app.dispatch;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;

import tasks.TaskResultSource;

public abstract class TypedApiCall<T> extends CoursesPresenter {

    public final TaskResultSource<T> taskSource;

    public TypedApiCall(int id, TaskResultSource<T> taskSource) {
        super(id);
        this.taskSource = taskSource;
    }

    /**
     * Subclasses may throw RemoteException; run converts it to a task failure instead of letting
     * it escape.
     */
    public abstract void doExecute(e_2<?> client) throws RemoteException;

    @Override
    public final void onFailure(Status status) {
        // Unlike ResultApiCall, no ExceptionMapper is involved: the task always fails with an
        // ApiException carrying the status.
        this.taskSource.trySetException(new ApiException(status));
    }

    @Override
    public final void onException(Exception exception) {
        this.taskSource.trySetException(exception);
    }

    @Override
    public final void run(e_2<?> client) throws DeadObjectException {
        try {
            this.doExecute(client);
        } catch (DeadObjectException deadObjectException) {
            // A dead binder fails the task first and then rethrows, so the caller learns the
            // connection died while the task is already failed.
            Status status = ApiCall.statusFromRemoteException(deadObjectException);
            this.onFailure(status);
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            Status status = ApiCall.statusFromRemoteException(remoteException);
            this.onFailure(status);
        } catch (RuntimeException runtimeException) {
            // Covers runtime exceptions from doExecute, such as BooleanApiCall's checks against
            // the client's map f.
            this.onException(runtimeException);
        }
    }
}
