// Stand-in replacement for Firebase Realtime Database (not the real library): runtime error of the database API.
package com.google.firebase.database;

/** Thrown for invalid paths, values that cannot be stored and values that cannot be converted. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
