// Stand-in replacement for Firebase Auth (not the real library): a credential to sign in with.
package com.google.firebase.auth;

/** A provider's proof of identity, handed to signInWithCredential or linkWithCredential. */
public class AuthCredential {
    final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }
}
