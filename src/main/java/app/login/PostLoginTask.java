package app.login;

import android.app.Activity;
import android.os.AsyncTask;

import v2.SessionCleaner;

/**
 * The work after a sign-in or sign-up has stored the new session: what the previous user left in
 * the app preferences is dropped (SessionCleaner), so the new user starts clean.
 */
public class PostLoginTask implements Runnable {

    private final Activity activity;

    public PostLoginTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The application context is used because the clear may finish after this activity has
        // gone.
        new SessionCleaner(activity.getApplicationContext()).clear();
    }

    /** Runs the task off the main thread. */
    public void execute() {
        // Nothing waits for the clear, so the next screen may open before it finishes.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
    }
}
