package app.listeners;

import logging.Logger;

public final class LogFormatter {
    /**
     * Logs the format and arguments, then returns a new builder starting with str2.
     */
    public static StringBuilder logAndBuild(String str, Object[] objArr, String str2) {
        Logger.log(str, objArr);
        return new StringBuilder().append(str2);
    }
}
