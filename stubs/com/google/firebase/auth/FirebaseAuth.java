// Stand-in replacement for Firebase Auth (not the real library): local sign-in state, no server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Holds the current user for the process. Signing in with a credential makes a user whose id is
 * derived from the credential's token, so the same credential gives the same user again.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            return Tasks.forException(new IllegalArgumentException("credential must not be null"));
        }
        // No server and no token signature check here, unlike Firebase, which verifies the
        // credential remotely.
        String token = credential.idToken != null ? credential.idToken : credential.accessToken;
        String uid = UUID.nameUUIDFromBytes((credential.provider + ":" + token).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
        String email = null;
        String name = null;
        org.json.JSONObject claims = claims(credential.idToken);
        if (claims != null) {
            email = claims.optString("email", null);
            name = claims.optString("name", null);
            String sub = claims.optString("sub", null);
            if (sub != null) uid = UUID.nameUUIDFromBytes((credential.provider + ":" + sub).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "").substring(0, 28);
        }
        FirebaseUser user = new FirebaseUser(uid, email, name, credential.provider);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    /** The claims of a JWT id token, or null when the token is not one. */
    private static org.json.JSONObject claims(String idToken) {
        if (idToken == null) return null;
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) return null;
        try {
            byte[] json = java.util.Base64.getUrlDecoder().decode(parts[1]);
            return new org.json.JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | org.json.JSONException e) {
            return null;
        }
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
