/*
 * A subclass of e_2 that only forwards its controller to the superclass.
 */
package datepicker;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;

public class CustomMonthView extends com.wdullaer.materialdatetimepicker.date.e_2 {

    public CustomMonthView(DatePickerController controller) {
        super(controller);
    }
}
