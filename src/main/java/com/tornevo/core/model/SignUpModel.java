/*
 * Holds the created user's fields as strings; with no constructor or setter assigning them, each
 * getter returns null until the object is filled reflectively.
 */
package com.tornevo.core.model;

// The user created by a sign-up or OTP check.
public class SignUpModel {
    /**
     * The id field is named userid here, unlike id in the sign-in model.
     */
    private String userid;
    private String token;
    private String name;
    private String email;
    private String phone;
    private String username;
    private String state;

    public String getUserid() {
        return userid;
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

    public String getState() {
        return state;
    }
}
