/*
 * Immutable pair of a ConnectionOutcome and an integer error code. The constructor throws
 * NullPointerException on a null outcome and stores the code as given.
 */
package app.dispatch;

import java.util.Objects;

import connection.ConnectionOutcome;

public final class ConnectionResultHolder {

    public final ConnectionOutcome connectionResult;
    public final int errorCode;

    public ConnectionResultHolder(ConnectionOutcome connectionResult, int errorCode) {
        Objects.requireNonNull(connectionResult, "null reference");
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }

}
