/*
 * Read-only record of four strings; type is plain text with no checked set of values, so callers
 * must compare it themselves.
 */
package com.tornevo.core.model;

// A current-affairs item: a daily or monthly PDF.
public class CaModel {
    private String id;
    private String title;
    private String type;
    private String pdfLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
