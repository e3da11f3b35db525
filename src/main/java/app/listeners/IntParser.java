/*
 * Converts the stored user id string to an int; Integer.parseInt throws NumberFormatException when
 * the id is null or not numeric.
 */
package app.listeners;

import app.util.LoginSessionStore;

public final class IntParser {
    public static Integer parseInt(LoginSessionStore loginSessionStore) {
        return Integer.parseInt(loginSessionStore.getUserId());
    }

    /** The signed-in user's id as a number. */
    public static int parseUserId(LoginSessionStore loginSessionStore) {
        return parseInt(loginSessionStore);
    }
}
