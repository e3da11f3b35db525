/*
 * Runs one Robolectric walk through the daily quiz: it opens the home tile, picks a quiz from the
 * SSC tab, answers three questions, and then checks the overview, the requests the app sent and
 * the solutions list. Each step waits for the screen before it, using fixed Screens.wait pauses
 * and the until poll for content that comes over the network. Backend's recorded requests are read
 * only after the overview and the rank request appear.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.reed.learning.R;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.MainActivity;

import app.util.LoginSessionStore;
import io.github.kexanie.library.MathView;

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

/**
 * From the home tile "Daily Quiz" a signed-in user picks a quiz, answers its questions, and
 * sees the score, the rank and the solutions; the answers go to the storage bucket and the attempt
 * is posted with the object's address.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {

    @Test
    public void userTakesAQuizAndSeesScoreRankAndSolutions() {
        Backend.url();
        // Clears the cached view-model factory singleton so that it is built again for this test's
        // Application, not one left over from an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.wait(3000);
        // The tap goes to the tile's lyt_parent ancestor, which holds the click action, not to the
        // title text.
        Screens.parentWithId(Screens.withText(main.findViewById(R.id.content), "Daily Quiz"), R.id.lyt_parent).performClick();
        DailyQuizActivity quiz = Screens.next(main);
        Screens.wait(3000);
        until(() -> Screens.texts(quiz).contains("SSC CGL General Awareness Quiz 12"));

        // Tabs: Latest and one per exam (the current-affairs exam has its own screen)
        ViewPager pager = quiz.findViewById(R.id.quiz_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("SSC", pager.getAdapter().getPageTitle(1));
        List<String> shown = Screens.texts(quiz);
        System.out.println("== daily quiz shows: " + shown);
        assertTrue(shown.toString(), shown.contains("SSC CGL General Awareness Quiz 12"));

        ((View) Screens.withText(quiz.findViewById(R.id.quiz_pager), "SSC CGL General Awareness Quiz 12").getParent()).performClick();
        Screens.wait(3000);
        // findViewById returns null until the question screen is inflated, so that is checked
        // before the cast and the text comparison.
        until(() -> quiz.findViewById(R.id.question_text) != null
                && "Who is known as the Father of the Indian Constitution?".equals(((MathView) quiz.findViewById(R.id.question_text)).getText()));
        assertEquals("Who is known as the Father of the Indian Constitution?", ((MathView) quiz.findViewById(R.id.question_text)).getText());
        assertEquals("B. R. Ambedkar", ((MathView) quiz.findViewById(R.id.option_2)).getText());

        // Right, right, wrong: each tap moves on after a second; the last one submits
        tapOption(quiz, R.id.option_button_2);
        // One tap and 1.5 s of waiting already show the second question, which confirms the
        // automatic advance.
        assertEquals("Which river is called the Sorrow of Bihar?", ((MathView) quiz.findViewById(R.id.question_text)).getText());
        tapOption(quiz, R.id.option_button_1);
        tapOption(quiz, R.id.option_button_2);
        // Both must hold: the overview fragment is in the container and at least one get_quiz_rank
        // request was recorded, because the assertions below need both.
        until(() -> quiz.getSupportFragmentManager().findFragmentById(R.id.dq_fragment_container) instanceof QuizOverviewFragment
                && !Backend.received("get/get_quiz_rank").isEmpty());
        Screens.wait(1000);

        Fragment overview = quiz.getSupportFragmentManager().findFragmentById(R.id.dq_fragment_container);
        assertEquals(QuizOverviewFragment.class, overview.getClass());
        shown = Screens.texts(quiz);
        System.out.println("== overview shows: " + shown);
        // Two right answers out of three give 2/3, and the same 2 is sent as marks in the rank
        // request checked below.
        assertTrue(shown.toString(), shown.contains("2/3"));
        assertTrue(shown.toString(), shown.contains("3/9")); // two of eight others scored 3

        List<Map<String, String>> attempts = Backend.received("post/quizattempt");
        assertEquals(1, attempts.size());
        assertEquals("501", attempts.get(0).get("quizid"));
        // The answer parameter carries the stored object's address, whose path holds the quiz id
        // 501 and the quiz_response_ file prefix.
        assertTrue(attempts.get(0).get("answer"), attempts.get(0).get("answer").startsWith("https://uploads-bucket.example/public/demo_academy/501/quiz_response_"));
        assertEquals("2", Backend.received("get/get_quiz_rank").get(0).get("marks"));

        Screens.parentWithId(Screens.withText(quiz.findViewById(R.id.dq_fragment_container), "View solutions"), R.id.view_solutions).performClick();
        Screens.wait(1000);
        RecyclerView solutions = quiz.findViewById(R.id.solutions_recycler);
        assertEquals(3, solutions.getAdapter().getItemCount());
        // The adapter count is known before any row is laid out, so the test waits for a child
        // before it reads row 0.
        until(() -> solutions.getChildCount() > 0);
        View first = solutions.getChildAt(0);
        assertEquals("Dr B. R. Ambedkar chaired the Drafting Committee of the Constituent Assembly.",
                ((MathView) first.findViewById(R.id.solution_text)).getText());
    }

    /** Lets time pass, on the main thread and for the app's network and storage threads, until the condition holds. */
    private static void until(java.util.function.BooleanSupplier condition) {
        // Runs at most 100 rounds, each advancing Screens.wait by 100 ms and sleeping 100 ms of
        // real time so the background threads can run. The loop ends quietly if the condition
        // never holds, and the next assertion fails instead.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Screens.wait(100);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits 1.5 s, more than the one-second advance, so the next question or the submission has
     * begun before the caller goes on.
     */
    private static void tapOption(DailyQuizActivity quiz, int option) {
        quiz.findViewById(option).performClick();
        Screens.wait(1500);
    }
}
