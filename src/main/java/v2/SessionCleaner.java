package v2;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

/**
 * Drops what the previous user left in the app preferences: a pending order and coupon, the last
 * purchase, chosen price plans and upsells, and the test and quiz progress. The sign-in session
 * (kept elsewhere) and the app's settings (stack, configuration, language) stay.
 */
public class SessionCleaner {

    /**
     * Keys not listed here survive clear(); add any new per-user preference key here.
     */
    private static final String[] USER_KEYS = {
            "RAZORPAY_ORDER_ID", "DISCOUNT_MODEL", "LAST_PURCHASE_MODEL", "PURCHASE_NOTIFICATION_MODEL",
            "BHARATX_TRANSACTION_MODEL", "COURSE_UPSELL_ITEMS", "COURSE_SELECTED_PRICE_PLAN_ID",
            "COURSE_SELECTED_PRICE_PLAN_MODEL", "COURSE_INSTALLMENT_MODEL", "TEST_SECTION_LIST",
            "TEST_TITLE_RESPONSE", "TEST_TITLE_LIST", "TEST_SUBJECTIVE_MODEL_RESULT", "TEST_SERIES_ID",
            "TEST_PAPER_LIST_SHORTENED", "TEST_PAPER_LIST", "TEST_PAPER", "SHOW_RESULT",
            "CURRENT_TEST_SECTION_ID", "CURRENT_QUIZ_MODEL", "CURRENT_LIVE_QUIZ_ID",
            "LIVE_QUIZ_RIGHT_ANSWER_COUNT", "LIVE_QUIZ_LAST_QUESTION_ID", "SELECTED_TEST_SERIES",
            "SELECTED_QUIZ_TEST_SERIES", "SELECTED_RECORD_VIDEO", "SELECTED_LIVE_VIDEO_MODEL",
            "IS_VIDEO_PAUSED"
    };

    private final Context context;

    public SessionCleaner(Context context) {
        this.context = context;
    }

    public void clear() {
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        // Without preferences nothing is removed.
        if (prefs == null) {
            return;
        }
        // One editor and one apply, so all keys are dropped in a single write.
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        // apply returns before the disk write, but reads made afterwards no longer see the keys.
        editor.apply();
    }
}
