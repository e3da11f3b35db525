package com.tornevo.core.model;

// A Telegram group: its name and invite link.
public class TelegramModel {
    /**
     * Neither field has a setter, so both stay null unless filled from the reply.
     */
    private String group_name;
    private String link;

    public String getGroup_name() {
        return group_name;
    }

    public String getLink() {
        return link;
    }
}
