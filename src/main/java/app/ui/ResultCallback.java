package app.ui;

/**
 * Stateless shared instance. The result must be a com.tonyodev.fetch2.Request, or the cast throws.
 */
public final class ResultCallback implements com.tonyodev.fetch2core.Func {
    public static final ResultCallback INSTANCE = new ResultCallback();

    // The result is accepted and otherwise ignored
    @Override
    public final void call(Object result) {
        com.tonyodev.fetch2.Request request = (com.tonyodev.fetch2.Request) result;
        int index = DownloadVideoFragment.INITIAL_INDEX;
    }
    
}
