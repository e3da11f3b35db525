// Stand-in replacement for Firebase Remote Config (not the real library): runs fetches and records their outcome.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

/**
 * There is no config server here: a fetch always succeeds with nothing new, and is recorded in
 * frcMetadata as the real handler would record it.
 */
public class ConfigFetchHandler {
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    /** Whether a fetch made now would go out, given the minimum interval between fetches. */
    public boolean isFetchDue(long minimumFetchIntervalInSeconds) {
        long last = frcMetadata.getLastFetchTimeInMillis();
        return last < 0 || System.currentTimeMillis() - last >= minimumFetchIntervalInSeconds * 1000L;
    }

    /** Records a successful fetch at fetchTime. */
    public void recordSuccess(Date fetchTime) {
        synchronized (frcMetadata.frcMetadataLock) {
            frcMetadata.frcMetadata.edit()
                    .putInt("last_fetch_status", ConfigMetadataClient.LAST_FETCH_STATUS_SUCCESS)
                    .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                    .apply();
        }
    }
}
