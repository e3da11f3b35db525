// Stand-in replacement for the ChatKit library (com.github.stfalcon:chatkit), not the real library.
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date helpers of the message list. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** Formats a date with a SimpleDateFormat pattern; null gives "". */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** True when both dates fall on the same calendar day. */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("Dates must not be null");
        }
        Calendar first = Calendar.getInstance();
        first.setTime(date1);
        Calendar second = Calendar.getInstance();
        second.setTime(date2);
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
