/*
 * Pairs a LinearLayout container with a RecyclerView and a ContentHolder for one row. The
 * constructor taking an int stores it as variant but assigns the three references the same way for
 * every value, and the three-argument constructor fixes variant at 1. getContainer returns the
 * container whatever the variant.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentHolder;

public final class RecyclerRowBinding {
    public final LinearLayout container;
    public final ContentHolder holder;
    public final RecyclerView recyclerView;
    public final int variant;

    public RecyclerRowBinding(LinearLayout linearLayout, ContentHolder viewHolder, RecyclerView recyclerView, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.container = linearLayout;
                this.holder = viewHolder;
                this.recyclerView = recyclerView;
                return;
            case 2:
                this.container = linearLayout;
                this.holder = viewHolder;
                this.recyclerView = recyclerView;
                return;
            default:
                this.container = linearLayout;
                this.holder = viewHolder;
                this.recyclerView = recyclerView;
                return;
        }
    }

    /**
     * The RecyclerView and holder swap places in this parameter list compared with the
     * four-argument constructor; both constructors fill the same fields.
     */
    public RecyclerRowBinding(LinearLayout linearLayout, RecyclerView recyclerView, ContentHolder viewHolder) {
        this.variant = 1;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
        this.holder = viewHolder;
    }

    public LinearLayout getContainer() {
        switch (this.variant) {
            case 0:
                return this.container;
            case 1:
                return this.container;
            default:
                return this.container;
        }
    }
}
