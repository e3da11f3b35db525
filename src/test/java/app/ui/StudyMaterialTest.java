/*
 * Opens the e-book list from a configured home tile and checks its three rows and the list
 * request, then reads a free e-book in the PDF viewer. It also checks that a paid, unbought e-book
 * offers only a payment sheet and opens no viewer. The Study Material tile is checked for three
 * titled tabs on first open. openEbooks prepares all shared state and returns the screen, and row
 * narrows later lookups to one list entry.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * From the home tile "E-Books" a signed-in user reads a free e-book in the PDF viewer; a paid
 * one not yet bought offers only its price and "Buy now", which opens the payment sheet. The
 * "Study Material" tile shows a tab for books, notes and e-books on its first open.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {

    /**
     * Home tile configuration with two tiles; openEbooks stores it in the tiles preferences before
     * the home screen is built, so the home shows these tiles.
     */
    private static final String TILES = "{\"isActive\":1,\"theme\":\"1\",\"tileSpan\":\"2\",\"tiles\":["
            + "{\"type\":\"E_BOOKS\",\"title\":\"E-Books\"},"
            + "{\"type\":\"STUDY_MATERIAL\",\"title\":\"Study Material\"}]}";

    /** From home, the tile "E-Books": the e-book list. */
    private StudyMaterialActivity openEbooks() {
        // Each test calls this first, so backend, view-model factory, session and tiles are reset
        // here rather than in a separate setup.
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        AppUtils.getTilesPreferences(RuntimeEnvironment.getApplication()).edit().putString("TILES_CONFIG", TILES).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);
        HomeTiles.tap(main.findViewById(R.id.content), "E-Books");
        StudyMaterialActivity study = Screens.next(main);
        RecyclerView list = study.findViewById(R.id.eBook_rcv);
        // Waits for all three e-book rows to be laid out before reading their texts.
        HomeTiles.until(() -> list.getChildCount() == 3);
        List<String> shown = Screens.texts(study);
        System.out.println("== e-books show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("E-Books", "General Knowledge 2027 e-book",
                "SSC CGL Maths 5000 Questions", "Rs. 199", "Banking Awareness 2026")));
        List<Map<String, String>> asked = Backend.received("get/studymaterialbytype");
        // The most recent list request must have asked for type "1", the type the e-book list
        // loads.
        assertEquals("1", asked.get(asked.size() - 1).get("type"));
        return study;
    }

    private static View row(StudyMaterialActivity study, String title) {
        // Climbs from a title to its study_item_lay row, so buttons are looked up within that one
        // entry and not in a neighbouring row.
        return Screens.parentWithId(Screens.withText(study.findViewById(R.id.eBook_rcv), title), R.id.study_item_lay);
    }

    @Test
    public void userReadsAFreeEbookInThePdfViewer() {
        StudyMaterialActivity study = openEbooks();
        Screens.withText(row(study, "General Knowledge 2027 e-book"), "View pdf").performClick();
        PdfViewerActivity viewer = Screens.next(study);
        // Waits for both the PDF download request to reach the backend and the viewer to hold its
        // file.
        HomeTiles.until(() -> !Backend.received("files/general-knowledge-2027-ebook.pdf").isEmpty() && viewer.currentFile != null);
        assertTrue(Screens.texts(viewer).contains("General Knowledge 2027 e-book"));
        // A non-empty file shows the downloaded PDF content reached the viewer.
        assertTrue(viewer.currentFile.length() > 0);
    }

    @Test
    public void aPaidEbookNotBoughtOnlyOffersThePaymentSheet() {
        StudyMaterialActivity study = openEbooks();
        View paid = row(study, "SSC CGL Maths 5000 Questions");
        // An unbought paid book has no "View pdf" button at all.
        assertNull(Screens.withText(paid, "View pdf"));
        Screens.withText(paid, "Buy now").performClick();
        Screens.wait(500);
        assertTrue(study.paymentDialog.isShowing());
        // The sheet shows the bare amount, "199", while the row showed "Rs. 199".
        assertEquals("199", study.paymentsBinding.price.getText().toString());
        // Buying only raises the sheet; no other screen is started.
        assertNull("no PDF opened", shadowOf(study).getNextStartedActivity());
    }

    @Test
    public void studyMaterialShowsEveryTabOnItsFirstOpen() {
        MainActivity main = HomeTiles.openHome("STUDY_MATERIAL", "Study Material");
        HomeTiles.tap(main, "Study Material");
        StudyMaterialActivity study = Screens.next(main);
        // Waits until both notes and e-book entries have loaded.
        HomeTiles.until(() -> Screens.texts(study).containsAll(List.of("Indian Polity class notes", "General Knowledge 2027 e-book")));
        ViewPager tabs = study.findViewById(R.id.study_tabs_viewPager);
        // The pager's adapter supplies the tab titles in the order Books, Notes, E-Books.
        assertEquals(List.of("Books", "Notes", "E-Books"), List.of(tabs.getAdapter().getPageTitle(0).toString(),
                tabs.getAdapter().getPageTitle(1).toString(), tabs.getAdapter().getPageTitle(2).toString()));
        assertTrue(Screens.texts(study).contains("General Knowledge 2027 (paperback)"));
    }
}
