/*
 * Runnable posted for a CheckoutActivity that either shows its payment-failed dialog or restarts
 * the app at OpeningActivity, chosen by the action code given at construction.
 */
package app.listeners;

import android.content.Intent;

import com.tornevo.core.activity.OpeningActivity;

public final class ActivityRunnable implements Runnable {
   // Selects which action this runnable performs
   public final int action;
   public final CheckoutActivity activity;

   public ActivityRunnable(CheckoutActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      CheckoutActivity checkoutActivity;
      switch(this.action) {
      case 0:
         this.activity.paymentFailedDialog.show();
         break;
      default:
         // Any code other than 0 clears the task and starts OpeningActivity fresh, then finishes
         // the checkout screen so it is not left on the stack.
         checkoutActivity = this.activity;
         Intent intent = new Intent(checkoutActivity.getApplicationContext(), OpeningActivity.class);
         // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
         intent.setFlags(268468224);
         checkoutActivity.startActivity(intent);
         checkoutActivity.finish();
      }

   }
}
