package com.tornevo.core.model;

import java.util.List;

// The reply listing the classes of the time table.
public class TimeTableResponse {
    private List<LiveVideoModel> data;

    public List<LiveVideoModel> getData() {
        return data;
    }
}
