package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.reed.learning.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AdminUserChatModel;

import app.contract.EmptyCourseView;
import app.listeners.AdminChatsListener;
import app.listeners.CheckoutActivity;
import app.remote.FirebaseHub;
import app.util.LoginSessionStore;
import app.viewmodel.AdminUserChatViewModel;

/**
 * Chat with the support team (Firebase realtime database, node helpChats/&lt;userId&gt;/chats).
 * Every snapshot of the node goes to AdminChatsListener, which marks the other side's messages as
 * read and rebuilds messagesAdapter. Sending pushes an AdminUserChatModel through the view model.
 */
public class AdminUserChatActivity extends CheckoutActivity implements EmptyCourseView {
    public LoginSessionStore loginManager;
    public AdminUserChatViewModel chatViewModel;
    public MessagesListAdapter messagesAdapter;
    public AdminChatsListener chatsListener;
    public DatabaseReference chatsRef;
    public ValueEventListener chatsEventListener;
    /** Storage path of an image picked for the next message; empty when there is none. */
    public String pendingImage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_user_chat);
        loginManager = new LoginSessionStore(this);
        chatViewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
        // Built before the adapter, which loads images through it.
        chatsListener = new AdminChatsListener(this, 0);
        // Messages whose sender id is the user's own id are shown as outgoing.
        messagesAdapter = new MessagesListAdapter<>(loginManager.getUserId(), chatsListener::loadImage);
        ((MessagesList) findViewById(R.id.messages_list)).setAdapter(messagesAdapter);
        ((MessageInput) findViewById(R.id.message_input)).setInputListener(this::sendMessage);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Starts listening to the signed-in user's chat node at once.
        refreshChat(loginManager.getUserId());
    }

    /** Sends one message; a blocked user is told so and nothing is sent. */
    public boolean sendMessage(CharSequence text) {
        // Returning false keeps the typed text in the input, so nothing is lost.
        if (chatViewModel.isUserBlocked()) {
            Toast.makeText(this, "You are blocked from chat", Toast.LENGTH_SHORT).show();
            return false;
        }
        AdminUserChatModel model = new AdminUserChatModel();
        model.setUserId(loginManager.getUserId());
        model.setUserName(loginManager.getName());
        model.setUserEmail(loginManager.getEmailId());
        model.setUserPhone(loginManager.getPhone());
        model.setUserComment(text.toString());
        model.setUserFlag("0");
        model.setReadStatus("0");
        model.setImage(pendingImage);
        // Device clock, in milliseconds.
        model.setPostedAt(System.currentTimeMillis());
        chatViewModel.pushAdminUserChat(model);
        // The picked image goes with this one message only.
        pendingImage = "";
        return true;
    }

    /** (Re)attaches the listener to the chat node of the given user. */
    public void refreshChat(String userId) {
        // The old listener comes off first, so switching users never feeds two nodes into one
        // adapter.
        if (chatsRef != null && chatsEventListener != null) {
            chatsRef.removeEventListener(chatsEventListener);
        }
        chatsRef = FirebaseHub.getInstance(this).helpChatsRef.child(userId).child("chats");
        // A new listener each time, so removal above always detaches the one actually attached.
        chatsEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                chatsListener.onChanged(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        chatsRef.addValueEventListener(chatsEventListener);
    }

    /** The storage path of an uploaded image, or "" when the upload failed. */
    public void onImageUploaded(String path) {
        // A failed upload (null) leaves the next message without an image.
        pendingImage = path == null ? "" : path;
    }

    @Override
    public void onDestroy() {
        // Detached before destruction, so snapshots stop reaching a finished activity.
        if (chatsRef != null && chatsEventListener != null) {
            chatsRef.removeEventListener(chatsEventListener);
        }
        super.onDestroy();
    }
}
