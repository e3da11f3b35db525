/*
 * Names each thread it creates with one of two prefixes followed by a counter shared by all its
 * threads, e.g. WM.task-1 and WM.task-2 with the task prefix, or androidx.work-1 without it.
 */
package app.work;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkerThreadFactory implements ThreadFactory {

    private static final String BASE_WORKER_NAME = "androidx.work-";
    private static final String BASE_TASK_NAME = "WM.task-";
    public final boolean useTaskPrefix;
    public final AtomicInteger threadCount;

    public WorkerThreadFactory(@NonNull androidx.work.b_2 configuration,
                               boolean useTaskPrefix) {
        this.useTaskPrefix = useTaskPrefix;
        this.threadCount = new AtomicInteger(0);
    }


    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        String prefix = useTaskPrefix ? BASE_TASK_NAME : BASE_WORKER_NAME;
        // incrementAndGet numbers threads from 1 and keeps numbers distinct across concurrent
        // calls.
        return new Thread(runnable, prefix + threadCount.incrementAndGet());
    }
}
