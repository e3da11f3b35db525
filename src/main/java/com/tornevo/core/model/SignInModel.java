/*
 * Holds the sign-in data as read-only strings plus an isTester flag; the class assigns nothing, so
 * the getters return null, or false for isTester, until the object is filled reflectively.
 */
package com.tornevo.core.model;

// The signed-in user as the server returns it.
public class SignInModel {
    private String id;
    private String token;
    private String name;
    private String email;
    private String phone;
    private String username;
    private String photo;
    private String state;
    /**
     * appCategory is a raw string with no fixed set of values here.
     */
    private String appCategory;
    /**
     * A primitive boolean, so a missing value reads as false.
     */
    private boolean isTester;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getState() {
        return state;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public boolean getIsTester() {
        return isTester;
    }
}
