// Stand-in replacement for Firebase Auth (not the real library): the outcome of a sign-in.
package com.google.firebase.auth;

/** What a successful sign-in or link gives back. */
public interface AuthResult {
    FirebaseUser getUser();
}
