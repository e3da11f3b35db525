package support;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.MainActivity;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A signed-in user starts the app from the launcher; the configuration the splash fetched and stored
 * (CONFIGURATION_MODEL) names the given homeLayout, which picks MainActivity's home.
 */
public final class HomeLayout {

    private HomeLayout() {
    }

    public static MainActivity openHome(String homeLayout) {
        return openHome(homeLayout, null);
    }

    /** As above; youtubeKeys, when given, stands for the YouTube keys the configuration listed (as JSON). */
    public static MainActivity openHome(String homeLayout, String youtubeKeys) {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        new LoginSessionStore(RuntimeEnvironment.getApplication()).setLoggedIn(false); // signed in
        Activity splash = Screens.launch();
        SharedPreferences prefs = AppUtils.getAppPreferences(RuntimeEnvironment.getApplication());
        Until.until(() -> prefs.getString("CONFIGURATION_MODEL", null) != null);
        JsonObject configuration = JsonParser.parseString(prefs.getString("CONFIGURATION_MODEL", "{}")).getAsJsonObject();
        configuration.addProperty("homeLayout", homeLayout);
        SharedPreferences.Editor edit = prefs.edit().putString("CONFIGURATION_MODEL", configuration.toString());
        if (youtubeKeys != null) {
            edit.putString("YOUTUBE_API_LIST", youtubeKeys);
        }
        edit.commit();
        MainActivity main = Screens.next(splash);
        Screens.settle(3000);
        return main;
    }
}
