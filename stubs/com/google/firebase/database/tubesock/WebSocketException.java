// Stand-in replacement for Firebase Realtime Database's websocket layer (not the real library).
package com.google.firebase.database.tubesock;

/** A failure of the websocket connection or handshake. */
public class WebSocketException extends RuntimeException {
    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
