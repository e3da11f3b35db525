package com.tornevo.core.model;

import java.util.List;

// The recorded and the upcoming classes of a course.
public class RecordedUpcomingDataModel {
    /**
     * Recorded classes are AllRecordModel and upcoming ones LiveVideoModel. Either list may be
     * null.
     */
    private List<AllRecordModel> recorded;
    private List<LiveVideoModel> upcoming;

    public List<AllRecordModel> getRecorded() {
        return recorded;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
