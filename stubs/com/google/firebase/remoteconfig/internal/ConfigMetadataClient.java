// Stand-in replacement for Firebase Remote Config (not the real library): where fetch bookkeeping is kept.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Preferences holding the last fetch status and time; edits are made while holding frcMetadataLock. */
public class ConfigMetadataClient {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    public final SharedPreferences frcMetadata;
    public final Object frcMetadataLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    public int getLastFetchStatus() {
        return frcMetadata.getInt("last_fetch_status", LAST_FETCH_STATUS_NO_FETCH_YET);
    }

    public long getLastFetchTimeInMillis() {
        return frcMetadata.getLong("last_fetch_time_in_millis", -1L);
    }
}
