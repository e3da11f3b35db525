// Stand-in replacement for the ChatKit library (com.github.stfalcon:chatkit), not the real library.
package com.stfalcon.chatkit.commons.models;

/** The author of a chat message. */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
