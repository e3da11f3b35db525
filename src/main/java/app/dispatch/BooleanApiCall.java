/*
 * A TypedApiCall<Boolean> with id 4 that works against the client's map f, keyed by a
 * RegistrationKey. When the key has no entry, doExecute completes the task with false, while
 * getRequiredFeatures and shouldAutoResolve report null features and no auto-resolution.
 * setNotifyOnCancel does nothing, so this call never enters a PendingResultRegistry.
 */
package app.dispatch;

import com.google.android.gms.common.api.internal.e_2;

import connection.ApiFeature;
import tasks.TaskResultSource;

public final class BooleanApiCall extends TypedApiCall<Boolean> {
    public final RegistrationKey<?> listenerKey;

    public BooleanApiCall(RegistrationKey<?> listenerKey, TaskResultSource<Boolean> taskSource) {
        super(4, taskSource);
        this.listenerKey = listenerKey;
    }

    @Override
    public final void doExecute(e_2<?> client) {
        // remove rather than get is used, so the key is dropped from f on this path as well.
        RegisteredListener entry = (RegisteredListener) client.f.remove(this.listenerKey);
        // A registered listener for this key is not expected here.
        if (entry != null) {
            throw null;
        }
        this.taskSource.trySetResult(Boolean.FALSE);
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(e_2 client) {
        RegisteredListener entry = (RegisteredListener) client.f.get(this.listenerKey);
        if (entry != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final boolean shouldAutoResolve(e_2<?> client) {
        RegisteredListener entry = (RegisteredListener) client.f.get(this.listenerKey);
        if (entry != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final void setNotifyOnCancel(PendingResultRegistry registry, boolean cancel) {}
}
