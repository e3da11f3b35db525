/*
 * Stores a configuration that selects the sectioned home before the home screen is built, then
 * waits for the subscription row to load its passes from the backend. Tapping a pass raises the
 * payment sheet for that pass and records its id on the home activity; the sheet is then closed.
 * The row's "view all" link then opens the subscription courses screen, whose texts are checked
 * for the pass, its validity and price.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SubscriptionCoursesActivity;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * Subscriptions: on the sectioned home, which the configuration names (the splash stores it
 * as CONFIGURATION_MODEL), the subscription courses row offers each pass for sale (tapping one opens
 * the payment sheet, unpaid; payment itself is another job) and its "view all" opens the
 * subscription courses screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionCoursesTest {

    @Test
    public void subscriptionRowSellsAPassAndOpensTheSubscriptions() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        // The configuration is written before the activity is built, since the home reads it to
        // choose the sectioned layout.
        AppUtils.getAppPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("CONFIGURATION_MODEL", "{\"discountEnabled\":true,\"userBlocked\":false,\"homeLayout\":\"sections\"}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = main.findViewById(R.id.sub_course_layout);
        // The row fills in after its backend request, so the test waits for the pass title before
        // asserting.
        HomeTiles.until(() -> Screens.withText(row, "SSC Monthly Pass") != null);
        List<String> shown = Screens.texts(main);
        System.out.println("== sectioned home shows: " + shown);
        assertNotNull(Screens.withText(row, "Rs. 299/-"));
        assertTrue(Backend.received("get/courselistsubscription").size() > 0);

        HomeTiles.tap(row, "SSC Monthly Pass");
        Screens.wait(500);
        // The newest dialog is the payment sheet raised by the tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(Screens.withText(sheet.getWindow().getDecorView(), "SSC Monthly Pass"));
        // The tap records the chosen pass's item id, 131, on the home activity.
        assertEquals(131, main.itemId);
        // Closes the sheet before the next tap on the row.
        sheet.dismiss();

        // The view-all label comes from the string resource, so the tap matches whatever text the
        // build shows.
        HomeTiles.tap(row, main.getString(R.string.subscriptions_view_all));
        SubscriptionCoursesActivity subscriptions = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(subscriptions).contains("SSC Monthly Pass"));
        shown = Screens.texts(subscriptions);
        System.out.println("== subscriptions show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Subscriptions", "All Courses", "SSC Monthly Pass", "Valid 30 days", "299")));
    }
}
