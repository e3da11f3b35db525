package com.tornevo.core.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reed.learning.R;
import com.tonyodev.fetch2.Download;
import com.tornevo.core.Appx;
import com.tornevo.core.model.NewDownloadModel;

import app.ui.DownloadVideoFragment;
import app.ui.MyCourseTest;
import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * Videos: from the launcher, with default settings, a recorded class of a purchased course is
 * downloaded from its download screen, listed in the downloads screen's video tab with its header
 * scrambled, played offline from the saved file and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadVideoTest {

    private static final String FILE = "profit-and-loss-class-1-720p.mp4";

    private Application app;

    @Before
    public void signedIn() {
        // This is called for its side effect only; the URL itself is not needed here.
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        app = RuntimeEnvironment.getApplication();
        new LoginSessionStore(app).setLoggedIn(false); // signed in
        // A fresh install keeps no downloads; the download manager outlives each test's app
        List<Download> kept = new ArrayList<>();
        // This test uses the video download manager, which is separate from the one for PDFs.
        Appx.downloadManager.getDownloads(kept::addAll);
        Screens.wait(10);
        for (Download download : kept) {
            Appx.downloadManager.remove(download.getId());
        }
        Screens.wait(10);
    }

    @Test
    public void recordedClassIsDownloadedListedPlayedOfflineAndDeleted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PaidCourseRecordActivity records = MyCourseTest.openRecordedTopic(MyCourseTest.openPurchasedCourse(),
                "Profit and Loss", "Profit and Loss: marked price and discount");
        Screens.parentWithId(Screens.withText(records.findViewById(R.id.paid_course_list),
                "Profit and Loss: marked price and discount"), R.id.layout).performClick();
        records.dialog.findViewById(R.id.player1).performClick(); // the player choice's download option
        VideoDownloadActivity download = Screens.next(records);
        // The high quality choice must fetch the 720p file, which is counted once below.
        download.findViewById(R.id.high_quality).performClick();
        DownloadsActivity downloads = Screens.next(download);

        // The video tab downloads the class from the server; the finished row offers "Watch"
        String watch = downloads.getString(R.string.watch);
        for (int i = 0; i < 100 && !Screens.texts(downloads).contains(watch); i++) {
            settle(100);
        }
        Until.until(() -> Screens.texts(downloads).contains(watch));
        List<String> shown = Screens.texts(downloads);
        System.out.println("== video downloads show: " + shown);
        assertTrue(shown.toString(), shown.contains("Profit and Loss: marked price and discount"));
        assertTrue(shown.toString(), shown.contains("Done"));
        assertTrue(shown.toString(), shown.contains(watch));
        // Exactly one fetch: the file is downloaded once and never requested again.
        assertEquals(1, Backend.received("files/" + FILE).size());

        // Kept as one record marked scrambled, whose file has its header scrambled
        List<NewDownloadModel> kept = records();
        assertEquals(1, kept.size());
        assertEquals("1", kept.get(0).getEncryption());
        String saved = kept.get(0).getSavedPath();
        byte[] served = Files.readAllBytes(Paths.get("stubs/backend/files", FILE));
        // An MP4 starts with a 4-byte box size followed by the box type "ftyp", so bytes 4 to 7
        // show whether the header was left readable.
        assertFalse("header left readable", new String(Files.readAllBytes(Paths.get(saved)), 4, 4).equals("ftyp"));

        // Played offline: the player opens the saved file, its header restored while it plays
        DownloadVideoFragment videoTab = (DownloadVideoFragment) downloads.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DownloadVideoFragment).findFirst().get();
        RecyclerView list = videoTab.binding.list;
        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        ExoActivity player = Screens.next(downloads);
        // The player must play the saved file, not the server URL.
        assertEquals(Uri.fromFile(new File(saved)), player.player.getCurrentMediaItem().localConfiguration.uri);
        // While it plays, the saved file on disk must equal the served bytes in full.
        assertArrayEquals(served, Files.readAllBytes(Paths.get(saved)));
        assertEquals("nothing fetched to play it", 1, Backend.received("files/" + FILE).size());

        // Deleted: confirm, and the file, the record and the row are gone
        list.getChildAt(0).findViewById(R.id.remove).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertTrue(records().isEmpty());
        assertFalse(new File(saved).exists());
        // The footer is the video tab's empty state, shown once the last row is gone.
        assertEquals(View.VISIBLE, videoTab.binding.footer.getVisibility());
    }

    private List<NewDownloadModel> records() {
        // Video records are kept under their own key, apart from the PDF list.
        List<NewDownloadModel> list = new Gson().fromJson(AppUtils.getAppPreferences(app).getString("VIDEO_DOWNLOAD_LIST", null),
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
