package datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.MonthView;

public class CustomDayView extends MonthView {

    public CustomDayView(Context context, AttributeSet attr, DatePickerController controller) {
        super(context, null, controller);
    }

    @Override
    public void drawMonthDay(Canvas canvas, int year, int month, int day, int x, int y, int startX, int stopX, int startY, int stopY) {
        // Draw a highlight circle behind the selected day
        if (E == day) {
            canvas.drawCircle(x, y - a0 / 3,
                    f0, w);
        }

        // Draw a dot below marked days that are not selected
        if (d(year, month, day) && E != day) {
            canvas.drawCircle(x, y + a0 - h0,
                    g0, w);
            u.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        } else {
            u.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // Gray out the day number if it's outside the allowed range.
        if (((DatePickerDialog) q).n0.isOutOfRange(year, month, day)) {
            u.setColor(U);
        } else if (E == day) {
            // The selected day is drawn bold
            u.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

            u.setColor(Q);
        } else if (D && F == day) {
            u.setColor(S);
        } else {
            u.setColor(d(year, month, day) ? T : P);
        }
        canvas.drawText(String.format(((DatePickerDialog) q).l0, "", day), x, y, u);
    }
}
