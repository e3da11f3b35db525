/*
 * Runnable that ends the given web view activity by calling finish when run, whichever action code
 * it was built with.
 */
package app.listeners;

import com.tornevo.core.activity.BharatXWebViewActivity;

public final class WebViewCloseRunnable implements Runnable {
   // Selects which action this runnable performs; both close the activity
   public final int action;
   public final BharatXWebViewActivity activity;

   /**
    * Any int is accepted here; no value changes what run does.
    */
   public WebViewCloseRunnable(BharatXWebViewActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      BharatXWebViewActivity webViewActivity;
      switch(this.action) {
      case 0:
         webViewActivity = this.activity;
         webViewActivity.finish();
         break;
      default:
         webViewActivity = this.activity;
         webViewActivity.finish();
      }

   }
}
