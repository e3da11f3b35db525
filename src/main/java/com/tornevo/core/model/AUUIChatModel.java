/*
 * Holds one chat message for the chatkit message list. The constructor sets every field and
 * getters expose them. getId, getText, getUser and getCreatedAt map these fields onto the IMessage
 * contract.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.Date;

// A chat message shown in the admin-user chat list.
public class AUUIChatModel implements IMessage {
    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    /**
     * Posting time in epoch milliseconds; it feeds both getId and getCreatedAt.
     */
    private Long postedAt;
    private ChatUser user;
    private String userEmail;
    private String userPhone;
    private String readStatus;
    private String image;

    public AUUIChatModel() {
    }

    public AUUIChatModel(String userId, String userName, String userComment, String userFlag, Long postedAt, ChatUser user, String userEmail, String userPhone, String readStatus, String image) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.user = user;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.readStatus = readStatus;
        this.image = image;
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

    public String getUserFlag() {
        return userFlag;
    }

    public Long getPostedAt() {
        return postedAt;
    }

    /** One message: its author and the time it was posted. */
    @Override
    public String getId() {
        // Joins author and time, for example "u7-1500". Two messages from one user in the same
        // millisecond share an id, and unset fields give "null-null".
        return userId + "-" + postedAt;
    }

    @Override
    public String getText() {
        return userComment;
    }

    @Override
    public ChatUser getUser() {
        return user;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getImage() {
        return image;
    }

    @Override
    public Date getCreatedAt() {
        // Returns null while postedAt is unset, instead of failing on unboxing.
        return postedAt == null ? null : new Date(postedAt);
    }
}
