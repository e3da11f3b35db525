package com.tornevo.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.reed.learning.R;

/** Tells the user that a payment did not go through; the checkout screen shows it after a failure. */
public class PaymentFailedDialog extends Dialog {

    private final Activity activity;

    public PaymentFailedDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_failed);
        Button close = findViewById(R.id.payment_failed_close);
        close.setOnClickListener(v -> {
            // Leaves the dialog alone while the activity is finishing, so a close tap does not
            // dismiss it after its window starts going away.
            if (!activity.isFinishing()) {
                dismiss();
            }
        });
    }
}
