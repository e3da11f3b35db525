/*
 * Callback interface with one method that receives the non-null ConnectionOutcome of a failed
 * connection.
 */
package app.dispatch;

import androidx.annotation.RecentlyNonNull;

import connection.ConnectionOutcome;

public interface ConnectionFailureHandler {
    void onConnectionFailed(@RecentlyNonNull ConnectionOutcome connectionResult);
}
