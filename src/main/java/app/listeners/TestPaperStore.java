/*
 * Serializes a test paper to JSON with Gson and puts it in the given editor under key; the caller
 * must apply or commit the editor for it to persist.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.tornevo.core.model.TestPaperModel;

import com.google.gson.Gson;

public final class TestPaperStore {
    public static void saveTestPaper(TestPaperModel testPaperModel, SharedPreferences.Editor editor, String key) {
        String json = new Gson().toJson(testPaperModel);
        editor.putString(key, json);
    }
}
