package com.tornevo.core.model;

// The recorded and upcoming classes of a course.
public class RecordedUpcomingResponseModel {
    private RecordedUpcomingDataModel recordedUpcomingDataModel;

    /**
     * Null when the reply has no classes part.
     */
    public RecordedUpcomingDataModel getRecordedUpcomingDataModel() {
        return recordedUpcomingDataModel;
    }
}
