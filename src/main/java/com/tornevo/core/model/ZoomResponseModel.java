/*
 * Wraps the list of Zoom class entries; the getter returns the stored list, or null when it was
 * never filled.
 */
package com.tornevo.core.model;

import java.util.List;

// The reply listing Zoom classes.
public class ZoomResponseModel {
    private List<ZoomRecordModel> zoomRecordModelList;

    public List<ZoomRecordModel> getZoomRecordModelList() {
        return zoomRecordModelList;
    }
}
