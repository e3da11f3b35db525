/*
 * Holds three separately filled lists that share one element type, so a single LiveVideoModel type
 * serves every group; each list stays null unless it is filled from outside.
 */
package com.tornevo.core.model;

import java.util.List;

// Live, upcoming and recorded classes, in three lists.
public class LiveUpcomingRecordedModel {
    private List<LiveVideoModel> live;
    private List<LiveVideoModel> upcoming;
    private List<LiveVideoModel> recorded;

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }

    public List<LiveVideoModel> getRecorded() {
        return recorded;
    }
}
