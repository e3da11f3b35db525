/*
 * Handles eight click branches on the main screen, chosen by kind: opening the preference
 * category, search or settings screens, showing the notification fragment, changing the coupon
 * layout's visibility, applying a coupon, and dismissing the bottom sheet. Kinds 3, 4 and 6 use
 * paymentsBinding, so they need the payments dialog bound first; kind 5 needs the activity's
 * dialog and the default branch needs bottomSheet.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.razorpay.R;

import java.util.Objects;

import util.FragmentHelper;
import app.ui.NotificationFragment;

public final class MainActivityClickHandler implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;

    public final MainActivity activity;

    public MainActivityClickHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, PreferenceCategoryActivity.class));
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Objects.requireNonNull(mainActivity2);
                // R here is the imported com.razorpay.R, so R.id.content is resolved from that
                // class.
                FragmentHelper.showFragment(mainActivity2, R.id.content, new NotificationFragment(), "NotificationFragment");
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Objects.requireNonNull(mainActivity3);
                Intent intent = new Intent(mainActivity3, SearchActivity.class);
                // Passes "Dashboard" as the ScreenName extra.
                intent.putExtra("ScreenName", "Dashboard");
                mainActivity3.startActivity(intent);
                return;
            case 3:
                this.activity.paymentsBinding.couponLayout.setVisibility(0);
                return;
            case 4:
                MainActivity mainActivity4 = this.activity;
                if (((EditText) mainActivity4.paymentsBinding.couponInput).getText().toString().isEmpty()) {
                    // Empty coupon text shows the alert and sends no request.
                    Toast.makeText(mainActivity4, mainActivity4.getResources().getString(com.reed.learning.R.string.coupon_alert), 0).show();
                    return;
                } else {
                    // Purchase type and item id are converted from the activity's int fields to
                    // strings for the request.
                    mainActivity4.paymentViewModel.applyDiscount(mainActivity4, new DiscountRequestModel(((EditText) mainActivity4.paymentsBinding.couponInput).getText().toString(), "", String.valueOf(mainActivity4.purchaseType), String.valueOf(mainActivity4.itemId)));
                    return;
                }
            case 5:
                MainActivity mainActivity5 = this.activity;
                mainActivity5.dialog.dismiss();
                Intent intent2 = new Intent(mainActivity5, SettingActivity.class);
                // The settings screen gets showPassword true after the dialog is dismissed.
                intent2.putExtra("showPassword", true);
                mainActivity5.startActivity(intent2);
                return;
            case 6:
                // Same effect as kind 3, for a second button.
                this.activity.paymentsBinding.couponLayout.setVisibility(0);
                return;
            default:
                // Covers kind 7 and above.
                this.activity.bottomSheet.dismiss();
                return;
        }
    }
}
