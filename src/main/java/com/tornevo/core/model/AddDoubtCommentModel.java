/*
 * Carries a comment on a doubt. The five-argument constructor fills every field, which getters
 * then read. There are no setters, and the no-argument constructor leaves everything null.
 */
package com.tornevo.core.model;

// A comment a user posts on a doubt.
public class AddDoubtCommentModel {
    private String doubtId;
    private String comment;
    private String userId;
    private String userName;
    private String image;

    public AddDoubtCommentModel() {
    }

    public AddDoubtCommentModel(String doubtId, String comment, String userId, String userName, String image) {
        this.doubtId = doubtId;
        this.comment = comment;
        this.userId = userId;
        this.userName = userName;
        this.image = image;
    }

    public String getDoubtId() {
        return doubtId;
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

    public String getImage() {
        return image;
    }
}
