package app.viewmodel;

/**
 * Shared stateless instance that only logs; a null message is logged as null.
 */
public final class LogFailureListener implements ca.d_2 {

    public static final LogFailureListener instance = new LogFailureListener();

    @Override
    public final void onFailure(Exception e) {
        xk.a_2.a(e.getMessage());
    }
}
