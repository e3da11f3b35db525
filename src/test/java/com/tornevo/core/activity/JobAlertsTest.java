/*
 * Opens the Job Alerts tile from a signed-in home and checks the three tabs of JobAlertActivity,
 * each a PagedListFragment held in the fragments list of JobsCategoryFragment. The test waits
 * until at least three job_notifications requests have arrived and each tab's adapter has items.
 * It then compares each tab's titles through titles and checks that every request asked from
 * offset 0 and that categories 1, 2 and 3 were asked. Last, it switches to the results tab and
 * expects the tapped job's page in a WebViewFragment.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;

import app.ui.JobsCategoryFragment;
import app.ui.PagedListFragment;
import app.ui.WebViewFragment;
import app.util.LoginSessionStore;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/** The Job Alerts tile lists vacancies, results and admit cards by tab; a job opens its page. */
@RunWith(RobolectricTestRunner.class)
public class JobAlertsTest {

    @Test
    public void jobAlertsTileListsJobsByCategoryAndOpensOne() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false);
        // setup() and the 2-second wait let the home grid fill before the tile is looked up by its
        // text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(2000);

        // The click goes to the tile's lyt_parent view, found above its Job Alerts text.
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.recyclegrid), "Job Alerts"), R.id.lyt_parent).performClick();
        JobAlertActivity jobs = Screens.next(main);
        JobsCategoryFragment tabs = (JobsCategoryFragment) jobs.getSupportFragmentManager().findFragmentById(R.id.content);
        // Both conditions are needed, because the requests having arrived does not yet mean that
        // each tab's adapter has items.
        Until.until(() -> Backend.received("get/job_notifications").size() >= 3
                && IntStream.range(0, 3).allMatch(tab -> ((PagedListFragment) tabs.fragments.get(tab)).jobsAdapter.getItemCount() > 0));
        List<String> shown = Screens.texts(jobs);
        System.out.println("== job alerts show: " + shown);

        assertTrue(shown.containsAll(List.of("Job Alerts", "Vacancy", "Results", "Admit card")));
        // Tab 0 holds vacancies, tab 1 results and tab 2 admit cards, in the order of the tab
        // labels.
        assertEquals(List.of("SSC CGL 2027 notification: 7,500 posts", "IBPS PO 2027: 4,455 probationary officers"), titles(tabs, 0));
        assertEquals(List.of("SSC CHSL 2026 tier 1 result declared"), titles(tabs, 1));
        assertEquals(List.of("RRB NTPC CBT 2 admit card out"), titles(tabs, 2));
        // Each tab asks only for its first page.
        for (Map<String, String> asked : Backend.received("get/job_notifications")) {
            assertEquals("0", asked.get("start"));
        }
        // Categories 1, 2 and 3 must each be asked, one per tab; extra requests are allowed.
        assertTrue(Backend.received("get/job_notifications").stream().map(r -> r.get("category")).toList()
                .containsAll(List.of("1", "2", "3")));

        ((ViewPager) jobs.findViewById(R.id.jobs_pager)).setCurrentItem(1);
        // Page 1 is selected and given time before its row is looked up in that tab's view.
        Screens.wait(500);
        // The tap goes to the row's info_button.
        Screens.parentWithId(Screens.withText(tabs.fragments.get(1).getView(), "SSC CHSL 2026 tier 1 result declared"),
                R.id.info_button).performClick();
        Screens.wait(500);
        WebViewFragment page = (WebViewFragment) jobs.getSupportFragmentManager().findFragmentById(R.id.cf_fragment_container);
        // The job opens in a WebViewFragment inside the same activity, and the shadow reports the
        // URL its WebView last loaded.
        assertEquals("https://jobs.reedlearning.example/ssc-chsl-2026-result", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** The job titles a tab's list shows. */
    private static List<String> titles(JobsCategoryFragment tabs, int tab) {
        // Only the child views present in the RecyclerView are read, so the result holds the rows
        // that are laid out, not every adapter item.
        RecyclerView list = ((PagedListFragment) tabs.fragments.get(tab)).binding.recyclerView;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return titles;
    }
}
