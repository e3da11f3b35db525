/*
 * Tests the Google Drive course demo request. The @Before step runs before each test: it opens the
 * Drive courses screen through the home grid listener, opens a course's details, checks the demo
 * video, and submits a phone number, which leaves the code dialog open. Each test then reads the
 * newest code Backend recorded for that phone and submits either that code or a different one.
 * Both tests use the activity and detail fragment kept in the fields.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;

import app.adapter.HomeGridAdapter;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * The Google Drive courses tile lists the Drive courses; a course's details play its demo video and
 * offer a demo, which the server activates with the code it texted to the user's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleDriveCoursesTest {

    /**
     * Set again before each test, so no test sees another test's screen.
     */
    private GoogleDriveCourseActivity drive;
    private GoogleDriveCourseDetailFragment detail;

    @Before
    public void openDriveCourseAndRequestDemo() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);

        // The home grid routes a tile by its code; 25 is the Google Drive courses tile
        RecyclerView grid = main.findViewById(R.id.recyclegrid);
        ((HomeGridAdapter) grid.getAdapter()).gridListener.onItemClick(grid, "Google Drive Courses", 0, 25);
        drive = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(drive).contains("Arithmetic Drive Batch 2026"));
        List<String> shown = Screens.texts(drive);
        System.out.println("== drive courses show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Arithmetic Drive Batch 2026", "Reasoning Drive Notes", "by Rakesh Yadav")));

        // Taps the first View details text in the Drive course list.
        Screens.withText(drive.findViewById(R.id.drive_course_list), drive.getString(R.string.view_details)).performClick();
        Screens.wait(1000);
        Until.until(() -> Screens.texts(drive).containsAll(List.of("Arithmetic Drive Batch 2026", "Rs. 349", "Rakesh Yadav",
                "YouTube video Qm7dTq4vB2s (playing)")));
        // The details fragment sits in the content container; its fields are read directly by the
        // steps below.
        detail = (GoogleDriveCourseDetailFragment) drive.getSupportFragmentManager().findFragmentById(R.id.content);
        shown = Screens.texts(drive);
        System.out.println("== drive course details show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Arithmetic Drive Batch 2026", "Rs. 349", "Rakesh Yadav",
                "YouTube video Qm7dTq4vB2s (playing)"))); // the demo video

        HomeTiles.tap(drive.findViewById(R.id.content), drive.getString(R.string.request_demo));
        detail.numberEdit.setText("9876543210");
        detail.submitButton.performClick();
        // The code dialog field is polled until it is set once the demo request has been handled.
        HomeTiles.until(() -> detail.otpDialog != null);
        assertTrue(detail.otpDialog.isShowing());
        List<Map<String, String>> asked = Backend.received("post/request_demo");
        // Reads the newest request: item 41 and the number typed above.
        assertEquals("41", asked.get(asked.size() - 1).get("itemid"));
        assertEquals("9876543210", asked.get(asked.size() - 1).get("phone"));
    }

    /** The code the stand-in texted last to the phone given. */
    private static String textedCode() {
        // The newest entry is the one to use, because every test's setup requests a code for the
        // same number.
        List<Map<String, String>> sms = Backend.received("sms/9876543210");
        return sms.get(sms.size() - 1).get("code");
    }

    @Test
    public void theTextedCodeActivatesTheDemo() {
        String code = textedCode();
        // Fills the OTP view directly, then submits.
        detail.otpView.setOTP(code);
        detail.otpSubmitButton.performClick();
        HomeTiles.until(() -> "Demo activated".equals(ShadowToast.getTextOfLatestToast()));

        // A code that is accepted closes the Drive screen.
        assertTrue(drive.isFinishing());
        List<Map<String, String>> verified = Backend.received("post/request_demo_verification");
        Map<String, String> last = verified.get(verified.size() - 1);
        assertEquals("41", last.get("itemid"));
        assertEquals("6", last.get("itemtype"));
        assertEquals(code, last.get("democode"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        String code = textedCode();
        // Picks a code that must differ from the texted one: if the texted code is 0000 it sends
        // 1111, otherwise 0000.
        detail.otpView.setOTP(code.equals("0000") ? "1111" : "0000");
        detail.otpSubmitButton.performClick();
        HomeTiles.until(() -> drive.getString(R.string.invalid_code).equals(ShadowToast.getTextOfLatestToast()));

        // A refused code keeps the dialog open and the screen running for another try.
        assertTrue(detail.otpDialog.isShowing());
        assertFalse(drive.isFinishing());
    }
}
