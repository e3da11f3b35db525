package app.ui;

/**
 * Stateless shared instance. The result must be an rh.q_2, or the cast throws.
 */
public final class ResultCallback implements ai.n_2 {
    public static final ResultCallback INSTANCE = new ResultCallback();

    // The result is accepted and otherwise ignored
    @Override
    public final void a(Object result) {
        rh.q_2 request = (rh.q_2) result;
        int index = DownloadVideoFragment.INITIAL_INDEX;
    }
    
}
