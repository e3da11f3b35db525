/*
 * Supplies the date picker with CustomMonthView instances by overriding the p0 factory method of
 * the d_2 adapter, passing the same controller through.
 */
package datepicker;

import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;

public class CustomMonthAdapter extends com.wdullaer.materialdatetimepicker.date.d_2 {
    public CustomMonthAdapter(Context context, DatePickerController dateController) {
        super(context, dateController);
    }

    @Override
    public com.wdullaer.materialdatetimepicker.date.e_2 p0(
            DatePickerController dateController) {
        return new CustomMonthView(dateController);
    }
}
