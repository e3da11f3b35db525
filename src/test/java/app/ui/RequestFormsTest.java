/*
 * Drives two request forms and checks what they send. First, an offline test series found from the
 * home "Test Series" entry offers a registration form in place of a payment: the form is filled
 * field by field, a first submit with differing mobile numbers is refused with nothing sent, and a
 * corrected submit posts the registration. Second, a purchased course opened by intent asks for a
 * revision class: a first submit without a topic is refused, and a second is posted and closes the
 * form. Each check compares the backend's received requests on a path with the count taken before
 * the submit, so requests from earlier steps do not count.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * A test series held offline at a centre takes a registration instead of a payment: "Buy now"
 * opens the form, whose checks refuse a mismatched mobile number, and a complete form is sent. In a
 * purchased course the request button asks for a revision class.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFormsTest {

    @Before
    public void setUp() {
        // Runs before each test: prepares the backend and clears app-wide state a previous test's
        // Application may have left behind.
        Backend.url();
        // Clears the cached view-model factory singleton so view models are built against this
        // test's Application and not one held over from an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore.instance = null; // the app-wide session of an earlier test's Application
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void choose(View form, int id, int position) {
        ((Spinner) form.findViewById(id)).setSelection(position);
    }

    @Test
    public void offlineSeriesRegistersThroughItsForm() {
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);
        // Climbs from the "Test Series" text to its lyt_parent ancestor, the row that takes the
        // click.
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Test Series"), R.id.lyt_parent).performClick();
        TestSeriesActivity series = Screens.next(main);
        // the series' tabs, live series first: the "All test series" list is the one with every series
        RecyclerView[] lists = new RecyclerView[1];
        // Polls until some list under the screen has an adapter with at least three rows; the
        // one-slot array lets the lambda hand the found list out, since a lambda cannot assign a
        // local variable.
        assertTrue(Until.until(() -> (lists[0] = longestList(series.findViewById(R.id.layout))) != null
                && lists[0].getAdapter().getItemCount() >= 3));
        RecyclerView list = lists[0];
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls down to the offline series
        Screens.wait(500);
        // The offline series row is found by its title and clicked through its layout ancestor,
        // which opens the series detail.
        Screens.parentWithId(Screens.withText(list, "SSC GD Constable Offline Mock"), R.id.layout).performClick();
        Screens.wait(2000);
        // Waits until the fragment tagged TEST_TITLES exists and shows the buy-now text; the
        // result is not asserted, so if this times out the cast below is where the test fails.
        Until.until(() -> series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES") != null
                && Screens.withText(series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES").getView(), series.getString(R.string.buy_now)) != null);

        TestSeriesDetailFragment detail = (TestSeriesDetailFragment) series.getSupportFragmentManager().findFragmentByTag("TEST_TITLES");
        detail.getView().performClick(); // a tap on "Buy now" reaches the screen's click listener
        Screens.wait(1000);
        // The submit button's root view is used as the search root, so every field of the form can
        // be found by id from it.
        View form = series.findViewById(R.id.offline_form_submit).getRootView();
        assertTrue("the registration form is shown", series.findViewById(R.id.offline_form_submit).isShown());

        type(form, R.id.offline_form_name, "Rohit Sharma");
        type(form, R.id.offline_form_mobile, "9810012345");
        // The confirmation differs only in its last two digits (45 against 54), enough to fail the
        // match check.
        type(form, R.id.offline_form_confirm_mobile, "9810012354");
        type(form, R.id.offline_form_email, "rohit.sharma@example.com");
        type(form, R.id.offline_form_care_of, "Suresh Sharma");
        form.findViewById(R.id.offline_form_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 3 is April; the registration sent later
        // carries "14-04-2002".
        picker.updateDate(2002, 3, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(form, R.id.offline_form_exam, 1);
        choose(form, R.id.offline_form_language_1, 1);
        choose(form, R.id.offline_form_language_2, 2);
        choose(form, R.id.offline_form_centre_city, 1);
        type(form, R.id.offline_form_address, "B-14, Laxmi Nagar");
        choose(form, R.id.offline_form_district, 1);
        choose(form, R.id.offline_form_tehsil, 1);
        // Clicking this option is what makes the registration send enrolled_in_course as "0".
        form.findViewById(R.id.offline_form_enrolled_no).performClick();
        choose(form, R.id.offline_form_reason, 1);
        Screens.wait(200);
        // Counts registrations already received, so the refused submit can be shown to add none.
        int before = Backend.received("post/offline_test").size();

        // The two mobile numbers differ: refused before anything is sent
        form.findViewById(R.id.offline_form_submit).performClick();
        // The mismatch is reported by toast, and the unchanged count proves no request went out.
        assertEquals("Mobile number doesn't match", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.received("post/offline_test").size());

        // Makes the confirmation equal to the mobile number so the form passes its checks.
        type(form, R.id.offline_form_confirm_mobile, "9810012345");
        form.findViewById(R.id.offline_form_submit).performClick();
        // String.valueOf turns a missing toast into the text "null", so the comparison fails
        // instead of throwing while the poll waits.
        assertTrue(Until.until(() -> "Registered for the offline test".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        List<Map<String, String>> sent = Backend.received("post/offline_test");
        // The newest registration is the one this submit posted.
        Map<String, String> registration = sent.get(sent.size() - 1);
        assertEquals("12", registration.get("test_series_id"));
        assertEquals("Rohit Sharma", registration.get("name"));
        assertEquals("9810012345", registration.get("phone"));
        assertEquals("14-04-2002", registration.get("dob"));
        assertEquals("SSC GD Constable Offline Mock", registration.get("exam"));
        assertEquals("Delhi", registration.get("exam_center_city"));
        assertEquals("0", registration.get("enrolled_in_course"));
    }

    @Test
    public void purchasedCourseAsksForARevisionClass() {
        // The user id set here is expected back as userId in the posted request.
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in
        session.setUserId("101");
        // The course id extra is expected back as courseId in the request.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class)
                .putExtra("courseid", "103").putExtra("isPurchased", "1"); // as the course list's "View" opens it
        MyCourseActivity course = Robolectric.buildActivity(MyCourseActivity.class, open).setup().get();
        Screens.wait(2000);

        // The course screen keeps this button hidden (PurchasedCourseFragment); its tap is what opens the form
        course.findViewById(R.id.requestFormFAB).performClick();
        Screens.wait(500);
        // The form is searched inside the fragment container it opens into.
        View form = course.findViewById(R.id.fragment_container);
        type(form, R.id.requestFromExam, "SSC CGL 2026");
        type(form, R.id.requestFromSubject, "Quantitative Aptitude");
        type(form, R.id.requestFromComment, "Please revise the shortcut methods with more examples");
        // Counts earlier revision-class requests so the refused submit can be shown to add none.
        int before = Backend.received("post/revisionclass").size();

        // Climbs from the "Send request" text to the submitRequest view that takes the click; the
        // same view is clicked again after the fix.
        View send = Screens.parentWithId(Screens.withText(form, "Send request"), R.id.submitRequest);
        send.performClick();
        // Every other field is filled, so the missing topic alone causes the refusal.
        assertEquals("Topic Field is Missing", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.received("post/revisionclass").size());

        type(form, R.id.requestFromTopic, "Time and Work");
        send.performClick();
        assertTrue(Until.until(() -> "Revision class request received".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        List<Map<String, String>> sent = Backend.received("post/revisionclass");
        Map<String, String> request = sent.get(sent.size() - 1);
        assertEquals("103", request.get("courseId"));
        assertEquals("101", request.get("userId"));
        assertEquals("Time and Work", request.get("topic"));
        assertEquals("SSC CGL 2026", request.get("exam"));
        // A successful request removes the form fragment, so its tag no longer resolves.
        assertEquals("the form is closed", null, course.getSupportFragmentManager().findFragmentByTag("RequestFormFragment"));
    }

    /** The list under root with the most rows, or null while none has an adapter. */
    private static RecyclerView longestList(View root) {
        // Searches depth first. A RecyclerView counts only once it has an adapter, so every list
        // returned has one, and the item counts below can be read safely. A child replaces the
        // current pick only with strictly more rows, so a tie keeps the earlier one: a root list
        // of 2 rows with two child lists of 5 returns the first list of 5.
        RecyclerView longest = null;
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            longest = (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView inner = longestList(((ViewGroup) root).getChildAt(i));
                if (inner != null && (longest == null || inner.getAdapter().getItemCount() > longest.getAdapter().getItemCount())) {
                    longest = inner;
                }
            }
        }
        return longest;
    }
}
