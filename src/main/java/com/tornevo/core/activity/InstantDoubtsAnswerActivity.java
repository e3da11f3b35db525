/*
 * Fetches one answered doubt by parent and question id and plays its solution video. onCreate
 * keeps the screen on, binds the views, fills the speed spinner and creates the player. It then
 * shows progress and enqueues the request with InstantDoubtsCallback, which reports back through
 * the InstantDoubtsView methods. showDoubtAnswer closes the progress dialog, fills the title with
 * the OCR text and the solution, and prepares the video when a URL is present. The player is
 * paused in onPause and released in onDestroy.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;
import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;

import java.util.List;

import app.callbacks.MultiCallback;
import app.contract.InstantDoubtsView;
import app.util.AppUtils;
import app.viewmodel.AppViewModel2;
import app.viewmodel.InstantDoubtsCallback;

/**
 * The answer to an instant doubt (post/doubtnut_view_answer with the extras "parent_id" and
 * "question_id"), with its video player and playback-speed spinner.
 */
public class InstantDoubtsAnswerActivity extends ScreenActivity implements InstantDoubtsView {

    /**
     * Holds the looked-up views under names unlike their roles: actionView is the player,
     * contentView the speed spinner and titleView the answer text.
     */
    public static final class Views {
        public PlayerView actionView;
        public MaterialSpinner contentView;
        public TextView titleView;
    }

    public Views binding;
    public SimpleExoPlayer player;
    public ImageView fullScreenButton;
    public boolean isFullscreen;
    public AppViewModel2 viewModel;
    public InstantDoubtsAnswerModel answer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_instant_doubts_answer);
        binding = new Views();
        binding.actionView = findViewById(R.id.answer_player);
        binding.contentView = findViewById(R.id.speed_spinner);
        binding.titleView = findViewById(R.id.answer_title);
        fullScreenButton = findViewById(R.id.fullscreen_button);
        fullScreenButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this));

        List<String> speeds = AppUtils.getPlaybackSpeeds();
        binding.contentView.setItems(speeds);
        binding.contentView.setOnItemSelectedListener(new MultiCallback(speeds, this));

        // Built before the request is sent, so it already exists when showDoubtAnswer calls
        // setMediaItem.
        player = new SimpleExoPlayer.Builder(this).build();
        binding.actionView.setPlayer(player);

        viewModel = new ViewModelProvider(this).get(AppViewModel2.class);
        String parentId = getIntent().getStringExtra("parent_id");
        String questionId = getIntent().getStringExtra("question_id");
        // Shown before the call; showDoubtAnswer and onDoubtPosted both dismiss it through
        // hideProgressDialog.
        showProgress();
        // Missing extras are passed to the request as null.
        viewModel.api.getViewInstantQuestionResponse(parentId, questionId).enqueue(new InstantDoubtsCallback(this, viewModel));
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showInstantDoubts(InstantDoubtsData doubtsData) {
    }

    @Override
    public void showDoubtAnswer(InstantDoubtsAnswerModel answerModel) {
        hideProgressDialog();
        answer = answerModel;
        // For a null answer the field is still set to null, the title and player stay empty, and
        // only a toast appears.
        if (answerModel == null) {
            Toast.makeText(this, "No answer found", Toast.LENGTH_SHORT).show();
            return;
        }
        // OCR text and solution are joined with a blank line between them.
        binding.titleView.setText(answerModel.getOcrText() + "\n\n" + answerModel.getSolution());
        // Without a video URL the player is never given media and stays idle.
        if (answerModel.getAnswerVideo() != null && !answerModel.getAnswerVideo().isEmpty()) {
            player.setMediaItem(MediaItem.fromUri(answerModel.getAnswerVideo()));
            // prepare alone does not start playback; playWhenReady is never set to true on this
            // screen, so the user must press play.
            player.prepare();
        }
    }

    @Override
    public void onDoubtPosted(boolean success, String message, String response) {
        hideProgressDialog();
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses rather than releases, so the prepared media can continue when the screen
            // returns.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // Released once and set to null, so the null checks skip it afterwards.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
