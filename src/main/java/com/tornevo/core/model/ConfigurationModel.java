package com.tornevo.core.model;

// App configuration flags sent by the server.
public class ConfigurationModel {
    private boolean discountEnabled;
    private boolean userBlocked;
    /** The home form: "sections" for HomeFragment3; anything else leaves the tiles or grid home. */
    private String homeLayout;

    public boolean isDiscountEnabled() {
        return discountEnabled;
    }

    public boolean isUserBlocked() {
        return userBlocked;
    }

    public String getHomeLayout() {
        return homeLayout;
    }
}
