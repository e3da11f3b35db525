/*
 * Handles clicks on a doubt row by forwarding them to the owning DoubtAdapter's listener. Type 0
 * asks the listener to delete the doubt by its id, and any other type passes the whole item as the
 * clicked doubt.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.DoubtListDataModel;

public final class DoubtClickListener implements View.OnClickListener {
    public final int type;
    public final DoubtListDataModel item;
    public final DoubtAdapter owner;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.owner.listener.deleteDoubt(this.item.getId());
                return;
            default:
                this.owner.listener.onDoubtClicked(this.item);
        }
    }

    public DoubtClickListener(DoubtAdapter owner, DoubtListDataModel item, int type) {
        super();
        this.type = type;
        this.owner = owner;
        this.item = item;
    }
}
