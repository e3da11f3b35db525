// Stand-in replacement for Firebase Remote Config (not the real library): a fetch refused for being too frequent.
package com.google.firebase.remoteconfig;

/** A fetch was refused; fetches may resume after getThrottleEndTimeMillis(). */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
