/*
 * Creates a worker by reflection from its class name and the given parameters, and returns null
 * when the class can't be loaded or constructed. Failures at each step are logged rather than
 * thrown. The only exception that escapes is the IllegalStateException raised when t is true on
 * the created instance.
 */
package app.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

import util.UrlBuilder;

public abstract class WorkerFactory {
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    public final ListenableWorker createWorker2(
            @NonNull Context appContext,
            @NonNull String workerClassName,
            @NonNull WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> clazz = null;
        try {
            // Catching Throwable covers an unknown class name, a class that isn't a
            // ListenableWorker subclass (asSubclass throws ClassCastException), and
            // static-initializer failures.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            Logger.get().error(TAG, UrlBuilder.concat("Invalid class: ", workerClassName), throwable);
        }

        ListenableWorker listenableWorker = null;
        if (clazz != null) {
            try {
                // The worker must declare a constructor taking exactly (Context,
                // WorkerParameters); any other signature is logged and yields null.
                Constructor<? extends ListenableWorker> constructor = clazz
                        .getDeclaredConstructor(Context.class, WorkerParameters.class);
                listenableWorker = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable throwable) {
                Logger.get().error(TAG, UrlBuilder.concat("Could not instantiate ", workerClassName),
                        throwable);
            }
        }

        if (listenableWorker != null && listenableWorker.t) {
            String message = String.format("WorkerFactory (%s) returned an instance of a "
                            + "ListenableWorker (%s) which has already been invoked. createWorker() "
                            + "must always return a new instance of a ListenableWorker.",
                    this.getClass().getName(),
                    workerClassName);
            throw new IllegalStateException(message);
        }
        return listenableWorker;
    }
}
