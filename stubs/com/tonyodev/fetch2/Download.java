// Stand-in replacement for Fetch2 (not the real library): the record of one download.
package com.tonyodev.fetch2;

/** An immutable copy of a download's record at the time it was handed out. */
public interface Download {
    int getId();

    String getNamespace();

    String getUrl();

    String getFile();

    int getGroup();

    Status getStatus();

    Error getError();

    long getDownloaded();

    /** Total bytes, or -1 while unknown. */
    long getTotal();

    /** 0 to 100, or -1 while the total is unknown. */
    int getProgress();

    long getCreated();

    NetworkType getNetworkType();

    Request getRequest();
}
