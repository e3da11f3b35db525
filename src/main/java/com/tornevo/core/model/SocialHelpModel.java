package com.tornevo.core.model;

// A contact option on the help screen: its icon, text and kind.
public class SocialHelpModel {
    /**
     * icon is a plain int id, and type tells the caller how to use text.
     */
    private int icon;
    private String text;
    private SocialTypes type;

    /**
     * Leaves icon 0, and text and type null.
     */
    public SocialHelpModel() {
    }

    public SocialHelpModel(int icon, String text, SocialTypes type) {
        this.icon = icon;
        this.text = text;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public SocialTypes getType() {
        return type;
    }
}
