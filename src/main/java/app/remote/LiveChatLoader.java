package app.remote;

import com.tornevo.core.model.LiveChatModel;

import java.util.ArrayList;

import oe.a_2;

/**
 * Exists to fix the generic type to a list of live chat models.
 */
public class LiveChatLoader extends a_2<ArrayList<LiveChatModel>> {
    public LiveChatLoader(FirebaseHub firebaseHub) {
    }
}
