// Stand-in replacement for Firebase Dynamic Links (not the real library): the deep link an opened dynamic link carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link behind a dynamic link the app was opened with. */
public class PendingDynamicLinkData {
    private final Uri link;
    private final int minimumAppVersion;
    private final long clickTimestamp;

    PendingDynamicLinkData(Uri link, int minimumAppVersion, long clickTimestamp) {
        this.link = link;
        this.minimumAppVersion = minimumAppVersion;
        this.clickTimestamp = clickTimestamp;
    }

    public Uri getLink() {
        return link;
    }

    public int getMinimumAppVersion() {
        return minimumAppVersion;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
