/*
 * Handles a click on one of the date picker dialog's buttons, with the branch chosen by the action
 * code fixed at construction. Both branches first call R1 on the dialog. Action 0 then calls O1
 * and L0(false, false). Every other action cancels the dialog held in the picker's B field.
 */
package datepicker;

import android.app.Dialog;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int action;
    public final DatePickerDialog controller;

    public DatePickerClickListener(DatePickerDialog controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 confirms the picked date, any other action cancels the dialog
        switch (action) {
            case 0: {
                DatePickerDialog picker = controller;
                SimpleDateFormat dateFormat = DatePickerDialog.u0;
                picker.R1();
                picker.O1();
                picker.L0(false, false);
                break;
            }
            default: {
                DatePickerDialog picker = controller;
                SimpleDateFormat dateFormat = DatePickerDialog.u0;
                picker.R1();
                Dialog dialog = picker.B;
                // B can be null, and then the click does nothing after R1.
                if (dialog != null) {
                    dialog.cancel();
                    break;
                }
                break;
            }
        }
    }
}
