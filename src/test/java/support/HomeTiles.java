package support;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.MainActivity;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * User steps: a signed-in user starts the app from the launcher and the splash leads to MainActivity,
 * whose home is the config-driven tile grid (HomeFragment4; the splash stores the tiles config it
 * fetched as TILES_CONFIG, here it lists the tiles a test asks for), tapping what a screen shows, and
 * waiting for a server answer.
 */
public final class HomeTiles {

    private HomeTiles() {
    }

    /** tiles: type and title of each tile, e.g. "TEACHERS", "Teachers". */
    public static MainActivity openHome(String... tiles) {
        // The tiles come in type/title pairs; an odd count throws ArrayIndexOutOfBoundsException.
        // ("TIMETABLE", "My TimeTable") gives "tiles":[{"type":"TIMETABLE","title":"My
        // TimeTable"}].
        StringBuilder config = new StringBuilder("{\"isActive\":1,\"theme\":\"1\",\"tileSpan\":\"2\",\"tiles\":[");
        for (int i = 0; i < tiles.length; i += 2) {
            config.append(i == 0 ? "" : ",").append("{\"type\":\"").append(tiles[i]).append("\",\"title\":\"").append(tiles[i + 1]).append("\"}");
        }
        config.append("]}");
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        android.app.Activity splash = Screens.launch();
        // Written after launch() returned, once the splash has started the next screen and before
        // MainActivity is created, so the home reads these tiles.
        AppUtils.getTilesPreferences(RuntimeEnvironment.getApplication()).edit().putString("TILES_CONFIG", config.toString()).commit();
        MainActivity main = Screens.next(splash);
        Screens.settle(3000); // the home's requests are answered in real time
        return main;
    }

    /** Taps the home tile with the given title (its card takes the tap). */
    public static void tap(MainActivity main, String title) {
        tap(main.findViewById(com.reed.learning.R.id.content), title);
    }

    /** Taps the shown text under root, or the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        View view = Screens.withText(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" not shown");
        }
        // Climbs from the text to the first ancestor with a click listener. If there is none, the
        // top view takes the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Lets the app run until the condition holds (answers come back over real HTTP), at most 10 s. */
    public static void until(BooleanSupplier condition) {
        // The deadline is real time. The looper's clock moves 100 ms per round, but answers arrive
        // on network threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Screens.wait(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // On interrupt it returns without the condition holding and without failing; the
                // interrupt flag stays set.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One more 100 ms after the condition holds, so work the answer posted runs.
        Screens.wait(100);
    }
}
