/*
 * RemoteCall produced by RemoteCall.Builder.build. It keeps the builder and reads the builder's
 * executor at each execute, passing it the client and task source, so replacing the executor after
 * build changes what runs.
 */
package app.dispatch;

import connection.ApiFeature;
import tasks.TaskResultSource;

public final class TaskApiCall<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> extends RemoteCall<A, ResultT> {
    public final Builder<A, ResultT> builder;

    public TaskApiCall(Builder<A, ResultT> builder, ApiFeature[] features, boolean autoResolve, int featureVersion) {
        super(features, autoResolve, featureVersion);
        this.builder = builder;
    }

    @Override
    public final void execute(A client, TaskResultSource<ResultT> tasker) {
        this.builder.executor.accept(client, tasker);
    }
}
