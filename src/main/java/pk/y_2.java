/*
 * Adds Socket handling to b_2: j() turns an I/O failure into a timeout exception, and k() closes
 * the socket while logging most close failures instead of throwing them.
 */
package pk;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class y_2 extends b_2 {
    public final Socket l;

    public y_2(Socket socket) {
        this.l = socket;
    }

    /**
     * Returns a new SocketTimeoutException with the message "timeout" on every call; a non-null
     * argument becomes its cause, and a null argument leaves no cause.
     */
    @Override
    public IOException j(IOException ioException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (ioException != null) {
            socketTimeoutException.initCause(ioException);
        }
        return socketTimeoutException;
    }

    /**
     * Any Exception from close is logged at WARNING on p_2.a. An AssertionError is logged the same
     * way only when ak.a_2.e returns true for it, and is rethrown otherwise.
     */
    @Override
    public void k() {
        try {
            this.l.close();
        } catch (Exception e) {
            p_2.a.log(Level.WARNING, "Failed to close timed out socket " + this.l, e);
        } catch (AssertionError assertionError) {
            if (ak.a_2.e(assertionError)) {
                Level level = Level.WARNING;
                p_2.a.log(level, "Failed to close timed out socket " + this.l, assertionError);
            } else {
                throw assertionError;
            }
        }
    }
}
