/*
 * Exercises the doubt forum end to end under Robolectric. The setup resets shared singletons,
 * marks the user signed in with a known id and name, and stores a tiles configuration so the home
 * shows the Discussion tile. openTile builds MainActivity, taps a tile through clickable and
 * returns the activity it started. The first test posts a doubt with a cropped photo, comments on
 * it and deletes it, checking both the screen and the requests Backend recorded; the second checks
 * that a blank doubt sends nothing.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.reed.learning.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.MainActivity;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * From the home tile "Discussion" a signed-in user reads the doubt forum, asks a doubt with a
 * photo, comments on it and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked photo as a device does
public class DoubtForumTest {

    /** The home tiles as the splash screen stores them from the tiles configuration. */
    static final String TILES = "{\"isActive\":1,\"theme\":\"1\",\"tileSpan\":\"2\",\"tiles\":["
            + "{\"type\":\"DISCUSSION\",\"title\":\"Discussion\"},"
            + "{\"type\":\"INSTANT_DOUBTS\",\"title\":\"Instant Doubts\"}]}";

    /**
     * The test Application, set in signedIn and used for permissions, the photo's cache file and
     * the preferences.
     */
    private Application app;

    @Before
    public void signedIn() {
        Backend.url();
        // Resets the cached view-model factory so that it binds to this test's Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Drops any store kept in the static field from an earlier test, so that this test's
        // values are the ones in use.
        LoginSessionStore.instance = null;
        app = RuntimeEnvironment.getApplication();
        LoginSessionStore session = new LoginSessionStore(app);
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId("512");
        session.setName("Priya Verma");
        // commit writes synchronously, so the tiles are stored before openTile builds
        // MainActivity.
        AppUtils.getTilesPreferences(app).edit().putString("TILES_CONFIG", TILES).commit();
    }

    /** MainActivity's home, then the tile with this title. */
    static Activity openTile(String title) throws InterruptedException {
        // setup takes the activity through create, start and resume, so the home grid gets laid
        // out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        View tile = Screens.withText(main.findViewById(R.id.content), title);
        // If the title is missing, the failure message lists everything on screen.
        assertNotNull(Screens.texts(main).toString(), tile);
        // The title text has no listener of its own, so clickable climbs to the tile's click
        // holder.
        clickable(tile).performClick();
        return Screens.next(main);
    }

    @Test
    public void askWithPhotoCommentAndDelete() throws Exception {
        DoubtActivity forum = (DoubtActivity) openTile("Discussion");
        Screens.settle(1500);
        // The forum list loads over the network, so the test polls for a known doubt and its
        // author before it asserts.
        Until.until(() -> Screens.texts(forum).containsAll(List.of("Is the IBPS PO prelims cut-off calculated section-wise?", "Rohit Kulkarni")));
        List<String> shown = Screens.texts(forum);
        System.out.println("== doubt forum shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Is the IBPS PO prelims cut-off calculated section-wise?"));
        assertTrue(shown.toString(), shown.contains("Rohit Kulkarni"));

        // Ask: the text, then a photo from the gallery through the cropper
        ((EditText) forum.findViewById(R.id.ask_question)).setText("Why is the compound interest more than simple interest after 2 years?");
        // Granted before the tap so the upload flow reaches the source dialog without asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        forum.findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // Robolectric does not run started activities. The test takes the gallery intent and
        // answers it with the photo's Uri, and the forum then starts the cropper.
        Intent pick = shadowOf(forum).getNextStartedActivityForResult().intent;
        shadowOf(forum).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        Intent crop = shadowOf(forum).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper really runs on the crop intent. Its result code and data are handed back to
        // the forum, as the system would do on return.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(forum).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // A visible preview shows that the cropped image reached the forum before posting.
        assertEquals(View.VISIBLE, forum.findViewById(R.id.uploaded_image).getVisibility());

        forum.findViewById(R.id.post_doubt).performClick();
        Screens.settle(1500);
        Until.until(() -> Screens.texts(forum).containsAll(List.of("Why is the compound interest more than simple interest after 2 years?", "Priya Verma")));
        // last gives the parameters of the most recent add_doubt request.
        Map<String, String> asked = Backend.last("doubt/add_doubt");
        assertEquals("Why is the compound interest more than simple interest after 2 years?", asked.get("doubt"));
        assertEquals("3", asked.get("exam_id"));
        assertEquals("512", asked.get("user_id"));
        assertEquals("21", asked.get("teacher_id"));
        // Checks only that an image value was sent, not what it contains.
        assertFalse("photo sent", asked.get("image").isEmpty());
        shown = Screens.texts(forum);
        assertTrue(shown.toString(), shown.contains("Why is the compound interest more than simple interest after 2 years?"));
        assertTrue(shown.toString(), shown.contains("Priya Verma"));

        // Comment: open the doubt, write, post; the comment is listed under it
        RecyclerView doubts = forum.findViewById(R.id.doubt_recycler);
        View mine = clickable(Screens.withText(doubts, "Why is the compound interest more than simple interest after 2 years?"));
        mine.performClick();
        Screens.settle(1000);
        // The doubt opens in a fragment tagged with ImageUploadFragment's class name. Its view
        // exists only after the transaction runs, hence the second check.
        Until.until(() -> forum.getSupportFragmentManager().findFragmentByTag(ImageUploadFragment.class.getName()) != null
                && forum.getSupportFragmentManager().findFragmentByTag(ImageUploadFragment.class.getName()).getView() != null);
        View doubt = forum.getSupportFragmentManager().findFragmentByTag(ImageUploadFragment.class.getName()).getView();
        ((EditText) doubt.findViewById(R.id.comment_input)).setText("Because interest is earned on the first year's interest too.");
        doubt.findViewById(R.id.submit_button).performClick();
        Screens.settle(1500);
        Until.until(() -> Screens.texts(forum).contains("Because interest is earned on the first year's interest too."));
        assertEquals("Because interest is earned on the first year's interest too.", Backend.last("doubt/add_doubt_comment").get("comment"));
        shown = Screens.texts(forum);
        System.out.println("== doubt with comments shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Because interest is earned on the first year's interest too."));

        // Delete: back on the list, the own doubt's delete icon removes it
        forum.getSupportFragmentManager().popBackStackImmediate();
        // The row is looked up again because the list may have been rebound while the doubt was
        // open.
        mine = clickable(Screens.withText(doubts, "Why is the compound interest more than simple interest after 2 years?"));
        mine.findViewById(R.id.delete).performClick();
        Screens.settle(1500);
        // String.valueOf turns a missing toast into the text null, so equals never gets a null.
        // Both the toast and the removal of the row must hold.
        Until.until(() -> "Doubt Deleted Successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                && Screens.withText(forum.findViewById(R.id.doubt_recycler), "Why is the compound interest more than simple interest after 2 years?") == null);
        assertEquals("Doubt Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.received("doubt/remove_doubt").isEmpty());
        assertNull(Screens.withText(forum.findViewById(R.id.doubt_recycler), "Why is the compound interest more than simple interest after 2 years?"));
    }

    @Test
    public void emptyDoubtIsNotPosted() throws Exception {
        DoubtActivity forum = (DoubtActivity) openTile("Discussion");
        Screens.settle(1500);
        // Counts the add_doubt requests made so far, so the final check looks only for new ones.
        int before = Backend.received("doubt/add_doubt").size();
        ((EditText) forum.findViewById(R.id.ask_question)).setText("   ");
        // A doubt of only spaces, set just above, must give the toast and send no request.
        forum.findViewById(R.id.post_doubt).performClick();
        Screens.settle(500);
        assertEquals("Enter a doubt to post", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.received("doubt/add_doubt").size());
    }

    /** The view a tap on this text reaches: the text's nearest holder with a click action. */
    static View clickable(View view) {
        // Fails early with "not shown" when the text was not found.
        assertNotNull("not shown", view);
        // Climbs parents until one has a click listener. There is no other stop, so the view must
        // lie inside a clickable holder.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A photo in the gallery, as the picker hands it back. */
    private Uri photo() throws Exception {
        // A 64 by 48 image filled with one colour is enough for the cropper to decode with native
        // graphics.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        // Written to the app's cache directory, which needs no storage permission.
        File file = new File(app.getCacheDir(), "IMG_20261212_101500.jpg");
        // try-with-resources closes the stream, so the whole JPEG is on disk before its Uri is
        // returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
