// Stand-in replacement for the Paytm payments SDK (com.paytm.pgsdk), not the real library.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Payment service. The stand-in takes no payment: every transaction answers, on the main thread,
 * {@code onTransactionResponse} with STATUS "TXN_FAILURE" (RESPCODE "227", unpaid), unless a test
 * has set the next answer with {@link #setNextTransactionResponse(Bundle)}.
 */
public class PaytmPGService {
    private static final String STAGING_URL = "https://securegw-stage.paytm.in/theia/processTransaction";
    private static final String PRODUCTION_URL = "https://securegw.paytm.in/theia/processTransaction";
    private static Bundle nextResponse;

    private final String url;
    private PaytmOrder order;

    private PaytmPGService(String url) {
        this.url = url;
    }

    public static synchronized PaytmPGService getStagingService() {
        return new PaytmPGService(STAGING_URL);
    }

    public static synchronized PaytmPGService getProductionService() {
        return new PaytmPGService(PRODUCTION_URL);
    }

    /** Stand-in only: the answer of the next transaction (once). Tests call this; the app does not. */
    public static synchronized void setNextTransactionResponse(Bundle response) {
        nextResponse = response;
    }

    public synchronized void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
                                                     boolean sendAllChecksumResponseParametersToPGServer,
                                                     PaytmPaymentTransactionCallback callback) {
        Bundle response;
        synchronized (PaytmPGService.class) {
            response = nextResponse;
            nextResponse = null;
        }
        if (response == null) {
            response = new Bundle();
            String orderId = order == null ? null : order.getRequestParamMap().get("ORDER_ID");
            String amount = order == null ? null : order.getRequestParamMap().get("TXN_AMOUNT");
            response.putString("ORDERID", orderId);
            response.putString("TXNAMOUNT", amount);
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPCODE", "227");
            response.putString("RESPMSG", "Payment not made (Paytm stand-in)");
        }
        final Bundle answer = response;
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(answer));
    }
}
