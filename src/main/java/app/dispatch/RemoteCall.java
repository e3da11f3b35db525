/*
 * Abstract call that runs against a client of type A and completes a TaskResultSource. It carries
 * the features it needs, whether missing features should be auto-resolved, and a version number.
 * Builder gathers a TwoArgCallback and these options, and build returns a TaskApiCall that
 * forwards execute to that callback. ResultApiCall reports features and autoResolve straight from
 * this object.
 */
package app.dispatch;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import connection.ApiFeature;
import tasks.TaskResultSource;

public abstract class RemoteCall<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> {
    public final ApiFeature[] features;
    public final boolean autoResolve;
    public final int featureVersion;

    public abstract void execute(@RecentlyNonNull A client, @RecentlyNonNull TaskResultSource<ResultT> taskSource) throws RemoteException;

    @Deprecated
    public RemoteCall() {
        this.features = null;
        this.autoResolve = false;
        this.featureVersion = 0;
    }

    public RemoteCall(ApiFeature[] features, boolean autoResolve, int version) {
        this.features = features;
        // autoResolve is forced to false when features is null: (null, true, 0) stores false,
        // while a non-null array with true stores true.
        this.autoResolve = features != null && autoResolve;
        this.featureVersion = version;
    }

    public static class Builder<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> {
        public TwoArgCallback<A, TaskResultSource<ResultT>> executor;
        public ApiFeature[] features;
        public boolean autoResolve;

        public Builder() {
            // autoResolve defaults to true, so a built call that has features auto-resolves unless
            // the field is cleared. With features left null, the stored value is still false.
            this.autoResolve = true;
        }

        @RecentlyNonNull
        public RemoteCall<A, ResultT> build() {
            // hasExecutor and the message are passed to a_2.b before the call is constructed.
            boolean hasExecutor;
            if (this.executor != null) {
                hasExecutor = true;
            } else {
                hasExecutor = false;
            }

            com.google.android.gms.common.internal.a_2.b(hasExecutor, "execute parameter required");
            // The version is always 0, and features are passed as set, even when null.
            return new TaskApiCall(this, this.features, this.autoResolve, 0);
        }


    }
}
