/*
 * A shared, stateless completion listener that logs whether a Play services task succeeded, with
 * an extra log line only on success.
 */
package app.viewmodel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public final class TaskResultLogger implements OnCompleteListener {
    public static final TaskResultLogger INSTANCE = new TaskResultLogger();

    @Override
    public final void onComplete(Task task) {
        Timber.d("Task Successful : " + task.isSuccessful());
        if (task.isSuccessful()) {
            Timber.d("Task Successful");
        }
    }
}
