package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.listeners.UpdateDialogClickListener;

/**
 * The blocking message screen of the app-level checks (onActionResult: USB debugging, rooted
 * device, maintenance, blocked apps, update required). Extras "title", "message" and "type"; type 1
 * offers the store update, every other type only closes. Either way the screen finishes.
 */
public class CheckActivity extends CheckoutActivity {
    public String title;
    public String message;
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        title = getIntent().getStringExtra("title");
        message = getIntent().getStringExtra("message");
        // A missing type reads as 0, the close-only case.
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        // The same title and message appear both on the screen and in the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        if (type == 1) {
            builder.setPositiveButton("Update", new UpdateDialogClickListener(this, 1));
        } else {
            builder.setPositiveButton(android.R.string.ok, new UpdateDialogClickListener(this, 0));
        }
        builder.show();
    }
}
