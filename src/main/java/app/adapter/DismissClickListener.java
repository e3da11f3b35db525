/*
 * Closes the dialog held by an AllRecordAdapter on click. The type value only selects a switch
 * branch, and type 0, type 1 and every other value all make the same dismiss call.
 */
package app.adapter;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final AllRecordAdapter holder;
    public final int type;

    
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
            	this.holder.dialog.dismiss();
                return;
            case 1:
            	this.holder.dialog.dismiss();
                return;
            default:
            	this.holder.dialog.dismiss();
        }
    }

    public DismissClickListener(AllRecordAdapter holder, int type) {
        super();
        this.type = type;
        this.holder = holder;
    }
}
