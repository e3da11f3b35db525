package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.reed.learning.R;

import app.util.AppUtils;
import app.viewmodel.PaymentViewModel3;

/**
 * What a payment sheet built from dialog_payments shows of the item it charges for: the item's name
 * and price, and once a coupon is applied, the price to pay.
 */
public final class PaymentSheetItem {

    private PaymentSheetItem() {
    }

    /** The item's name and its price in rupees. */
    public static void show(Dialog sheet, String name, String price) {
        ((TextView) sheet.findViewById(R.id.title)).setText(name);
        TextView priceView = sheet.findViewById(R.id.price);
        priceView.setText(AppUtils.prefixRupee(price));
        // The raw price string is kept as the tag, so showPayable works from the number rather
        // than from the rupee-prefixed text.
        priceView.setTag(price);
    }

    /** The applied coupon taken off the shown price, as the payment charges it. */
    public static void showPayable(Dialog sheet, PaymentViewModel3 viewModel) {
        TextView priceView = sheet == null ? null : sheet.findViewById(R.id.price);
        // Nothing changes before show() has tagged the price or while no coupon is applied; the
        // total row then stays as laid out.
        if (priceView == null || priceView.getTag() == null || viewModel.getAppliedDiscount() == null) {
            return;
        }
        // The payable amount must be a plain number for parseDouble below.
        String payable = viewModel.getPayableAmount(priceView.getTag().toString());
        ((TextView) sheet.findViewById(R.id.total_price)).setText(AppUtils.formatRupees(Double.parseDouble(payable)));
        sheet.findViewById(R.id.total_row_layout).setVisibility(View.VISIBLE);
    }
}
