/*
 * Gson type token that keeps the full ArrayList<LiveChatModel> type at runtime, so JSON lists
 * deserialize with typed elements.
 */
package app.remote;

import com.tornevo.core.model.LiveChatModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class LiveChatLoader extends TypeToken<ArrayList<LiveChatModel>> {
    public LiveChatLoader(FirebaseHub firebaseHub) {
    }
}
