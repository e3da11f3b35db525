package app.util;

/**
 * Tells its callback which item was selected; the selection is posted through a
 * {@link DeferredScrollTask} so it reaches the callback after the list has settled.
 */
public class ItemInflater {

    public interface Callback {
        void onItemSelected(int item, int index);
    }

    public Callback callback;

    public ItemInflater(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only builds the task, a new one per call; the caller decides when to post it.
     */
    public Runnable selectionTask(int item, int index) {
        return new DeferredScrollTask(this, item, index);
    }
}
