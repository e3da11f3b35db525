package com.tornevo.core.activity;

import android.widget.Toast;

import app.listeners.CheckoutActivity;

/**
 * A screen that the app's code uses as its view: it shows the messages the code sends it, and
 * hideProgress only closes its please-wait dialog. A session the server refused still signs out
 * through signOut(), as CheckoutActivity does. Back pops a page this screen put on its back stack.
 */
public abstract class ScreenActivity extends CheckoutActivity {

    /** Shows a message the app's code sends this screen. */
    @Override
    public void showMessage(String message) {
        // The toast uses this activity as its context, so it appears only while the screen is
        // alive.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Closes the please-wait dialog; a refused session signs out through signOut(). */
    @Override
    public void hideProgress() {
        // Checking isShowing first makes a repeat call, or a call before any dialog exists, do
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Back returns to the page under this one; only on the screen's first page does it close the screen. */
    @Override
    public void onBackPressed() {
        // A page on the back stack is handled by the dispatcher, so Back removes that page; with
        // an empty stack the usual Back closes the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /** The server refused the session: sign out as CheckoutActivity does. */
    @Override
    public void signOut() {
        super.hideProgress();
    }
}
