// Stand-in replacement for Firebase Realtime Database (not the real library): error handed to onCancelled.
package com.google.firebase.database;

/** An error with a code, a message and optional details. */
public class DatabaseError {
    public static final int DISCONNECTED = -4;
    public static final int PERMISSION_DENIED = -3;
    public static final int WRITE_CANCELED = -25;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    private DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    public static DatabaseError fromCode(int code) {
        String message;
        // Only three codes get their own message here, and every other code falls to the
        // unknown-error message, whereas Firebase has a message for each of its codes.
        switch (code) {
            case DISCONNECTED: message = "The operation had to be aborted due to a network disconnect"; break;
            case PERMISSION_DENIED: message = "Client doesn't have permission to access the desired data."; break;
            case WRITE_CANCELED: message = "The write was canceled by the user."; break;
            default: message = "An unknown error occurred"; break;
        }
        return new DatabaseError(code, message, null);
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(UNKNOWN_ERROR, "An unknown error occurred", String.valueOf(e));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
