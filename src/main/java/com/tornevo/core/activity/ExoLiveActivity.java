/*
 * Shows a live stream next to a chat. onCreate binds the views, reads the extras, creates the two
 * view models, and wires the chat list, the chat filter spinner, the comment dialog and the click
 * listeners, which are told apart by number. It then starts the player and the chat listener, and
 * it asks for the quality list only when quality selection is enabled and a live course id is
 * present. The chat arrives through showLiveChats and is filtered by chatType. Quality choices
 * rebuild the player through selectOption. onDestroy detaches the chat listener and then releases
 * the player.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityResponseDataItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.LiveChatAdapter;
import app.callbacks.MultiCallback;
import app.contract.ExtraEmptyView;
import app.contract.LiveChatView;
import app.listeners.ChatDismissListener;
import app.listeners.CheckoutActivity;
import app.listeners.ExoLiveClickListener;
import app.listeners.ExoLiveSpinnerListener;
import app.viewmodel.LiveChatViewModel;
import app.viewmodel.QualityCallback;
import app.viewmodel.StackViewModel;
import app.viewmodel.VideoQualityCallback;

/**
 * Plays a live (or premiere) stream with ExoPlayer, with the live chat beside it. Started with
 * the extras "url", "title", "image", "chatID", "courseID", "liveCourseID", "ytFlag",
 * "isPremiere", "chat_status", "live_quiz_id", "isVideoSeekable", "qualitySelectionEnabled",
 * "specialClass", "specialCourseModel" and "mainModel" (a LiveVideoModel).
 */
public class ExoLiveActivity extends CheckoutActivity implements ExtraEmptyView, LiveChatView {
    public static final int DEFAULT_FLAG = 0;

    /** The views of the inline live block under the player. */
    public static final class LiveLayoutViews {
        public RelativeLayout playerLayout;
        public RelativeLayout expandableLayout;
        public TextView showHideText;
        public EditText commentInput;
        public LinearLayout commentBar;
    }

    /** The views of the side chat panel. */
    public static final class ChatLayoutViews {
        public RecyclerView chatList;
        public RelativeLayout chatInputLayout;
        public ImageView chatToggleIcon;
        public EditText chatInput;
    }

    /**
     * Holds the overlay, whose click goes to ExoLiveClickListener with 15.
     */
    public static final class OverlayViews {
        public RelativeLayout overlayContainer;
    }

    /**
     * Filled by bindViews with the same chat list and comment bar as the other holders, not with
     * separate views.
     */
    public static final class LiveChatViews {
        public RecyclerView chatList;
        public LinearLayout bottomLayout;
    }

    /**
     * The nested holders are created with the object, so bindViews can assign into them straight
     * away.
     */
    public static final class Views {
        public RelativeLayout root;
        public PlayerView playerView;
        public LiveLayoutViews liveLayout = new LiveLayoutViews();
        public ChatLayoutViews chatLayout = new ChatLayoutViews();
        public OverlayViews overlayLayout = new OverlayViews();
        public LiveChatViews liveChatBinding = new LiveChatViews();
        public MaterialSpinner tabSelector;
    }

    /**
     * Its commentInput is the inline comment field of liveLayout.
     */
    public static final class ChatViews {
        public EditText commentInput;
    }

    /**
     * Filled in onCreate from the comment dialog's own inflated layout.
     */
    public static final class CommentDialogViews {
        public ImageButton sendButton;
        public EditText commentInput;
    }

    /**
     * The two option texts. bindViews sends their clicks to ExoLiveIndexListener with 0 and 1.
     */
    public static final class OptionViews {
        public TextView firstOption;
        public TextView secondOption;
    }

    public Views binding;
    public ChatViews chatBinding;
    public Dialog commentDialog;
    public CommentDialogViews commentDialogBinding;
    public app.binding.PollDialogBinding pollBinding;
    public OptionViews optionsBinding;
    public CheckoutActivity activity;
    public Context context;
    public SimpleExoPlayer player;
    public SeekBar seekBar;
    public LiveVideoModel liveItem;
    public CourseModel course;
    public LiveChatViewModel liveViewModel;
    public StackViewModel stackViewModel;
    public LiveChatView commentListener;
    public LiveChatAdapter chatAdapter;
    /**
     * The adapter holds this same list. showLiveChats clears and refills it in place so the
     * adapter sees the change, and assigning a new list would leave the adapter on the old one.
     */
    public List<LiveChatModel> chatItems = new ArrayList<>();
    /**
     * Filled by showQualityList. selectOption reads it by index.
     */
    public List<QualityResponseDataItem> qualities = new ArrayList<>();
    /**
     * "1" keeps every message. showLiveChats treats "2" as a filter to the user's own messages.
     */
    public String chatType = "1";
    public String url;
    public String title;
    public String chatId;
    public String liveCourseId;
    /**
     * Starts at 0 and is set to -1 once a quality list has been shown.
     */
    public int defaultOption = 0;
    public boolean isReady;
    public boolean isFullScreen;
    /**
     * The controller is taken as visible at first, so the first handleControlClick hides it.
     */
    public boolean controlsShown = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_exo_live);
        activity = this;
        context = this;
        // Every later step reads binding, so the views must be bound first.
        bindViews();

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        chatId = getIntent().getStringExtra("chatID");
        liveCourseId = getIntent().getStringExtra("liveCourseID");
        // The instanceof test also covers a missing extra, in which case liveItem stays null.
        if (getIntent().getSerializableExtra("mainModel") instanceof LiveVideoModel) {
            liveItem = (LiveVideoModel) getIntent().getSerializableExtra("mainModel");
        }
        String special = getIntent().getStringExtra("specialCourseModel");
        if (!TextUtils.isEmpty(special)) {
            // Malformed JSON makes Gson throw a RuntimeException subtype, which leaves course null
            // instead of crashing the screen.
            try {
                course = new Gson().fromJson(special, CourseModel.class);
            } catch (RuntimeException e) {
                course = null;
            }
        }
        ((TextView) findViewById(R.id.live_title)).setText(title == null ? "" : title);

        liveViewModel = new ViewModelProvider(this).get(LiveChatViewModel.class);
        stackViewModel = new ViewModelProvider(this).get(StackViewModel.class);
        commentListener = this;

        // Must come after chatItems exists, since the adapter is given that list.
        chatAdapter = new LiveChatAdapter(this, chatItems);
        binding.chatLayout.chatList.setLayoutManager(new LinearLayoutManager(this));
        binding.chatLayout.chatList.setAdapter(chatAdapter);

        List<String> chatOptions = Arrays.asList("All Chat", "Self Chat");
        binding.tabSelector.setItems(chatOptions);
        binding.tabSelector.setOnItemSelectedListener(new MultiCallback(this, chatOptions));

        binding.liveLayout.showHideText.setOnClickListener(new ExoLiveClickListener(this, 3));
        findViewById(R.id.comment_send).setOnClickListener(new ExoLiveClickListener(this, 7));
        findViewById(R.id.chat_send).setOnClickListener(new ExoLiveClickListener(this, 8));
        binding.chatLayout.chatToggleIcon.setOnClickListener(new ExoLiveClickListener(this, 6));
        findViewById(R.id.fullscreen_button).setOnClickListener(new ExoLiveClickListener(this, 1));
        findViewById(R.id.go_live).setOnClickListener(new ExoLiveClickListener(this, 2));
        binding.overlayLayout.overlayContainer.setOnClickListener(new ExoLiveClickListener(this, 15));

        // The comment dialog is built once here and reused, with its dismiss handled by
        // ChatDismissListener.
        commentDialog = new Dialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.exo_live_comment_dialog, null, false);
        commentDialog.setContentView(dialogView);
        commentDialogBinding = new CommentDialogViews();
        commentDialogBinding.sendButton = dialogView.findViewById(R.id.comment_dialog_send);
        commentDialogBinding.commentInput = dialogView.findViewById(R.id.comment_dialog_input);
        commentDialog.setOnDismissListener(new ChatDismissListener(this));
        binding.liveLayout.commentInput.setOnClickListener(new ExoLiveClickListener(this, 4));

        // The player starts before the chat, and the quality request is sent only when the flag is
        // true and liveCourseId is not null.
        initializePlayer(url);
        loadChat();
        if (getIntent().getBooleanExtra("qualitySelectionEnabled", false) && liveCourseId != null) {
            stackViewModel.api.getLiveQualities(liveCourseId).enqueue(new QualityCallback(stackViewModel, this));
        }
    }

    /**
     * Fills binding, chatBinding and optionsBinding. liveChatBinding and chatBinding reuse views
     * already found, so no view is looked up twice.
     */
    private void bindViews() {
        binding = new Views();
        binding.root = findViewById(R.id.exo_live_root);
        binding.playerView = findViewById(R.id.player_view);
        binding.liveLayout.playerLayout = findViewById(R.id.player_layout);
        binding.liveLayout.expandableLayout = findViewById(R.id.expandable_layout);
        binding.liveLayout.showHideText = findViewById(R.id.show_hide_text);
        binding.liveLayout.commentInput = findViewById(R.id.comment_input);
        binding.liveLayout.commentBar = findViewById(R.id.comment_bar);
        binding.chatLayout.chatList = findViewById(R.id.chat_list);
        binding.chatLayout.chatInputLayout = findViewById(R.id.chat_input_layout);
        binding.chatLayout.chatToggleIcon = findViewById(R.id.chat_toggle_icon);
        binding.chatLayout.chatInput = findViewById(R.id.chat_input);
        binding.overlayLayout.overlayContainer = findViewById(R.id.overlay_container);
        binding.liveChatBinding.chatList = binding.chatLayout.chatList;
        binding.liveChatBinding.bottomLayout = binding.liveLayout.commentBar;
        binding.tabSelector = findViewById(R.id.tab_selector);
        seekBar = findViewById(R.id.seek_bar);
        chatBinding = new ChatViews();
        chatBinding.commentInput = binding.liveLayout.commentInput;
        optionsBinding = new OptionViews();
        optionsBinding.firstOption = findViewById(R.id.first_option);
        optionsBinding.secondOption = findViewById(R.id.second_option);
        optionsBinding.firstOption.setOnClickListener(new app.listeners.ExoLiveIndexListener(this, 0, 0));
        optionsBinding.secondOption.setOnClickListener(new app.listeners.ExoLiveIndexListener(this, 1, 1));
    }

    /**
     * Any previous player is released before a new one is built, so a quality switch never leaves
     * two players running. An empty URL leaves the new player attached but idle.
     */
    private void initializePlayer(String streamUrl) {
        if (player != null) {
            player.release();
        }
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        if (!TextUtils.isEmpty(streamUrl)) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    /** Attaches the chat listener for the chosen chat type ("1" all, "2" own messages only). */
    public void loadChat() {
        // Without a chat id or a view model there is nothing to listen to.
        if (TextUtils.isEmpty(chatId) || liveViewModel == null) {
            return;
        }
        // Removing first means that calling loadChat again replaces the listener instead of adding
        // a second one.
        liveViewModel.removeLiveChatListener(chatId);
        liveViewModel.addLiveChatListener(this, chatId);
    }

    @Override
    public void showLiveChats(List<? extends LiveChatModel> chatList) {
        chatItems.clear();
        String userId = session.getUserId();
        for (LiveChatModel chat : chatList) {
            if (!"2".equals(chatType) || (userId != null && userId.equals(chat.getUserId()))) {
                chatItems.add(chat);
            }
        }
        chatAdapter.notifyDataSetChanged();
        // Scrolls to the newest message at the end, and skips this when the list is empty, where
        // position -1 would be invalid.
        if (!chatItems.isEmpty()) {
            binding.chatLayout.chatList.scrollToPosition(chatItems.size() - 1);
        }
    }

    @Override
    public void showPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages) {
    }

    public void sendComment(String comment) {
        // Without a chat id the text is only shown as a toast and is not sent.
        if (TextUtils.isEmpty(chatId)) {
            Toast.makeText(this, comment, Toast.LENGTH_SHORT).show();
            return;
        }
        // The message is stamped with the device clock in milliseconds.
        liveViewModel.sendChatMessage(new LiveChatModel(session.getUserId(), session.getName(), comment, System.currentTimeMillis()), chatId);
    }

    public void handleControlClick() {
        toggleControls(!controlsShown);
    }

    public void toggleControls(boolean show) {
        controlsShown = show;
        if (show) {
            binding.playerView.showController();
        } else {
            binding.playerView.hideController();
        }
    }

    /**
     * A false argument does nothing. Otherwise the flag flips, the orientation is set to 0
     * (landscape) or 1 (portrait), and the chat list is hidden in full screen.
     */
    public void toggleFullScreen(boolean toggle) {
        if (!toggle) {
            return;
        }
        isFullScreen = !isFullScreen;
        setRequestedOrientation(isFullScreen ? 0 : 1);
        binding.chatLayout.chatList.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
    }

    /** Brings the seek bar and player back to the live edge before the jump. */
    public void prepareGoLive() {
        // getDuration is not positive while the length is unknown, so the max is changed only for
        // a real length. For example, 7,200,000 ms gives a max of 7200 seconds, capped at
        // Integer.MAX_VALUE.
        if (player != null && seekBar != null) {
            long duration = player.getDuration();
            if (duration > 0) {
                seekBar.setMax((int) Math.min(Integer.MAX_VALUE, duration / 1000));
            }
        }
    }

    /**
     * Returns the position unchanged.
     */
    public int getOptionAt(int position) {
        return position;
    }

    /** Plays the quality at index (or restarts the original stream when there is none). */
    public void selectOption(int index) {
        // Any index outside the list, such as -1 or an index on an empty list, falls back to the
        // original URL.
        if (index >= 0 && index < qualities.size()) {
            initializePlayer(qualities.get(index).getPath());
        } else {
            initializePlayer(url);
        }
    }

    public void showQualityOptions(List<QualityResponseDataItem> data) {
        showQualityList(data);
    }

    /**
     * A null list leaves only "Auto". The spinner is shown whenever this runs.
     */
    public void showQualityList(List<QualityResponseDataItem> data) {
        qualities.clear();
        if (data != null) {
            qualities.addAll(data);
        }
        List<String> names = new ArrayList<>();
        // "Auto" comes first, so the names list is one entry longer than qualities, and name n
        // corresponds to quality n - 1.
        names.add("Auto");
        for (QualityResponseDataItem item : qualities) {
            names.add(item.getQuality());
        }
        MaterialSpinner spinner = findViewById(R.id.quality_spinner);
        spinner.setVisibility(View.VISIBLE);
        spinner.setItems(names);
        spinner.setOnItemSelectedListener(new ExoLiveSpinnerListener(this, 1));
        defaultOption = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        // The chat listener is detached before the player is released, so no chat update reaches a
        // screen that is being torn down.
        if (liveViewModel != null && !TextUtils.isEmpty(chatId)) {
            liveViewModel.removeLiveChatListener(chatId);
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
