/*
 * Read-only comment record of six strings. datetime is kept as text, so ordering or formatting
 * comments is left to callers, and every field is null unless filled reflectively.
 */
package com.tornevo.core.model;

// A comment on a doubt.
public class DoubtCommentDataModel {
    private String id;
    private String comment;
    private String userId;
    private String userName;
    private String datetime;
    private String image;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getImage() {
        return image;
    }
}
