/*
 * Appends the throwable's toString to the given builder and returns the combined text.
 */
package app.listeners;

public final class ThrowableMessages {
    public static String appendThrowable(Throwable th, StringBuilder sb2) {
        sb2.append(th.toString());
        return sb2.toString();
    }
}
