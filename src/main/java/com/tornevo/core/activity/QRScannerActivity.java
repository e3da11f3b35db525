package com.tornevo.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.reed.learning.R;

import app.contract.LiveListEmptyView;
import app.viewmodel.QrValidationCallback;

/**
 * Course access by QR code (tile 18). The code goes to post/qr_code_validation; on success
 * QrValidationCallback stops the scanner, hides scannerContainer and shows MyCourseFragment in
 * resultLayout. No camera-scanning library is in the build, so the container takes the code as text.
 */
public class QRScannerActivity extends ScreenActivity implements LiveListEmptyView {

    public ScannerContainer scannerContainer;
    public LinearLayout resultLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        ((TextView) findViewById(R.id.qr_scanner_title)).setText("Scan QR Code");
        findViewById(R.id.qr_scanner_back).setOnClickListener(v -> onBackPressed());
        resultLayout = findViewById(R.id.qr_scanner_result);
        scannerContainer = new ScannerContainer(this);
        ((FrameLayout) findViewById(R.id.qr_scanner_frame)).addView(scannerContainer);
        // The typed code is trimmed, so a code made only of spaces counts as empty.
        scannerContainer.submit.setOnClickListener(v -> validate(scannerContainer.codeInput.getText().toString().trim()));
    }

    public void validate(String code) {
        // An empty code never reaches the server; the user gets a prompt instead.
        if (code.isEmpty()) {
            showMessage("Enter the QR code");
            return;
        }
        // Sent with the session's user id. This activity goes to the callback both as the screen
        // and as the empty-list view.
        courseViewModel.api.validateQrCode(session.getUserId(), code)
                .enqueue(new QrValidationCallback(courseViewModel, code, this, this));
    }

    /** Holds the scanner and its code entry. */
    public static class ScannerContainer extends LinearLayout {
        /**
         * The scanner starts running when built; QrValidationCallback stops it on a valid code.
         */
        public final Scanner scanner = new Scanner();
        public final EditText codeInput;
        public final Button submit;

        /**
         * Built in code, not from a layout: the input sits above the button in a vertical column.
         */
        public ScannerContainer(Context context) {
            super(context);
            setOrientation(VERTICAL);
            codeInput = new EditText(context);
            codeInput.setHint("QR code");
            submit = new Button(context);
            submit.setText("Submit");
            addView(codeInput);
            addView(submit);
        }
    }

    /** The scanner state; stop() ends scanning. */
    public static class Scanner {
        public boolean running = true;

        public void stop() {
            running = false;
        }
    }
}
