package com.tornevo.core.model;

// The reply to a sign-up or OTP check: an error code and the user.
public class SignUpResponse {
    /**
     * A boxed Integer that is null when unset. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer error;
    private SignUpModel data;

    public Integer getError() {
        return error;
    }

    public SignUpModel getData() {
        return data;
    }
}
