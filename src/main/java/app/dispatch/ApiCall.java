/*
 * Base for a queued API call that carries an integer id. Subclasses report outcomes through
 * onFailure or onException, add themselves to a PendingResultRegistry in setNotifyOnCancel, and do
 * their work in run against an e_2 client, where run may throw DeadObjectException.
 */
package app.dispatch;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;

public abstract class ApiCall {
    /**
     * Subclasses pass it up: BooleanApiCall always uses 4, and ResultApiCall rejects id 2 when the
     * method auto-resolves.
     */
    public final int id;

    public ApiCall(int id) {
        this.id = id;
    }

    /**
     * Builds a Status with code 19 and the message "SimpleName: message". A DeadObjectException
     * with message "gone" gives "DeadObjectException: gone", with capacity 19 + 2 + 4 = 25.
     * String.valueOf makes a null message count as "null", which is also what append writes.
     */
    public static Status statusFromRemoteException(RemoteException exception) {
            String simpleName = exception.getClass().getSimpleName();
            String localizedMessage = exception.getLocalizedMessage();
            StringBuilder builder = new StringBuilder(
                    simpleName.length() + 2 + String.valueOf(localizedMessage).length());
            builder.append(simpleName).append(": ").append(localizedMessage);
            return new Status(19, builder.toString());
    }

    public abstract void onFailure(Status status);

    public abstract void onException(Exception exception);

    public abstract void setNotifyOnCancel(PendingResultRegistry registry, boolean cancel);

    public abstract void run(e_2<?> client) throws DeadObjectException;
}
