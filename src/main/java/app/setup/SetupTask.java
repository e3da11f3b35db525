package app.setup;

import timber.log.Timber;

/**
 * One-time process setup that the view models run once their clients and preferences exist:
 * makes sure log output has a tree to go to, also when no Application class ran first (tests).
 */
public final class SetupTask {

    private static boolean done;

    private SetupTask() {
    }

    public static synchronized void run() {
        if (done) {
            return;
        }
        // The method is synchronized and sets the flag first, so concurrent first calls plant at
        // most one tree.
        done = true;
        // A tree already planted elsewhere is kept, which avoids logging every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
