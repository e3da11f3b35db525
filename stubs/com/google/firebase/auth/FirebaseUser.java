// Stand-in replacement for Firebase Auth (not the real library): a signed-in user, kept on this device only.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * A user of the local sign-in stand-in. Its id comes from the credential it was signed in with; its
 * ID token is issued here and renewed on request.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private String providerId;
    private String token;
    private long tokenExpiry;

    FirebaseUser(String uid, String email, String displayName, String providerId) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getProviderId() {
        return providerId;
    }

    /** A token that stays the same until it expires or forceRefresh asks for a new one. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long nowSeconds = System.currentTimeMillis() / 1000;
        if (forceRefresh || token == null || nowSeconds >= tokenExpiry) {
            // Not a signed JWT like Firebase's ID tokens.
            token = "local." + uid + "." + UUID.randomUUID();
            tokenExpiry = nowSeconds + 3600;
        }
        return Tasks.forResult(new GetTokenResult(token, tokenExpiry));
    }

    /** Links another provider's credential to this user; the user keeps its id. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (credential == null) return Tasks.forException(new IllegalArgumentException("credential must not be null"));
        // Always succeeds; Firebase fails when the credential is in use.
        providerId = credential.provider;
        FirebaseUser user = this;
        return Tasks.forResult(() -> user);
    }
}
