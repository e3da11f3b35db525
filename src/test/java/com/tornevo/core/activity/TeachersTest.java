package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.reed.learning.R;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

import app.ui.CourseDetailFragment;
import app.ui.GoogleDriveCourseDetailFragment;
import app.util.LoginSessionStore;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * The Teachers home tile lists the teachers; a teacher's page shows their courses, their store
 * and their Drive courses, and a course's details; the teachers screen's search finds a teacher by
 * name and opens their page.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachersTest {

    @Test
    public void teacherTileLeadsToATeachersCourses() {
        MainActivity main = HomeTiles.openHome("TEACHERS", "Teachers");
        HomeTiles.tap(main, "Teachers");
        TeachersActivity teachers = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(teachers).contains("Rakesh Yadav"));
        List<String> shown = Screens.texts(teachers);
        System.out.println("== teachers show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Teachers", "Rakesh Yadav", "Neha Sharma")));

        // Tapping the name starts TeacherDetailsActivity, and Screens.next builds that activity
        // from the intent the list screen started.
        HomeTiles.tap(teachers.getWindow().getDecorView(), "Rakesh Yadav");
        TeacherDetailsActivity teacher = Screens.next(teachers);
        // All three titles are awaited together because each tab loads from its own endpoint, and
        // the tabs can finish in any order.
        HomeTiles.until(() -> Screens.texts(teacher).containsAll(List.of("Advance Maths by Rakesh Yadav",
                "Maths Pen Drive Course by Rakesh Yadav", "Arithmetic Drive Batch 2026")));
        shown = Screens.texts(teacher);
        System.out.println("== teacher page shows: " + shown);
        // Tabs: video courses, pen drive (the teacher's store), Google Drive courses
        assertTrue(shown.toString(), shown.containsAll(List.of("Advance Maths by Rakesh Yadav",
                "Maths Pen Drive Course by Rakesh Yadav", "Arithmetic Drive Batch 2026")));
        // nothing was cached on this first visit; the fetched courses replace the empty notice
        assertFalse(shown.toString(), shown.contains("No courses from this teacher yet"));

        List<Map<String, String>> asked = Backend.received("get/course_by_teacher_id");
        assertEquals("7", asked.get(asked.size() - 1).get("teacher_id"));
        asked = Backend.received("get/gdcourse_by_teacher_id");
        assertEquals("7", asked.get(asked.size() - 1).get("teacher_id"));
        asked = Backend.received("get/product_by_teacher_id");
        assertEquals("7", asked.get(asked.size() - 1).get("teacher_id"));

        // A course's details
        HomeTiles.tap(teacher.findViewById(com.reed.learning.R.id.content), "Details");
        // wait idles the main looper for one second of virtual time, so the fragment swap into
        // R.id.content runs before the test polls for its texts.
        Screens.wait(1000);
        // The course's counts and its price must all be shown at the same time, since
        // Screens.texts collects only views that are shown.
        Until.until(() -> Screens.texts(teacher).containsAll(List.of("Advance Maths by Rakesh Yadav", "85 Videos", "40 Course PDF",
                "20 Tests", "Rs. 799")));
        shown = Screens.texts(teacher);
        System.out.println("== teacher course shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Advance Maths by Rakesh Yadav", "85 Videos", "40 Course PDF",
                "20 Tests", "Rs. 799")));
    }

    /** A teacher's page, signed in as user 42. */
    private static TeacherDetailsActivity teacherPage() {
        MainActivity main = HomeTiles.openHome("TEACHERS", "Teachers");
        // User 42 is stored before the list opens, so every later request carries that user, and
        // each test's orders, purchases and demo codes belong to it.
        new LoginSessionStore(main).setUserId("42");
        HomeTiles.tap(main, "Teachers");
        TeachersActivity teachers = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(teachers).contains("Rakesh Yadav"));
        HomeTiles.tap(teachers.getWindow().getDecorView(), "Rakesh Yadav");
        TeacherDetailsActivity teacher = Screens.next(teachers);
        // Two titles are enough to know that the course and Drive tabs have loaded before a test
        // taps into them.
        HomeTiles.until(() -> Screens.texts(teacher).containsAll(List.of("Advance Maths by Rakesh Yadav", "Arithmetic Drive Batch 2026")));
        return teacher;
    }

    /** The system rebuilds the teacher's page from its saved state: its tabs still ask for this teacher's courses. */
    @Test
    public void aRebuiltTeacherPageStillListsTheirCourses() {
        TeacherDetailsActivity teacher = teacherPage();
        // The request counts are taken before the rebuild, so the wait below passes only on
        // requests the rebuilt page sends, not on those the first page already sent.
        int courses = Backend.received("get/course_by_teacher_id").size();
        int drive = Backend.received("get/gdcourse_by_teacher_id").size();
        int store = Backend.received("get/product_by_teacher_id").size();

        // rebuilt saves the page's instance state into a Bundle and builds a new activity from the
        // same intent and that state, as the system does when it recreates a screen.
        TeacherDetailsActivity again = Screens.rebuilt(teacher);
        Until.until(() -> Backend.received("get/course_by_teacher_id").size() > courses
                && Backend.received("get/gdcourse_by_teacher_id").size() > drive
                && Backend.received("get/product_by_teacher_id").size() > store);
        // After the rebuild each tab must still ask for teacher 7, so the teacher id has to
        // survive in the intent or in the saved state.
        assertEquals("7", Backend.last("get/course_by_teacher_id").get("teacher_id"));
        assertEquals("7", Backend.last("get/gdcourse_by_teacher_id").get("teacher_id"));
        assertEquals("7", Backend.last("get/product_by_teacher_id").get("teacher_id"));
        HomeTiles.until(() -> Screens.texts(again).containsAll(List.of("Advance Maths by Rakesh Yadav",
                "Maths Pen Drive Course by Rakesh Yadav", "Arithmetic Drive Batch 2026")));
    }

    /**
     * The sheet shows the item and its price; a right coupon shows the price to pay; "Pay now"
     * opens Razorpay checkout once, for that price; after the payment the purchase is recorded.
     */
    private static void payOnSheet(TeacherDetailsActivity teacher, Dialog sheetDialog, String item, String price, String coupon,
                                   String payable, double paise, String itemId, String itemType) throws Exception {
        // The sheet is a Dialog with its own window, so its texts are searched under that window's
        // decor view, not under the activity's.
        View sheet = sheetDialog.getWindow().getDecorView();
        assertTrue(sheetDialog.isShowing());
        assertNotNull(Screens.withText(sheet, item));
        assertNotNull(Screens.withText(sheet, price));

        HomeTiles.tap(sheet, "Have a coupon code?");
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText(coupon);
        HomeTiles.tap(sheet, "Apply");
        HomeTiles.until(() -> Screens.withText(sheet, payable) != null);
        assertEquals(coupon, Backend.last("get/discount_coupon").get("coupon_code"));
        assertEquals(itemId, Backend.last("get/discount_coupon").get("item_id"));

        HomeTiles.tap(sheet, "Pay now");
        // Checkout is started from the activity, not from the sheet, so the activity's shadow is
        // polled until an intent shows up.
        HomeTiles.until(() -> shadowOf(teacher).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(teacher).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertEquals(paise, new JSONObject(checkout.getStringExtra("OPTIONS")).getDouble("amount"), 0.001);
        Screens.settle(1000);
        // getNextStartedActivity above consumed the first checkout intent, so after a second of
        // real and virtual time a null here shows that Pay now opened checkout only once.
        assertNull("checkout opened twice", shadowOf(teacher).getNextStartedActivity());
        assertEquals(coupon, Backend.last("post/createorderv2").get("coupon_code"));

        // onPaymentSuccess is called directly in place of the checkout's callback; the transaction
        // id is built from the item id, so each test can match its own purchase.
        teacher.onPaymentSuccess("pay_T" + itemId);
        HomeTiles.until(() -> ("pay_T" + itemId).equals(Backend.last("post/purchaseapiv5").get("transactionid")));
        assertEquals(itemId, Backend.last("post/purchaseapiv5").get("itemid"));
        assertEquals(itemType, Backend.last("post/purchaseapiv5").get("itemtype"));
    }

    @Test
    public void aTeacherCourseIsPaidFromItsSheet() throws Exception {
        TeacherDetailsActivity teacher = teacherPage();
        HomeTiles.tap(teacher.findViewById(R.id.content), "Details");
        Screens.wait(1000);
        Until.until(() -> Screens.texts(teacher).contains("Rs. 799"));
        // The Details tap puts a CourseDetailFragment in R.id.content, and the test reaches its
        // buy layout and payment sheet through the fragment's fields.
        CourseDetailFragment detail = (CourseDetailFragment) teacher.getSupportFragmentManager().findFragmentById(R.id.content);
        detail.buyCourseLayout.performClick();
        // Item type "1" is a course with id "301"; the coupon brings 799 rupees down to 720, which
        // is 72000 paise.
        payOnSheet(teacher, detail.paymentSheet, "Advance Maths by Rakesh Yadav", "₹ 799", "MATHS10", "₹ 720.0", 72000, "301", "1");
    }

    @Test
    public void aTeachersDriveCourseIsPaidFromItsSheet() throws Exception {
        TeacherDetailsActivity teacher = teacherPage();
        HomeTiles.tap(teacher.findViewById(R.id.content), "Arithmetic Drive Batch 2026");
        Screens.wait(1000);
        // Waiting for both the fragment type and its price makes sure the cast below gets the
        // Drive course's fragment and not the one it replaced.
        Until.until(() -> teacher.getSupportFragmentManager().findFragmentById(R.id.content) instanceof GoogleDriveCourseDetailFragment
                && Screens.texts(teacher).contains("Rs. 349"));
        GoogleDriveCourseDetailFragment detail = (GoogleDriveCourseDetailFragment) teacher.getSupportFragmentManager().findFragmentById(R.id.content);
        detail.buyCourseLayout.performClick();
        // The Drive course is paid through requestDialog as item type "6", id "41"; with the
        // coupon, 349 rupees becomes 315, which is 31500 paise.
        payOnSheet(teacher, detail.requestDialog, "Arithmetic Drive Batch 2026", "₹ 349", "DRIVE10", "₹ 315.0", 31500, "41", "6");
    }

    /**
     * In teacher mode: "Request a demo" on a teacher's Drive course asks for a number, sends the
     * request, and the texted code activates the demo after a wrong one is refused.
     */
    @Test
    public void aTeachersDriveCourseDemoIsRequestedAndActivated() {
        TeacherDetailsActivity teacher = teacherPage();
        HomeTiles.tap(teacher.findViewById(R.id.content), "Arithmetic Drive Batch 2026");
        Screens.wait(1000);
        Until.until(() -> teacher.getSupportFragmentManager().findFragmentById(R.id.content) instanceof GoogleDriveCourseDetailFragment);
        GoogleDriveCourseDetailFragment detail = (GoogleDriveCourseDetailFragment) teacher.getSupportFragmentManager().findFragmentById(R.id.content);

        // The button's text is read from the string resource, so the tap matches whatever text the
        // app shows.
        HomeTiles.tap(teacher.findViewById(R.id.content), teacher.getString(R.string.request_demo));
        assertTrue(detail.demoDialog.isShowing());
        View numberDialog = detail.demoDialog.getWindow().getDecorView();
        int requests = Backend.received("post/request_demo").size();
        // Submitting with the number field empty must show the phone-number toast and send
        // nothing, so the request count stays as it was.
        HomeTiles.tap(numberDialog, "Submit request");
        assertEquals(teacher.getString(R.string.please_enter_your_phone_number_to_continue), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, Backend.received("post/request_demo").size());

        ((EditText) numberDialog.findViewById(R.id.number)).setText("9812345678");
        HomeTiles.tap(numberDialog, "Submit request");
        HomeTiles.until(() -> detail.otpDialog != null && detail.otpDialog.isShowing());
        assertEquals("41", Backend.last("post/request_demo").get("itemid"));
        assertEquals("9812345678", Backend.last("post/request_demo").get("phone"));
        String code = Backend.last("sms/9812345678").get("code");

        OtpTextView otp = detail.otpDialog.findViewById(R.id.otp_view);
        otp.setOTP(code.equals("0000") ? "1111" : "0000");
        detail.otpDialog.findViewById(R.id.otp_submit).performClick();
        HomeTiles.until(() -> teacher.getString(R.string.invalid_code).equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave the dialog open and the page running, so the user can try
        // again.
        assertTrue(detail.otpDialog.isShowing());
        assertFalse(teacher.isFinishing());

        otp.setOTP(code);
        detail.otpDialog.findViewById(R.id.otp_submit).performClick();
        HomeTiles.until(() -> "Demo activated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(code, Backend.last("post/request_demo_verification").get("democode"));
        assertEquals("41", Backend.last("post/request_demo_verification").get("itemid"));
    }

    @Test
    public void aTeacherFoundByNameOpensTheirPage() {
        MainActivity main = HomeTiles.openHome("TEACHERS", "Teachers");
        HomeTiles.tap(main, "Teachers");
        TeachersActivity teachers = Screens.next(main);
        // Search is a separate screen, InstructorSearchActivity, started from the teachers list.
        teachers.findViewById(R.id.search).performClick();
        InstructorSearchActivity search = Screens.next(teachers);
        ((EditText) search.findViewById(R.id.search_input)).setText("neha");
        search.findViewById(R.id.search_go).performClick();
        HomeTiles.until(() -> Screens.texts(search).contains("Neha Sharma"));
        assertEquals("neha", Backend.last("get/search_teacher").get("term"));
        assertFalse(Screens.texts(search).contains("Rakesh Yadav"));

        HomeTiles.tap(search.getWindow().getDecorView(), "Neha Sharma");
        // A teacher found by search opens InstructorDetailActivity rather than
        // TeacherDetailsActivity; that page asks for teacher 9's courses and must not show teacher
        // 7's.
        InstructorDetailActivity teacher = Screens.next(search);
        HomeTiles.until(() -> Screens.texts(teacher).contains("Reasoning by Neha Sharma"));
        List<String> shown = Screens.texts(teacher);
        System.out.println("== teacher found by name shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Neha Sharma", "Reasoning by Neha Sharma")));
        assertFalse(shown.contains("Advance Maths by Rakesh Yadav"));
        assertEquals("9", Backend.last("get/course_by_teacher_id").get("teacher_id"));
    }
}
