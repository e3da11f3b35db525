/*
 * Click listener that holds a QuizFragment and an option position. On a tap, onClick passes that
 * position to the fragment's onOptionChosen. The kind value picks a switch branch.
 */
package app.ui;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
    
    public final int kind;
    
    public final int position;
    
    public final QuizFragment fragment;
    
    // Every kind forwards the clicked position to the fragment
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                this.fragment.onOptionChosen(this.position);
                break;
            }
            case 1: {
                this.fragment.onOptionChosen(this.position);
                break;
            }
            default: {
                this.fragment.onOptionChosen(this.position);
            }
        }
        
    }
    
    /**
     * The arguments come in the order fragment, position, kind, which differs from the order of
     * the fields.
     */
    public ClickAction(QuizFragment fragment, int position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
    }
}
