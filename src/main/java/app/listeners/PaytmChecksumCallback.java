/*
 * Retrofit callback for a checksum request; it starts a Paytm payment once the server returns the
 * checksum. The activity and the Paytm order details are kept from construction. On success, the
 * order fields and the returned CHECKSUMHASH go into a PaytmOrder on the production service. The
 * transaction is then launched with the activity passed as both context and result listener.
 */
package app.listeners;

import android.util.Log;

import com.tornevo.core.activity.PaytmActivity;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.Paytm;

import java.util.HashMap;

public class PaytmChecksumCallback implements retrofit2.Callback<Checksum> {
    public final PaytmActivity activity;
    public final Paytm paytm;

    public PaytmChecksumCallback(final PaytmActivity activity, final Paytm paytm) {
        this.activity = activity;
        this.paytm = paytm;
    }

    @Override
    public void onResponse(final retrofit2.Call<Checksum> call, final retrofit2.Response<Checksum> response) {
        // An unsuccessful response is only logged and no payment is started; network failures are
        // handled by onFailure(), which also does nothing.
        if (!response.isSuccessful()) {
            Log.e("PAYTM ACTIVITY", "error" + response);
            return;
        }
        final PaytmActivity activity = this.activity;
        final String checksumHash = response.body().getChecksumHash();
        final Paytm paytm = this.paytm;
        // starts the Paytm transaction with the order parameters and the server checksum
        final com.paytm.pgsdk.PaytmPGService service = com.paytm.pgsdk.PaytmPGService.getProductionService();
        // The keys are Paytm order parameter names. Every order value comes from the single Paytm
        // object given at construction, which keeps them consistent with the checksum that came
        // back for it.
        final HashMap params = new HashMap();
        params.put("MID", "YOUR_PAYTM_MERCHANT_ID");
        params.put("ORDER_ID", paytm.getOrderId());
        params.put("CUST_ID", paytm.getCustId());
        params.put("CHANNEL_ID", paytm.getChannelId());
        params.put("TXN_AMOUNT", paytm.getTxnAmount());
        params.put("WEBSITE", paytm.getWebsite());
        params.put("CALLBACK_URL", paytm.getCallBackUrl());
        params.put("CHECKSUMHASH", checksumHash);
        params.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        service.initialize(new com.paytm.pgsdk.PaytmOrder(params), null);
        // The activity is passed twice: as the context for the payment screen and as the callback
        // that receives the transaction result.
        service.startPaymentTransaction(activity, true, true, activity);
    }

    @Override
    public void onFailure(final retrofit2.Call<Checksum> call, final Throwable t) {
    }
}
