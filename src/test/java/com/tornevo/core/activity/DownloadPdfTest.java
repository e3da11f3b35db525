/*
 * Tests saving a PDF from PdfViewerActivity into DownloadsActivity's PDF tab with the shared
 * Appx.pdfDownloadManager. Setup stores a signed-in session and removes every download the static
 * manager still holds, so each test starts empty. The first test follows one file through
 * download, its record in the app preferences, its changed header, an offline open that fetches
 * nothing, and deletion. The second withholds storage permission, and the third turns on Wi-Fi
 * only over mobile data and checks that a second file waits unfetched. settle gives the manager's
 * thread real time to work.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reed.learning.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.NetworkType;
import com.tornevo.core.Appx;
import com.tornevo.core.model.NewDownloadModel;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * A PDF open in the viewer is saved for offline use: the downloads screen downloads it from the
 * server, lists it, scrambles its header, opens it offline through the viewer and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadPdfTest {

    /**
     * The file's name both in the download url and under stubs/backend/files, whose bytes the
     * saved copy is compared with.
     */
    private static final String FILE = "ssc-cgl-quant-practice-set-1.pdf";

    /**
     * Set per test in signedIn; records reads the preferences through it.
     */
    private Application app;
    private String url;

    @Before
    public void signedIn() {
        // Each viewer opens this url, and Backend.received counts fetches under the same files/
        // path.
        url = Backend.url() + "files/" + FILE;
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        app = RuntimeEnvironment.getApplication();
        new LoginSessionStore(app).setLoggedIn(false); // signed in, as every sign-in path stores it
        // A fresh install keeps no downloads; the download manager outlives each test's app
        List<Download> kept = new ArrayList<>();
        // getDownloads answers through a callback, so a short wait lets it deliver before the loop
        // reads kept.
        Appx.pdfDownloadManager.getDownloads(kept::addAll);
        Screens.wait(10);
        for (Download download : kept) {
            Appx.pdfDownloadManager.remove(download.getId());
        }
        // Lets the removals finish before a test starts a new download.
        Screens.wait(10);
    }

    private PdfViewerActivity openViewer() {
        Intent open = new Intent(app, PdfViewerActivity.class)
                .putExtra("url", url)
                .putExtra("title", "Quant Practice Set 1")
                .putExtra("save_flag", "1");
        // setup takes the viewer through create, start and resume, so its download button can be
        // clicked at once.
        return Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();
    }

    @Test
    public void savedPdfIsDownloadedListedOpenedOfflineAndDeleted() throws Exception {
        // With read permission granted, the download button goes to DownloadsActivity instead of
        // asking, as the permission test shows by contrast.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PdfViewerActivity viewer = openViewer();
        viewer.findViewById(R.id.pdf_viewer_download).performClick();
        DownloadsActivity downloads = Screens.next(viewer);

        // The PDF tab downloads the file from the server; the finished row offers "View PDF"
        String view = downloads.getString(R.string.view_pdf);
        // Allows up to 100 rounds of settle(100), about ten seconds of real time, for the row's
        // View PDF action to appear; Until then makes the last check.
        for (int i = 0; i < 100 && !Screens.texts(downloads).contains(view); i++) {
            settle(100);
        }
        Until.until(() -> Screens.texts(downloads).contains(view));
        List<String> shown = Screens.texts(downloads);
        System.out.println("== downloads show: " + shown);
        assertTrue(shown.toString(), shown.contains("Quant Practice Set 1"));
        assertTrue(shown.toString(), shown.contains("Done"));
        assertTrue(shown.toString(), shown.contains(view));

        // Kept as the app keeps it: one record, marked scrambled, whose file has a scrambled header
        List<NewDownloadModel> records = records();
        assertEquals(1, records.size());
        // Encryption "1" marks the record as saved with a scrambled header.
        assertEquals("1", records.get(0).getEncryption());
        byte[] served = Files.readAllBytes(Paths.get("stubs/backend/files", FILE));
        byte[] saved = Files.readAllBytes(Paths.get(records.get(0).getSavedPath()));
        // The lengths match but the first bytes differ, so only the header is changed and a reader
        // sees no %PDF- signature until it is restored.
        assertEquals(served.length, saved.length);
        assertFalse("header left readable", new String(saved, 0, 5).equals("%PDF-"));
        // Counts fetches so far; opening the file offline must not add one.
        int fetched = Backend.received("files/" + FILE).size();

        // Opened offline: the viewer reads the saved file back with its header restored
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        // The first row's action button is View PDF, which opens the saved file in a new viewer.
        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        PdfViewerActivity offline = Screens.next(downloads);
        assertNotNull(offline.currentFile);
        // The viewer's currentFile holds the served bytes, so the header was restored before
        // opening.
        assertArrayEquals(served, Files.readAllBytes(offline.currentFile.toPath()));
        assertEquals("nothing fetched to open it", fetched, Backend.received("files/" + FILE).size());

        // Deleted: confirm, and the file, the record and the row are gone
        list.getChildAt(0).findViewById(R.id.remove).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertTrue(records().isEmpty());
        // Uses the path read before deletion, since the stored record list is now empty.
        assertFalse(new File(records.get(0).getSavedPath()).exists());
        // no_item_layout is shown once the list has no rows.
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.no_item_layout).getVisibility());
    }

    @Test
    public void withoutStoragePermissionSavingAsksForItAndDownloadsNothing() {
        PdfViewerActivity viewer = openViewer();
        viewer.findViewById(R.id.pdf_viewer_download).performClick();

        // Without the permission, the button requests it with request code 10011 instead of
        // opening the downloads screen.
        assertEquals(10011, shadowOf(viewer).getLastRequestedPermission().requestCode);
        // Takes every started intent in turn; one with no component is compared as null and cannot
        // match.
        for (Intent started; (started = shadowOf(viewer).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), DownloadsActivity.class.getName().equals(
                    started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
        // No record is written when the download never started.
        assertTrue(records().isEmpty());
    }

    @Test
    public void wifiOnlyHoldsTheNextDownloadOnMobileData() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // Reports an active mobile connection, not Wi-Fi, before any download begins.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        PdfViewerActivity first = openViewer();
        first.findViewById(R.id.pdf_viewer_download).performClick();
        DownloadsActivity downloads = Screens.next(first);
        String view = downloads.getString(R.string.view_pdf);
        // The first download finishes before the switch changes, so only the second one meets the
        // Wi-Fi-only setting.
        for (int i = 0; i < 100 && !Screens.texts(downloads).contains(view); i++) {
            settle(100);
        }
        Until.until(() -> Screens.texts(downloads).contains(view));

        // Wi-Fi only, while the phone is on mobile data: a PDF saved now waits in the queue
        SwitchCompat wifiOnly = downloads.findViewById(R.id.networkSwitch);
        // Clicking turns Wi-Fi only on; the check confirms the switch state.
        wifiOnly.performClick();
        assertTrue(wifiOnly.isChecked());
        String second = Backend.url() + "files/ibps-po-reasoning-practice-set-1.pdf";
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, new Intent(app, PdfViewerActivity.class)
                .putExtra("url", second).putExtra("title", "Reasoning Practice Set 1").putExtra("save_flag", "1")).setup().get();
        settle(1000);
        // Waits until the viewer has loaded the second file, so its own fetch is counted before
        // the download button is pressed.
        Until.until(() -> viewer.currentFile != null);
        int fetched = Backend.received("files/ibps-po-reasoning-practice-set-1.pdf").size();
        viewer.findViewById(R.id.pdf_viewer_download).performClick();
        DownloadsActivity next = Screens.next(viewer);
        settle(1500);
        RecyclerView list = next.findViewById(R.id.recyclerView);
        // Scrolls to the last row, where the new download is listed, because only bound rows have
        // text to read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls down to it
        Screens.wait(100);
        List<String> shown = Screens.texts(next);
        System.out.println("== downloads on mobile data show: " + shown);
        assertTrue(shown.toString(), shown.contains("Reasoning Practice Set 1"));
        assertTrue(shown.toString(), shown.contains("Waiting in Queue"));
        // The fetch count is unchanged, because the queued download has not requested the file.
        assertEquals("not downloaded", fetched, Backend.received("files/ibps-po-reasoning-practice-set-1.pdf").size());
    }

    @After
    public void anyNetwork() {
        // The manager is static, so a network type left at Wi-Fi only would hold downloads in
        // later tests; this restores every network.
        Appx.pdfDownloadManager.setGlobalNetworkType(NetworkType.ALL);
    }

    private List<NewDownloadModel> records() {
        // PDF_DOWNLOAD_LIST holds the records as a JSON array; with no entry, getString gives
        // null, Gson returns null and an empty list is returned.
        List<NewDownloadModel> list = new Gson().fromJson(AppUtils.getAppPreferences(app).getString("PDF_DOWNLOAD_LIST", null),
                new TypeToken<ArrayList<NewDownloadModel>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Lets real time pass for the download thread, then runs what it posted to the main thread. */
    private static void settle(int millis) throws InterruptedException {
        Thread.sleep(millis);
        Screens.wait(millis);
    }
}
