// Stand-in replacement for Firebase Auth (not the real library): Google credentials.
package com.google.firebase.auth;

/** Builds credentials from a Google sign-in's tokens. */
public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
