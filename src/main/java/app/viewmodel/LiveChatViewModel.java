/*
 * Connects live-class screens to Firebase Realtime Database. Chat entries live under
 * youtubedata/<key>, pinned admin messages under adminMessages/<key>, and viewer presence under
 * LiveViewData/<key>/<userId>. The view model holds at most one chat listener and one pinned
 * listener in fields. The add methods replace those fields, and the remove methods detach them
 * from the key the caller passes. Each listener rebuilds the complete list on every data change,
 * skipping children that map to null, and hands it to the LiveChatView.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.LiveChatView;

import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public final class LiveChatViewModel extends BaseViewModel {

    public ValueEventListener viewListener;
    public ValueEventListener pinnedListener;
    public ValueEventListener chatListener;
    /**
     * Key of the chat currently listened to; loadComments uses it to detach the previous chat
     * listener before attaching a new one.
     */
    private String chatKey;
    public DatabaseReference youtubeRef;
    public DatabaseReference adminMessagesRef;
    public DatabaseReference liveViewRef;
    public DatabaseReference liveDoubtsRef;

    public LiveChatViewModel(Application application) {
        super(application);
        // One database instance backs the four path references below, which stay fixed for the
        // view model's lifetime.
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://course-app-db.example/");
        youtubeRef = database.getReference().child( "youtubedata");
        adminMessagesRef = database.getReference().child("adminMessages");
        liveViewRef = database.getReference().child("LiveViewData");
        liveDoubtsRef = database.getReference().child("liveDoubts");
    }

    /**
     * Each change delivers the whole limited window, at most 20 entries from addLiveChatListener's
     * query, so the view always receives a full replacement list rather than a delta.
     */
    public static final class LiveChatListener implements ValueEventListener {
        public final LiveChatView view;

        public LiveChatListener(final LiveChatView view) {
            this.view = view;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            ArrayList list = new ArrayList();
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                final LiveChatModel model = child.getValue(LiveChatModel.class);
                if (model != null) {
                    list.add(model);
                }
            }
            view.showLiveChats(list);
        }

        /**
         * Because cancellation is ignored, the view keeps showing the last list it received.
         */
        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Cancellation is ignored.
        }
    }

    /**
     * Same rebuild-and-replace pattern as LiveChatListener, but over all pinned messages of the
     * class, with no limit.
     */
    public static final class AdminPinnedListener implements ValueEventListener {
        public final LiveChatView view;

        public AdminPinnedListener(final LiveChatView view) {
            this.view = view;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            ArrayList list = new ArrayList();
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                final LiveAdminPinnedModel model = child.getValue(LiveAdminPinnedModel.class);
                if (model != null) {
                    list.add(model);
                }
            }
            view.showPinnedMessages(list);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Cancellation is ignored.
        }
    }

    /**
     * This method does not detach an earlier chat listener; loadComments calls
     * removeLiveChatListener first for that.
     */
    public final void addLiveChatListener(final LiveChatView view, final String key) {
        chatListener = new LiveChatListener(view);
        chatKey = key;
        // Only the last 20 children by key are watched; refreshChat re-attaches with the same
        // limit, so both numbers must change together.
        Query query = youtubeRef.child(key).limitToLast(20);
        ValueEventListener listener = chatListener;
        query.addValueEventListener(listener);
    }

    /**
     * The caller must pass the key the listener was attached with; the field is cleared either
     * way.
     */
    public final void removeLiveChatListener(final String key) {
        ValueEventListener listener = chatListener;
        if (listener != null) {
            youtubeRef.child(key).removeEventListener(listener);
        }
        // With the field null, refreshChat and later removals do nothing until a listener is added
        // again.
        chatListener = null;
    }

    public final void addAdminMessageListener(final LiveChatView view, final String key) {
        pinnedListener = new AdminPinnedListener(view);
        Query query = adminMessagesRef.child(key);
        ValueEventListener listener = pinnedListener;
        query.addValueEventListener(listener);
    }

    /**
     * Like removeLiveChatListener: the caller must pass the attach key, and pinnedListener is
     * cleared regardless.
     */
    public final void removeAdminMessageListener(final String key) {
        ValueEventListener listener = pinnedListener;
        if (listener != null) {
            adminMessagesRef.child(key).removeEventListener(listener);
        }
        pinnedListener = null;
    }

    public final void sendChatMessage(final LiveChatModel model, final String key) {
        // push() creates a new child with a generated key, so concurrent messages never overwrite
        // each other.
        youtubeRef.child(key).push().setValue(model);
    }

    public final void addLiveViewUser(final String key, final String userId) {
        // The viewer is recorded as a true flag under the class key.
        liveViewRef.child(key).child(userId).setValue(true);
    }

    public final void removeLiveViewUser(final String key, final String userId) {
        // Writing null deletes the viewer's node in Firebase.
        liveViewRef.child(key).child(userId).setValue(null);
    }

    /** Shows the chat of one live class in the view: any earlier chat listener is detached first. */
    public final void loadComments(final LiveChatView view, final String key) {
        // On the first call chatListener is still null, so the null chatKey is never passed to
        // child().
        removeLiveChatListener(chatKey);
        addLiveChatListener(view, key);
    }

    /**
     * Re-reads the newest chat entries of the class (after the layout changed, e.g. on entering
     * fullscreen): the active chat listener is attached again, so it fires with the current list.
     */
    public final void refreshChat(final String key) {
        ValueEventListener listener = chatListener;
        if (listener != null) {
            youtubeRef.child(key).removeEventListener(listener);
            // Re-attaching makes Firebase fire the listener again with the current window of
            // entries.
            youtubeRef.child(key).limitToLast(20).addValueEventListener(listener);
        }
    }

    /** Re-reads the pinned admin messages (the live status notes) of the class. */
    public final void refreshLiveStatus(final String key) {
        ValueEventListener listener = pinnedListener;
        if (listener != null) {
            adminMessagesRef.child(key).removeEventListener(listener);
            // Re-adding triggers onDataChange at once with the current pinned messages.
            adminMessagesRef.child(key).addValueEventListener(listener);
        }
    }
}
