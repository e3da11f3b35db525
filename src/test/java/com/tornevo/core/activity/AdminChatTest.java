/*
 * Prepares a signed-in session and an empty chat node for user 512 in the realtime database before
 * each test. The first test seeds a reply from the support team, opens the chat from the drawer,
 * and checks that the reply is shown and marked read, then sends a message and checks it was
 * stored after the reply with the session's id and name. The second stores a configuration that
 * blocks the user and checks that sending is refused with nothing stored. send and stored are the
 * shared helpers for typing into the chat input and reading the chat node back.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.reed.learning.R;
import com.stfalcon.chatkit.messages.MessageInput;

import app.util.AppUtils;
import app.util.LoginSessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import support.Backend;
import support.Screens;

/**
 * A signed-in user chats with the support team. The chat lives in the realtime database under
 * helpChats/&lt;user&gt;/chats: the screen shows the team's reply (and marks it read) and sends the
 * user's messages there. The drawer's "Chat with us" opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminChatTest {

    private Application app;
    /**
     * Points at the chat node of user 512, the same id the session is given, so the screen reads
     * and writes this node.
     */
    private DatabaseReference chats;

    @Before
    public void signedIn() {
        Backend.url();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        app = RuntimeEnvironment.getApplication();
        LoginSessionStore session = new LoginSessionStore(app);
        session.setLoggedIn(false); // signed in, as every sign-in path stores it
        session.setUserId("512");
        session.setName("Priya Verma");
        chats = FirebaseDatabase.getInstance("https://sample-project.firebaseio.example/").getReference("helpChats/512/chats");
        // Empties the node so each test starts with no messages and the counts below are exact.
        chats.removeValue();
    }

    @Test
    public void supportReplyIsShownAndReadAndMessageIsSent() {
        Map<String, Object> reply = new HashMap<>();
        reply.put("userId", "1");
        reply.put("userName", "Support Team");
        reply.put("userComment", "Hello Priya, how can we help you today?");
        reply.put("userFlag", "0");
        reply.put("readStatus", "0");
        // Posted one minute earlier (60,000 ms), with readStatus "0" so the screen has a message
        // to mark read.
        reply.put("postedAt", System.currentTimeMillis() - 60_000);
        chats.push().setValue(reply);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_chat).performClick();
        AdminUserChatActivity chat = Screens.next(main);
        Screens.wait(500);
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).contains("Hello Priya, how can we help you today?"));
        // Opening the chat has changed the reply's readStatus from "0" to "1".
        assertEquals("1", stored().get(0).get("readStatus"));

        send(chat, "My test series purchase is not showing under My Courses");
        List<String> shown = Screens.texts(chat);
        System.out.println("== chat shows: " + shown);
        assertTrue(shown.toString(), shown.contains("My test series purchase is not showing under My Courses"));
        List<Map<String, Object>> all = stored();
        // The reply plus the one message sent: two entries, the sent one second.
        assertEquals(2, all.size());
        assertEquals("512", all.get(1).get("userId"));
        assertEquals("Priya Verma", all.get(1).get("userName"));
        assertEquals("My test series purchase is not showing under My Courses", all.get(1).get("userComment"));
    }

    @Test
    public void blockedUserCannotSend() {
        // Stored before the screen is built, so the chat reads the block flag when it starts.
        AppUtils.getAppPreferences(app).edit().putString("CONFIGURATION_MODEL", "{\"userBlocked\":true}").commit();
        AdminUserChatActivity chat = Robolectric.buildActivity(AdminUserChatActivity.class).setup().get();
        Screens.wait(500);

        send(chat, "Please unblock my account");
        assertEquals("You are blocked from chat", ShadowToast.getTextOfLatestToast());
        // Nothing reached the database, not even the refused message.
        assertTrue(stored().isEmpty());
    }

    private static void send(AdminUserChatActivity chat, String text) {
        // The casts rely on the input's first child being the text field and the second the send
        // button.
        MessageInput input = chat.findViewById(R.id.message_input);
        ((EditText) input.getChildAt(0)).setText(text);
        ((Button) input.getChildAt(1)).performClick();
        Screens.wait(500);
    }

    /** The messages in the database, oldest first. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> stored() {
        List<Map<String, Object>> messages = new ArrayList<>();
        // The listener fills the list asynchronously; if the read is cancelled the list stays
        // empty.
        chats.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot message : snapshot.getChildren()) {
                    messages.add((Map<String, Object>) message.getValue());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // Gives the callback a short wait to run before the list is returned.
        Screens.wait(100);
        return messages;
    }
}
