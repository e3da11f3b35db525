/*
 * Tests the Help & Support flow reached from the home drawer: listing a user's earlier tickets,
 * sending a new ticket, and refusing a form with no issue chosen. Each test starts with
 * openNewTicket, which stores the user id, opens home and reaches MyHelpActivity through openHelp.
 * It then checks the listed tickets and the user_id sent to get/userhelp before showing the form.
 * The tests fill the form through type and count post/help requests before submitting, so requests
 * from earlier in the run are not counted.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;

import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/** From the drawer's Help a signed-in user sees the tickets raised so far and raises a new one, listed back to that user. */
@RunWith(RobolectricTestRunner.class)
public class HelpTicketTest {

    /**
     * Application of the current test; each test gets a new one.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore.instance = null; // the app-wide session of an earlier test's Application
    }

    /**
     * Set by openNewTicket and used by openHelp, so in a test openHelp works only after
     * openNewTicket has run.
     */
    private MainActivity main;

    /** Opens Help & Support from the drawer of the home screen. */
    private MyHelpActivity openHelp() {
        // The drawer is opened and given time first, so nav_help is clicked while the drawer is
        // shown, as a user would click it.
        main.drawerLayout.openDrawer(GravityCompat.START);
        Screens.wait(500);
        main.findViewById(R.id.nav_help).performClick(); // "Help & Support"
        return Screens.next(main);
    }

    /** Vikram, signed in, starts the app, opens Help from the drawer and taps the button for a new ticket. */
    private MyHelpActivity openNewTicket() {
        new LoginSessionStore(app).setUserId("107");
        main = HomeTiles.openHome();
        MyHelpActivity help = openHelp();
        // Payment issue is one of the earlier tickets; waiting for it means the list has loaded
        // before its texts are read.
        assertTrue("the tickets are listed", Until.until(() -> Screens.withText(help.findViewById(R.id.help_list), "Issue : Payment issue") != null));
        List<String> shown = Screens.texts(help);
        System.out.println("== my tickets: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Name : Vikram Desai", "Issue : Video not playing",
                "Response : The payment was confirmed on 28 Nov; the course is now in My Courses.")));
        // The list request carries the id stored above, 107.
        assertEquals("107", Backend.last("get/userhelp").get("user_id"));

        // add_ticket shows the form in fragmentContainer, and the short wait gives it time to
        // attach.
        help.findViewById(R.id.add_ticket).performClick();
        Screens.wait(500);
        return help;
    }

    /**
     * Replaces the text of the view with this id inside form; the cast throws ClassCastException
     * if that view is not an EditText.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void aNewTicketIsSentWithTheChosenIssue() {
        MyHelpActivity help = openNewTicket();
        View form = help.findViewById(R.id.fragmentContainer);
        assertTrue(form.isShown());
        type(form, R.id.name, "Vikram Desai");
        type(form, R.id.email, "vikram.desai@example.com");
        type(form, R.id.phone, "9765432108");
        type(form, R.id.problem, "The SSC CGL mock PDF does not open after download");
        ((Spinner) form.findViewById(R.id.issue_spinner)).setSelection(2);
        // Counted now, so the wait below looks for exactly one new post/help request from this
        // submit.
        int before = Backend.received("post/help").size();

        // Screens.parentWithId climbs from the Submit text to the enclosing submit_issue view,
        // which is the view that takes the click.
        Screens.parentWithId(Screens.withText(form, "Submit"), R.id.submit_issue).performClick();

        assertTrue(Until.until(() -> Backend.received("post/help").size() == before + 1));
        assertTrue(Until.until(() -> "Issue submitted successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        Map<String, String> ticket = Backend.last("post/help");
        assertEquals("vikram.desai@example.com", ticket.get("email"));
        assertEquals("Vikram Desai", ticket.get("username"));
        assertEquals("9765432108", ticket.get("phone"));
        // Spinner position 2, chosen above, is sent as its label, Course content issue, not as an
        // index.
        assertEquals("Course content issue", ticket.get("issue"));
        assertEquals("The SSC CGL mock PDF does not open after download", ticket.get("reason"));
        // After a successful send, the problem field is emptied.
        assertEquals("the form is cleared", "", ((EditText) form.findViewById(R.id.problem)).getText().toString());

        // Reopened, My tickets lists the new ticket after the earlier ones; another user's list does not
        help.finish();
        MyHelpActivity again = openHelp();
        RecyclerView list = again.findViewById(R.id.help_list);
        // Two earlier tickets plus the new one make 3 rows; the adapter is checked for null
        // because it may not be set until the list has loaded.
        assertTrue(Until.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // Only rows on screen have views, so the list is scrolled to index 2, the newest ticket,
        // before its text is searched.
        list.scrollToPosition(2); // the user scrolls down to the newest ticket
        Screens.wait(500);
        assertTrue(Screens.withText(list, "Issue : Course content issue") != null);
        List<String> shown = Screens.texts(again);
        // The problem text is accepted as a view's whole text or as part of one, in case it shares
        // a view with other text.
        assertTrue(shown.toString(), shown.contains("The SSC CGL mock PDF does not open after download")
                || shown.toString().contains("The SSC CGL mock PDF does not open after download"));
        // Asks the backend directly as user 106, so the new ticket must be missing from another
        // user's list.
        assertFalse(answer("get/userhelp?start=0&user_id=106").contains("SSC CGL mock PDF"));
    }

    /** What the stand-in answers at path (a request of another user's app). */
    private static String answer(String path) {
        // Reads the whole body at the backend address plus path as UTF-8; try-with-resources
        // closes the stream.
        try (java.io.InputStream in = new java.net.URL(Backend.url() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so callers in assertions need no throws
            // clause.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void aTicketWithoutAnIssueChosenIsNotSent() {
        // Fills the same form as the first test but leaves the spinner at its initial position, so
        // no issue is chosen.
        MyHelpActivity help = openNewTicket();
        View form = help.findViewById(R.id.fragmentContainer);
        type(form, R.id.name, "Vikram Desai");
        type(form, R.id.email, "vikram.desai@example.com");
        type(form, R.id.phone, "9765432108");
        type(form, R.id.problem, "Cannot see my invoice");
        int before = Backend.received("post/help").size();

        Screens.parentWithId(Screens.withText(form, "Submit"), R.id.submit_issue).performClick();
        Screens.wait(500);

        // The form shows the all-fields-mandatory toast and sends nothing, so the request count
        // stays as it was.
        assertEquals(app.getString(R.string.all_fields_are_mandatory), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.received("post/help").size());
    }
}
