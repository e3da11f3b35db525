/*
 * Runs a Paytm payment for the amount passed in. onCreate builds a Paytm request model, requests
 * its checksum and enqueues the reply into PaytmChecksumCallback, which holds the same model. The
 * Paytm SDK then reports the outcome through this activity's transaction callbacks. Each of those
 * callbacks ends in finishWith, which hides the progress view and shows one status line.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.reed.learning.R;
import com.tornevo.core.model.Paytm;

import app.listeners.CheckoutActivity;
import app.listeners.PaytmChecksumCallback;

/**
 * Paytm payment of the amount in extra "amount": the checksum (generateChecksum.php) answers
 * PaytmChecksumCallback, which starts the Paytm transaction with this activity as its callback.
 */
public class PaytmActivity extends CheckoutActivity implements PaytmPaymentTransactionCallback {

    public TextView status;
    public Paytm paytm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);
        ((TextView) findViewById(R.id.paytm_title)).setText("Paytm");
        findViewById(R.id.paytm_back).setOnClickListener(v -> onBackPressed());
        status = findViewById(R.id.paytm_status);
        String amount = getIntent().getStringExtra("amount");
        // A missing amount extra becomes "0", so the request model is never given a null amount.
        paytm = new Paytm("YOUR_PAYTM_MERCHANT_ID", "WAP", amount == null ? "0" : amount, "WEBSTAGING",
                "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp", "Retail102");
        razorpayViewModel.api7.generateChecksum(paytm.getmId(), paytm.getOrderId(), paytm.getCustId(),
                paytm.getChannelId(), paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(),
                paytm.getIndustryTypeId()).enqueue(new PaytmChecksumCallback(this, paytm));
    }

    /**
     * The common end of all seven callbacks; if it is called again, it just overwrites the status
     * text.
     */
    private void finishWith(String message) {
        findViewById(R.id.paytm_progress).setVisibility(View.GONE);
        status.setText(message);
    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        // When a response is present, its RESPMSG entry is shown; String.valueOf turns a missing
        // entry into the text "null".
        finishWith(inResponse == null ? "Payment finished" : String.valueOf(inResponse.get("RESPMSG")));
    }

    @Override
    public void networkNotAvailable() {
        // The SDK passes no message here, so the app's no-connection string is shown.
        finishWith(getString(R.string.no_connection));
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        finishWith(inErrorMessage);
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        finishWith(inErrorMessage);
    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        finishWith(inErrorMessage);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        finishWith("Payment cancelled");
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        // Shows the same text as a back-press cancel; the SDK's message and response bundle are
        // not displayed.
        finishWith("Payment cancelled");
    }
}
