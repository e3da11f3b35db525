/*
 * Read-only holder for one Zoom class entry; the four fields have no setters, and datetime stays
 * raw text that is never parsed here.
 */
package com.tornevo.core.model;

// A Zoom class: title, time, thumbnail and link.
public class ZoomRecordModel {
    private String title;
    private String datetime;
    private String thumbnail;
    private String zoomlink;

    public String getTitle() {
        return title;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getZoomlink() {
        return zoomlink;
    }
}
