/*
 * Decides which calendar days a date picker may offer, and bounds the years it spans.
 */
package datepicker;

import android.os.Parcelable;

import java.util.Calendar;

public interface DateRangeLimiter extends Parcelable {
    Calendar getNearestDate(Calendar date);

    Calendar getMaxDate();

    boolean isOutOfRange(int year, int month, int day);

    int getMaxYear();

    int getMinYear();

    Calendar getMinDate();
}
