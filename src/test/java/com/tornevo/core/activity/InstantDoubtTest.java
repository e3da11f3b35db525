/*
 * Tests two ways to ask a doubt with a photo. The first drives the Instant Doubts tile through
 * camera, crop, upload and answer. A camera activity is registered with the package manager, a
 * sample JPEG is copied to the path the upload screen expects, and the cropper is run with its
 * result fed back. The test then checks the upload message, the ask and view-answer requests and
 * the answer text. The second starts CourseLiveDoubtsActivity directly with a stored base64 photo,
 * submits it, and checks the server post and the realtime database node.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.util.AppUtils;
import app.util.LoginSessionStore;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * From the home tile "Instant Doubts" a signed-in user photographs a question,
 * crops it and uploads it to the app's storage bucket (Amplify Storage); the
 * instant-question request answers the solution that matches the photo, shown on its answer screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked photo as a device does
public class InstantDoubtTest {

    /**
     * Set by signedIn before each test; each test has its own Application.
     */
    private Application app;

    @Before
    public void signedIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        app = RuntimeEnvironment.getApplication();
        new LoginSessionStore(app).setLoggedIn(false); // signed in, as every sign-in path stores it
    }

    @Test
    public void photoOfAQuestionIsUploadedAndItsMatchingSolutionShown() throws Exception {
        // Stored before home opens and read back at the end, which shows the whole flow leaves the
        // stored id unchanged.
        new LoginSessionStore(app).setUserId("512");
        // Home is built with two tiles, given as type and title pairs; only Instant Doubts is
        // tapped.
        MainActivity main = HomeTiles.openHome("DISCUSSION", "Discussion", "INSTANT_DOUBTS", "Instant Doubts");
        HomeTiles.tap(main, "Instant Doubts");
        UploadImageActivity upload = Screens.next(main);

        // Camera → crop → preview: the photo of a question from the book
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // This component and the filter below give the package manager an activity matching
        // ACTION_IMAGE_CAPTURE in the default category, so the capture intent resolves.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera"); // the phone's camera app
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        upload.findViewById(R.id.camera).performClick();
        // The capture request is taken from the queue of activities started for a result, and the
        // same intent is answered below.
        Intent shoot = shadowOf(upload).getNextStartedActivityForResult().intent;
        // A camera app would write to currentPhotoPath, so the sample photo is copied there before
        // the result arrives, replacing any file already at that path.
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/backend/files", "doubt-time-and-work-q14.jpg"),
                java.nio.file.Paths.get(upload.currentPhotoPath), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // RESULT_OK with no data: the screen reads the photo from its own path and then starts the
        // cropper.
        shadowOf(upload).receiveResult(shoot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper really runs on the crop intent, and its result code and intent are passed
        // back as the system would pass them on return.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(upload).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // A visible preview shows the cropped image came back.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.preview_layout).getVisibility());

        // Upload: the bucket answers with the object's public address
        upload.findViewById(R.id.submit).performClick();
        TextView message = upload.findViewById(R.id.message);
        // Polls up to 50 times at 100 ms, about 5 seconds, for the upload message; Until then
        // waits again in case that was not long enough.
        for (int i = 0; i < 50 && message.getText().length() == 0; i++) {
            Screens.settle(100);
        }
        Until.until(() -> message.getText().length() > 0);
        System.out.println("== instant doubt shows: " + Screens.texts(upload));
        assertTrue(message.getText().toString(),
                message.getText().toString().matches("Uploaded: https://uploads\\.example/public/reed_learning/\\d+\\.\\w+"));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.options_layout).getVisibility());

        // The photo's address goes to the instant-question request; its matching solution opens
        assertTrue(Until.until(() -> !Backend.received("post/doubtnut_view_answer").isEmpty() || startedAnswer(upload) != null));
        // Robolectric does not launch started activities, so the answer screen is built from the
        // captured intent.
        InstantDoubtsAnswerActivity answer = Robolectric.buildActivity(InstantDoubtsAnswerActivity.class, startedAnswer(upload)).setup().get();
        assertTrue(Until.until(() -> Screens.texts(answer).toString().contains("7.2 days")));
        System.out.println("== instant doubt answer shows: " + Screens.texts(answer));
        // The address after the Uploaded: prefix must be the same one sent as image_url in the ask
        // request.
        assertEquals(message.getText().toString().substring("Uploaded: ".length()), Backend.last("post/doubtnut_ask").get("image_url"));
        assertEquals("ID-14", Backend.last("post/doubtnut_view_answer").get("question_id"));
        // Question and solution appear as one text joined by a blank line; 1/12 + 1/18 = 3/36 +
        // 2/36 = 5/36 of the work a day, and 36/5 = 7.2 days.
        assertTrue(Screens.texts(answer).toString(), Screens.texts(answer).contains("A can finish a work in 12 days and B in 18 days."
                + " In how many days can they finish it together?\n\nTogether they do 1/12 + 1/18 = 5/36 of the work a day, so they"
                + " finish it in 36/5 = 7.2 days."));
        assertEquals("the user stays signed in", "512", new LoginSessionStore(app).getUserId());
        assertFalse(upload.isFinishing());
    }

    /**
     * Kept once found, because each getNextStartedActivity call removes an intent from the queue,
     * so it cannot be read a second time.
     */
    private Intent answerIntent;

    /** The answer screen the upload screen started, if it has. */
    private Intent startedAnswer(Activity upload) {
        // Drains started intents until one for InstantDoubtsAnswerActivity is found, skipping
        // other intents and those without a component; returns null if none has been started yet.
        for (Intent next = shadowOf(upload).getNextStartedActivity(); answerIntent == null && next != null; next = shadowOf(upload).getNextStartedActivity()) {
            if (InstantDoubtsAnswerActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                answerIntent = next;
            }
        }
        return answerIntent;
    }

    /**
     * The live-doubt submit screen of a course (its "Live doubts" tab is switched off in this build,
     * so the test opens the screen the tab leads to): the doubt goes to the class's realtime database
     * node and to the server with the photo the tab kept.
     */
    @Test
    public void liveDoubtIsWrittenToTheClassNodeAndPostedWithThePhoto() throws Exception {
        // The id and name are stored before the screen is built; the name is later checked in the
        // database node.
        LoginSessionStore session = new LoginSessionStore(app);
        session.setUserId("512");
        session.setName("Priya Verma");
        // A short base64 string saved as the cropped photo; it must reach the server unchanged in
        // the image field.
        String photo = "/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgyPC4zNDL/2w==";
        AppUtils.getAppPreferences(app).edit().putString("SAVED_IMAGE_BASE64", photo).commit(); // as the tab keeps the cropped photo
        // Subject, topic and question id go in as extras and must come back in the post.
        Intent ask = new Intent(app, CourseLiveDoubtsActivity.class)
                .putExtra("subject", "Quantitative Aptitude")
                .putExtra("topic", "Time and Work")
                .putExtra("questionId", "Q14");
        CourseLiveDoubtsActivity live = Robolectric.buildActivity(CourseLiveDoubtsActivity.class, ask).setup().get();

        // Submit writes the node and sends the post; the wait ends once the post has arrived and
        // the progress bar is gone.
        live.findViewById(R.id.submit).performClick();
        Screens.settle(1500);
        Until.until(() -> !Backend.received("post/livedoubt_post").isEmpty()
                && live.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        java.util.List<java.util.Map<String, String>> all = Backend.received("post/livedoubt_post");
        // The last post/livedoubt_post request is the one this submit made.
        java.util.Map<String, String> posted = all.get(all.size() - 1);
        assertEquals("Quantitative Aptitude", posted.get("subject"));
        assertEquals("Time and Work", posted.get("topic"));
        assertEquals("Q14", posted.get("questionId"));
        assertEquals("512", posted.get("userId"));
        assertEquals(photo, posted.get("image"));
        // nodeKey links the post to the database node read below.
        assertEquals(live.nodeKey, posted.get("nodeKey"));
        assertEquals(View.GONE, live.findViewById(R.id.progress_bar).getVisibility());

        // Filled from the listener's callback, so it is read only after the short wait.
        java.util.List<Object> node = new java.util.ArrayList<>();
        // Reads liveDoubts/nodeKey once; node.get(0) below throws if the callback has not run
        // within the wait.
        com.google.firebase.database.FirebaseDatabase.getInstance("https://course-app-db.example/")
                .getReference("liveDoubts/" + live.nodeKey)
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        node.add(snapshot.getValue());
                    }

                    // A cancelled read adds nothing, so the node.get(0) below then fails the test.
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        Screens.wait(100);
        java.util.Map<?, ?> doubt = (java.util.Map<?, ?>) node.get(0);
        assertEquals("Quantitative Aptitude", doubt.get("subject"));
        assertEquals("Priya Verma", doubt.get("userName"));
    }
}
