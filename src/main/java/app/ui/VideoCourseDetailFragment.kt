/*
 * Shows one course's detail screen and drives its purchase flow. The screen has a muted-or-unmuted
 * demo video player, pricing, FAQ and faculty lists, and a chain of bottom sheets. onCreateView
 * builds the binding by hand, and onViewCreated wires adapters and listeners before asking the
 * course view model for the selected course. When the course arrives in showCourseDetail, it fills
 * the screen, starts the player and fires the FAQ and faculty requests, whose results land in
 * showFaqs and showFaculties. Purchase goes from startPurchase through optional upsell or
 * study-material sheets to showPaymentSheet, and payment is finally started by startPayment or
 * startPaymentFromActivity.
 */
package app.ui

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.CoursePricingAdapter
import app.adapter.FaqAdapter
import app.adapter.FacultyAdapter
import app.adapter.UpSellAdapter
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import app.binding.CourseEBookBinding
import app.binding.MultiLayoutBinding
import app.binding.DialogPaymentsBinding as PaymentsBinding
import app.binding.NewCourseDetailFragmentLayoutBinding
import com.google.android.exoplayer2.util.Clock
import app.contract.CourseDetailView
import app.contract.DiscountView
import app.contract.FacultyView
import app.contract.FaqView
import app.contract.ViewStateCallback
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import app.listeners.BottomSheetHelper
import app.listeners.PreferenceUtils
import app.listeners.RecyclerViewHelper
import timber.log.Timber
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import app.util.AppUtils
import app.util.ImageUtils
import app.viewmodel.CourseViewModel
import app.viewmodel.FacultyCallback
import app.viewmodel.FaqCallback
import app.viewmodel.SettingsViewModel3
import app.viewmodel.SimpleViewModel
import app.ui.CoursePurchaseClickListener as CourseBuyClickHandler
import app.ui.VideoControlClickListener as CourseDetailClickHandler
import app.ui.BookSelectionClickListener as StudyMaterialClickHandler
import com.tornevo.core.activity.CourseExploreActivity
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.utils.SeeMoreTextView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.reed.learning.R
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource

/**
 * Acts as the view for course detail, discount, FAQ and faculty results, and also listens for plan
 * picks and upsell checkbox changes from the adapters.
 */
class VideoCourseDetailFragment : BaseFragment(),
    CourseDetailView,
    DiscountView,
    FaqView, FacultyView, CoursePricingAdapter.OnPlanClickListener,
    UpSellAdapter.UpSellListener {

    /**
     * Assigned only inside onCreateView, so every other member that touches a view relies on
     * onCreateView having run first.
     */
    lateinit var binding: NewCourseDetailFragmentLayoutBinding
    lateinit var courseViewModel: CourseViewModel
    lateinit var faqViewModel: SimpleViewModel
    lateinit var facultyViewModel: SettingsViewModel3
    lateinit var faqAdapter: FaqAdapter
    lateinit var facultyAdapter: FacultyAdapter
    /**
     * Replaced each time showPaymentSheet runs, so showDiscount always writes into the most
     * recently opened payment sheet.
     */
    lateinit var paymentsBinding: PaymentsBinding
    @JvmField var paymentDialog: BottomSheetDialog? = null
    /**
     * Null until initializePlayer succeeds, and set back to null in onDestroyView after release;
     * every use checks for null first.
     */
    @JvmField var player: SimpleExoPlayer? = null
    /**
     * Passed to price calculation and payment start; it stays 0 unless the course makes study
     * material compulsory, in which case startPurchase sets it to 1.
     */
    @JvmField var bookSelected: Int = DEFAULT_VALUE
    /**
     * Holds the player's volume read right after the player is built, so unmuting can restore it
     * after setMuted has set the volume to 0.
     */
    var savedVolume = 0f
    /**
     * Null until showCourseDetail runs; the purchase and payment methods use it with !! and so
     * need the course loaded first.
     */
    @JvmField var courseModel: CourseModel? = null
    /**
     * Set to this in onViewCreated and used as the ViewModel owner, Glide lifecycle and network
     * listener.
     */
    lateinit var videoCourseDetailFragment: VideoCourseDetailFragment
    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    lateinit var upSellBinding: MultiLayoutBinding
    /**
     * Replaced with a fresh empty map on every upsell sheet, so selections from an earlier sheet
     * never add to the new total.
     */
    lateinit var upSellSelectedItems: MutableMap<String, String>

    /**
     * Entry point once the course is loaded. It stores the model, starts the demo video, shows the
     * thumbnail, requests FAQs and faculty, and fills counts, dates, prices and buttons.
     */
    override fun showCourseDetail(courseModel: CourseModel) {
        this.courseModel = courseModel
        // Runs before the thumbnail and text setup, and an empty demo URL only hides the video
        // card without stopping the rest of this method.
        initializePlayer(courseModel.courseDemoVideo)
        if (AppUtils.isNullOrEmpty(this.courseModel!!.courseThumbnail)) {
            binding.bridge.visibility = View.GONE
        } else {
            ImageUtils.loadImageUrl(baseContext, binding.bridge, this.courseModel!!.courseThumbnail)
        }
        // The FAQ request is sent only when the view model reports being online; otherwise the FAQ
        // section keeps its current state and showFaqs is not triggered from here.
        val faqModel = faqViewModel
        val courseId = courseModel.id
        val faqListener = videoCourseDetailFragment
        if (faqModel.isOnline()) {
            // Clears shared params before adding course_id so no keys from an earlier request go
            // with this one.
            faqModel.params.clear()
            faqModel.params.put("course_id", courseId)
            faqModel.api.getFaqs(faqModel.params).enqueue(FaqCallback(faqListener, false, faqModel))
        }
        // Same pattern as the FAQ request above, using the faculty view model and its own params
        // map.
        val facultyModel = facultyViewModel
        val facultyCourseId = courseModel.id
        val facultyListener = videoCourseDetailFragment
        if (facultyModel.isOnline()) {
            facultyModel.params.clear()
            facultyModel.params.put("course_id", facultyCourseId)
            facultyModel.api.getInstructors(facultyModel.params)
                .enqueue(FacultyCallback(facultyListener, false, facultyModel))
        }
        binding.holder.text = courseModel.videoCount
        binding.store.text = courseModel.pdfCount
        // Both store and resolver show the pdf count.
        binding.resolver.text = courseModel.pdfCount
        binding.limiter.text = courseModel.testCount
        binding.keeper.text =
            "Starts on " + AppUtils.formatOrdinalDate(courseModel.startDate)
        binding.navigator.text =
            "Ends on " + AppUtils.formatOrdinalDate(courseModel.endDate)

        // Decides whether to show the struck-out MRP and the discount label. Both are hidden when
        // the MRP is missing or empty, the price is empty, the MRP is not above the price, or
        // either is zero or negative. For example, mrp "999" and price "499" show both, while mrp
        // "499" and price "499" hide them.
        if (courseModel.mrp == null || courseModel.mrp.isEmpty() || courseModel.price.isEmpty() || courseModel.mrp.toInt() <= courseModel.price.toInt() || courseModel.mrp.toInt() <= 0 || courseModel.price.toInt() <= 0) {
            binding.binder.visibility = View.GONE
            binding.tracker.visibility = View.GONE
        } else {
            binding.binder.visibility = View.VISIBLE
            binding.tracker.visibility = View.VISIBLE
            // The strikethrough span covers the full MRP string, from index 0 to its length.
            val span = StrikethroughSpan()
            binding.binder.setText(courseModel.mrp, TextView.BufferType.SPANNABLE)
            val spannable: Spannable = SpannableString.valueOf(binding.binder.text)
            spannable.setSpan(span, 0, courseModel.mrp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tracker.text = AppUtils.getDiscountPercent(courseModel.mrp, courseModel.price)
        }
        // Shows session and hides provider and counter only when price is exactly "-10" and isPaid
        // is "0"; any other pair shows provider and counter instead.
        if ("-10" == courseModel.price && "0" == courseModel.isPaid) {
            binding.session.visibility = View.VISIBLE
            binding.provider.visibility = View.GONE
            binding.counter.visibility = View.GONE
        } else {
            binding.session.visibility = View.GONE
            binding.counter.visibility = View.VISIBLE
            binding.provider.visibility = View.VISIBLE
        }
        // An empty description hides the whole description block; otherwise the text is rendered
        // as HTML into flow.
        if (AppUtils.isNullOrEmpty(courseModel.courseDescription)) {
            binding.handle.visibility = View.GONE
        } else {
            binding.handle.visibility = View.VISIBLE
            AppUtils.setHtmlContent(courseModel.courseDescription, binding.flow)
        }
        // Both purchase buttons get a click handler bound to this course; the last argument tells
        // the handler which action to take.
        binding.counter.text = AppUtils.prefixRupee(courseModel.price)
        binding.provider.setOnClickListener(CourseBuyClickHandler(this, courseModel, 0))
        binding.session.setOnClickListener(CourseBuyClickHandler(this, courseModel, 1))
    }

    /**
     * Receives the FAQ list. An empty list hides the FAQ section; otherwise the items are appended
     * to the adapter's list.
     */
    override fun showFaqs(faqModels: List<FAQDataModel>) {
        if (AppUtils.isListEmpty(faqModels)) {
            binding.dispatcher.visibility = View.GONE
        } else {
            binding.dispatcher.visibility = View.VISIBLE
            faqAdapter.items.addAll(faqModels)
        }
    }

    /**
     * Receives the faculty list. An empty list hides the faculty section; otherwise the items are
     * appended and the adapter redrawn.
     */
    override fun showFaculties(facultyModels: List<FacultyDataModel>) {
        if (AppUtils.isListEmpty(facultyModels)) {
            binding.fetcher.visibility = View.GONE
        } else {
            binding.fetcher.visibility = View.VISIBLE
            facultyAdapter.faculties.addAll(facultyModels)
            facultyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Order matters here: the view models and adapters are set up before loadSelectedCourse, so
     * showCourseDetail and the list callbacks find them ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoCourseDetailFragment = this
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        faqViewModel = ViewModelProvider(videoCourseDetailFragment)[SimpleViewModel::class.java]
        facultyViewModel = ViewModelProvider(videoCourseDetailFragment)[SettingsViewModel3::class.java]
        // Reads the category argument inside a try so that a missing or mistyped argument is
        // swallowed instead of crashing the screen.
        try {
            val appCategoryModel = requireArguments().getSerializable("appCategoryModel") as AppCategoryDataModel
        } catch (e: Exception) {
        }
        // The features and listener sections start hidden.
        binding.features.visibility = View.GONE
        binding.listener.visibility = View.GONE
        facultyAdapter = FacultyAdapter()
        // Faculty and FAQ recycler views get layouts from the helper with different first
        // arguments, 0 and 1, before their adapters are attached.
        RecyclerViewHelper.applyLinearLayoutManager(0, false, binding.monitor)
        binding.monitor.adapter = facultyAdapter
        faqAdapter = FaqAdapter()
        RecyclerViewHelper.applyLinearLayoutManager(1, false, binding.scheduler)
        binding.scheduler.adapter = faqAdapter
        // Each control gets a shared click-handler type with a distinct index, so the handler can
        // tell cache, relay, pause and play apart.
        binding.cache.setOnClickListener(CourseDetailClickHandler(this, 0))
        binding.relay.setOnClickListener(CourseDetailClickHandler(this, 1))
        // Scroll changes on the nested scroll view are forwarded to a dispatcher that holds this
        // fragment.
        binding.guard.setOnScrollChangeListener(
            ListenerDispatcher(
                this
            )
        )
        // Looks up the player view's built-in pause and play buttons by their ids and replaces
        // their click handling with this screen's handler.
        val imageButton1 = binding.feed.findViewById<View>(R.id.exo_pause) as ImageButton
        imageButton1.setOnClickListener(CourseDetailClickHandler(this, 2))
        val imageButton2 = binding.feed.findViewById<View>(R.id.exo_play) as ImageButton
        imageButton2.setOnClickListener(CourseDetailClickHandler(this, 3))
        // Starts the data load last; the result comes back through showCourseDetail.
        courseViewModel.loadSelectedCourse(videoCourseDetailFragment)
    }

    /**
     * Does nothing when there is no player, so neither the icon nor the stored preference changes
     * in that case. Otherwise it swaps the relay icon, sets the volume to 0 or back to
     * savedVolume, and saves the choice under VIDEO_MUTE.
     */
    fun setMuted(isMuted: Boolean) {
        if (player != null) {
            if (isMuted) {
                com.bumptech.glide.Glide.with(videoCourseDetailFragment)
                    .load(R.drawable.ic_mute)
                    .into(binding.relay)
                player!!.setVolume(0f)
            } else {
                com.bumptech.glide.Glide.with(videoCourseDetailFragment)
                    .load(R.drawable.ic_un_mute)
                    .into(binding.relay)
                player!!.setVolume(savedVolume)
            }
            // Persisting the flag lets initializePlayer restore the same mute state the next time
            // a player is built.
            PreferenceUtils.putPreference(prefs, "VIDEO_MUTE", isMuted)
        }
    }

    /**
     * Playback is stopped but the player is kept, so onResume can rebuild it for the same course.
     */
    override fun onStop() {
        super.onStop()
        if (player != null) player!!.stop()
    }

    override fun onPause() {
        super.onPause()
        if (player != null) player!!.stop()
    }

    /**
     * Releases the player when the view goes away and clears the field, so later lifecycle calls
     * see no player and skip it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    /**
     * Rebuilds the player from the course URL only when a player already exists and the course is
     * loaded; in any other case the video view is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (player != null && courseModel != null) {
            initializePlayer(courseModel!!.courseDemoVideo)
        } else binding.feed.visibility = View.GONE
    }

    /**
     * Builds a new player for the given URL, releasing any existing one first. It sets up
     * buffering, attaches the player to the view, prepares it paused and looping, and reapplies
     * the saved mute state. An empty URL or any exception hides the video card.
     */
    fun initializePlayer(url: String?) {
        try {
            if (AppUtils.isNullOrEmpty(url)) {
                binding.chain.visibility = View.GONE
            } else {
                binding.chain.visibility = View.VISIBLE
                Timber.d("initializePlayer : " + url)
                // Releasing before replacing avoids leaving the previous player holding decoders
                // and memory when the field is overwritten below.
                if (player != null) {
                    player!!.release()
                }
                // The bandwidth meter, track selector and load control are passed to the player
                // builder, along with a renderers factory, media source factory and analytics
                // collector.
                val bandwidthMeter = DefaultBandwidthMeter.Builder(baseContext).build()
                val trackSelector = DefaultTrackSelector(baseContext)
                // The allocator trims its memory on reset and hands out buffers of 65536 bytes
                // each.
                val allocator = DefaultAllocator(true, 65536)
                // The arguments are minBufferMs 60000, maxBufferMs 120000, bufferForPlaybackMs
                // 2500 and bufferForPlaybackAfterRebufferMs 5000.
                val loadControl = DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(60000, 120000, 2500, 5000).build()
                var mediaSource: MediaSource? = null
                player = SimpleExoPlayer.Builder(
                    baseContext,
                    DefaultRenderersFactory(baseContext),
                    trackSelector,
                    DefaultMediaSourceFactory(baseContext, DefaultExtractorsFactory()),
                    loadControl,
                    bandwidthMeter,
                    DefaultAnalyticsCollector(Clock.DEFAULT)
                ).build()
                // The view is attached before the media is set, so the first frame renders into it
                // once it is ready.
                binding.feed.player = player
                mediaSource = AppUtils.buildMediaSource(baseContext, Uri.parse(url))
                // The false argument keeps the current playback position instead of resetting it.
                player!!.setMediaSources(listOf(mediaSource), false)
                player!!.prepare()
                binding.feed.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                // Playback starts paused and waits for the play button.
                player!!.setPlayWhenReady(false)
                // Repeat mode 2 is ExoPlayer's repeat-all mode, so the single demo clip loops.
                player!!.setRepeatMode(2)
                // savedVolume is read before setMuted may drop the volume to 0, so it holds the
                // unmuted level.
                savedVolume = player!!.volume
                setMuted(prefs.getBoolean("VIDEO_MUTE", false))
            }
        } catch (e: Exception) {
            // Any failure while building or preparing the player hides the video card and is only
            // logged.
            binding.chain.visibility = View.GONE
            Timber.d("onCreate: " + e)
        }
    }

    /**
     * Ends the progress indicator and then applies the coupon result to the payment sheet
     * currently open.
     */
    override fun showDiscount(discountModel: DiscountModel?) {
        hideDiscount()
        applyCouponResult(paymentsBinding, discountModel)
    }

    /**
     * Besides the base empty state, it tells the hosting explore activity that the course was
     * purchased; the cast assumes that activity type.
     */
    override fun showEmptyState() {
        super.showEmptyState()
        (activity as CourseExploreActivity).onCoursePurchased()
    }

    /**
     * Loading from the contract is shown with the base progress indicator.
     */
    override fun showLoading() {
        showProgress()
    }

    /**
     * Starts checksum generation through the account model using the payable amount derived from
     * the course price, the numeric course id, the course purchase type and the current book
     * selection. It needs courseModel loaded and an activity that implements ViewStateCallback.
     */
    fun startPayment() {
        accountModel.generateChecksum(
            activity,
            activity as ViewStateCallback,
            accountModel.getPayableAmount(courseModel!!.price),
            courseModel!!.id.toInt(),
            PurchaseType.Course.key,
            0,
            bookSelected,
            0
        )
    }

    /**
     * A failed coupon only ends the progress indicator and leaves the sheet as it was.
     */
    override fun showDiscountError() {
        hideDiscount()
    }

    /**
     * Closes the plan sheet, stores the chosen plan as JSON under
     * COURSE_SELECTED_PRICE_PLAN_MODEL, then continues the purchase with its id; a null plan
     * throws on the !!.
     */
    override fun onPlanSelected(courseModel: CourseModel, plan: CoursePricingPlansModel?) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(plan)).apply()
        startPurchase(plan!!.id)
    }

    /**
     * Records the plan id and a purchase notification, then picks the next step in this order.
     * Upsells come first if any exist; then compulsory study material, which forces bookSelected
     * to 1 and opens payment; then optional study material, which opens an e-book sheet. A course
     * with none of these goes straight to the payment sheet.
     */
    fun startPurchase(planId: String?) {
        PreferenceUtils.putString(prefs, "COURSE_SELECTED_PRICE_PLAN_ID", planId)
        AppUtils.savePurchaseNotification(
            baseContext, PurchaseNotificationModel(
                courseModel!!.courseName,
                courseModel!!.id,
                courseModel!!.courseThumbnail,
                courseModel!!.test_series_id,
                PurchaseType.Course
            )
        )
        // When upsells exist, the study-material branches are skipped entirely at this step.
        if (!AppUtils.isListEmpty(courseModel!!.upSellModelList)) {
            val upSellList: MutableList<CourseUpSellModel> = courseModel!!.upSellModelList
            // A new binding and dialog are made on each call, so no selections from a previous
            // upsell sheet carry over.
            upSellBinding = MultiLayoutBinding.inflateUpsellDialog(layoutInflater)
            val selectedPlans: MutableMap<String, String> = ArrayMap()
            val upsellAdapter = UpSellAdapter(this, courseModel!!, selectedPlans)
            upSellDialog = BottomSheetDialog(
                baseContext, R.style.SheetDialog
            )
            upSellDialog.setContentView(upSellBinding.getRoot())
            upSellDialog.setCanceledOnTouchOutside(true)
            // Must be initialized here before the adapter can call onItemChecked, since that
            // method writes into this lateinit map.
            upSellSelectedItems = ArrayMap()
            (upSellBinding.secondView as RecyclerView).setLayoutManager(LinearLayoutManager(baseContext))
            (upSellBinding.secondView as RecyclerView).setAdapter(upsellAdapter)
            // The total starts at the course price and is recomputed by onItemChecked as items are
            // toggled.
            upsellAdapter.differ.submitList(
                upSellList
            )
            (upSellBinding.thirdView as TextView).text =
                "Total Price : ₹ " + courseModel!!.price
            (upSellBinding.fifthView as View).setOnClickListener(CourseBuyClickHandler(this, courseModel!!, 2))
            if (!upSellDialog.isShowing()) {
                upSellDialog.show()
            }
        } else if (AppUtils.hasStudyMaterial(courseModel) && courseModel!!.studyMaterialCompulsory != null && "1" == courseModel!!.studyMaterialCompulsory) {
            // Compulsory study material is selected without asking, so the payment sheet prices it
            // in.
            bookSelected = 1
            showPaymentSheet()
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            // The optional e-book sheet shows the material's title, its struck-out original price,
            // its discounted price and image, plus two buttons whose handler receives this dialog
            // and an index.
            val kt: CourseEBookBinding = CourseEBookBinding.inflate(
                getLayoutInflater()
            )
            val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
            // The helper attaches the binding to the dialog before the fields below are filled.
            BottomSheetHelper.configure(kt, bottomSheetDialog, true)
            (kt.inverseMatrix as TextView).setText(courseModel!!.studyMaterial.title)
            (kt.secondary as TextView).setText(courseModel!!.studyMaterial.price)
            (kt.secondary as TextView).paintFlags = ((kt.secondary as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            (kt.detail as TextView).text = courseModel!!.studyMaterial.discountPrice
            // Glide uses the same placeholder drawable both while loading and when the image
            // fails.
            com.bumptech.glide.Glide.with(this).load(courseModel!!.studyMaterial.image)
                .placeholder(
                    getResources().getDrawable(
                        R.drawable.sample_image_placeholder,
                        requireActivity().getTheme()
                    )
                )
                .error(
                    getResources().getDrawable(
                        R.drawable.sample_image_placeholder,
                        requireActivity().getTheme()
                    )
                )
                .into(kt.boundsMatrix as ImageView)
            (kt.trailing as View).setOnClickListener(StudyMaterialClickHandler(bottomSheetDialog, this, 0))
            (kt.primary as View).setOnClickListener(StudyMaterialClickHandler(bottomSheetDialog, this, 1))
            // Both sheet shows here and above are guarded so a dialog already on screen is not
            // shown again.
            if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.show()
            }
        } else {
            // A course with no upsells and no study material goes directly to payment.
            showPaymentSheet()
        }
    }

    override fun showCourseLoading() {
    }

    override fun showCourseRetry() {
    }

    /**
     * Adds or removes the toggled upsell by id with its discount price, then rebuilds the total
     * from the course price plus every selected price. For example, price "500" with checked items
     * at "200" and "150" shows 850. Toggling the same id on twice keeps one entry because the map
     * is keyed by id.
     */
    override fun onItemChecked(
        model: CourseUpSellModel?,
        isChecked: Boolean,
        courseModel: CourseModel
    ) {
        if (isChecked) {
            upSellSelectedItems[model!!.id] = model.discountPrice
        } else {
            upSellSelectedItems.remove(model!!.id)
        }
        // Non-numeric price strings make toInt throw here.
        var totalPrice = courseModel.price.toInt()
        for (price in upSellSelectedItems.values) {
            totalPrice += price.toInt()
        }
        (upSellBinding.thirdView as TextView).text = "Total Price : ₹ $totalPrice"
    }

    /**
     * Builds a fresh payment sheet each call and fills it with the course's kicker, thumbnail,
     * name and the final price for the current bookSelected. It resets coupon UI when discounts
     * are enabled, wires the payment-option clicks and shows the installment row only when an
     * installment amount is set.
     */
    fun showPaymentSheet() {
        paymentDialog = BottomSheetDialog(
            baseContext, 0
        )
        // paymentsBinding is reassigned before it is used, so discount callbacks target this
        // sheet.
        paymentsBinding = PaymentsBinding.inflate(getLayoutInflater())
        paymentDialog!!.setContentView(paymentsBinding.root)
        paymentDialog!!.setCanceledOnTouchOutside(true)
        AppUtils.bindPaymentDetails(
            paymentsBinding,
            PaymentDetailsModel(courseModel!!.priceKicker, courseModel!!.courseThumbnail),
            courseModel!!.courseName, courseViewModel.calculateFinalPrice(courseModel, bookSelected, 0).toDouble()
        )
        // With discounts enabled, coupon message and input are cleared and the apply button shown;
        // otherwise the apply button is hidden.
        if (accountModel.isDiscountEnabled()) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponInput.setText("")
            paymentsBinding.couponMessageLayout.setVisibility(View.GONE)
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.setVisibility(View.GONE)
        }
        // The coupon, payment option, price and installment rows share one click-handler type told
        // apart by indices 4 to 7.
        paymentsBinding.applyCoupon.setOnClickListener(CourseDetailClickHandler(this, 4))
        (paymentsBinding.razorpayLayout as View).setOnClickListener(CourseDetailClickHandler(this, 5))
        (paymentsBinding.priceLayout as View).setOnClickListener(CourseDetailClickHandler(this, 6))
        (paymentsBinding.priceLayout as View).visibility = View.VISIBLE
        // The installment row is hidden when the amount is empty, "-1" or "0", and shown for any
        // other value.
        paymentsBinding.couponLayout.visibility =
            if (AppUtils.isNullOrEmpty(courseModel!!.installmentAmount) || courseModel!!
                    .installmentAmount == "-1" || courseModel!!.installmentAmount == "0"
            ) View.GONE else View.VISIBLE
        paymentsBinding.couponLayout.setOnClickListener(CourseDetailClickHandler(this, 7))
        // The show call is guarded against showing a dialog that is already visible.
        if (!paymentDialog!!.isShowing()) {
            paymentDialog!!.show()
        }
    }

    /**
     * Hands the payment to the hosting explore activity with course id, purchase type, name,
     * payable amount and book selection. Any exception, such as a different activity type or a
     * non-numeric id, shows the payment-init error toast and is logged.
     */
    fun startPaymentFromActivity() {
        try {
            val exploreActivity = activity as CourseExploreActivity
            val courseId = courseModel!!.id.toInt()
            val key = PurchaseType.Course.key
            val courseName = courseModel!!.courseName
            exploreActivity.startCoursePayment(
                courseId,
                key,
                courseName,
                accountModel.getPayableAmount(courseModel!!.price),
                activity,
                bookSelected,
                0
            )
        } catch (e: Exception) {
            Toast.makeText(
                context,
                requireActivity().resources.getString(R.string.error_payment_init),
                Toast.LENGTH_SHORT
            ).show()
            Timber.d("Error: %s", e.message)
        }
    }

    /**
     * Inflates the layout and looks up each required child by id. If any lookup fails, it reports
     * that view's resource name in a NullPointerException instead of returning.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.new_course_detail_fragment_layout, container, false)

        // Tracks the view being looked up so a missing one can be reported by name
        var viewId = R.id.bottom_layout
        // Each lookup updates viewId first and leaves the run block on null, so after the block
        // viewId names the view that was missing.
        run {
            val bottomLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, viewId) ?: return@run
            viewId = R.id.course_detail_banner
            val courseDetailBanner = ViewBindings.findChildViewById<ImageView>(rootView, viewId) ?: return@run
            viewId = R.id.course_detail_buy
            val courseDetailBuy = ViewBindings.findChildViewById<Button>(rootView, viewId) ?: return@run
            viewId = R.id.course_detail_description
            val courseDetailDescription =
                ViewBindings.findChildViewById<SeeMoreTextView>(rootView, viewId) ?: return@run
            viewId = R.id.course_detail_price
            val courseDetailPrice = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.course_detail_video
            val courseDetailVideo = ViewBindings.findChildViewById<CardView>(rootView, viewId) ?: return@run
            viewId = R.id.course_detail_video_play
            val courseDetailVideoPlay = ViewBindings.findChildViewById<ImageView>(rootView, viewId) ?: return@run
            viewId = R.id.description_layout
            val descriptionLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, viewId) ?: return@run
            viewId = R.id.discount_range
            val discountRange = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.dpps_count
            val dppsCount = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.dppss_count
            val dppssCount = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.end_time
            val endTime = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.faculty_layout
            val facultyLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, viewId) ?: return@run
            viewId = R.id.faculty_recycler
            val facultyRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, viewId) ?: return@run
            viewId = R.id.faq_layout
            val faqLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, viewId) ?: return@run
            viewId = R.id.faq_recycler
            val faqRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, viewId) ?: return@run
            viewId = R.id.features_layout
            val featuresLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, viewId) ?: return@run
            viewId = R.id.free
            val free = ViewBindings.findChildViewById<Button>(rootView, viewId) ?: return@run
            viewId = R.id.ll_count
            val llCount = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.mrp
            val mrp = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.scroll
            val scroll = ViewBindings.findChildViewById<NestedScrollView>(rootView, viewId) ?: return@run
            viewId = R.id.simple_exo_player_view
            val simpleExoPlayerView =
                ViewBindings.findChildViewById<PlayerView>(rootView, viewId) ?: return@run
            viewId = R.id.start_end_layout
            val startEndLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, viewId) ?: return@run
            viewId = R.id.start_time
            val startTime = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.tests_count
            val testsCount = ViewBindings.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.volume_control
            val volumeControl = ViewBindings.findChildViewById<ImageView>(rootView, viewId) ?: return@run

            // The root of this layout is expected to be a RelativeLayout, and the binding keeps it
            // as its root.
            val rootlayout = rootView as RelativeLayout

            // The constructor arguments follow the binding's declared order and must match it
            // position for position.
            binding = NewCourseDetailFragmentLayoutBinding(
                rootlayout,
                bottomLayout,
                courseDetailBanner,
                courseDetailBuy,
                courseDetailDescription,
                courseDetailPrice,
                courseDetailVideo,
                courseDetailVideoPlay,
                descriptionLayout,
                discountRange,
                dppsCount,
                dppssCount,
                endTime,
                facultyLayout,
                facultyRecycler,
                faqLayout,
                faqRecycler,
                featuresLayout,
                free,
                llCount,
                mrp,
                scroll,
                simpleExoPlayerView,
                startEndLayout,
                startTime,
                testsCount,
                volumeControl
            )
            // Returning from inside run skips the error path below, which is reached only when a
            // lookup fails.
            return rootlayout
        }
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reuses this contract callback to begin payment through startPayment.
     */
    override fun hideCourseLoading() = startPayment()

    /**
     * Reuses this contract callback to begin payment through the hosting activity.
     */
    override fun hideCourseRetry() = startPaymentFromActivity()

    /**
     * Hiding the discount only ends the progress indicator; the discount results above rely on
     * that.
     */
    override fun hideDiscount() {
        hideProgress()
    }

    /**
     * Reopens the payment sheet, which picks up whatever bookSelected holds at that moment.
     */
    fun loadBooks() = showPaymentSheet()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
