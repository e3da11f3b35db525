package app.dispatch;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback taking two non-null arguments; RemoteCall.Builder stores one as its executor.
 */
public interface TwoArgCallback<T1, T2> {
    void accept(@RecentlyNonNull T1 first, @RecentlyNonNull T2 second);
}
