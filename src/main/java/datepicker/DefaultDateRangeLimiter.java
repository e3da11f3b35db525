/*
 * Limits a date picker to a year range, optional minimum and maximum dates, an optional whitelist
 * of selectable days and a set of disabled days. A non-empty whitelist takes precedence: the
 * min/max getters, the year getters and getNearestDate all read from it and ignore the other
 * bounds. Time zones come from the attached DatePickerController when one is set, otherwise from
 * the device default. Instances travel between components as a Parcelable; the controller is not
 * written, so a restored limiter uses the default zone until a controller is assigned.
 */
package datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import dates.CalendarUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.TreeSet;

public class DefaultDateRangeLimiter implements DateRangeLimiter {
    /**
     * Parcelable creator that rebuilds a limiter through the Parcel constructor below.
     */
    public static final Parcelable.Creator<DefaultDateRangeLimiter> CREATOR = new Parcelable.Creator<DefaultDateRangeLimiter>() {
        @Override
        public DefaultDateRangeLimiter createFromParcel(Parcel in) {
            return new DefaultDateRangeLimiter(in);
        }

        @Override
        public DefaultDateRangeLimiter[] newArray(int size) {
            return new DefaultDateRangeLimiter[size];
        }
    };
    /**
     * Year bounds that apply alongside minDate and maxDate; a date breaks either kind of bound and
     * counts as out of range.
     */
    public int minYear = 1900;
    public int maxYear = 2100;
    public Calendar minDate;
    public Calendar maxDate;
    /**
     * Kept sorted so that getNearestDate can use ceiling and lower and the getters can use first
     * and last; ordering and contains both compare instants, so entries must match the probe to
     * the millisecond.
     */
    public TreeSet<Calendar> selectableDays;
    public HashSet<Calendar> disabledDays;
    /**
     * Transient and never written to the parcel, so it is null after restoring until a caller sets
     * it again.
     */
    public transient DatePickerController controller;

    public DefaultDateRangeLimiter() {
        this.selectableDays = new TreeSet<>();
        this.disabledDays = new HashSet<>();
    }

    /**
     * With a whitelist, returns a copy of the closest whitelisted day: only one neighbour exists,
     * that one is used; both exist, the nearer wins, with ties going to the later day. Without a
     * whitelist, it searches outward from the target past disabled days, then clamps to the
     * min/max bounds.
     */
    @Override
    public Calendar getNearestDate(Calendar targetDate) {
        TimeZone timeZone;
        if (!this.selectableDays.isEmpty()) {
            Calendar result = null;
            // ceiling includes an exact match while lower is strictly earlier, so a target that is
            // itself whitelisted always resolves to itself.
            Calendar ceiling = this.selectableDays.ceiling(targetDate);
            Calendar floor = this.selectableDays.lower(targetDate);
            if (ceiling == null && floor != null) {
                result = floor;
            } else if (floor == null && ceiling != null) {
                result = ceiling;
            }

            // Reached only when both neighbours exist. Example: target the 10th, whitelist the 8th
            // and 13th, floorDiff is two days and ceilingDiff three, so the 8th is returned.
            if (result == null && ceiling != null) {
                long ceilingDiff = Math.abs(ceiling.getTimeInMillis() - targetDate.getTimeInMillis());
                long floorDiff = Math.abs(targetDate.getTimeInMillis() - floor.getTimeInMillis());
                if (floorDiff < ceilingDiff) {
                    return (Calendar) floor.clone();
                } else {
                    return (Calendar) ceiling.clone();
                }
            }

            if (result != null) {
                targetDate = result;
            }

            DatePickerController currentController = this.controller;
            TimeZone zone;
            if (currentController == null) {
                zone = TimeZone.getDefault();
            } else {
                zone = ((DatePickerDialog) currentController).F1();
            }

            TimeZone timezone = zone;
            // When a single neighbour was chosen, targetDate now refers to the element stored in
            // the set, so setting its zone changes that stored element before the copy is
            // returned.
            targetDate.setTimeZone(timezone);
            return (Calendar) targetDate.clone();
        } else {
            if (!this.disabledDays.isEmpty()) {
                Calendar firstDate;
                // Starts the search at the minimum or maximum date when the target lies outside
                // it, so the walk begins inside the allowed range.
                if (this.isBeforeMin(targetDate)) {
                    firstDate = this.getMinDate();
                } else {
                    firstDate = (Calendar) targetDate.clone();
                }

                Calendar lastDate;
                if (this.isAfterMax(targetDate)) {
                    lastDate = this.getMaxDate();
                } else {
                    lastDate = (Calendar) targetDate.clone();
                }

                // Walks firstDate forward and lastDate backward one day per step until either
                // lands on an enabled day. Example: only the 10th is disabled and the target is
                // the 10th; after one step firstDate is the 11th and lastDate the 9th.
                while (this.isDisabled(firstDate) && this.isDisabled(lastDate)) {
                    firstDate.add(5, 1);
                    lastDate.add(5, -1);
                }

                // lastDate is checked first, so when both sides become enabled on the same step
                // the earlier day wins; in the example the 9th is returned.
                if (!this.isDisabled(lastDate)) {
                    return lastDate;
                }

                if (!this.isDisabled(firstDate)) {
                    return firstDate;
                }
            }

            DatePickerController currentController = this.controller;
            if (currentController == null) {
                timeZone = TimeZone.getDefault();
            } else {
                timeZone = ((DatePickerDialog) currentController).F1();
            }

            // No disabled days, or the walk found no enabled day: clamp to minDate or maxDate, or
            // else to January 1 of minYear or December 31 of maxYear.
            if (this.isBeforeMin(targetDate)) {
                if (this.minDate != null) {
                    return (Calendar) this.minDate.clone();
                } else {
                    Calendar result = Calendar.getInstance(timeZone);
                    result.set(1, this.minYear);
                    result.set(2, 0);
                    result.set(5, 1);
                    CalendarUtils.normalize(result);
                    return result;
                }
            } else if (this.isAfterMax(targetDate)) {
                if (this.maxDate != null) {
                    return (Calendar) this.maxDate.clone();
                } else {
                    Calendar result = Calendar.getInstance(timeZone);
                    result.set(1, this.maxYear);
                    result.set(2, 11);
                    result.set(5, 31);
                    CalendarUtils.normalize(result);
                    return result;
                }
            } else {
                // Returns the caller's own object rather than a copy when the target is already in
                // range.
                return targetDate;
            }
        }
    }

    /**
     * Returns the last whitelisted day, else a copy of maxDate, else December 31 of maxYear in the
     * controller's zone; that last fallback keeps the current time of day.
     */
    @Override
    public Calendar getMaxDate() {
        TimeZone timeZone;
        if (!this.selectableDays.isEmpty()) {
            return (Calendar) this.selectableDays.last().clone();
        } else if (this.maxDate != null) {
            return (Calendar) this.maxDate.clone();
        } else {
            DatePickerController currentController = this.controller;
            TimeZone zone;
            if (currentController == null) {
                zone = TimeZone.getDefault();
            } else {
                zone = ((DatePickerDialog) currentController).F1();
            }

            timeZone = zone;
            Calendar maxDate = Calendar.getInstance(timeZone);
            maxDate.set(1, this.maxYear);
            maxDate.set(5, 31);
            maxDate.set(2, 11);
            return maxDate;
        }
    }

    /**
     * Builds the day in the controller's zone and normalizes it with CalendarUtils. Disabled days
     * and days outside the min/max bounds are out of range. Otherwise, with a whitelist present,
     * only days found in the whitelist are in range.
     */
    @Override
    public boolean isOutOfRange(int year, int month, int day) {
        TimeZone timeZone;
        DatePickerController currentController = this.controller;
        TimeZone zone;
        if (currentController == null) {
            zone = TimeZone.getDefault();
        } else {
            zone = ((DatePickerDialog) currentController).F1();
        }

        timeZone = zone;
        Calendar date = Calendar.getInstance(timeZone);
        date.set(1, year);
        date.set(2, month);
        date.set(5, day);
        CalendarUtils.normalize(date);
        if (this.isDisabled(date)) {
            return true;
        } else if (this.selectableDays.isEmpty()) {
            return false;
        } else {
            CalendarUtils.normalize(date);
            // contains works by TreeSet ordering, so a whitelisted entry matches only if it holds
            // exactly the same instant as the normalized probe.
            return !this.selectableDays.contains(date);
        }
    }

    /**
     * && binds tighter than ||, so the year bound applies even without maxDate; for example, with
     * maxYear 2100 any day in 2101 is after the max.
     */
    public final boolean isAfterMax(Calendar day) {
        return this.maxDate != null && day.after(this.maxDate) || day.get(1) > this.maxYear;
    }

    /**
     * The last whitelisted year, else the smaller of maxDate's year and maxYear.
     */
    @Override
    public int getMaxYear() {
        if (!this.selectableDays.isEmpty()) {
            return this.selectableDays.last().get(1);
        } else {
            return this.maxDate != null && this.maxDate.get(1) < this.maxYear ? this.maxDate.get(1) : this.maxYear;
        }
    }

    public final boolean isBeforeMin(Calendar day) {
        return this.minDate != null && day.before(this.minDate) || day.get(1) < this.minYear;
    }

    /**
     * Normalizes the argument itself through CalendarUtils before testing it, so callers see their
     * Calendar changed.
     */
    public final boolean isDisabled(Calendar day) {
        CalendarUtils.normalize(day);
        return this.disabledDays.contains(day) || this.isBeforeMin(day) || this.isAfterMax(day);
    }

    /**
     * The first whitelisted year, else the larger of minDate's year and minYear.
     */
    @Override
    public int getMinYear() {
        if (!this.selectableDays.isEmpty()) {
            return this.selectableDays.first().get(1);
        } else {
            return this.minDate != null && this.minDate.get(1) > this.minYear ? this.minDate.get(1) : this.minYear;
        }
    }

    /**
     * Mirror of getMaxDate: the first whitelisted day, else a copy of minDate, else January 1 of
     * minYear in the controller's zone.
     */
    @Override
    public Calendar getMinDate() {
        TimeZone timeZone;
        if (!this.selectableDays.isEmpty()) {
            return (Calendar) this.selectableDays.first().clone();
        } else if (this.minDate != null) {
            return (Calendar) this.minDate.clone();
        } else {
            DatePickerController currentController = this.controller;
            TimeZone zone;
            if (currentController == null) {
                zone = TimeZone.getDefault();
            } else {
                zone = ((DatePickerDialog) currentController).F1();
            }

            timeZone = zone;
            Calendar minDate = Calendar.getInstance(timeZone);
            minDate.set(1, this.minYear);
            minDate.set(5, 1);
            minDate.set(2, 0);
            return minDate;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the reads in the Parcel constructor, since the parcel carries no
     * field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.minYear);
        dest.writeInt(this.maxYear);
        dest.writeSerializable(this.minDate);
        dest.writeSerializable(this.maxDate);
        dest.writeSerializable(this.selectableDays);
        dest.writeSerializable(this.disabledDays);
    }

    /**
     * Restores every field from the parcel, overwriting the field defaults 1900 and 2100;
     * controller stays null.
     */
    public DefaultDateRangeLimiter(Parcel in) {
        this.minYear = in.readInt();
        this.maxYear = in.readInt();
        this.minDate = (Calendar) in.readSerializable();
        this.maxDate = (Calendar) in.readSerializable();
        this.selectableDays = (TreeSet) in.readSerializable();
        this.disabledDays = (HashSet) in.readSerializable();
    }
}
