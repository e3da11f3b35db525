package com.tornevo.core.model;

// The answer to an OTP check: status code, message and the signed-in user.
public class OTPSignInResponse {
    /**
     * An int, so an unset status reads as 0, never null.
     */
    private int status;
    private String message;
    private SignInModel data;

    public OTPSignInResponse() {
    }

    public OTPSignInResponse(int status, String message, SignInModel data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
