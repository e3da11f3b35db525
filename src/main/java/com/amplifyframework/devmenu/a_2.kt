/*
 * Routes one View.OnClickListener class to many screen-specific actions. Each secondary
 * constructor stores a fixed integer code with the object it receives, and onClick switches on
 * that code and casts the object back to the class that constructor accepted. The actions fall
 * into a few groups: toggling a video player between fullscreen landscape and windowed portrait,
 * revealing hidden views, closing dialogs or going back, asking for storage permissions, starting
 * a remote config fetch after repeated taps, launching or sharing content, and forwarding the
 * click to a view inside a list item. The listener keeps no state of its own; every flag or
 * counter it reads or changes, such as isFullscreen or tapCount, lives in the target. Since the
 * primary constructor is private, a code can only be paired with a target through the typed
 * constructors, so each cast in onClick matches its argument.
 */
package com.amplifyframework.devmenu

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.tornevo.core.activity.CounsellingWebViewActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.EPSpecialWatchActivity
import com.tornevo.core.activity.Exo2Activity
import com.tornevo.core.activity.ExoActivity
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.core.activity.LiveInteractiveActivity
import com.tornevo.core.activity.MyHelpActivity
import com.tornevo.core.activity.MyPurchaseActivity
import com.tornevo.core.activity.OfflineCenterCoursesActivity
import com.tornevo.core.activity.PDFDynamicCategoryActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.SettingActivity
import com.tornevo.core.activity.SimpleExoPlayerActivity
import com.tornevo.core.activity.StoreActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.YoutubePlayerActivity
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.reed.learning.R
import app.adapter.ComboAdapter
import app.adapter.CourseAdapter5
import app.adapter.FeaturedVideoAdapter
import app.adapter.FreeClassAdapter
import app.adapter.LiveVideoAdapter
import app.adapter.PdfVideoAdapter
import app.adapter.QuizAttemptAdapter2
import app.binding.CategoryItemBinding
import util.FragmentHelper
import app.listeners.CallbackDispatcher
import app.listeners.DialogClickHandler
import app.listeners.FetchFailureListener
import app.ui.QuizSolutionFragment
import app.ui.HelpFragment
import app.util.AppUtils

/**
 * Click listener shared by many screens; the constructor used picks the action.
 */
class a_2 private constructor(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    /**
     * The clicked view is never read; the result depends only on type and target. Any change to a
     * code number must be made both here and in the constructor that supplies it, or the cast
     * below fails with a ClassCastException at click time.
     */
    override fun onClick(view: View?) {
        when (type) {
            // Asks before leaving the counselling screen. The OK button hands the activity to
            // DialogClickHandler, which performs the confirmed action; Cancel has a null listener,
            // so the AlertDialog just closes.
            2 -> {
                val r = target as CounsellingWebViewActivity
                AlertDialog.Builder(r)
                    .setTitle(r.resources.getString(R.string.exit_confirmation))
                    .setMessage(r.resources.getString(R.string.exit_confirmation_message))
                    .setPositiveButton(android.R.string.ok, DialogClickHandler(r))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }

            // Makes the hidden view visible. Nothing here hides it again, so taps after the first
            // change nothing.
            3 -> (target as CourseActivity).binding.hiddenView.setVisibility(View.VISIBLE)
            4 -> {
                val r = target as EPSpecialWatchActivity
                // The rest of this branch runs only when at least one of the two storage
                // permissions is missing; if both are granted, the click does nothing.
                if (ContextCompat.checkSelfPermission(
                        r,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        r,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // shouldShowRequestPermissionRationale is true once the user has denied a
                    // permission before. In that case only a toast is shown and no system prompt
                    // appears.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            r,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(
                            r,
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    ) {
                        // The message comes from a string resource, so its wording is set per
                        // locale and not here.
                        Toast.makeText(
                            r,
                            r.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Both permissions are requested together under the activity's own
                        // permissionRequestCode, so the activity's permission result callback must
                        // check for that code to handle the answer.
                        ActivityCompat.requestPermissions(
                            r,
                            arrayOf(
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"
                            ),
                            r.permissionRequestCode
                        )
                    }
                }
            }

            // Each tap flips the player between two layouts. The branch is chosen by
            // r.isFullscreen, and each side sets the flag to the opposite value as its last step,
            // so the next tap takes the other branch.
            5 -> {
                val r = target as Exo2Activity
                // Leaving fullscreen: enter icon, action bar shown, orientation released to the
                // system, and the player shrunk to the portrait height.
                if (r.isFullscreen) {
                    val fullScreenBtn = r.fullScreenBtn
                    fullScreenBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            r,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    // supportActionBar may be null, for example under a theme without an action
                    // bar, so it is checked before use.
                    val actionBar = r.supportActionBar
                    if (actionBar != null) {
                        actionBar.show()
                    }
                    // Unlike the ExoActivity, InstantDoubtsAnswerActivity and
                    // SimpleExoPlayerActivity handlers, which force portrait, this one sets
                    // UNSPECIFIED, so the device's own rotation decides, and no system UI flags
                    // are changed.
                    r.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    (r.binding.secondView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    // The cast needs the player's parent to be a RelativeLayout. If the layout
                    // file changes the parent type, this line throws.
                    val layoutParams =
                        (r.binding.secondView as PlayerView).layoutParams as RelativeLayout.LayoutParams
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the player fills the parent's
                    // width.
                    layoutParams.width = -1
                    // The windowed height is a fixed dimension resource, not the video's own
                    // aspect ratio; RESIZE_MODE_FIT above then letterboxes the video inside that
                    // box.
                    layoutParams.height = r.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    (r.binding.secondView as PlayerView).layoutParams = layoutParams
                    r.isFullscreen = false
                } else {
                    // Entering fullscreen: exit icon, action bar hidden, landscape forced, and the
                    // player stretched to fill the parent in both directions.
                    val fullScreenBtn = r.fullScreenBtn
                    fullScreenBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            r,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    val actionBar = r.supportActionBar
                    if (actionBar != null) {
                        actionBar.hide()
                    }
                    r.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    // In landscape, phones keep the full height and crop or pad the width, while
                    // tablets keep the full width; AppUtils.isTablet decides which.
                    if (!AppUtils.isTablet(r)) {
                        (r.binding.secondView as PlayerView).resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    } else {
                        (r.binding.secondView as PlayerView).resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    }
                    // The params are assigned back after editing so the view requests a new
                    // layout; changing fields on the object alone would not trigger one.
                    val layoutParams =
                        (r.binding.secondView as PlayerView).layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = -1
                    // Both dimensions set to MATCH_PARENT fill the whole parent.
                    layoutParams.height = -1
                    (r.binding.secondView as PlayerView).layoutParams = layoutParams
                    r.isFullscreen = true
                }
            }

            // Same toggle as the Exo2Activity branch, but it also changes system UI flags and
            // forces portrait when leaving fullscreen.
            6 -> {
                val r = target as ExoActivity
                if (r.isFullscreen) {
                    val fullScreenButton = r.fullScreenButton
                    fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            r,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    // SYSTEM_UI_FLAG_VISIBLE clears the immersive flags set on entry, bringing
                    // back the status and navigation bars.
                    r.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    val actionBar = r.supportActionBar
                    if (actionBar != null) {
                        actionBar.show()
                    }
                    // Portrait is forced on exit, so after leaving fullscreen the screen will not
                    // follow the device's rotation.
                    r.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    (r.binding.playerView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    val layoutParams =
                        (r.binding.playerView as PlayerView).layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = -1
                    layoutParams.height = r.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    (r.binding.playerView as PlayerView).layoutParams = layoutParams
                    r.isFullscreen = false
                } else {
                    val fullScreenButton = r.fullScreenButton
                    fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            r,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    // IMMERSIVE_STICKY with FULLSCREEN and HIDE_NAVIGATION hides both system bars;
                    // a swipe shows them for a moment, after which they hide again on their own.
                    r.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    val actionBar = r.supportActionBar
                    if (actionBar != null) {
                        actionBar.hide()
                    }
                    // Landscape is forced whatever the device is holding.
                    r.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    // As in the Exo2Activity branch, phones use FIXED_HEIGHT and tablets
                    // FIXED_WIDTH.
                    if (!AppUtils.isTablet(r)) {
                        (r.binding.playerView as PlayerView).resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    } else {
                        (r.binding.playerView as PlayerView).resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    }
                    // RelativeLayout.LayoutParams is assumed here too, so playerView's parent must
                    // stay a RelativeLayout.
                    val layoutParams =
                        (r.binding.playerView as PlayerView).layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = -1
                    layoutParams.height = -1
                    (r.binding.playerView as PlayerView).layoutParams = layoutParams
                    r.isFullscreen = true
                }
            }

            // Same fullscreen toggle with system UI flags, but the player sits in a LinearLayout
            // and has no tablet case.
            7 -> {
                val r = target as InstantDoubtsAnswerActivity
                if (r.isFullscreen) {
                    val fullScreenButton = r.fullScreenButton
                    fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            r,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    r.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    val actionBar = r.supportActionBar
                    if (actionBar != null) {
                        actionBar.show()
                    }
                    r.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    (r.binding.actionView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    // The player's parent must be a LinearLayout here; a RelativeLayout parent
                    // would make this cast throw.
                    val layoutParams =
                        (r.binding.actionView as PlayerView).layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = -1
                    layoutParams.height = r.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    (r.binding.actionView as PlayerView).layoutParams = layoutParams
                    r.isFullscreen = false
                } else {
                    val fullScreenButton = r.fullScreenButton
                    fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            r,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    // Hides both system bars, the same way as the ExoActivity branch.
                    r.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    val actionBar = r.supportActionBar
                    if (actionBar != null) {
                        actionBar.hide()
                    }
                    // FIXED_HEIGHT is used on every device, tablets included.
                    r.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    (r.binding.actionView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    val layoutParams =
                        (r.binding.actionView as PlayerView).layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = -1
                    layoutParams.height = -1
                    (r.binding.actionView as PlayerView).layoutParams = layoutParams
                    // The flag is set last, after all view changes, so the next tap reads the new
                    // state.
                    r.isFullscreen = true
                }
            }

            // The button runs the activity's own back handling, so whatever that activity does on
            // Back also happens here.
            8 -> {
                val r = target as LiveInteractiveActivity
                r.onBackPressed()
            }

            // Swaps the help list for a fragment area: three views are hidden and extraView is
            // shown before the fragment is added, so the fragment is not drawn under the old list.
            9 -> {
                val r = target as MyHelpActivity
                (r.binding.actionView as FloatingActionButton).visibility = View.GONE
                (r.binding.titleView as TextView).visibility = View.GONE
                (r.binding.contentView as RecyclerView).visibility = View.GONE
                (r.binding.extraView as FrameLayout).visibility = View.VISIBLE
                // The "HelpFragment" tag lets the fragment be looked up later by that name.
                FragmentHelper.addFragment(r, R.id.fragmentContainer, HelpFragment(), "HelpFragment")
            }

            // Same reveal-only behaviour as the CourseActivity branch, reading hiddenView through
            // the binding.
            10 -> (target as MyPurchaseActivity).binding.hiddenView.setVisibility(View.VISIBLE)
            // Here hiddenView is a member of the activity itself rather than of a binding.
            11 -> (target as OfflineCenterCoursesActivity).hiddenView.setVisibility(View.VISIBLE)
            12 -> (target as PDFDynamicCategoryActivity).hiddenView.setVisibility(View.VISIBLE)
            13 -> (target as PDFNotesDynamicActivity).hiddenView.setVisibility(View.VISIBLE)
            // Hidden trigger on the settings screen. Once ACTIVATE_SCREENSHOT is true in
            // preferences, taps only show a toast; the key defaults to false when absent.
            14 -> {
                val r = target as SettingActivity
                if (!r.preferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
                    // Count taps; the seventh one fetches the remote config and restarts the count
                    val tapCount = r.tapCount
                    // At exactly 7 the fetch starts. Example: starting from 1, six taps raise the
                    // count to 7, and the next tap fetches and sets it back to 1. A value above 7
                    // matches neither test, so the count stays where it is.
                    if (tapCount == 7) {
                        val remoteConfig = FirebaseRemoteConfig.getInstance()
                        val config = FirebaseRemoteConfigSettings.Builder()
                        // The minimum fetch interval is 3600 seconds, one hour; within that hour
                        // fetchAndActivate may serve cached values instead of contacting the
                        // server.
                        config.setMinimumFetchIntervalInSeconds(3600L)
                        val settings = config.build()
                        // setConfigSettingsAsync returns a Task that is not awaited, so the fetch
                        // below runs straight after it.
                        remoteConfig.setConfigSettingsAsync(settings)
                        // Success goes to CallbackDispatcher, which receives the activity and the
                        // config instance to read the fetched values; failure goes to
                        // FetchFailureListener. Both run later, on completion of the Task.
                        remoteConfig.fetchAndActivate().addOnSuccessListener(CallbackDispatcher(r, remoteConfig)).addOnFailureListener(FetchFailureListener(r))
                        // The counter is reset as soon as the fetch is started, not when it
                        // finishes, so another round of taps can start a second fetch while the
                        // first is still running.
                        r.tapCount = 1
                    } else if (tapCount < 7) {
                        r.tapCount = tapCount + 1
                    }
                } else {
                    // The message is a literal string, not a resource, so it is not translated.
                    Toast.makeText(r, "Screenshot Already Enabled", Toast.LENGTH_SHORT).show()
                }
            }

            // Closes the dialog passed to the Dialog constructor; nothing else happens.
            15 -> {
                val r = target as Dialog
                r.dismiss()
            }

            // Same fullscreen toggle as the InstantDoubtsAnswerActivity branch, applied to
            // quaternaryView, whose parent must be a LinearLayout.
            16 -> {
                val r = target as SimpleExoPlayerActivity
                if (r.isFullscreen) {
                    val fullscreenIcon = r.fullscreenIcon
                    fullscreenIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            r,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    // Clears the immersive flags that were set when entering fullscreen.
                    r.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    val actionBar = r.supportActionBar
                    if (actionBar != null) {
                        actionBar.show()
                    }
                    r.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    (r.binding.quaternaryView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    // fifthView is just quaternaryView cast once; it is the same view that the
                    // line above resized.
                    val fifthView = r.binding.quaternaryView as PlayerView
                    val fifthViewLayoutParams =
                        fifthView.layoutParams as LinearLayout.LayoutParams
                    fifthViewLayoutParams.width = -1
                    // The windowed height comes from the same potrairtsize2 dimension as the other
                    // player branches.
                    fifthViewLayoutParams.height = r.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    (r.binding.quaternaryView as PlayerView).layoutParams = fifthViewLayoutParams
                    r.isFullscreen = false
                } else {
                    val fullscreenIcon = r.fullscreenIcon
                    fullscreenIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            r,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    // Hides the status and navigation bars with sticky immersive mode.
                    r.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    val actionBar = r.supportActionBar
                    if (actionBar != null) {
                        actionBar.hide()
                    }
                    // Landscape with FIXED_HEIGHT on every device, with no tablet case.
                    r.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    (r.binding.quaternaryView as PlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    val fifthViewLayoutParams =
                        (r.binding.quaternaryView as PlayerView).layoutParams as LinearLayout.LayoutParams
                    fifthViewLayoutParams.width = -1
                    fifthViewLayoutParams.height = -1
                    (r.binding.quaternaryView as PlayerView).layoutParams = fifthViewLayoutParams
                    // Without this assignment the next tap would run the enter branch again.
                    r.isFullscreen = true
                }
            }

            // Reveals StoreActivity's hiddenView, which is a member of the activity.
            17 -> (target as StoreActivity).hiddenView.setVisibility(View.VISIBLE)
            // Starts the test only when the section screen's canStart is true; otherwise the tap
            // is ignored.
            18 -> {
                val r = target as TestSectionActivity
                if (r.canStart) {
                    val intent = Intent(r.context, TestActivity::class.java)
                    // The extra is added only when true, so TestActivity sees no
                    // "isQuizTestSeries" key for ordinary tests and must default it.
                    if (r.quizTestSeries) {
                        intent.putExtra("isQuizTestSeries", true)
                    }
                    r.startActivity(intent)
                    // finish() takes the section screen off the back stack, so Back from the test
                    // does not return to it.
                    r.finish()
                }
            }

            // Delegates to the activity's back handling, as the LiveInteractiveActivity branch
            // does.
            19 -> {
                val r = target as WebViewActivity
                r.onBackPressed()
            }

            // Builds a share message and passes it to AppUtils.shareAppLogo together with the
            // activity.
            20 -> {
                val r = target as YoutubePlayerActivity
                // When isYoutubeId is true, r.videoId is appended to a fixed watch-page prefix;
                // otherwise r.url is shared unchanged.
                val link =
                    if (r.isYoutubeId) "https://www.youtube.com/watch?v=" + r.videoId else r.url
                // Message order: share_video_l formatted with an app name argument, the title in
                // double quotes, share_video_r, a newline, share_video_watch, a space and the
                // link, a newline, then download_the. For a title of Algebra, the first line ends
                // with "Algebra" followed by the share_video_r text.
                AppUtils.shareAppLogo(
                    r, (r.application.resources.getString(
                        R.string.share_video_l,
                        "Sunrise Tutor Hub"
                    ) + " \"") + r.title + "\" " + r.application.resources.getString(R.string.share_video_r) + "\n" + r.application.resources.getString(
                        R.string.share_video_watch
                    ) + " " + link + "\n" + r.application.resources.getString(R.string.download_the)
                )
            }

            // Opens the full solution for the question shown in this row, using the adapter's
            // context, its mode value as the container argument, and the "FullSolutionFragment"
            // tag.
            21 -> {
                val r = target as QuizAttemptAdapter2.QuizAttemptViewHolder
                val adapter = r.adapter
                FragmentHelper.addFragment(
                    adapter.context,
                    adapter.mode,
                    QuizSolutionFragment(adapter.questions[r.adapterPosition]),
                    "FullSolutionFragment"
                )
            }

            // callOnClick runs the card's listener directly, without the click sound or
            // accessibility event that performClick produces.
            22 -> (target as ComboAdapter.ComboHolder).cardView.callOnClick()
            // performClick runs the footer's listener and also plays the click sound and sends the
            // accessibility event.
            23 -> ((target as LiveVideoAdapter.LiveVideoViewHolder).binding.footerLayout as LinearLayout).performClick()
            24 -> (target as CourseAdapter5.CourseViewHolder).allCourseBinding.cardView.callOnClick()
            // thirdView must be a Button for this cast to succeed.
            25 -> ((target as FeaturedVideoAdapter.FeaturedVideoViewHolder).binding.thirdView as Button).performClick()
            26 -> ((target as FreeClassAdapter.FreeClassViewHolder).binding.actionView as LinearLayout).performClick()
            // Here the target is the adapter itself, not a holder, and the tap closes the dialog
            // the adapter holds.
            27 -> (target as PdfVideoAdapter).dialog.dismiss()
            // Forwards the tap to the holder's youtubeButton, so that button's own listener does
            // the work.
            28 -> (target as PdfVideoAdapter.VideoViewHolder).youtubeButton.performClick()
            else -> (target as CategoryItemBinding).button.callOnClick()
        }
    }

    /**
     * Each constructor below fixes the code for its argument type. Codes run from 2 to 29 with no
     * code 1, and the order of the constructors does not follow the order of the codes.
     */
    constructor(dialog: Dialog) : this(15, dialog)

    constructor(activity: CounsellingWebViewActivity) : this(2, activity)

    constructor(activity: CourseActivity) : this(3, activity)

    constructor(activity: EPSpecialWatchActivity) : this(4, activity)

    constructor(activity: Exo2Activity) : this(5, activity)

    constructor(activity: ExoActivity) : this(6, activity)

    constructor(activity: InstantDoubtsAnswerActivity) : this(7, activity)

    constructor(activity: LiveInteractiveActivity) : this(8, activity)

    constructor(activity: MyHelpActivity) : this(9, activity)

    constructor(activity: MyPurchaseActivity) : this(10, activity)

    constructor(activity: OfflineCenterCoursesActivity) : this(11, activity)

    constructor(activity: PDFDynamicCategoryActivity) : this(12, activity)

    constructor(activity: PDFNotesDynamicActivity) : this(13, activity)

    constructor(activity: SettingActivity) : this(14, activity)

    constructor(activity: SimpleExoPlayerActivity) : this(16, activity)

    constructor(activity: StoreActivity) : this(17, activity)

    constructor(activity: TestSectionActivity) : this(18, activity)

    constructor(activity: WebViewActivity) : this(19, activity)

    constructor(activity: YoutubePlayerActivity) : this(20, activity)

    constructor(holder: QuizAttemptAdapter2.QuizAttemptViewHolder) : this(21, holder)

    constructor(holder: LiveVideoAdapter.LiveVideoViewHolder) : this(23, holder)

    constructor(holder: FeaturedVideoAdapter.FeaturedVideoViewHolder) : this(25, holder)

    constructor(holder: FreeClassAdapter.FreeClassViewHolder) : this(26, holder)

    constructor(holder: PdfVideoAdapter.VideoViewHolder) : this(28, holder)

    /**
     * The adapter and its VideoViewHolder get different codes, 27 and 28, so a PdfVideoAdapter
     * target dismisses a dialog while a holder target forwards a click.
     */
    constructor(adapter: PdfVideoAdapter) : this(27, adapter)

    constructor(holder: ComboAdapter.ComboHolder) : this(22, holder)

    constructor(holder: CourseAdapter5.CourseViewHolder) : this(24, holder)

    /**
     * Code 29 has no case of its own in onClick; it reaches the else branch, which casts to
     * CategoryItemBinding. Only this constructor produces a code outside the listed cases.
     */
    constructor(binding: CategoryItemBinding) : this(29, binding)
}
