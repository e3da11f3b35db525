/*
 * Adapts a BasePendingResult method object of type A to the ApiCall contract. run passes the
 * client's field b to the method's i, and each failure (a status, a runtime exception or a remote
 * error) goes back as a Status through the method's j. setNotifyOnCancel records the method in the
 * registry's pendingResults and hands a PendingResultRemover for it to the result's a.
 */
package app.dispatch;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.e_2;

import java.util.Objects;

import result.ApiResult;

public final class ApiCallRunner<A extends com.google.android.gms.common.api.internal.b_2<? extends ApiResult, com.google.android.gms.common.api.a_2.b_2>> extends ApiCall {
    public final A method;

    public ApiCallRunner(int id, A method) {
        super(id);
        com.google.android.gms.common.internal.a_2.i(method, "Null methods are not runnable.");
        this.method = method;
    }

    @Override
    public final void onFailure(Status status) {
        try {
            // Only an IllegalStateException from j is caught, and it is logged, so reporting a
            // failure never throws that exception back to the caller.
            this.method.j(status);
        } catch (IllegalStateException illegalStateException) {
            Log.w("ApiCallRunner", "Exception reporting failure", illegalStateException);
        }

    }

    @Override
    public final void onException(Exception exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        StringBuilder builder = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        builder.append(simpleName).append(": ").append(localizedMessage);
        // Unlike statusFromRemoteException this uses code 10. An IllegalArgumentException with
        // message "bad" becomes Status(10, "IllegalArgumentException: bad").
        Status status = new Status(10, builder.toString());

        try {
            this.method.j(status);
        } catch (IllegalStateException reportException) {
            Log.w("ApiCallRunner", "Exception reporting failure", reportException);
        }

    }

    @Override
    public final void setNotifyOnCancel(PendingResultRegistry registry, boolean cancel) {
        BasePendingResult pendingResult = this.method;
        // The flag is stored as the map value, and PendingResultRegistry.cancelAll later fails
        // this result when the flag is true or when includeAll is set.
        registry.pendingResults.put(pendingResult, cancel);
        PendingResultRemover listener = new PendingResultRemover(registry, pendingResult);
        pendingResult.a(listener);
    }

    @Override
    public final void run(e_2<?> client) throws DeadObjectException {
        try {
            A apiMethod = this.method;
            com.google.android.gms.common.api.a_2.f_2 apiClient = client.b;
            Objects.requireNonNull(apiMethod);
            try {
                apiMethod.i(apiClient);
            } catch (DeadObjectException deadObjectException) {
                // A dead binder reports a code 8 status with the exception's message through j,
                // then rethrows so the caller still sees the DeadObjectException.
                apiMethod.j(new Status(8, deadObjectException.getLocalizedMessage(), null));
                throw deadObjectException;
            } catch (RemoteException remoteException) {
                // Any other RemoteException reports the same code 8 status, but it is swallowed
                // here.
                apiMethod.j(new Status(8, remoteException.getLocalizedMessage(), null));
            }
        } catch (RuntimeException runtimeException) {
            onException(runtimeException);
        }

    }
}
