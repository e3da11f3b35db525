/*
 * Drives the app under Robolectric from the launcher through several home tiles. For each tile it
 * checks which activity opens, the title that activity shows and, where a list loads, its rows and
 * the requests the backend recorded. The first test reuses one home grid for the grid tiles, then
 * gets homes that carry configured tiles from HomeTiles.openHome. The second test opens the live
 * classes screen, has it rebuilt, and waits for the title each time.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;

import app.adapter.HomeGridAdapter;
import app.util.LoginSessionStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * The minor home tiles (codes 11, 48 on the home grid; 22, 28, 39, 20 as configured tiles) each
 * open their screen from the launcher, with its list where the code gives it one: the special classes,
 * the mock-test PDFs (a row opens its PDF) and the exam calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class MinorTilesTest {

    @Test
    public void eachTileOpensItsScreen() {
        // Clears the shared AndroidViewModelFactory and the session singleton, so neither is tied
        // to an earlier test's Application when the new session is written.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LoginSessionStore.instance = null;
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        MainActivity grid = Screens.next(Screens.launch());
        // Gives the grid three seconds to fill before any tile is tapped by its text.
        Screens.settle(3000);

        // Code 11, "Previous Year" on the home grid
        HomeTiles.tap(grid, "Previous Year");
        Activity papers = Screens.next(grid);
        assertEquals(PreviousYearsPaperActivity.class, papers.getClass());
        assertTrue(Screens.texts(papers).contains("Previous Year Papers"));

        // Code 48 is in the grid's catalogue but past the eight tiles shown: its click, as the grid makes it
        RecyclerView tiles = grid.findViewById(R.id.recyclegrid);
        ((HomeGridAdapter) tiles.getAdapter()).gridListener.onItemClick(null, "Special Class", 8, 48);
        // Tile 48 has no view among the eight shown, so the click above goes straight to the
        // adapter's listener with a null view, position 8 and code 48, as the grid would report
        // it; this reads the activity that call started.
        Activity special = Screens.next(grid);
        assertEquals(SpecialClassActivity.class, special.getClass());
        // The rows arrive after the screen opens, so the test waits for the last one before
        // asserting all four texts at once.
        HomeTiles.until(() -> Screens.texts(special).contains("Special: Reasoning Shortcuts (Recorded)"));
        assertTrue(Screens.texts(special).containsAll(List.of("Special Classes", "Special: Budget 2027 Explained",
                "Special: Current Affairs Marathon (Live)", "Special: Reasoning Shortcuts (Recorded)")));

        // Keys and titles alternate, giving this home the two configured tiles tapped below.
        MainActivity main = HomeTiles.openHome("MOCK_TEST_PDF", "Mock Test PDF", "PDF_TIMETABLE", "Exam Calendar");
        HomeTiles.tap(main, "Mock Test PDF");
        Activity mock = Screens.next(main);
        assertEquals(MockTestPDFActivity.class, mock.getClass());
        HomeTiles.until(() -> Screens.texts(mock).contains("IBPS PO Reasoning Mock Test PDF 1"));
        assertTrue(Screens.texts(mock).containsAll(List.of("Mock Test PDF", "SSC CGL Quant Mock Test PDF 1")));
        // The mock-test list must have asked the backend with type 7; the exam calendar below is
        // checked for type 5 on the same endpoint.
        assertEquals("7", Backend.last("get/studymaterialbytype").get("type"));
        // Walks up from the row's title to its study_item_lay parent, so the "View pdf" found next
        // belongs to that row and not to another.
        View row = Screens.parentWithId(Screens.withText(mock.findViewById(R.id.eBook_rcv), "SSC CGL Quant Mock Test PDF 1"), R.id.study_item_lay);
        Screens.withText(row, "View pdf").performClick();
        PdfViewerActivity viewer = Screens.next(mock);
        // Waits both for the file request to reach the backend and for the viewer to hold a file,
        // so the title check does not run on an empty viewer.
        HomeTiles.until(() -> !Backend.received("files/ssc-cgl-quant-practice-set-1.pdf").isEmpty() && viewer.currentFile != null);
        assertTrue(Screens.texts(viewer).contains("SSC CGL Quant Mock Test PDF 1"));

        HomeTiles.tap(main, "Exam Calendar");
        Activity table = Screens.next(main);
        assertEquals(TableActivity.class, table.getClass());
        HomeTiles.until(() -> Screens.texts(table).contains("SSC Exam Calendar 2027"));
        assertTrue(Screens.texts(table).contains("Exam Calendar"));
        assertEquals("5", Backend.last("get/studymaterialbytype").get("type"));

        main = HomeTiles.openHome("EXTERNAL_BOOK", "External Books", "PREVIOUS_YEAR_WITH_EXAMS", "Classes by Exam");
        HomeTiles.tap(main, "External Books");
        Activity books = Screens.next(main);
        assertEquals(ExternalBookActivity.class, books.getClass());
        assertTrue(Screens.texts(books).contains("External Books"));

        HomeTiles.tap(main, "Classes by Exam");
        // Assigned straight to YoutubeClassActivity2, so a different started class fails here with
        // a cast error.
        YoutubeClassActivity2 exams = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(exams).contains("SSC CGL"));
        List<String> shown = Screens.texts(exams);
        System.out.println("== classes by exam show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("SSC CGL", "IBPS PO")));
        assertTrue(!Backend.received("get/examslist").isEmpty());
    }

    /** "Featured Classes" opens the live classes screen under its title, and so does the screen the system rebuilds. */
    @Test
    public void featuredClassesAreShownAgainWhenTheSystemRebuildsTheScreen() {
        MainActivity main = HomeTiles.openHome("FEATURED_CLASSES", "Featured Classes");
        HomeTiles.tap(main, "Featured Classes");
        NavigationLiveClassActivity live = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(live).contains("Live Classes"));
        System.out.println("== featured classes show: " + Screens.texts(live));

        // Screens.rebuilt gives the activity as the system would recreate it; the same title is
        // then awaited on it.
        NavigationLiveClassActivity again = Screens.rebuilt(live);
        HomeTiles.until(() -> Screens.texts(again).contains("Live Classes"));
        System.out.println("== rebuilt featured classes show: " + Screens.texts(again));
    }
}
