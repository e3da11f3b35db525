/*
 * Drives the book store through its screens under Robolectric against the test backend.
 * openBookOrder signs in, stores a two-tile home layout, and opens the store list, a book's page
 * and its buy step. It returns the StoreActivity that shows the delivery check, and the two
 * pincode tests start from there, differing in the pincode typed and what follows. The search test
 * starts from HomeTiles.openHome instead. Each test reads back the requests the backend received,
 * by endpoint, to check the parameters the screens sent.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StoreSearchActivity;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/**
 * From the home tile "Books" a signed-in user opens a printed book from the store, checks
 * that it is delivered to the pincode (a pincode out of reach is refused) and reaches the payment
 * sheet of the order; the store's search finds a book.
 */
@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {

    /**
     * Home tile configuration as JSON: a Books tile and an E-Books tile. It is written into the
     * tile preferences before MainActivity is built, and the title Books is the text tapped below.
     */
    private static final String TILES = "{\"isActive\":1,\"theme\":\"1\",\"tileSpan\":\"2\",\"tiles\":["
            + "{\"type\":\"ONLY_BOOKS\",\"title\":\"Books\"},"
            + "{\"type\":\"E_BOOKS\",\"title\":\"E-Books\"}]}";

    /** From home, the tile "Books", a book's "Buy" and its page's "Buy": the delivery check. */
    private StoreActivity openBookOrder() {
        Backend.url();
        // Clears the library's cached AndroidViewModelFactory singleton, which is bound to an
        // Application. View models in this test are then made for the current test's application
        // rather than one left from an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        // commit writes synchronously, so the tiles are stored before MainActivity is built on the
        // next line.
        AppUtils.getTilesPreferences(RuntimeEnvironment.getApplication()).edit().putString("TILES_CONFIG", TILES).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);
        HomeTiles.tap(main.findViewById(R.id.content), "Books");
        StudyMaterialActivity books = Screens.next(main);
        RecyclerView list = books.findViewById(R.id.storeRecycler);
        // The store list fills asynchronously; waiting for two rows matches the two books asserted
        // next.
        HomeTiles.until(() -> list.getChildCount() == 2);
        List<String> shown = Screens.texts(books);
        System.out.println("== store shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("General Knowledge 2027 (paperback)",
                "Quantitative Aptitude for SSC and Banking (paperback)")));

        // The book's page: price, shipping, total
        View book = Screens.parentWithId(Screens.withText(list, "General Knowledge 2027 (paperback)"), R.id.cardLayout);
        // The card is found by climbing from the book's title to its cardLayout ancestor, so the
        // Buy pressed belongs to this book and not to the other card.
        Screens.withText(book, "Buy").performClick();
        StoreActivity store = Screens.next(books);
        Screens.wait(500);
        HomeTiles.until(() -> Screens.texts(store).containsAll(List.of("General Knowledge 2027 (paperback)", "Rs. 225", "Rs. 40")));
        shown = Screens.texts(store);
        System.out.println("== product shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("General Knowledge 2027 (paperback)", "Rs. 225", "Rs. 40")));
        // buyBtn on the product page brings up the delivery check that checkPincode works with;
        // the short wait lets it show before the activity is returned.
        store.findViewById(R.id.buyBtn).performClick();
        Screens.wait(500);
        return store;
    }

    /** From home, the tile "Books" and the store's search: a book is found by a word of its title. */
    @Test
    public void theStoreSearchFindsABook() {
        // Unlike openBookOrder, this test sets up home through HomeTiles.openHome, which is given
        // the tile type and title that TILES writes by hand.
        MainActivity main = HomeTiles.openHome("ONLY_BOOKS", "Books");
        HomeTiles.tap(main, "Books");
        StudyMaterialActivity books = Screens.next(main);
        // The search button on the store list opens a separate search activity, whose own search
        // field takes the query.
        books.findViewById(R.id.search).performClick();
        StoreSearchActivity search = Screens.next(books);
        ((EditText) search.findViewById(R.id.search)).setText("quantitative");
        search.findViewById(R.id.submit).performClick();
        // Waits for the matching book, which appears only after the get/search request has
        // returned.
        HomeTiles.until(() -> Screens.texts(search).contains("Quantitative Aptitude for SSC and Banking (paperback)"));
        List<String> shown = Screens.texts(search);
        System.out.println("== store search shows: " + shown);
        // The other book's absence shows the results are filtered by the word rather than listing
        // the whole store.
        assertFalse(shown.contains("General Knowledge 2027 (paperback)"));
        // The last get/search request carries the query exactly as typed, in lower case, and the
        // source Store.
        assertEquals("quantitative", Backend.last("get/search").get("search"));
        assertEquals("Store", Backend.last("get/search").get("source"));
    }

    /**
     * Types a pincode and presses the check button. The answer arrives asynchronously, so callers
     * wait for its effect rather than asserting right after the click.
     */
    private static void checkPincode(StoreActivity store, String pincode) {
        ((EditText) store.findViewById(R.id.pincode_input)).setText(pincode);
        store.findViewById(R.id.check_pincode).performClick();
    }

    @Test
    public void userOrdersABookToADeliverablePincode() {
        StoreActivity store = openBookOrder();
        checkPincode(store, "110001");
        // Waiting until place_order is shown waits out the server's answer; the refused-pincode
        // test checks that the same button stays hidden.
        HomeTiles.until(() -> store.findViewById(R.id.place_order).isShown());
        assertTrue(Screens.texts(store).contains("Delivery available at 110001"));
        List<Map<String, String>> checks = Backend.received("get/verify_pincode");
        // Reads the most recent verify_pincode request, so it is the one this check sent; it must
        // carry the typed 110001.
        assertEquals("110001", checks.get(checks.size() - 1).get("pincode"));

        // The order's payment sheet (paying is the payment job's)
        store.findViewById(R.id.place_order).performClick();
        Screens.wait(500);
        // dialog is the payment sheet, and its title binding names the book being ordered.
        assertTrue(store.dialog.isShowing());
        assertEquals("General Knowledge 2027 (paperback)", store.paymentsBinding.title.getText().toString());
        // The order step asked the backend for productlist at least once.
        assertFalse(Backend.received("get/productlist").isEmpty());
    }

    @Test
    public void aPincodeOutOfReachIsRefused() {
        StoreActivity store = openBookOrder();
        // Counting the earlier verify_pincode requests lets the wait below require a new one. The
        // wait therefore ends only after this check's request has gone out and a toast has
        // appeared.
        int before = Backend.received("get/verify_pincode").size();
        checkPincode(store, "799999");
        HomeTiles.until(() -> Backend.received("get/verify_pincode").size() > before && ShadowToast.getLatestToast() != null);
        // The refusal reaches the user only as a toast, whose text is matched character for
        // character.
        assertEquals("1Address not serviceable", ShadowToast.getTextOfLatestToast());
        // With the pincode refused, the order button stays hidden and the order cannot go on.
        assertFalse(store.findViewById(R.id.place_order).isShown());
    }
}
