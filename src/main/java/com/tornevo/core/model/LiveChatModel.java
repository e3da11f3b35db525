/*
 * Holds one chat message's four values, set by the full constructor or left null by the empty one,
 * and exposes them through getters only.
 */
package com.tornevo.core.model;

// A live class chat message: author, text and the time it was posted.
public class LiveChatModel {
    private String userId;
    private String userName;
    private String userComment;
    /**
     * Typed Object, so any value type can be stored here; readers must check its type and cast it
     * before use.
     */
    private Object postedAt;

    public LiveChatModel() {
    }

    public LiveChatModel(String userId, String userName, String userComment, Object postedAt) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public Object getPostedAt() {
        return postedAt;
    }
}
