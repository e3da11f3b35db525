/*
 * Sends a request to pay for a course in instalments. onCreate fills the form from the session and
 * wires the back and submit buttons. submit checks the input, then either sends the request
 * through CourseViewModel's API with EmiRequestCallback or reports being offline.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.contract.CourseEmptyView;
import app.listeners.CheckoutActivity;
import app.viewmodel.CourseViewModel;
import app.viewmodel.EmiRequestCallback;

/**
 * Request to pay a course in EMIs (extra "itemId"). The form's name, email and phone go to
 * post/emi_request; EmiRequestCallback shows the success or failure dialog, whose button closes
 * this screen.
 */
public class EmiActivity extends CheckoutActivity implements CourseEmptyView {
    public CourseViewModel viewModel;
    public String itemId;
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        itemId = getIntent().getStringExtra("itemId");
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        phoneInput = findViewById(R.id.phone);
        // The fields are pre-filled from the session, and the user may edit them before
        // submitting.
        nameInput.setText(session.getName());
        emailInput.setText(session.getEmailId());
        phoneInput.setText(session.getPhone());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // The phone must be exactly 10 characters after trimming, so "98765 43210" (11 characters)
        // and "987654321" (9) are both rejected with the same toast. Name and email only need to
        // be non-empty.
        if (name.isEmpty() || email.isEmpty() || phone.length() != 10) {
            Toast.makeText(this, getString(R.string.emi_fill_form), Toast.LENGTH_SHORT).show();
            return;
        }
        if (viewModel.isOnline()) {
            // The user id comes from the session, not the form. The literal "1" is sent as the
            // fourth argument.
            viewModel.api.emiRequest(session.getUserId(), itemId, "1", email, phone, name)
                    .enqueue(new EmiRequestCallback(viewModel, this));
        } else {
            // When offline nothing is sent, and the form keeps what the user typed.
            viewModel.handleErrorResponse(this, 1001);
        }
    }
}
