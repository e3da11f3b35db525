package com.tornevo.core.model;

// The reply to a sign-in: a status code, a message and the user.
public class SignInResponse {
    /**
     * status is an int and reads 0 when not set.
     */
    private int status;
    private String message;
    private SignInModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SignInModel getData() {
        return data;
    }
}
