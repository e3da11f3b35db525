package app.listeners;

/**
 * A screen that can be left the way the back key leaves it.
 */
public interface ViewState {
    /**
     * Implementations leave the screen exactly as the back key would.
     */
    void onBackPressed();
}
