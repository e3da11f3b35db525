/*
 * Payment SDK transaction callback that reacts to each outcome of a checkout started with a course
 * id, amount, user id and the payment object. Every error or cancel path shows a toast. All of
 * them except onTransactionCancel also record a lead through viewModel.insertLead, with text
 * naming the cause. On a TXN_SUCCESS status it saves a PurchaseModel as JSON under
 * LAST_PURCHASE_MODEL, then confirms the purchase with the view model as a single course or a
 * combo, chosen by orderType.
 */
package app.viewmodel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import app.contract.ViewStateCallback;
import app.listeners.ToastHelper2;

import com.tornevo.core.model.Paytm;
import com.tornevo.core.model.PurchaseModel;
import com.reed.learning.R;
import com.google.gson.Gson;
import timber.log.Timber;

/**
 * PaytmPaymentCallback
 * Paytm Transaction Response
 */
public class PaytmPaymentCallback implements com.paytm.pgsdk.PaytmPaymentTransactionCallback {
    public final PaymentViewModel3 viewModel;
    public final ViewStateCallback view;
    /**
     * 0 selects the single course path and 1 the combo path; any other value does nothing on
     * success.
     */
    public final int orderType;
    public final int courseId;
    /**
     * Source of the transaction amount string used both for the stored model and for the amount
     * multiplied by 100.
     */
    public final Paytm paytm;
    public final int amount;
    public final int userId;
    public final Activity activity;

    public PaytmPaymentCallback(PaymentViewModel3 viewModel, ViewStateCallback view, int orderType, int courseId, Paytm paytm, int amount, int userId, Activity activity) {
        this.viewModel = viewModel;
        this.view = view;
        this.orderType = orderType;
        this.courseId = courseId;
        this.paytm = paytm;
        this.amount = amount;
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        Toast.makeText(viewModel.context, viewModel.context.getResources().getString(R.string.unable_to_load_webpage), Toast.LENGTH_LONG).show();
        Timber.d("PayTM onErrorLoadingWebPage : "+inErrorMessage);
        viewModel.insertLead("PayTM Transaction - Unable to load WebPage", view);
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        Toast.makeText(viewModel.context, viewModel.context.getResources().getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
        Timber.d("PayTM onTransactionCancel : "+s+" "+bundle);
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        Toast.makeText(viewModel.context, viewModel.context.getResources().getString(R.string.ui_error), Toast.LENGTH_LONG).show();
        Timber.d("PayTM someUIErrorOccurred : "+inErrorMessage);
        viewModel.insertLead("PayTM Transaction - UI Error", view);
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        Toast.makeText(viewModel.context, viewModel.context.getResources().getString(R.string.authentication_failed_server_error), Toast.LENGTH_LONG).show();
        Timber.d("PayTM clientAuthenticationFailed : "+inErrorMessage);
        viewModel.insertLead("PayTM Transaction - Client Authentication Failed", view);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        ToastHelper2.showToast(viewModel.context, R.string.transaction_cancelled, viewModel.context, 1);
        Timber.d("PayTM onBackPressedCancelTransaction");
        viewModel.insertLead("PayTM Transaction - Back Pressed Transaction Cancelled", view);
    }

    @Override
    public void onTransactionResponse(Bundle response) {
        Timber.d("PayTM onTransactionResponse : "+response.toString());

        // Any other status, including a missing STATUS key, is recorded as an unsuccessful
        // response lead.
        if ("TXN_SUCCESS".equals(response.getString("STATUS"))) {
            Timber.d("Payment Successful");

            if(orderType == 0) {
                // The purchase model is committed before the purchase call, so it is already
                // stored when that call starts. parseInt throws on a non-numeric user id.
                PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(viewModel.userSession.getUserId()), viewModel.courseId, response.getString("TXNID"), courseId, paytm.getTxnAmount());
                viewModel.prefsEditor8.putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
                viewModel.prefsEditor8.commit();
                // The amount string is parsed, multiplied by 100 and truncated to int. For
                // example, "499.50" becomes 49950 and "10.999" becomes 1099.
                viewModel.callPurchase(view, response.getString("TXNID"), courseId, String.valueOf((int)(Double.parseDouble(paytm.getTxnAmount())*100)), amount, userId);
            } else if(orderType == 1) {
                // Combo orders store a fixed 4 in the slot that single courses fill with courseId.
                PurchaseModel purchaseModel = new PurchaseModel(Integer.parseInt(viewModel.userSession.getUserId()), viewModel.courseId, response.getString("TXNID"), 4, paytm.getTxnAmount());
                viewModel.prefsEditor8.putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
                viewModel.prefsEditor8.commit();
                viewModel.callComboPayment(activity, view, response.getString("TXNID"), String.valueOf((int)(Double.parseDouble(paytm.getTxnAmount())*100)), amount, userId);
            }
        } else {
            viewModel.insertLead("PayTM Transaction - Response Unsuccessful", view);
        }
    }

    @Override
    public void networkNotAvailable() {
        ToastHelper2.showToast(viewModel.context, R.string.network_connection_check_connectivity, viewModel.context, 1);
        Timber.d("PayTM networkNotAvailable");
        viewModel.insertLead("PayTM Transaction - Network not Available", view);
    }
}
