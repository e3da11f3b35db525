/*
 * Tests the subjective tests of a bought descriptive series. signedIn signs user 42 in. openSeries
 * goes from SplashActivity through home's grid to the series screen's My test series tab and opens
 * the series. open taps Attempt on a named test and waits for the tabs of TestSubjectiveActivity,
 * and page selects a tab. The main test opens the paper in the PDF viewer, picks an answer sheet
 * through the system chooser and submits it with remarks, checking the upload byte for byte. It
 * then opens an evaluated test's result page and its checked copy. The other test shows that a
 * submit without a file sends nothing.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import app.util.LoginSessionStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;

/**
 * A signed-in user opens the purchased "SSC CGL Tier 3 Descriptive Series", whose subjective
 * tests are listed under its tests: downloads a paper, uploads the answer sheet PDF, and sees the
 * evaluated result of an earlier paper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubjectiveTestTest {

    @Before
    public void signedIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore session = new LoginSessionStore(RuntimeEnvironment.getApplication());
        session.setLoggedIn(false); // signed in
        session.setUserId("42");
    }

    /** From the launcher to the subjective tests of the purchased descriptive series. */
    private static Activity openSeries() {
        // The splash screen is built directly and given four seconds of main-thread time before it
        // starts home.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.wait(4000);
        Activity main = Screens.next(launcher);
        Screens.wait(1000);
        RecyclerView grid = main.findViewById(R.id.recyclegrid);
        // The third tile of the home grid, index 2, opens the test series screen.
        grid.getChildAt(2).findViewById(R.id.lyt_parent).performClick();
        Activity series = Screens.next(main);
        Screens.wait(2000);
        TabLayout tabs = series.findViewById(R.id.test_series_tabs);
        // Tabs are matched by label, so the test does not depend on where the tab sits.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("My test series".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        View root = series.getWindow().getDecorView();
        TakeTestTest.until(() -> Screens.withText(root, "SSC CGL Tier 3 Descriptive Series") != null);
        // The click goes to the row ancestor with id layout, not to the title text.
        Screens.parentWithId(Screens.withText(root, "SSC CGL Tier 3 Descriptive Series"), R.id.layout).performClick();
        // Waiting for the second test's title shows that the series' tests have loaded.
        TakeTestTest.until(() -> Screens.withText(root, "Descriptive Mock 2: Precis and Application") != null);
        return series;
    }

    /** Taps Attempt on the subjective test titled title: its three-page screen opens. */
    private static TestSubjectiveActivity open(Activity series, String title) {
        // Each test's card holds its own Attempt button, so the button is looked up inside the
        // card of the given title.
        View row = Screens.parentWithId(Screens.withText(series.getWindow().getDecorView(), title), R.id.main_card);
        row.findViewById(R.id.attempt).performClick();
        TestSubjectiveActivity test = Screens.next(series);
        // Tabs are added once the attempt answer has loaded, so zero tabs means the screen is not
        // ready yet.
        TakeTestTest.until(() -> ((TabLayout) test.findViewById(R.id.tab_layout)).getTabCount() > 0);
        Screens.wait(500);
        return test;
    }

    private static void page(TestSubjectiveActivity test, int position) {
        ((TabLayout) test.findViewById(R.id.tab_layout)).getTabAt(position).select();
        Screens.wait(1000);
    }

    @Test
    public void downloadsThePaperUploadsTheAnswerAndSeesTheResult() throws Exception {
        Activity series = openSeries();
        assertTrue(Screens.texts(series).contains("Descriptive Mock 1: Essay and Letter"));
        TestSubjectiveActivity test = open(series, "Descriptive Mock 1: Essay and Letter");
        List<Map<String, String>> asked = Backend.received("get/getsubjectivetestattempt");
        // The attempt is fetched for test 2101, the id of Mock 1.
        assertEquals("2101", asked.get(asked.size() - 1).get("test_id"));

        // the question paper opens in the PDF viewer, fetched from the stand-in
        test.findViewById(R.id.action).performClick();
        PdfViewerActivity paper = Screens.next(test);
        // The viewer has fetched the paper once Backend records a request for its file.
        TakeTestTest.until(() -> !Backend.received("files/ssc-cgl-tier3-descriptive-mock-1.pdf").isEmpty());
        assertEquals("Descriptive Mock 1: Essay and Letter", paper.title);

        // the answer sheet: picked through the system file chooser, then submitted
        page(test, 1);
        test.findViewById(R.id.upload_file).performClick();
        // The upload button starts a chooser for a result, and the test answers that request
        // itself.
        ShadowActivity.IntentForResult chooser = shadowOf(test).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The picked file must be a real file the app can read, so a PDF from the backend's files
        // is copied into the cache under a new name; its bytes are compared with the upload later.
        File sheet = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer-sheet-mock-1.pdf");
        Files.copy(Paths.get("stubs/backend/files/ssc-cgl-tier3-mock-2-answer-sheet-42.pdf"), sheet.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Delivered as the chooser's OK result with a file URI, the same form a real picker
        // returns.
        shadowOf(test).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        Screens.wait(200);
        // The picked file's name is shown before submitting.
        assertTrue(Screens.texts(test).contains("answer-sheet-mock-1.pdf"));
        ((EditText) test.findViewById(R.id.remarks)).setText("Essay on page 1, letter on page 2");
        test.findViewById(R.id.submit).performClick();
        // The null check lets the wait go on while the submitted layout is not yet in the view
        // tree.
        TakeTestTest.until(() -> test.findViewById(R.id.submitted_layout) != null && test.findViewById(R.id.submitted_layout).isShown());
        List<String> shown = Screens.texts(test);
        System.out.println("== TestSubjectiveActivity after upload shows: " + shown);
        Screens.screenshot(test, "uploaded");
        assertTrue(shown.contains("Your answer sheet has been submitted. Our faculty will evaluate it and the result will appear here."));
        List<Map<String, String>> posted = Backend.received("post/postsubjectivetest");
        Map<String, String> upload = posted.get(posted.size() - 1);
        assertEquals("2101", upload.get("testId"));
        assertEquals("42", upload.get("userId"));
        assertEquals("Essay on page 1, letter on page 2", upload.get("answerText"));
        // The file is sent base64-encoded in filePath; once decoded it must equal the picked
        // file's bytes exactly.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(sheet.toPath()), Base64.decode(upload.get("filePath"), Base64.DEFAULT)));
        // Finishing the test screen leaves the series screen ready for the next open.
        test.finish();

        // an earlier paper, evaluated by the faculty: its result page
        TestSubjectiveActivity evaluated = open(series, "Descriptive Mock 2: Precis and Application");
        // The evaluated test has three tabs, the third being the result.
        assertEquals(3, ((TabLayout) evaluated.findViewById(R.id.tab_layout)).getTabCount());
        page(evaluated, 2);
        // Score, dates and section names are waited for together, since the result loads
        // asynchronously.
        TakeTestTest.until(() -> Screens.texts(evaluated).containsAll(List.of("71 / 100", "22 Nov 2026", "29 Nov 2026", "Precis Writing", "Application Writing")));
        shown = Screens.texts(evaluated);
        System.out.println("== TestSubjectiveActivity result shows: " + shown);
        Screens.screenshot(evaluated, "subjective-result");
        assertTrue(shown.contains("71 / 100"));
        assertTrue(shown.contains("22 Nov 2026"));
        assertTrue(shown.contains("29 Nov 2026"));
        // Each section's score is the text right after its name in screen order; 34 + 37 = 71 out
        // of 50 + 50 = 100, the total shown above.
        assertEquals("34 / 50", shown.get(shown.indexOf("Precis Writing") + 1));
        assertEquals("37 / 50", shown.get(shown.indexOf("Application Writing") + 1));
        evaluated.findViewById(R.id.view_result).performClick();
        // The checked copy opens through a url extra that ends with the copy's file path.
        assertTrue(shadowOf(evaluated).getNextStartedActivity().getStringExtra("url").endsWith("files/ssc-cgl-tier3-mock-2-checked-copy.pdf"));
    }

    @Test
    public void submittingWithoutAFileIsRefused() {
        // User 57 replaces user 42 from signedIn, so the upload page still asks for a file.
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setUserId("57"); // has not answered yet
        Activity series = openSeries();
        TestSubjectiveActivity test = open(series, "Descriptive Mock 1: Essay and Letter");
        page(test, 1);
        // The count is taken first so the refused submit can be shown to send nothing.
        int before = Backend.received("post/postsubjectivetest").size();
        test.findViewById(R.id.submit).performClick();
        Screens.wait(500);
        assertEquals("Please select the file to upload", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.received("post/postsubjectivetest").size());
        // The submitted layout exists but stays hidden.
        assertFalse(test.findViewById(R.id.submitted_layout).isShown());
    }
}
