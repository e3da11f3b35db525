// Stand-in replacement for Firebase Remote Config (not the real library): base error of remote config.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** A remote config operation failed. */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
