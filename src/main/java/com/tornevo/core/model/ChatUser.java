/*
 * Adapts a user to the chat library's IUser contract, supplying id, name and avatar strings that
 * nothing here changes after construction.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IUser;

// The author of a chat message: id, name and avatar.
public class ChatUser implements IUser {
    private String id;
    private String name;
    private String avatar;

    /**
     * Leaves all three values null, so each IUser getter then returns null.
     */
    public ChatUser() {
    }

    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
