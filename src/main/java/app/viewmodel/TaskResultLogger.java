package app.viewmodel;

import ca.c_2;
import ca.g_2;
import xk.Timber;

public final class TaskResultLogger implements c_2 {
    public static final TaskResultLogger INSTANCE = new TaskResultLogger();

    @Override
    public final void a(g_2 task) {
        Timber.a("Task Successful : " + task.s());
        if (task.s()) {
            Timber.a("Task Successful");
        }
    }
}
