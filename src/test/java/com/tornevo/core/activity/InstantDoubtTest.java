package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;
import support.Until;

/**
 * J29: from the home tile "Instant Doubts" a signed-in user photographs a question (here: picks it
 * from the gallery), crops it and uploads it to the app's storage bucket (Amplify Storage).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked photo as a device does
public class InstantDoubtTest {

    /** The home tiles as the splash screen stores them from the tiles configuration. */
    private static final String TILES = "{\"isActive\":1,\"theme\":\"1\",\"tileSpan\":\"2\",\"tiles\":["
            + "{\"type\":\"DISCUSSION\",\"title\":\"Discussion\"},"
            + "{\"type\":\"INSTANT_DOUBTS\",\"title\":\"Instant Doubts\"}]}";

    private Application app;

    @Before
    public void signedIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        app = RuntimeEnvironment.getApplication();
        new LoginSessionStore(app).setLoggedIn(false); // signed in, as every sign-in path stores it
        AppUtils.getTilesPreferences(app).edit().putString("TILES_CONFIG", TILES).commit();
    }

    @Test
    public void photoOfAQuestionIsCroppedAndUploaded() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        clickable(Screens.withText(main.findViewById(R.id.content), "Instant Doubts")).performClick();
        UploadImageActivity upload = Screens.next(main);

        // Gallery → crop → preview
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        upload.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(upload).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.preview_layout).getVisibility());

        // Upload: the bucket answers with the object's public address
        upload.findViewById(R.id.submit).performClick();
        TextView message = upload.findViewById(R.id.message);
        for (int i = 0; i < 50 && message.getText().length() == 0; i++) {
            Screens.settle(100);
        }
        Until.until(() -> message.getText().length() > 0);
        System.out.println("== instant doubt shows: " + Screens.texts(upload));
        assertTrue(message.getText().toString(),
                message.getText().toString().matches("Uploaded: https://uploads\\.example/public/reed_learning/\\d+\\.\\w+"));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.options_layout).getVisibility());
    }

    /**
     * The live-doubt submit screen of a course (its "Live doubts" tab is switched off in this build,
     * so the test opens the screen the tab leads to): the doubt goes to the class's realtime database
     * node and to the server with the photo the tab kept.
     */
    @Test
    public void liveDoubtIsWrittenToTheClassNodeAndPostedWithThePhoto() throws Exception {
        LoginSessionStore session = new LoginSessionStore(app);
        session.setUserId("512");
        session.setName("Priya Verma");
        String photo = "/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgyPC4zNDL/2w==";
        AppUtils.getAppPreferences(app).edit().putString("SAVED_IMAGE_BASE64", photo).commit(); // as the tab keeps the cropped photo
        Intent ask = new Intent(app, CourseLiveDoubtsActivity.class)
                .putExtra("subject", "Quantitative Aptitude")
                .putExtra("topic", "Time and Work")
                .putExtra("questionId", "Q14");
        CourseLiveDoubtsActivity live = Robolectric.buildActivity(CourseLiveDoubtsActivity.class, ask).setup().get();

        live.findViewById(R.id.submit).performClick();
        Screens.settle(1500);
        Until.until(() -> !Backend.received("post/livedoubt_post").isEmpty()
                && live.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        java.util.List<java.util.Map<String, String>> all = Backend.received("post/livedoubt_post");
        java.util.Map<String, String> posted = all.get(all.size() - 1);
        assertEquals("Quantitative Aptitude", posted.get("subject"));
        assertEquals("Time and Work", posted.get("topic"));
        assertEquals("Q14", posted.get("questionId"));
        assertEquals("512", posted.get("userId"));
        assertEquals(photo, posted.get("image"));
        assertEquals(live.nodeKey, posted.get("nodeKey"));
        assertEquals(View.GONE, live.findViewById(R.id.progress_bar).getVisibility());

        java.util.List<Object> node = new java.util.ArrayList<>();
        com.google.firebase.database.FirebaseDatabase.getInstance("https://course-app-db.example/")
                .getReference("liveDoubts/" + live.nodeKey)
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        node.add(snapshot.getValue());
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        Screens.wait(100);
        java.util.Map<?, ?> doubt = (java.util.Map<?, ?>) node.get(0);
        assertEquals("Quantitative Aptitude", doubt.get("subject"));
        assertEquals("Priya Verma", doubt.get("userName"));
    }

    /** A photo in the gallery, as the picker hands it back. */
    private Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File file = new File(app.getCacheDir(), "IMG_20261212_114020.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static View clickable(View view) {
        assertNotNull("not shown", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
