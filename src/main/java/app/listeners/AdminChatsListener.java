package app.listeners;

import android.widget.ImageView;

import app.util.AppUtils;
import app.viewmodel.AdminUserChatViewModel;

import chatdata.ChatRepository;
import chatmodel.ChatMessage;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.GlideApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.a_2$a;

import dbref.DbReference;
import dbref.UpdateTask;
import dbutil.Assertions;
import dbutil.CompletionPair;
import dbutil.PathValidation;
import imagecache.DiskCachePolicy;
import logging.Logger;
import mapper.ValueMapper;
import nodes.NodeEntry;
import nodes.NodeFactory;
import nodes.NodeIndex;
import priority.PriorityParser;
import tasks.TaskHandle;
import validation.WriteValidator;
import writes.MergeWrite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Observes a snapshot of admin chats, marks incoming messages as read on the server and rebuilds
 * the chat list shown by the messages adapter.
 */
public final class AdminChatsListener implements androidx.lifecycle.Observer {
    public final AdminUserChatActivity activity;

    /**
     * The int argument is accepted but never stored.
     */
    public AdminChatsListener(AdminUserChatActivity adminUserChatActivity, int i2) {
        this.activity = adminUserChatActivity;
    }

    @Override
    public void onChanged(Object obj) {
        AdminUserChatActivity adminUserChatActivity = this.activity;
        com.google.firebase.database.a_2 snapshot = (com.google.firebase.database.a_2) obj;
        ArrayList chats = new ArrayList<>();
        // Iterates the snapshot's children; each child's key is resolved against the snapshot's
        // own reference.
        a_2$a children = (a_2$a) snapshot.a();
        while (children.val$q.hasNext()) {
            NodeEntry entryNode = (NodeEntry) children.val$q.next();
            DbReference childRef = children.this$0.b.child(entryNode.key.name);
            AdminUserChatModel adminUserChatModel = ValueMapper.toModel(NodeIndex.from(entryNode.node).node.getValue(), AdminUserChatModel.class);
            // Only entries whose userFlag is "0", ignoring case, are kept; a null flag drops the
            // entry.
            if (adminUserChatModel.getUserFlag() != null && adminUserChatModel.getUserFlag().equalsIgnoreCase("0")) {
                // Messages posted by the signed-in user are kept but not marked read; only other
                // users' messages get a server update.
                if (!adminUserChatModel.getUserId().equals(adminUserChatActivity.loginManager.getUserId())) {
                    adminUserChatModel.setReadStatus("1");
                    Logger.log("Key - %s", childRef.getKey());
                    AdminUserChatViewModel adminUserChatViewModel = adminUserChatActivity.chatViewModel;
                    String chatKey = childRef.getKey();
                    ChatRepository repository = adminUserChatViewModel.repository;
                    String uid = adminUserChatViewModel.loginManager.getUserId();
                    // marks this chat as read on the server
                    androidx.collection.d_2 updates = new androidx.collection.a_2<>();
                    updates.put("readStatus", "1");
                    // The update targets <uid>/chats/<chatKey> under the repository root, using
                    // the viewer's id and not the message author's.
                    DbReference chatRef = repository.databaseRef.child(uid).child("chats").child(chatKey);
                    Object plainUpdates = ValueMapper.toPlainValue(updates);
                    // The update map must convert to a plain Map; anything else fails this check
                    // before a write is built.
                    Assertions.check(plainUpdates instanceof Map, "");
                    Map map = (Map) plainUpdates;
                    com.google.firebase.database.core.d_2 basePath = chatRef.path;
                    Pattern pattern = PathValidation.PATH_PATTERN;
                    // A TreeMap orders the paths so the ancestor check below only has to compare
                    // neighbours.
                    TreeMap<com.google.firebase.database.core.d_2, com.google.firebase.database.snapshot.i_2> pathUpdates = new TreeMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        com.google.firebase.database.core.d_2 path = new com.google.firebase.database.core.d_2((String) entry.getKey());
                        Object value = entry.getValue();
                        WriteValidator.validateWrite(basePath.f(path), value);
                        String frontKey = path.isEmpty() ? "" : path.k().name;
                        // Keys starting with ".sv" or ".value" are rejected, so a server value or
                        // raw value cannot be smuggled in as a child name.
                        if (frontKey.equals(".sv") || frontKey.equals(".value")) {
                            throw new DatabaseException("Path '" + path + "' contains disallowed child name: " + frontKey);
                        }
                        // A ".priority" key is parsed as a priority; every other key becomes an
                        // ordinary node.
                        com.google.firebase.database.snapshot.i_2 node = frontKey.equals(".priority") ? PriorityParser.parse(path, value) : NodeFactory.fromValue(value);
                        PathValidation.validateValue(value);
                        pathUpdates.put(path, node);
                    }
                    com.google.firebase.database.core.d_2 previous = null;
                    for (com.google.firebase.database.core.d_2 current : pathUpdates.keySet()) {
                        // Keys arrive strictly ascending from the TreeMap, so any ancestor sorts
                        // directly before its descendants.
                        Assertions.check(previous == null || previous.compareTo(current) < 0, "");
                        // An update may not hold both a path and one of its descendants, e.g. "a"
                        // and "a/b"; that throws.
                        if (previous != null && previous.j(current)) {
                            throw new DatabaseException("Path '" + previous + "' is an ancestor of '" + current + "' in an update.");
                        }
                        previous = current;
                    }
                    MergeWrite merge = MergeWrite.fromPathMap(pathUpdates);
                    CompletionPair completion = Assertions.wrapCompletion(null);
                    // The write is scheduled on the repo; this method does not wait for it.
                    chatRef.repo.schedule(new UpdateTask(chatRef, merge, completion, map));
                    ((TaskHandle) completion.first).addOnCompleteListener(TaskHandle::isSuccessful);
                }
                // Every kept entry is added, including the user's own messages.
                chats.add(adminUserChatModel);
            }
        }
        // With no kept entries, the HELP_FIRST_MESSAGE flag is cleared.
        if (chats.isEmpty()) {
            PreferenceUtils.putPreference(adminUserChatActivity.preferences, "HELP_FIRST_MESSAGE", false);
        }
        if (!AppUtils.isListEmpty(chats)) {
            Logger.log("getAdminUserChats : %s", chats.toString());
            com.stfalcon.chatkit.messages.c_2 adapter = adminUserChatActivity.messagesAdapter;
            List list = adapter.d;
            // Clears existing items and notifies the adapter before rebuilding, so each snapshot
            // replaces the list rather than appending to it.
            if (list != null) {
                list.clear();
                adapter.a_5.b();
            }
            ArrayList messages = new ArrayList<>();
            Iterator iterator = chats.iterator();
            while (iterator.hasNext()) {
                AdminUserChatModel adminUserChatModel2 = (AdminUserChatModel) iterator.next();
                messages.add(new AUUIChatModel(adminUserChatModel2.getUserId(), adminUserChatModel2.getUserName(), adminUserChatModel2.getUserComment(), adminUserChatModel2.getUserFlag(), (Long) adminUserChatModel2.getPostedAt(), new ChatUser(adminUserChatModel2.getUserId(), adminUserChatModel2.getUserName(), ""), adminUserChatModel2.getUserEmail(), adminUserChatModel2.getUserPhone(), adminUserChatModel2.getReadStatus(), adminUserChatModel2.getImage()));
            }
            com.stfalcon.chatkit.messages.c_2 adapter2 = adminUserChatActivity.messagesAdapter;
            if (!messages.isEmpty()) {
                // Reversed before adding, so the item order is the opposite of the snapshot order.
                Collections.reverse(messages);
                List items = adapter2.d;
                if (!items.isEmpty()) {
                    int lastIndex = items.size() - 1;
                    Date lastDate = (Date) ((com.stfalcon.chatkit.messages.c_2.b_2) items.get(lastIndex)).a;
                    // If the first new message falls on the same day as the trailing header item,
                    // that header is removed so the day is not shown twice.
                    if (com.stfalcon.chatkit.utils.a_2.b(((ChatMessage) messages.get(0)).getCreatedAt(), lastDate)) {
                        items.remove(lastIndex);
                        adapter2.k(lastIndex);
                    }
                }
                int startSize = items.size();
                int index = 0;
                while (index < messages.size()) {
                    ChatMessage message = (ChatMessage) messages.get(index);
                    items.add(new com.stfalcon.chatkit.messages.c_2.b_2(message));
                    int next = index + 1;
                    if (messages.size() > next) {
                        ChatMessage nextMessage = (ChatMessage) messages.get(next);
                        // A date header follows a message whenever the next message is on a
                        // different day, and always after the last one.
                        if (!com.stfalcon.chatkit.utils.a_2.b(message.getCreatedAt(), nextMessage.getCreatedAt())) {
                            items.add(new com.stfalcon.chatkit.messages.c_2.b_2(message.getCreatedAt()));
                        }
                    } else {
                        items.add(new com.stfalcon.chatkit.messages.c_2.b_2(message.getCreatedAt()));
                    }
                    index = next;
                }
                // Only the newly added range is reported as inserted, starting at the size before
                // this loop.
                adapter2.a_5.e(startSize, items.size() - startSize);
            }
        }
    }

    /**
     * Loads an image from the chat storage path into the view; a null or empty path leaves the
     * view untouched.
     */
    public void loadImage(ImageView imageView, String str, Object obj2) {
        AdminUserChatActivity adminUserChatActivity = this.activity;
        if (!AppUtils.isNullOrEmpty(str)) {
            GlideApp.with(adminUserChatActivity).load_10(ChatRepository.getInstance(adminUserChatActivity).storageRef.child(str)).diskCacheStrategy(DiskCachePolicy.DEFAULT).into(imageView);
        }
    }
}
