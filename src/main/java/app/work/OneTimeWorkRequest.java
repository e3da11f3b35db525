/*
 * Builds one-time work requests for a worker class and checks that an expedited request asks for
 * no unsupported constraints and no initial delay. create makes a builder, which generates an id
 * and WorkSpec, wraps them in a request and validates it. It then gives the builder a fresh id and
 * a copied WorkSpec, so the returned request keeps the first id while the builder no longer shares
 * its spec.
 */
package app.work;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

import java.util.UUID;

import app.work.model.WorkSpec;

public final class OneTimeWorkRequest extends WorkRequest {

    public OneTimeWorkRequest(OneTimeWorkRequestBuilder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static OneTimeWorkRequest create(
            @NonNull Class<? extends ListenableWorker> workerClass) {
        OneTimeWorkRequestBuilder builder = new OneTimeWorkRequestBuilder(workerClass);
        OneTimeWorkRequest request = new OneTimeWorkRequest(builder);
        Constraints constraints = builder.workSpec.constraints;
        // && binds tighter than ||, so the content-URI check needs API 24, the idle check needs
        // API 23, and the battery and charging checks apply on every level; network and storage
        // constraints are not counted.
        boolean hasConstraints = Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()
                || constraints.requiresBatteryNotLow
                || constraints.requiresCharging
                || (Build.VERSION.SDK_INT >= 23 && constraints.requiresDeviceIdle);
        WorkSpec workSpec = builder.workSpec;
        // Check for invalid WorkSpec configurations.
        if (workSpec.expedited) {
            if (hasConstraints) {
                throw new IllegalArgumentException(
                        "Expedited jobs only support network and storage constraints");
            } else if (workSpec.initialDelay > 0L) {
                throw new IllegalArgumentException("Expedited jobs cannot be delayed");
            }
        }
        builder.id = UUID.randomUUID();
        // The copy is given the new id below; the request built above still holds the original
        // WorkSpec object.
        builder.workSpec = new WorkSpec(builder.workSpec);
        builder.workSpec.id = builder.id.toString();
        return request;
    }



    public static final class OneTimeWorkRequestBuilder
            extends WorkRequestBuilder<OneTimeWorkRequest.OneTimeWorkRequestBuilder, OneTimeWorkRequest> {

        public OneTimeWorkRequestBuilder(@NonNull Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
            // Inputs from several prerequisites are merged with OverwritingInputMerger, where
            // later values replace earlier ones for the same key.
            workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }
}
