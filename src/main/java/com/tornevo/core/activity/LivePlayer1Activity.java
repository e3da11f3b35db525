/*
 * Plays a live stream and shows its chat alongside it. onCreate reads the stream URL, title and
 * class id from the intent and builds the view holders by hand. It sets up the chat list, the
 * all/self chat spinner, a comment dialog and the click listeners, then starts the player and
 * attaches a chat listener for the class id. The view model pushes chat lists to showLiveChats,
 * which rebuilds the displayed list and keeps only the user's own messages when chatType is "2".
 * onPause pauses playback; onDestroy removes the chat listener and releases the player.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.binding.ToolbarBinding;
import app.binding.CommentItemHolder;
import android.widget.FrameLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveVideoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.LiveChatAdapter2;
import app.binding.ContentBinding;
import app.binding.LiveChatBinding;
import app.callbacks.MultiCallback;
import app.contract.LiveChatView;
import app.listeners.ChatDismissListener;
import app.listeners.CheckoutActivity;
import app.listeners.LivePlayerClickListener;
import app.util.LoginSessionStore;
import app.viewmodel.LiveChatViewModel;

/**
 * Live class player 1 (ExoPlayer) with the live chat. Extras: "url", "title", "image", "courseID",
 * "liveCourseID", "ytFlag", "classid", "chat_status", "live_quiz_id".
 */
public class LivePlayer1Activity extends CheckoutActivity implements LiveChatView {
    public static final int DEFAULT_FLAG = 0;

    /** Whether the teacher turned comments off for this class ("chat_status" extra "0"). */
    public static final class CommentSettings {
        public final boolean disabled;

        public CommentSettings(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isCommentDisabled() {
            return disabled;
        }
    }

    /**
     * Holds hand-built bindings; chatBinding and liveChatBinding end up pointing at the same
     * object.
     */
    public static final class Views {
        public LinearLayout root;
        public PlayerView playerView;
        public LiveChatBinding chatBinding;
        public LiveChatBinding liveChatBinding;
        public ContentBinding contentBinding;
    }

    public static final class ChatViews {
        public EditText commentInput;
    }

    public static final class CommentDialogViews {
        public ImageButton sendButton;
        public EditText commentInput;
    }

    public Views binding;
    public ChatViews chatBinding;
    public Dialog commentDialog;
    public CommentDialogViews commentDialogBinding;
    public app.binding.PollDialogBinding optionBinding;
    public CheckoutActivity activity;
    public Context activityContext;
    public LoginSessionStore loginManager;
    public CommentSettings commentSettings;
    public LiveChatViewModel chatViewModel;
    /**
     * Assigned the same instance as chatViewModel in onCreate.
     */
    public LiveChatViewModel liveViewModel;
    /**
     * Set to this activity in onCreate.
     */
    public LiveChatView commentListener;
    public LiveChatAdapter2 chatAdapter;
    public LiveVideoModel liveItem;
    public SimpleExoPlayer player;
    /**
     * chatItems and commentList receive the same filtered chats on each update; only commentList
     * is handed to the adapter.
     */
    public List<LiveChatModel> chatItems = new ArrayList<>();
    public List<LiveChatModel> commentList = new ArrayList<>();
    public List<LiveChatModel> localComments = new ArrayList<>();
    public String chatPath;
    /**
     * Defaults to "1", under which every chat is shown; only "2" filters to the user's own
     * messages.
     */
    public String chatType = "1";
    public String liveType = "1";
    public String url;
    public String title;
    public boolean canComment = true;
    public boolean isReady;
    /**
     * Starts at -1 before any option has been chosen; selectOption overwrites it with the given
     * index.
     */
    public int selectedOption = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_player1);
        activity = this;
        activityContext = this;
        loginManager = new LoginSessionStore(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        chatPath = getIntent().getStringExtra("classid");
        // Only an explicit "0" disables comments; a missing or any other value leaves them
        // enabled.
        commentSettings = new CommentSettings("0".equals(getIntent().getStringExtra("chat_status")));
        // Default-constructed; none of the intent extras are copied into it here.
        liveItem = new LiveVideoModel();

        binding = new Views();
        binding.root = findViewById(R.id.live_player_root);
        binding.playerView = findViewById(R.id.player_view);
        // Positional constructor, so each view must sit in the slot the binding expects; the
        // comment holder and two plain view slots receive null.
        binding.chatBinding = new LiveChatBinding((RelativeLayout) findViewById(R.id.live_chat_root),
                (LinearLayout) findViewById(R.id.bottom_layout), (RelativeLayout) findViewById(R.id.chat_container),
                (RecyclerView) findViewById(R.id.chat_list), (MaterialSpinner) findViewById(R.id.chat_mode),
                (EditText) findViewById(R.id.comment_box), (TextView) findViewById(R.id.hide),
                (LinearLayout) findViewById(R.id.info_layout), (RelativeLayout) findViewById(R.id.live_chat),
                (TextView) findViewById(R.id.live_chat_text), (TextView) findViewById(R.id.overlay_text),
                (CommentItemHolder) null, (Button) findViewById(R.id.send), (View) null, (View) null,
                (RelativeLayout) findViewById(R.id.text_layout));
        // An alias, so changes made through either name affect the same binding.
        binding.liveChatBinding = binding.chatBinding;
        // Only the footer layout and the title are real views; every other slot is null.
        binding.contentBinding = new ContentBinding((RelativeLayout) findViewById(R.id.footer_layout), (FrameLayout) null,
                (FloatingActionButton) null, (TextView) findViewById(R.id.live_title), (LinearLayout) null, (TextView) null, (RecyclerView) null,
                (ToolbarBinding) null);
        ((TextView) findViewById(R.id.live_title)).setText(title == null ? "" : title);
        chatBinding = new ChatViews();
        // The same EditText as the chat's comment box, reached under a second name.
        chatBinding.commentInput = binding.chatBinding.commentBox;

        chatViewModel = new ViewModelProvider(this).get(LiveChatViewModel.class);
        liveViewModel = chatViewModel;
        commentListener = this;
        // The adapter starts with the commentList reference; showLiveChats clears and refills that
        // same list.
        chatAdapter = new LiveChatAdapter2(this, commentList);
        RecyclerView chatList = (RecyclerView) binding.chatBinding.chatList;
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(chatAdapter);

        // Index 0 is all chat and index 1 self chat; the listener receives this activity and the
        // same list the spinner shows.
        List<String> chatOptions = Arrays.asList("All Chat", "Self Chat");
        MaterialSpinner chatMode = (MaterialSpinner) binding.chatBinding.chatMode;
        chatMode.setItems(chatOptions);
        chatMode.setOnItemSelectedListener(new MultiCallback(this, chatOptions));

        // Built up front but not shown here; the dismiss listener is set now so any later
        // dismissal is handled.
        commentDialog = new Dialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.exo_live_comment_dialog, null, false);
        commentDialog.setContentView(dialogView);
        commentDialogBinding = new CommentDialogViews();
        commentDialogBinding.sendButton = dialogView.findViewById(R.id.comment_dialog_send);
        commentDialogBinding.commentInput = dialogView.findViewById(R.id.comment_dialog_input);
        commentDialog.setOnDismissListener(new ChatDismissListener(this));

        // One listener class serves several views, told apart by the integer passed to its
        // constructor.
        binding.chatBinding.send.setOnClickListener(new LivePlayerClickListener(this, 1));
        binding.chatBinding.hideText.setOnClickListener(new LivePlayerClickListener(this, 3));
        findViewById(R.id.footer_layout).setOnClickListener(new LivePlayerClickListener(this, 5));

        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        // An empty or missing URL leaves the player idle, while the chat still loads.
        if (!TextUtils.isEmpty(url)) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
            player.prepare();
            // Playback starts on its own as soon as the player is ready.
            player.setPlayWhenReady(true);
        }
        loadChat();
    }

    /** Attaches the chat listener; chatType "2" keeps only the user's own messages. */
    public void loadChat() {
        // Without a class id no listener is attached; onDestroy skips removal under the same
        // condition.
        if (TextUtils.isEmpty(chatPath)) {
            return;
        }
        // Removing first keeps repeated calls from stacking two listeners on the same path.
        chatViewModel.removeLiveChatListener(chatPath);
        chatViewModel.addLiveChatListener(this, chatPath);
    }

    @Override
    public void showLiveChats(List<? extends LiveChatModel> chats) {
        commentList.clear();
        chatItems.clear();
        // Read once per update; if it is null, self-chat mode shows no messages at all.
        String userId = loginManager.getUserId();
        for (LiveChatModel chat : chats) {
            // With chatType "1" every chat passes. With "2" a chat passes only when its user id
            // equals the signed-in id: user "7" sees chats from "7" and not from "8".
            if (!"2".equals(chatType) || (userId != null && userId.equals(chat.getUserId()))) {
                commentList.add(chat);
                chatItems.add(chat);
            }
        }
        // Points the adapter at the refilled list before a full redraw.
        chatAdapter.messages = commentList;
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages) {
    }

    /** Marks the poll option at index as the chosen one. */
    public void selectOption(int index) {
        selectedOption = index;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Paused rather than released, so playback can continue when the screen returns.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same empty check as loadChat, so removal is tried only for a path that could
        // have been attached.
        if (!TextUtils.isEmpty(chatPath)) {
            chatViewModel.removeLiveChatListener(chatPath);
        }
        if (player != null) {
            // Released once and set to null, so the null checks skip it afterwards.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
