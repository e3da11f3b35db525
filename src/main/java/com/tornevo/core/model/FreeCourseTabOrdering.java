/*
 * Holds three independent flags that the constructor chooses and the setters can change later. The
 * class enforces no relation between them, so a combination such as onlyLive and liveAndUpcoming
 * both being true is left for the reader of these flags to resolve.
 */
package com.tornevo.core.model;

// Which tabs the free-class screen shows and whether recorded comes first.
public class FreeCourseTabOrdering {
    private boolean recordedAsFirst;
    private boolean onlyLive;
    private boolean liveAndUpcoming;

    public FreeCourseTabOrdering(boolean recordedAsFirst, boolean onlyLive, boolean liveAndUpcoming) {
        this.recordedAsFirst = recordedAsFirst;
        this.onlyLive = onlyLive;
        this.liveAndUpcoming = liveAndUpcoming;
    }

    public boolean getRecordedAsFirst() {
        return recordedAsFirst;
    }

    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    public boolean getOnlyLive() {
        return onlyLive;
    }

    public void setOnlyLive(boolean onlyLive) {
        this.onlyLive = onlyLive;
    }

    public boolean getLiveAndUpcoming() {
        return liveAndUpcoming;
    }

    public void setLiveAndUpcoming(boolean liveAndUpcoming) {
        this.liveAndUpcoming = liveAndUpcoming;
    }
}
