package app.events;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * A source of events whose listeners are called on the source's own executor.
 */
public class EventSource {

    public interface Listener {
        void onEvent(EventSource source);
    }

    public final Executor executor;
    /**
     * Copy-on-write means dispatch iterates a snapshot. Adding or removing during a dispatch
     * throws nothing and takes effect from the next dispatch.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventSource(Executor executor) {
        this.executor = executor;
    }

    public void addListener(Listener listener) {
        // Duplicates are kept. A listener added twice is called twice, and remove drops only one
        // copy.
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Calls every listener on this source's executor. */
    public void dispatch() {
        // The listener list is read when the task runs on the executor, not when dispatch is
        // called.
        executor.execute(() -> {
            for (Listener listener : listeners) {
                listener.onEvent(this);
            }
        });
    }
}
