/*
 * Plays one video from a URL passed in the launching intent, with an optional title, a
 * playback-speed picker and a fullscreen button. onCreate binds the layout by hand, sets up the
 * toolbar, title and spinner, creates the player and wires the fullscreen button. initializePlayer
 * builds the player and releasePlayer tears it down. The player field is the shared state:
 * lifecycle callbacks release it and set it to null when the activity leaves view, and rebuild it
 * only when it is null. Rotation resizes the container around the video and shows or hides the
 * action bar.
 */
package com.tornevo.core.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.binding.ElementOptionsBinding;
import app.callbacks.MultiCallback;
import androidx.viewbinding.ViewBindings;
import app.binding.ToolbarBinding;
import app.listeners.CheckoutActivity;
import timber.log.Timber;
import app.util.AppUtils;

import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;

import java.util.List;

public class SimpleExoPlayerActivity extends CheckoutActivity {
	/**
	 * Null whenever no player is live; releasePlayer and the lifecycle null checks rely on this.
	 */
	public SimpleExoPlayer player;
	
	public static final int defaultIndex = 0;

	public ElementOptionsBinding binding;
	public SimpleExoPlayerBundle playerBundle;

	/**
	 * Releases the player and sets the field to null so onStart or onResume will rebuild it.
	 * Calling it again with no player does nothing.
	 */
	public final void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The orientation is read from the current resources, not from newConfig. In landscape the
		// container stretches to fill the screen; in portrait it returns to the fixed height in
		// R.dimen.potrairtsize2. Requesting the orientation just entered locks the screen to it.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Full Screen height
			try {
				getSupportActionBar().hide();
			} catch (Exception ignored) {
			}
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			((LinearLayout) binding.secondaryView).getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
			((LinearLayout) binding.secondaryView).requestLayout();

		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Timber.d("setPortrait");
			((LinearLayout) binding.secondaryView).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
			((LinearLayout) binding.secondaryView).requestLayout();
			getSupportActionBar().show();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	public boolean isFullscreen = false;
	public ImageView fullscreenIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Block screenshots and screen recording
		if (config.AppConfig.secureScreen) getWindow().setFlags(8192, 8192);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The layout is bound by hand. missingId always holds the id being looked up, so if a
		// lookup returns null the exception names that view. For example, if the linear layout is
		// found but the spinner is not, missingId is still R.id.spinner when the nested ifs fall
		// through.
		View root = getLayoutInflater().inflate(R.layout.activity_simple_exo_player, null, false);
		ElementOptionsBinding inflatedBinding = null;
		int missingId = R.id.linearLayout;
		LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.linearLayout);
		if (linearLayout != null) {
			missingId = R.id.spinner;
			MaterialSpinner spinner = (MaterialSpinner) ViewBindings.findChildViewById(root, R.id.spinner);
			if (spinner != null) {
				missingId = com.razorpay.R.id.title;
				TextView title = (TextView) ViewBindings.findChildViewById(root, com.razorpay.R.id.title);
				if (title != null) {
					missingId = R.id.toolbar;
					View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar);
					if (toolbarView != null) {
						ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
						missingId = R.id.video_view;
						PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(root, R.id.video_view);
						if (videoView != null) {
							inflatedBinding = new ElementOptionsBinding((LinearLayout) root, linearLayout, spinner, title,
									toolbarBinding, videoView);
						}
					}
				}
			}
		}
		if (inflatedBinding == null) {
			String resourceName = root.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		binding = inflatedBinding;
		// As the casts below use it, the binding exposes the title as primaryView, the resized
		// linear layout as secondaryView, the spinner as tertiaryView, the player view as
		// quaternaryView and the toolbar binding as quinaryView.
		setContentView(binding.getLinearLayout());

		setSupportActionBar((Toolbar) ((ToolbarBinding) binding.quinaryView).toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle("");
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
		} else Log.e("TOOLBAR", "NULL");

		// The launching intent must carry a SimpleExoPlayerBundle under the key "model", and this
		// line throws if the intent has no extras. initializePlayer reads the URL from this
		// bundle, so it must be set before that call.
		this.playerBundle = (SimpleExoPlayerBundle) getIntent().getExtras().getSerializable("model");
		((TextView) binding.primaryView).setVisibility(AppUtils.isNullOrEmpty(playerBundle.getTitle())? View.GONE : View.VISIBLE);
		((TextView) binding.primaryView).setText(playerBundle.getTitle());


		// The spinner and its listener get the same speeds list, so a selected position refers to
		// the item the spinner shows.
		List<String> speeds = AppUtils.getPlaybackSpeeds();
		((MaterialSpinner) binding.tertiaryView).setItems(speeds);
		((MaterialSpinner) binding
				.tertiaryView).setOnItemSelectedListener(new MultiCallback(this, speeds));

		// The player is created before the fullscreen icon is looked up, and that icon is found
		// inside the player view's hierarchy.
		initializePlayer();

		((PlayerView) binding.quaternaryView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
		fullscreenIcon = ((PlayerView) binding.quaternaryView).findViewById(R.id.exo_fullscreen_icon);
		// Each click chooses an action from isFullscreen and the current orientation, then flips
		// isFullscreen. Traced from portrait with the flag false: the bar is hidden, landscape is
		// requested and the flag becomes true. A second click in landscape takes the else branch:
		// it hides the bar, requests portrait and clears the flag.
		fullscreenIcon.setOnClickListener(v -> {
			if (!isFullscreen) {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					getSupportActionBar().hide();
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					try {
						getSupportActionBar().show();
					} catch (Exception ignored) {
					}
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			} else {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					try {
						getSupportActionBar().show();
					} catch (Exception ignored) {
					}
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					getSupportActionBar().hide();
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}

			isFullscreen = !isFullscreen;
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The up arrow closes the activity, and the item still goes on to super.
		if (itemId == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Before API 24 the player is released on pause, from 24 on at stop, matching when the
		// activity stops being visible; it is recreated on resume or start respectively.
		if (Util.SDK_INT < 24) {
			releasePlayer();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Util.SDK_INT >= 24) {
			releasePlayer();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The null check skips a rebuild on the first onStart, because onCreate has already made a
		// player. Only a release in onStop leaves the field null here.
		if (Util.SDK_INT >= 24 && player == null) {
			initializePlayer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Same rule for API levels below 24: a new player is built only after onPause released the
		// old one.
		if (Util.SDK_INT < 24 && player == null) {
			initializePlayer();
		}
	}

	/**
	 * Builds the player for the bundle's video and starts it; onStart or onResume calls it again
	 * after a stop or pause released the player.
	 */
	private void initializePlayer() {
		String url = playerBundle.getUrl();

		Timber.d("initializePlayer : %s", url);
		// Any leftover player is released before the field is overwritten, so an unreachable
		// instance does not keep holding its resources.
		if (player != null)
			player.release();

		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

		DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

		DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
		// Memory is handed out in 65536-byte chunks and trimmed when the allocator resets.
		builder.setAllocator(new DefaultAllocator(true, (int) 65536));
		// Buffers at least 60 s and at most 120 s of media. Playback starts once 2.5 s is
		// buffered, and after a stall it resumes once 5 s is buffered.
		builder.setBufferDurationsMs(60000, 120000, 2500, 5000);
		// -1 leaves the byte target unset, so it is derived from the selected tracks. With time
		// not prioritised over size, loading stops at that byte target even below the 60 s
		// minimum.
		builder.setTargetBufferBytes(-1);
		builder.setPrioritizeTimeOverSizeThresholds(false);

		// The builder is also given a default media source factory, but the source actually played
		// is the progressive one built below.
		player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this),
				trackSelector,
				new DefaultMediaSourceFactory(this, new DefaultExtractorsFactory()),
				builder.build(), bandwidthMeter, new DefaultAnalyticsCollector(Clock.DEFAULT))
				.build();

		((PlayerView) binding.quaternaryView).setPlayer(player);

		Uri uri = Uri.parse(url);
		// The URL is loaded as a single progressive file through a data source that sends the user
		// agent course_app, with no transfer listener attached.
		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,"course_app",null);
		DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
		ProgressiveMediaSource.Factory mediaSourceFactory =
				new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);

		MediaItem mediaItem = MediaItem.fromUri(uri);
		ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);

		// Play-when-ready is set before prepare, so playback begins as soon as enough is buffered.
		// Passing false to setMediaSource keeps the current position, which for a new player is
		// the start.
		player.setPlayWhenReady(true);
		player.setMediaSource(mediaSource, false);
		player.prepare();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases any player still held; if onPause or onStop already released it, this does
		// nothing.
		releasePlayer();
	}
}
