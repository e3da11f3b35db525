/*
 * Covers two reading flows. The Current Affairs tile opens CurrentAffairsActivity, whose ViewPager
 * has the daily list on page 1 and the monthly issues on page 2. A daily article adds a fragment
 * tagged WebViewFragment, and a PDF entry starts PdfViewerActivity with the file's url. The Blog
 * tile opens BlogActivity, whose posts use the same list and row ids and the same web view
 * fragment. The loaded URL and the started intent are read through Robolectric shadows.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import app.util.LoginSessionStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * From the home tile "Current Affairs" a signed-in user reads the daily list: an article
 * opens in the web view, a PDF issue in the PDF viewer; the monthly tab lists the monthly issues.
 * From the home tile "Blog" a post opens in the web view over the posts.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsTest {

    @Test
    public void userReadsDailyArticlesAndMonthlyIssues() {
        Backend.url();
        // Resets the shared view model factory so it is bound to this test's application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);
        // The home tile is clicked through its lyt_parent container, found from the tile's title.
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Current Affairs"), R.id.lyt_parent).performClick();
        CurrentAffairsActivity ca = Screens.next(main);
        Screens.wait(3000);

        ViewPager pager = ca.findViewById(R.id.ca_tabs_viewPager);
        // Page 1 is the Daily tab, and it is selected before the list is read.
        assertEquals("Daily", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        Screens.wait(1000);
        Until.until(() -> Screens.texts(ca).contains("RBI keeps repo rate at 6.5% in December policy"));
        List<String> shown = Screens.texts(ca);
        System.out.println("== current affairs show: " + shown);
        assertTrue(shown.toString(), shown.contains("RBI keeps repo rate at 6.5% in December policy"));
        // The monthly issue is absent from daily_rcv, so the daily list does not mix in monthly
        // entries.
        assertFalse("monthly issues stay on their tab", Screens.withText(ca.findViewById(R.id.daily_rcv), "Monthly current affairs November 2026") != null);

        // An article opens in the web view over the tabs
        Screens.parentWithId(Screens.withText(ca.findViewById(R.id.daily_rcv), "RBI keeps repo rate at 6.5% in December policy"), R.id.ca_study_item_layout).performClick();
        Screens.wait(1000);
        // The article's fragment is found by its tag, and its WebView's last loaded URL is the
        // article link on the local backend.
        Fragment web = ca.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        WebView page = web.getView().findViewById(R.id.webView);
        assertEquals("http://localhost/ca/2026-12-13-rbi-policy.html", shadowOf(page).getLastLoadedUrl());
        // Popping the web view synchronously brings the daily list back, so the next row can be
        // tapped.
        ca.getSupportFragmentManager().popBackStackImmediate();

        // A PDF issue opens in the PDF viewer
        Screens.parentWithId(Screens.withText(ca.findViewById(R.id.daily_rcv), "Daily current affairs 12 December 2026"), R.id.ca_study_item_layout).performClick();
        // A PDF entry starts an activity instead of adding a fragment, and the file's address
        // travels in the url extra.
        Intent pdf = shadowOf(ca).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://localhost/ca/daily-2026-12-12.pdf", pdf.getStringExtra("url"));

        // Monthly tab
        pager.setCurrentItem(2);
        Screens.wait(1000);
        // The monthly list loads after the tab change, so the wait comes before the check.
        Until.until(() -> Screens.texts(ca).contains("Monthly current affairs November 2026"));
        shown = Screens.texts(ca);
        assertTrue(shown.toString(), shown.contains("Monthly current affairs November 2026"));
        // At least one get/currentaffairs request reached the backend.
        assertFalse(Backend.received("get/currentaffairs").isEmpty());
    }

    @Test
    public void blogTileOpensAPost() {
        MainActivity main = HomeTiles.openHome("BLOG", "Blog");
        HomeTiles.tap(main, "Blog");
        BlogActivity blog = Screens.next(main);
        // The posts load asynchronously; the blog uses the same daily_rcv list and
        // ca_study_item_layout rows as current affairs.
        HomeTiles.until(() -> Screens.texts(blog).contains("RBI keeps repo rate at 6.5% in December policy"));
        Screens.parentWithId(Screens.withText(blog.findViewById(R.id.daily_rcv), "RBI keeps repo rate at 6.5% in December policy"), R.id.ca_study_item_layout).performClick();
        Screens.wait(1000);
        Fragment web = blog.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        // The web view fragment is on screen over the posts and has loaded the post's link.
        assertTrue(web.getView().isShown());
        assertEquals("http://localhost/ca/2026-12-13-rbi-policy.html", shadowOf((WebView) web.getView().findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
