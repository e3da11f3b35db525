/*
 * Checks the free classes flow in one Robolectric test: from the home tile to the exam list, then
 * an exam's classes loaded over the network, then the YouTube player for one class. Each screen is
 * reached through Screens.next on the activity that the previous tap started.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;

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
import support.Screens;
import support.Until;

/**
 * From the home tile "Free Classes" a user picks an exam, sees its free live classes and
 * watches one in the YouTube player.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeClassesTest {

    @Test
    public void examLeadsToItsFreeClassInTheYoutubePlayer() {
        Backend.url();
        // Resets the cached view-model factory so that this test's Application is used.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);
        // The tile's lyt_parent ancestor takes the tap, not the title text.
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Free Classes"), R.id.lyt_parent).performClick();
        FreeClassActivity exams = Screens.next(main);
        Screens.wait(3000);
        Until.until(() -> Screens.texts(exams).containsAll(List.of("SSC", "SSC CGL", "42 lessons", "Banking", "IBPS PO")));
        List<String> shown = Screens.texts(exams);
        System.out.println("== free classes show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("SSC", "SSC CGL", "42 lessons", "Banking", "IBPS PO")));

        // The exam's cardviewrow card holds the click action, so the tap goes there.
        Screens.parentWithId(Screens.withText(exams.findViewById(R.id.content), "SSC CGL"), R.id.cardviewrow).performClick();
        FreeCourseActivity exam = Screens.next(exams);
        // Runs up to 100 rounds of a 100 ms real sleep plus 100 ms of Screens.wait, and stops once
        // the class title shows. The loop itself never fails; the assertion below does.
        for (int i = 0; i < 100 && !Screens.texts(exam).contains("SSC CGL: Number System marathon"); i++) {
            MyCourseTest.pause(100); // the classes come over the network
            Screens.wait(100);
        }
        shown = Screens.texts(exam);
        System.out.println("== SSC CGL classes show: " + shown);
        assertTrue(shown.toString(), shown.contains("SSC CGL: Number System marathon"));
        // The first class request must carry 21 as the exam id of the tapped SSC CGL exam.
        Map<String, String> asked = Backend.received("get/youtubeclassbyexamandtypev2").get(0);
        assertEquals("21", asked.get("examid"));

        // The title's parent is the class row, so Watch is searched only in that row and the right
        // class gets played.
        View row = (View) Screens.withText(exam.findViewById(R.id.content), "SSC CGL: Number System marathon").getParent();
        Screens.withText(row, "Watch").performClick();
        YoutubePlayerActivity player = Screens.next(exam);
        assertTrue(Screens.texts(player).contains("SSC CGL: Number System marathon"));
        // The player must get this class's video id.
        assertEquals("Xc7pQ2mL9aB", player.videoId);
    }
}
