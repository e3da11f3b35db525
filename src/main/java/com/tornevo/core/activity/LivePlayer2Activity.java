/*
 * Plays a live class in a YouTube player fragment and shows the class's live chat beside it.
 * onCreate reads the intent extras and the signed-in user, binds the views, and sets up the chat
 * list and the chat-mode spinner. It attaches numbered click listeners, then starts the player
 * fragment and subscribes to the chat of the "classid" extra. Player initialization stores the
 * player and loads the video id taken from "url". Each chat update arrives through showLiveChats,
 * which rebuilds the shared list the adapter draws. Back while fullscreen returns to the portrait
 * layout instead of closing, and onDestroy drops the chat subscription.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.binding.ToolbarBinding;
import app.binding.CommentItemHolder;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.Button;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveVideoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.LiveChatAdapter;
import app.binding.ContentBinding;
import app.binding.LiveChatBinding;
import app.callbacks.MultiCallback;
import app.contract.LiveChatView;
import app.listeners.CheckoutActivity;
import app.listeners.LivePlayer2ClickListener;
import app.util.LoginSessionStore;
import app.viewmodel.LiveChatViewModel;
import app.viewmodel.StreamViewModel;

/**
 * Live class player 2 (the YouTube player) with custom controls and the live chat. Extras: "url",
 * "title", "image", "courseID", "liveCourseID", "ytFlag", "classid", "chat_status",
 * "live_quiz_id".
 */
public class LivePlayer2Activity extends CheckoutActivity implements LiveChatView, YouTubePlayer.OnInitializedListener {
    public static final int DEFAULT_FLAG = 0;

    /** Whether the teacher turned comments off for this class ("chat_status" extra "0"). */
    public static final class CommentSettings {
        /**
         * True only when the "chat_status" extra is exactly "0"; a missing extra or any other
         * value leaves comments enabled.
         */
        public final boolean disabled;

        public CommentSettings(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isCommentDisabled() {
            return disabled;
        }
    }

    /** The signed-in user as the chat shows them. */
    public static final class CurrentUser {
        public final String userId;
        public final String userName;

        public CurrentUser(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static final class Views {
        public LinearLayout rootLayout;
        public LinearLayout playerContainer;
        public View controlsLayout;
        public View normalLayout;
        public View fullscreenLayout;
        public ImageView playButton;
        public ImageView pauseButton;
        public ImageView forwardButton;
        public ImageView replayButton;
        public TextView titleText;
        public TextView subtitleText;
        public LiveChatBinding liveChatBinding;
        public ContentBinding contentBinding;
    }

    public Views binding;
    public app.binding.PollDialogBinding dialogBinding;
    public app.binding.PollDialogBinding pollBinding;
    public CheckoutActivity activity;
    public Context activityContext;
    public CommentSettings commentSettings;
    public CurrentUser currentUser;
    public LiveChatViewModel chatSender;
    public StreamViewModel viewModel;
    public LiveChatView callback;
    public LiveChatAdapter chatAdapter;
    public LiveVideoModel liveVideo;
    /**
     * Held as Object and cast by getPlayerController. It stays null until initialization succeeds
     * and is reset to null on failure, so callers of getPlayerController must handle null.
     */
    public Object youTubePlayer;
    /**
     * The same list instance is handed to chatAdapter, and showLiveChats clears and refills it in
     * place, so the adapter always reads this list.
     */
    public List<LiveChatModel> chatItems = new ArrayList<>();
    public String liveId;
    public String liveType = "1";
    /**
     * showLiveChats treats "2" as self chat, keeping only the current user's messages; any other
     * value, including this default "1", keeps every message.
     */
    public String chatType = "1";
    public String url;
    public String title;
    public boolean commentAllowed = true;
    /**
     * While true, Back leaves fullscreen through restoreOrientation instead of finishing the
     * activity.
     */
    public boolean isFullscreen;
    public boolean ready;
    /**
     * Stays -1 until selectOption stores an index.
     */
    public int selectedOption = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown, so a long live class is not
        // interrupted by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_player2);
        activity = this;
        activityContext = this;
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        liveId = getIntent().getStringExtra("classid");
        // For example, "0" gives disabled = true, while "1" or no extra gives false; "0".equals
        // avoids a null check on the extra.
        commentSettings = new CommentSettings("0".equals(getIntent().getStringExtra("chat_status")));
        LoginSessionStore store = new LoginSessionStore(this);
        currentUser = new CurrentUser(store.getUserId(), store.getName());
        liveVideo = new LiveVideoModel();

        binding = new Views();
        binding.rootLayout = findViewById(R.id.live_player_root);
        binding.playerContainer = findViewById(R.id.player_container);
        binding.controlsLayout = findViewById(R.id.controls_layout);
        binding.normalLayout = findViewById(R.id.normal_layout);
        binding.fullscreenLayout = findViewById(R.id.fullscreen_layout);
        binding.playButton = findViewById(R.id.play_button);
        binding.pauseButton = findViewById(R.id.pause_button);
        binding.forwardButton = findViewById(R.id.forward_button);
        binding.replayButton = findViewById(R.id.replay_button);
        binding.titleText = findViewById(R.id.live_title);
        binding.subtitleText = findViewById(R.id.live_subtitle);
        // Arguments are positional and must follow LiveChatBinding's constructor order; the slots
        // passed null get no view.
        binding.liveChatBinding = new LiveChatBinding((RelativeLayout) findViewById(R.id.live_chat_root),
                (LinearLayout) findViewById(R.id.bottom_layout), (RelativeLayout) findViewById(R.id.chat_container),
                (RecyclerView) findViewById(R.id.chat_list), (MaterialSpinner) findViewById(R.id.chat_mode),
                (EditText) findViewById(R.id.comment_box), (TextView) findViewById(R.id.hide),
                (LinearLayout) findViewById(R.id.info_layout), (RelativeLayout) findViewById(R.id.live_chat),
                (TextView) findViewById(R.id.live_chat_text), (TextView) findViewById(R.id.overlay_text),
                (CommentItemHolder) null, (Button) findViewById(R.id.send), (View) null, (View) null,
                (RelativeLayout) findViewById(R.id.text_layout));
        binding.contentBinding = new ContentBinding((RelativeLayout) findViewById(R.id.footer_layout), (FrameLayout) null,
                (FloatingActionButton) null, binding.subtitleText, (LinearLayout) null, (TextView) null, (RecyclerView) null,
                (ToolbarBinding) null);
        // A missing "title" extra shows an empty title rather than the text "null".
        binding.titleText.setText(title == null ? "" : title);

        // Both view models come from a provider scoped to this activity, so they outlive
        // configuration changes such as the rotation into and out of fullscreen.
        chatSender = new ViewModelProvider(this).get(LiveChatViewModel.class);
        viewModel = new ViewModelProvider(this).get(StreamViewModel.class);
        callback = this;
        chatAdapter = new LiveChatAdapter(this, chatItems);
        RecyclerView chatList = (RecyclerView) binding.liveChatBinding.chatList;
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(chatAdapter);

        // Spinner position 0 is "All Chat" and position 1 is "Self Chat"; MultiCallback receives
        // the same list so positions and labels stay matched.
        List<String> chatOptions = Arrays.asList("All Chat", "Self Chat");
        MaterialSpinner chatMode = (MaterialSpinner) binding.liveChatBinding.chatMode;
        chatMode.setItems(chatOptions);
        chatMode.setOnItemSelectedListener(new MultiCallback(this, chatOptions));

        // The second argument is the action kind the shared listener runs: 0 send, 1 forward, 2
        // replay, 3 play, 4 pause, 5 enter fullscreen, 6 exit fullscreen, 8 hide, 9 footer tap.
        binding.liveChatBinding.send.setOnClickListener(new LivePlayer2ClickListener(this, 0));
        binding.forwardButton.setOnClickListener(new LivePlayer2ClickListener(this, 1));
        binding.replayButton.setOnClickListener(new LivePlayer2ClickListener(this, 2));
        binding.playButton.setOnClickListener(new LivePlayer2ClickListener(this, 3));
        binding.pauseButton.setOnClickListener(new LivePlayer2ClickListener(this, 4));
        findViewById(R.id.enter_fullscreen).setOnClickListener(new LivePlayer2ClickListener(this, 5));
        findViewById(R.id.exit_fullscreen).setOnClickListener(new LivePlayer2ClickListener(this, 6));
        binding.liveChatBinding.hideText.setOnClickListener(new LivePlayer2ClickListener(this, 8));
        findViewById(R.id.footer_layout).setOnClickListener(new LivePlayer2ClickListener(this, 9));

        YouTubePlayerSupportFragmentX playerFragment = YouTubePlayerSupportFragmentX.newInstance();
        // The fragment is placed in R.id.youtube_player before initialize; the outcome comes back
        // to this activity in onInitializationSuccess or onInitializationFailure.
        getSupportFragmentManager().beginTransaction().replace(R.id.youtube_player, playerFragment).commit();
        playerFragment.initialize("", this);
        // The chat subscription starts at once and does not wait for the player.
        loadChat();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        youTubePlayer = player;
        String videoId = videoIdOf(url);
        // A null or empty url yields an empty id, so the player initializes without loading any
        // video.
        if (!TextUtils.isEmpty(videoId)) {
            player.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        youTubePlayer = null;
    }

    /** The YouTube id of a watch / youtu.be / live link, or the text itself when it is a bare id. */
    public static String videoIdOf(String link) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(link)) {
            return link;
        }
        Uri uri = Uri.parse(link);
        if (uri.getQueryParameter("v") != null) {
            return uri.getQueryParameter("v");
        }
        String last = uri.getLastPathSegment();
        return last == null ? link : last;
    }

    public YouTubePlayer getPlayerController() {
        // Returns null before the player exists or after initialization failed.
        return (YouTubePlayer) youTubePlayer;
    }

    /** Leaves fullscreen: portrait again and the normal layout back. */
    public void restoreOrientation() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        // Sizes the player at 16:9 of the screen width with integer division; for example, a width
        // of 1080 gives 1080 * 9 / 16 = 607.
        binding.playerContainer.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        // The layout params were changed in place, which does not schedule a layout pass, so the
        // new height only appears after requestLayout.
        binding.playerContainer.requestLayout();
        binding.fullscreenLayout.setVisibility(View.GONE);
        binding.normalLayout.setVisibility(View.VISIBLE);
    }

    public void loadChat() {
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        // Removing first means a repeated loadChat for the same class leaves one listener instead
        // of two, so updates are not delivered twice.
        chatSender.removeLiveChatListener(liveId);
        chatSender.addLiveChatListener(this, liveId);
    }

    @Override
    public void showLiveChats(List<? extends LiveChatModel> chats) {
        chatItems.clear();
        for (LiveChatModel chat : chats) {
            // In self mode a message is kept only when its user id equals the signed-in user's; if
            // the stored user id is null, every message is dropped.
            if (!"2".equals(chatType) || (currentUser.getUserId() != null && currentUser.getUserId().equals(chat.getUserId()))) {
                chatItems.add(chat);
            }
        }
        // Points the adapter at the rebuilt list and redraws every row, since the whole list may
        // have changed.
        chatAdapter.messages = chatItems;
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages) {
    }

    public void selectOption(int index) {
        selectedOption = index;
    }

    @Override
    public void onBackPressed() {
        // Clearing the flag before restoreOrientation means the next Back press closes the screen
        // normally.
        if (isFullscreen) {
            isFullscreen = false;
            restoreOrientation();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Mirrors loadChat, which only subscribes when a class id exists.
        if (!TextUtils.isEmpty(liveId)) {
            chatSender.removeLiveChatListener(liveId);
        }
        super.onDestroy();
    }
}
