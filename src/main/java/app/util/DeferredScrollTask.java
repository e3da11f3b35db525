/*
 * A Runnable that carries one of two deferred actions, chosen by the constructor. Kind 0 passes a
 * selection to the ItemInflater's callback. Kind 1 scrolls a YearPickerView so that a row sits at
 * a given top offset. Each variant stores its receiver in target and its two ints in firstArg and
 * secondArg.
 */
package app.util;

import android.widget.ListView;

public final class DeferredScrollTask implements Runnable {
    public final int kind;
    public final int firstArg;
    public final int secondArg;
    public final Object target;

    public DeferredScrollTask(ItemInflater inflater, int middle, int position) {
        this.kind = 0;
        this.target = inflater;
        this.firstArg = middle;
        this.secondArg = position;
    }

    /**
     * offset is the list position and topPos is the pixel distance from the list's top edge, as
     * setSelectionFromTop takes them.
     */
    public DeferredScrollTask(com.wdullaer.materialdatetimepicker.date.YearPickerView listView, int offset, int topPos) {
        this.kind = 1;
        this.target = listView;
        this.firstArg = offset;
        this.secondArg = topPos;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ItemInflater inflater = (ItemInflater) this.target;
                int itemSelected = this.firstArg;
                int index = this.secondArg;
                inflater.callback.onItemSelected(itemSelected, index);
                return;
            // Any kind other than 0 lands here, so this cast holds only because the second
            // constructor sets kind to 1.
            default:
                ListView listView = (com.wdullaer.materialdatetimepicker.date.YearPickerView) this.target;
                int offset = this.firstArg;
                int topPos = this.secondArg;
                listView.setSelectionFromTop(offset, topPos);
                // Asks for a layout pass so the new scroll position is laid out.
                listView.requestLayout();
                return;
        }
    }
}
