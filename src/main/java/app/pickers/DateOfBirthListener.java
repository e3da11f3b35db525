/*
 * Fills the sign-up date-of-birth field with the date chosen in the picker, keeping that date in
 * the shared calendar.
 */
package app.pickers;

import android.widget.TextView;

import com.tornevo.core.activity.NewSignUpActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Puts the date picked in the sign-up date-of-birth field, as dd-MM-yyyy.
 */
public final class DateOfBirthListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Owned by the caller; each pick writes into it, so it keeps the last chosen date.
     */
    public final Calendar calendar;
    public final NewSignUpActivity activity;

    public DateOfBirthListener(Calendar calendar, NewSignUpActivity activity) {
        this.calendar = calendar;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's monthOfYear counts from 0, as Calendar.MONTH does, so it is stored
        // unchanged. The "MM" pattern then prints it from 1, so month 0 shows as "01".
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US keeps the digits ASCII whatever the device locale is.
        String text = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        ((TextView) activity.binding.dobInput).setText(text);
    }
}
