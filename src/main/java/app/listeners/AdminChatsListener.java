/*
 * Observes a Firebase snapshot of help-chat entries and turns it into the message list of the
 * admin chat screen. Each child is read as an AdminUserChatModel. Only entries whose user flag is
 * "0" are kept, and each kept entry posted by someone other than the logged-in user is marked
 * read, both locally and on the server. An empty result stores false under HELP_FIRST_MESSAGE;
 * otherwise the adapter is cleared and refilled in snapshot order. loadImage separately loads an
 * image from a storage path into a view with Glide.
 */
package app.listeners;

import android.widget.ImageView;

import app.util.AppUtils;
import app.viewmodel.AdminUserChatViewModel;

import app.remote.FirebaseHub;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

public final class AdminChatsListener implements androidx.lifecycle.Observer {
    public final AdminUserChatActivity activity;

    public AdminChatsListener(AdminUserChatActivity adminUserChatActivity, int i2) {
        this.activity = adminUserChatActivity;
    }

    /**
     * obj is expected to be a DataSnapshot, and the cast fails otherwise. Children are processed
     * in the order the snapshot returns them.
     */
    @Override
    public void onChanged(Object obj) {
        AdminUserChatActivity adminUserChatActivity = this.activity;
        DataSnapshot snapshot = (DataSnapshot) obj;
        ArrayList chats = new ArrayList<>();
        Iterator<DataSnapshot> children = snapshot.getChildren().iterator();
        while (children.hasNext()) {
            DataSnapshot entryNode = children.next();
            DatabaseReference childRef = entryNode.getRef();
            AdminUserChatModel adminUserChatModel = entryNode.getValue(AdminUserChatModel.class);
            // The flag is compared with equalsIgnoreCase, and a null flag is excluded. Entries
            // that fail this check are dropped from the displayed list entirely.
            if (adminUserChatModel.getUserFlag() != null && adminUserChatModel.getUserFlag().equalsIgnoreCase("0")) {
                // Messages written by the current user are left as they are. Every other kept
                // message is flagged read before it is shown.
                if (!adminUserChatModel.getUserId().equals(adminUserChatActivity.loginManager.getUserId())) {
                    // The local copy is set too, so the displayed model already carries "1"
                    // without waiting for the server write.
                    adminUserChatModel.setReadStatus("1");
                    Timber.d("Key - %s", childRef.getKey());
                    AdminUserChatViewModel adminUserChatViewModel = adminUserChatActivity.chatViewModel;
                    String chatKey = childRef.getKey();
                    FirebaseHub repository = adminUserChatViewModel.chatRepository;
                    String uid = adminUserChatViewModel.loginManager.getUserId();
                    // marks this chat as read on the server
                    androidx.collection.ArrayMap<String, Object> updates = new androidx.collection.ArrayMap<>();
                    updates.put("readStatus", "1");
                    // The path is helpChatsRef/<current user id>/chats/<child key>, so the key of
                    // the snapshot child addresses the same entry on the server.
                    DatabaseReference chatRef = repository.helpChatsRef.child(uid).child("chats").child(chatKey);
                    // updateChildren writes only the readStatus field and leaves the other fields
                    // of the entry untouched. Its result is not awaited.
                    chatRef.updateChildren(updates);
                }
                chats.add(adminUserChatModel);
            }
        }
        // When nothing passes the filter, the preference is the only change. The next block is
        // skipped, so the adapter keeps whatever it showed before.
        if (chats.isEmpty()) {
            PreferenceUtils.putPreference(adminUserChatActivity.preferences, "HELP_FIRST_MESSAGE", false);
        }
        if (!AppUtils.isListEmpty(chats)) {
            Timber.d("getAdminUserChats : %s", chats.toString());
            com.stfalcon.chatkit.messages.MessagesListAdapter adapter = adminUserChatActivity.messagesAdapter;
            // Clearing first makes each snapshot replace the whole list instead of appending to it
            // again.
            adapter.clear();
            ArrayList messages = new ArrayList<>();
            Iterator iterator = chats.iterator();
            while (iterator.hasNext()) {
                AdminUserChatModel adminUserChatModel2 = (AdminUserChatModel) iterator.next();
                // The author is wrapped as a ChatUser with an empty third argument. getPostedAt is
                // cast to Long, so any other runtime type throws here.
                messages.add(new AUUIChatModel(adminUserChatModel2.getUserId(), adminUserChatModel2.getUserName(), adminUserChatModel2.getUserComment(), adminUserChatModel2.getUserFlag(), (Long) adminUserChatModel2.getPostedAt(), new ChatUser(adminUserChatModel2.getUserId(), adminUserChatModel2.getUserName(), ""), adminUserChatModel2.getUserEmail(), adminUserChatModel2.getUserPhone(), adminUserChatModel2.getReadStatus(), adminUserChatModel2.getImage()));
            }
            com.stfalcon.chatkit.messages.MessagesListAdapter adapter2 = adminUserChatActivity.messagesAdapter;
            // messages holds one entry per kept chat, so it is non-empty whenever this block runs.
            if (!messages.isEmpty()) {
                adapter2.addToEnd(messages, true);
            }
        }
    }

    /**
     * Loads the image at storage path str, relative to the app's Firebase storage reference, with
     * automatic disk caching. A null or empty path leaves imageView unchanged.
     */
    public void loadImage(ImageView imageView, String str, Object obj2) {
        AdminUserChatActivity adminUserChatActivity = this.activity;
        if (!AppUtils.isNullOrEmpty(str)) {
            GlideApp.with(adminUserChatActivity).load(FirebaseHub.getInstance(adminUserChatActivity).storageReference.child(str)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        }
    }
}
