/*
 * Holds seven profile values with getters only; no constructor or setter fills them, so the
 * strings start null and blank starts false until they are filled from outside.
 */
package com.tornevo.core.model;

// A user's general profile: contact details, login name and password state.
public class GeneralModel {
    private String id;
    private String name;
    private String phone;
    private String email;
    private String username;
    private String password;
    private boolean blank;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isBlank() {
        return blank;
    }
}
