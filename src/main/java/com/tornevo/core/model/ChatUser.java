package com.tornevo.core.model;

// The author of a chat message: id, name and avatar.
public class ChatUser {
    private String id;
    private String name;
    private String avatar;

    public ChatUser() {
    }

    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
