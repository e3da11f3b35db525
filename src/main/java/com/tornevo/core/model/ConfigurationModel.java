package com.tornevo.core.model;

// App configuration flags sent by the server.
public class ConfigurationModel {
    private boolean discountEnabled;
    private boolean userBlocked;

    public boolean isDiscountEnabled() {
        return discountEnabled;
    }

    public boolean isUserBlocked() {
        return userBlocked;
    }
}
