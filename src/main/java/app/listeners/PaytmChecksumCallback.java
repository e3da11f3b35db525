package app.listeners;

import android.util.Log;

import com.tornevo.core.activity.PaytmActivity;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.Paytm;

import java.util.HashMap;

/**
 * Handles the checksum response and then launches the Paytm payment with it.
 */
public class PaytmChecksumCallback implements tk.b_2<Checksum> {
    public final PaytmActivity activity;
    public final Paytm paytm;

    public PaytmChecksumCallback(final PaytmActivity activity, final Paytm paytm) {
        this.activity = activity;
        this.paytm = paytm;
    }

    @Override
    public void a(final tk.a_2<Checksum> call, final tk.p_2<Checksum> response) {
        // An unsuccessful response is only logged and no payment is started; network failures are
        // handled by b(), which also does nothing.
        if (!response.a()) {
            Log.e("PAYTM ACTIVITY", "error" + response);
            return;
        }
        final PaytmActivity activity = this.activity;
        final String checksumHash = response.b.getChecksumHash();
        final Paytm paytm = this.paytm;
        // starts the Paytm transaction with the order parameters and the server checksum
        final com.paytm.pgsdk.a_2 service = com.paytm.pgsdk.a_2.a();
        final HashMap params = new HashMap();
        // The merchant id is a fixed literal here and is not taken from the Paytm model.
        params.put("MID", "YOUR_PAYTM_MERCHANT_ID");
        params.put("ORDER_ID", paytm.getOrderId());
        params.put("CUST_ID", paytm.getCustId());
        params.put("CHANNEL_ID", paytm.getChannelId());
        params.put("TXN_AMOUNT", paytm.getTxnAmount());
        params.put("WEBSITE", paytm.getWebsite());
        params.put("CALLBACK_URL", paytm.getCallBackUrl());
        // The checksum from the server is sent together with the order fields.
        params.put("CHECKSUMHASH", checksumHash);
        params.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        service.d(new i4.e_2(params), null);
        // The activity acts both as the context and as the callback for the transaction result.
        service.e(activity, true, true, activity);
    }

    @Override
    public void b(final tk.a_2<Checksum> call, final Throwable t) {
    }
}
