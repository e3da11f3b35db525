/*
 * Lets one class serve as a listener for spinners, date pickers, swipe refresh, observers, PDF
 * viewer errors, ExoPlayer's listener set and Task continuations. Each secondary constructor
 * stores a kind code and two captured values in first and second, and the matching interface
 * method casts them back to the types it expects. Only invoke and onItemSelected branch on kind.
 * The other methods assume the instance came from the constructor for their listener, so passing
 * it to the wrong listener fails with a ClassCastException. Constructors differ in which value
 * goes into first, so each branch reads its own order.
 */
package app.callbacks

import com.google.android.exoplayer2.analytics.AnalyticsListener
import app.adapter.GoogleDriveCourseAdapter
import com.tornevo.core.model.GoogleDriveCourseModel
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornevo.core.activity.Exo2Activity
import com.tornevo.core.activity.ExoActivity
import com.tornevo.core.activity.ExoLiveActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.core.activity.LivePlayer1Activity
import com.tornevo.core.activity.LivePlayer2Activity
import com.tornevo.core.activity.NewSignUpActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.SimpleExoPlayerActivity
import com.tornevo.core.activity.StreamingActivity
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.jaredrummler.materialspinner.MaterialSpinner
import app.ui.CourseSubCategoryFragment
import app.ui.AllCourseFragment
import timber.log.Timber
import com.google.android.exoplayer2.metadata.Metadata
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import java.util.Calendar
import java.util.Date

// One callback object for many listeners; kind selects which body runs.
@Suppress("UNCHECKED_CAST")
class MultiCallback private constructor(
    val kind: Int,
    val first: Any,
    val second: Any
) :
    MaterialSpinner.OnItemSelectedListener<Any?>,
    com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener,
    SwipeRefreshLayout.OnRefreshListener,
    Observer<Any?>,
    OnErrorListener,
    ListenerSet.Event<Any?>,
    Continuation<Any?, Any?> {

    /**
     * Serves instances built from a PdfViewerActivity and Uri (kind 9) and does not check kind. It
     * logs the Uri and error, hides the three floating buttons and the progress bar, and shows the
     * error image, leaving the screen with no action buttons.
     */
    override fun onError(e: Throwable) {
        val activity = first as PdfViewerActivity
        val uri = second as Uri
        Timber.d("Uri - %s, onError - %s", uri.toString(), e.toString())
        (activity.binding.primaryFab as ExtendedFloatingActionButton).visibility = View.GONE
        (activity.binding.secondaryFab as ExtendedFloatingActionButton).visibility = View.GONE
        (activity.binding.tertiaryFab as ExtendedFloatingActionButton).visibility = View.GONE
        (activity.binding.progressBar as ProgressBar).visibility = View.GONE
        (activity.binding.errorImage as ImageView).visibility = View.VISIBLE
    }

    /**
     * Replays one AnalyticsListener callback on the listener handed in by the listener set, with
     * the event time from first and the payload from second. Kinds 16 to 22 each pick a callback;
     * the Player.Commands constructor uses kind 23, which has no case and lands in else.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            16 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val metadata = second as Metadata
                (listener as AnalyticsListener).onMetadata(eventTime, metadata)
            }
            18 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val error = second as PlaybackException
                (listener as AnalyticsListener).onPlayerError(eventTime, error)
            }
            20 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val videoSize = second as VideoSize
                val analyticsListener = listener as AnalyticsListener
                analyticsListener.onVideoSizeChanged(eventTime, videoSize)
                // Both overloads are called, so a listener that overrides only one of them still
                // hears the change. For a 1920 by 1080 video with no rotation and square pixels,
                // this call gets 1920, 1080, 0 and 1.0.
                analyticsListener.onVideoSizeChanged(
                    eventTime,
                    videoSize.width,
                    videoSize.height,
                    videoSize.unappliedRotationDegrees,
                    videoSize.pixelWidthHeightRatio
                )
            }
            21 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val mediaMetadata = second as com.google.android.exoplayer2.MediaMetadata
                (listener as AnalyticsListener).onMediaMetadataChanged(eventTime, mediaMetadata)
            }
            22 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val parameters = second as PlaybackParameters
                (listener as AnalyticsListener).onPlaybackParametersChanged(eventTime, parameters)
            }
            else -> {
                val eventTime = first as AnalyticsListener.EventTime
                val commands = second as Player.Commands
                (listener as AnalyticsListener).onAvailableCommandsChanged(eventTime, commands)
            }
        }
    }

    /**
     * Kind 8 builds a new DateOfBirthListener from the captured Calendar and NewSignUpActivity on
     * every pick and forwards the year, month and day unchanged.
     */
    override fun onDateSet(view: com.wdullaer.materialdatetimepicker.date.DatePickerDialog?, year: Int, month: Int, day: Int) =
        app.pickers.DateOfBirthListener(first as Calendar, second as NewSignUpActivity).onDateSet(view, year, month, day)

    /**
     * Kind 12 stores the query in first and the fragment in second. Each pull to refresh reruns
     * fetchAllCourses with the same query, since it is fixed at construction.
     */
    override fun onRefresh() {
        val fragment = second as AllCourseFragment
        val query = first as String
        fragment.courseViewModel.fetchAllCourses(fragment, query)
    }

    /**
     * Kinds 2, 3, 5, 10 and 11 turn the chosen label into a playback speed, and kinds 4, 6 and 7
     * switch the live chat. Position indexes the captured list, so the list must hold the
     * spinner's entries in the same order.
     */
    override fun onItemSelected(
        view: MaterialSpinner,
        position: Int,
        id: Long,
        item: Any?
    ) {
        when (kind) {
            2 -> {
                val speedList = first as List<*>
                val activity = second as Exo2Activity
                val defaultParameters = PlaybackParameters.DEFAULT
                // entries look like "1.5x"; the number before "x" is the speed
                val speed = (speedList[position] as String).split("x")[0].toFloat()
                // Only speed changes and pitch stays at 1.0, so picking 1.5x plays 50 percent
                // faster at normal pitch.
                val parameters = PlaybackParameters(speed, 1.0f)
                val player = activity.player
                // The !! throws if the activity has no player yet, so a selection must not arrive
                // before the player exists.
                player!!.setPlaybackParameters(parameters)
            }
            // Works like kind 2, but this constructor puts the activity in first and the list in
            // second.
            3 -> {
                val activity = first as ExoActivity
                val speedList = second as List<*>
                val defaultParameters = PlaybackParameters.DEFAULT
                // A label such as "0.75x" splits to "0.75" and parses to 0.75f. A label with no
                // number before x makes toFloat throw NumberFormatException.
                val speed = (speedList[position] as String).split("x")[0].toFloat()
                val parameters = PlaybackParameters(speed, 1.0f)
                activity.player.setPlaybackParameters(parameters)
            }
            4 -> {
                val activity = first as ExoLiveActivity
                val chatOptions = second as List<*>
                // "2" selects the self chat, "1" any other chat
                if ((chatOptions[position] as String) == "Self Chat") {
                    activity.chatType = "2"
                } else {
                    activity.chatType = "1"
                }
                // loadChat runs after every pick, even a repeat of the same option, so the chat
                // reloads each time.
                activity.loadChat()
            }
            5 -> {
                val speedList = first as List<*>
                val activity = second as InstantDoubtsAnswerActivity
                val defaultParameters = PlaybackParameters.DEFAULT
                val speed = (speedList[position] as String).split("x")[0].toFloat()
                val parameters = PlaybackParameters(speed, 1.0f)
                val player = activity.player
                player!!.setPlaybackParameters(parameters)
            }
            // Kinds 6 and 7 repeat kind 4 for the two live player activities.
            6 -> {
                val activity = first as LivePlayer1Activity
                val chatOptions = second as List<*>
                if ((chatOptions[position] as String) == "Self Chat") {
                    activity.chatType = "2"
                } else {
                    activity.chatType = "1"
                }
                activity.loadChat()
            }
            7 -> {
                val activity = first as LivePlayer2Activity
                val chatOptions = second as List<*>
                if ((chatOptions[position] as String) == "Self Chat") {
                    activity.chatType = "2"
                } else {
                    activity.chatType = "1"
                }
                activity.loadChat()
            }
            // Kinds 10 and 11 read the activity from first and the list from second, as kind 3
            // does, and call player without !!.
            10 -> {
                val activity = first as SimpleExoPlayerActivity
                val speedList = second as List<*>
                val defaultParameters = PlaybackParameters.DEFAULT
                val speed = (speedList[position] as String).split("x")[0].toFloat()
                val parameters = PlaybackParameters(speed, 1.0f)
                activity.player.setPlaybackParameters(parameters)
            }
            else -> {
                // Only kind 11, from the StreamingActivity constructor, is built to reach this
                // branch. Any other unmatched kind fails on the cast.
                val activity = first as StreamingActivity
                val speedList = second as List<*>
                val defaultParameters = PlaybackParameters.DEFAULT
                val speed = (speedList[position] as String).split("x")[0].toFloat()
                val parameters = PlaybackParameters(speed, 1.0f)
                activity.player.setPlaybackParameters(parameters)
            }
        }
    }

    /**
     * Kind 26 runs after a remote config fetch task and records the outcome in the fetch metadata.
     * Success writes status -1 and the captured fetch time in milliseconds, a throttling failure
     * writes 2 and any other failure writes 1. A failed task with no exception writes nothing. The
     * task itself is returned, so the next step in the chain sees the original result.
     */
    override fun then(task: Task<Any?>): Any? {
        val fetchHandler = first as ConfigFetchHandler
        val fetchTime = second as Date
        if (task.isSuccessful()) {
            val metadataClient = fetchHandler.frcMetadata
            // Each write holds frcMetadataLock, so it cannot interleave with other code that edits
            // the metadata under the same lock. Status and time go into one edit, so they are
            // applied together.
            synchronized(metadataClient.frcMetadataLock) {
                metadataClient.frcMetadata.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time)
                    .apply()
            }
        } else {
            val e = task.getException()
            if (e != null) {
                // The throttling check is tested first, so only non-throttling exceptions are
                // recorded as status 1.
                if (e is FirebaseRemoteConfigFetchThrottledException) {
                    val metadataClient = fetchHandler.frcMetadata
                    synchronized(metadataClient.frcMetadataLock) {
                        metadataClient.frcMetadata.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadataClient = fetchHandler.frcMetadata
                    synchronized(metadataClient.frcMetadataLock) {
                        metadataClient.frcMetadata.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        return task
    }

    /**
     * Kind 13 stores the filter in first and the fragment in second. A null list leaves the screen
     * unchanged. Any non-null list, even an empty one, shows the recycler, hides the no-network
     * layout and installs a new adapter, so each emission rebuilds the list rather than updating
     * it.
     */
    override fun onChanged(value: Any?) {
        val fragment = second as CourseSubCategoryFragment
        val filter = first as String
        val list = value as List<*>?
        if (list != null) {
            fragment.recycler.visibility = View.VISIBLE
            fragment.noNetworkLayout.visibility = View.GONE
            // The nullable cast lets a null activity from a detached fragment pass into the
            // adapter, while a non-null host of another type throws.
            val activity = fragment.activity as GoogleDriveCourseActivity?
            val courseId = fragment.category
            // "All" means no category filter
            val category = if (filter.equals("All", ignoreCase = true)) "" else filter
            val courseAdapter = GoogleDriveCourseAdapter(activity, fragment, list as List<GoogleDriveCourseModel>, false, courseId, category)
            val view = fragment.recycler
            // A new vertical LinearLayoutManager is set on every emission, before the adapter is
            // attached.
            view.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
            fragment.recycler.adapter = courseAdapter
        }
    }

    constructor(activity: ExoActivity, speedList: List<*>) : this(3, activity, speedList)

    constructor(activity: ExoLiveActivity, chatOptions: List<*>) : this(4, activity, chatOptions)

    constructor(activity: LivePlayer1Activity, chatOptions: List<*>) : this(6, activity, chatOptions)

    constructor(activity: LivePlayer2Activity, chatOptions: List<*>) : this(7, activity, chatOptions)

    /**
     * No when branch tests kind 9; only onError reads this pair.
     */
    constructor(activity: PdfViewerActivity, uri: Uri) : this(9, activity, uri)

    constructor(activity: SimpleExoPlayerActivity, speedList: List<*>) : this(10, activity, speedList)

    constructor(activity: StreamingActivity, speedList: List<*>) : this(11, activity, speedList)

    /**
     * No when branch tests kind 26; only then reads this pair.
     */
    constructor(fetchHandler: ConfigFetchHandler, fetchTime: Date) : this(26, fetchHandler, fetchTime)

    constructor(calendar: Calendar, activity: NewSignUpActivity) : this(8, calendar, activity)

    /**
     * Here the list goes into first, unlike kinds 3, 10 and 11, and that matches how kind 2 reads
     * its values.
     */
    constructor(speedList: List<*>, activity: Exo2Activity) : this(2, speedList, activity)

    constructor(speedList: List<*>, activity: InstantDoubtsAnswerActivity) : this(5, speedList, activity)

    constructor(eventTime: AnalyticsListener.EventTime, error: PlaybackException) : this(18, eventTime, error)

    constructor(eventTime: AnalyticsListener.EventTime, mediaMetadata: com.google.android.exoplayer2.MediaMetadata) : this(21, eventTime, mediaMetadata)

    /**
     * Kind 23 has no case of its own in invoke and is handled by the else branch there.
     */
    constructor(eventTime: AnalyticsListener.EventTime, commands: Player.Commands) : this(23, eventTime, commands)

    constructor(eventTime: AnalyticsListener.EventTime, metadata: Metadata) : this(16, eventTime, metadata)

    constructor(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) : this(20, eventTime, videoSize)

    constructor(eventTime: AnalyticsListener.EventTime, parameters: PlaybackParameters) : this(22, eventTime, parameters)

    /**
     * The query goes into first and the fragment into second, the reverse of the parameter order,
     * which is how onRefresh reads them.
     */
    constructor(fragment: AllCourseFragment, query: String) : this(12, query, fragment)

    /**
     * As with kind 12, the filter goes into first and the fragment into second, which is how
     * onChanged reads them.
     */
    constructor(fragment: CourseSubCategoryFragment, filter: String) : this(13, filter, fragment)
}
