// Stand-in replacement for Firebase Storage (not the real library): failure of a storage operation.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

/** Why an upload, download or delete failed. */
public class StorageException extends FirebaseException {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = ERROR_UNKNOWN;
    }

    StorageException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
