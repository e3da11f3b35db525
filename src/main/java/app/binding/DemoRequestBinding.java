/*
 * Holds the views of the demo request dialog, stored exactly as the constructor receives them.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The demo request dialog (dialog_request_demo): phone number, cancel and submit. */
public final class DemoRequestBinding {

    public final LinearLayout root;
    public final Button cancelButton;
    public final EditText numberInput;
    public final Button submitButton;
    public final EditText phoneInput;

    public DemoRequestBinding(LinearLayout root, Button cancelButton, EditText numberInput, Button submitButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.numberInput = numberInput;
        this.submitButton = submitButton;
        // phoneInput is the same EditText as numberInput, so reading or writing either one affects
        // the one entered number.
        this.phoneInput = numberInput;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns the same root as getRoot; the two names are interchangeable.
     */
    public LinearLayout getRootView() {
        return root;
    }
}
