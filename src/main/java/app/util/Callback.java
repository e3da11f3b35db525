/*
 * Listener with two parameterless callbacks, onOpen and onClose.
 */
package app.util;

public interface Callback {
    void onClose();

    void onOpen();
}
