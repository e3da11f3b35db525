// Stand-in replacement for the Paytm payments SDK (com.paytm.pgsdk), not the real library.
package com.paytm.pgsdk;

import android.os.Bundle;

/** Outcome of a payment started with {@link PaytmPGService#startPaymentTransaction}. */
public interface PaytmPaymentTransactionCallback {
    /** The gateway's answer; its "STATUS" is "TXN_SUCCESS" only for a paid order. */
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
