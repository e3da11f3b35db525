/*
 * Describes one free class as eight strings exposed through getters; no constructor or setter
 * assigns them, so they stay null unless filled from outside. State flags such as live_status and
 * isPremiere are kept as text, so callers compare strings rather than booleans.
 */
package com.tornevo.core.model;

// A free (YouTube or Vimeo) class: its links, thumbnail, time and live state.
public class FreeClassModel {
    private String id;
    private String title;
    private String file_link;
    private String pdf_link;
    private String thumbnail;
    private String date_and_time;
    private String live_status;
    private String isPremiere;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDate_and_time() {
        return date_and_time;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getIsPremiere() {
        return isPremiere;
    }
}
