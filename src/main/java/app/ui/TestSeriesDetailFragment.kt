/*
 * Shows one test series: its header with title, prices, features and logo, its list of test
 * titles, and a bottom sheet for paying for it. onCreateView builds the binding and onViewCreated
 * reads the arguments and a stored series id, scopes three view models to the fragment, and builds
 * the adapter from testSeriesModel. The view models then call back into this fragment as TestView,
 * DiscountView and ProfileView, and those callbacks switch between the list, empty and no-network
 * layouts or fill the payment sheet. A retry only sets a flag, and the reload runs on the next
 * onResume; the payment sheet is dismissed on pause, stop and destroy.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import app.contract.DiscountView
import app.contract.ProfileView
import com.tornevo.core.listener.TestSeriesListener
import app.contract.TestView
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.reed.learning.R
import app.adapter.TestSeriesAdapter4
import app.binding.DialogMaxTestAttemptBinding
import app.binding.DialogPaymentsBinding as PaymentsBinding
import app.binding.TestSeriesBinding
import app.listeners.DispatchClickListener
import timber.log.Timber
import app.util.AppUtils
import androidx.viewbinding.ViewBindings
import app.viewmodel.PaymentViewModel
import app.viewmodel.PaymentViewModel3
import app.viewmodel.TestSeriesViewModel
import java.util.ArrayList

/**
 * One object serves as the view for the test, discount and profile callbacks and as the adapter's
 * listener, which is why this is passed to the view models, the adapter and the click listeners
 * alike.
 */
class TestSeriesDetailFragment : BaseFragment(), TestView,
    DiscountView, TestSeriesAdapter4.TestSeriesListener, ProfileView {

    /**
     * Built once in onViewCreated; showTestContents clears and refills its items on every call.
     */
    lateinit var recyclerAdapter                       : TestSeriesAdapter4
    lateinit var testSeriesViewModel                   : TestSeriesViewModel
    /**
     * Cast from the host activity in onViewCreated, so hosting this fragment in an activity that
     * does not implement TestSeriesListener throws ClassCastException there.
     */
    lateinit var hostListener                          : TestSeriesListener
    /**
     * Copy of the title list from the most recent showTestContents call; the adapter gets either
     * all of it or its first 15 entries.
     */
    lateinit var recyclerList                          : List<TestTitleModel>
    @JvmField var testSeriesViewRef                    : TestView? = null
    @JvmField var subjectId                            : String? = null
    /**
     * Null until setupPaymentSheet runs; each call to that method replaces it with a new dialog.
     */
    @JvmField var paymentDialog                        : BottomSheetDialog? = null
    /**
     * Assigned only in setupPaymentSheet, yet showDiscount and showDiscountError read it, so a
     * discount callback that arrives before the sheet is built hits an uninitialized lateinit.
     */
    lateinit var paymentsBinding                       : PaymentsBinding
    /**
     * Taken from the "isPurchased" argument and passed on to the adapter (unless a stack is
     * selected) and to every child fragment showTestPart creates.
     */
    private var purchaseStatus                         : String? = null
    /**
     * Set only by showTestSeries; onViewCreated, setupPaymentSheet and showTestContents all read
     * it, so showTestSeries has to run before any of them.
     */
    lateinit var testSeriesModel                       : TestSeriesModel
    @JvmField var fragmentRef                          : TestSeriesDetailFragment? = null
    /**
     * -1 means no id was stored; onResume uses it to choose between the two fetch calls.
     */
    @JvmField var testSeriesId                         : Int = -1
    var hasPendingUpdate                               : Boolean = false
    /**
     * Set by onRetry and cleared by the next onResume, so a retry produces exactly one reload.
     */
    private var reloadPending                          : Boolean = false
    lateinit var paymentViewModel                      : PaymentViewModel
    private var scrollListener                         : ViewTreeObserver.OnScrollChangedListener? = null

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreateView; every method that touches views goes through it.
     */
    lateinit var binding: TestSeriesBinding
    /**
     * Inflates with no parent, so the root is not attached, then looks up 21 views by id in a
     * chain of nested lets; the binding is built only when every lookup returns a view. The first
     * id that comes back null ends the chain, and the throw right after that id's let names it: if
     * name is found but nested_scroll is not, the throw after the nested_scroll block fires. The
     * root is cast to RelativeLayout, so a layout with a different root type throws
     * ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_new_test_title_layout, null, false).let {
            root ->
            (ViewBindings.findChildViewById<View>(root, R.id.buy_now) as LinearLayout?)?.let { bn ->
                (ViewBindings.findChildViewById<View>(root, R.id.feature_1) as TextView?)?.let { f1 ->
                    (ViewBindings.findChildViewById<View>(root, R.id.feature_2) as TextView?)?.let { f2 ->
                        (ViewBindings.findChildViewById<View>(root, R.id.feature_3) as TextView?)?.let { f3 ->
                            (ViewBindings.findChildViewById<View>(root, R.id.fragment_container) as FrameLayout?)?.let { fragContainer ->
                                (ViewBindings.findChildViewById<View>(root, R.id.mock_test_layout) as LinearLayout?)?.let { mockLayout ->
                                    (ViewBindings.findChildViewById<View>(root, R.id.name) as TextView?)?.let { name ->
                                        (ViewBindings.findChildViewById<View>(root, R.id.nested_scroll) as NestedScrollView?)?.let { scroll ->
                                            (ViewBindings.findChildViewById<View>(root, R.id.no_data_image) as ImageView?)?.let { ndImg ->
                                                (ViewBindings.findChildViewById<View>(root, R.id.no_data_layout) as RelativeLayout?)?.let { ndLayout ->
                                                    (ViewBindings.findChildViewById<View>(root, R.id.no_data_text) as TextView?)?.let { ndText ->
                                                        (ViewBindings.findChildViewById<View>(root, R.id.no_network_layout) as LinearLayout?)?.let { noNet ->
                                                            (ViewBindings.findChildViewById<View>(root, R.id.offer_price) as TextView?)?.let { offerPrice ->
                                                                (ViewBindings.findChildViewById<View>(root, R.id.package_image) as ImageView?)?.let { img ->
                                                                    (ViewBindings.findChildViewById<View>(root, R.id.price) as TextView?)?.let { price ->
                                                                        (ViewBindings.findChildViewById<View>(root, R.id.share) as ImageButton?)?.let { share ->
                                                                            (ViewBindings.findChildViewById<View>(root, R.id.share_layout) as LinearLayout?)?.let { shareLayout ->
                                                                                (ViewBindings.findChildViewById<View>(root, R.id.share_tv) as TextView?)?.let { shareTv ->
                                                                                    (ViewBindings.findChildViewById<View>(root, R.id.swipe_refresh) as SwipeRefreshLayout?)?.let { swipe ->
                                                                                        (ViewBindings.findChildViewById<View>(root, R.id.test_title_list) as RecyclerView?)?.let { recycler ->
                                                                                            binding = TestSeriesBinding(
                                                                                                root as RelativeLayout,
                                                                                                bn,
                                                                                                f1,
                                                                                                f2,
                                                                                                f3,
                                                                                                fragContainer,
                                                                                                mockLayout,
                                                                                                name,
                                                                                                scroll,
                                                                                                ndImg,
                                                                                                ndLayout,
                                                                                                ndText,
                                                                                                noNet,
                                                                                                offerPrice,
                                                                                                img,
                                                                                                price,
                                                                                                share,
                                                                                                shareLayout,
                                                                                                shareTv,
                                                                                                swipe,
                                                                                                recycler,
                                                                                            )
                                                                                            // A non-local return out of the inline lets, so none
                                                                                            // of the throws below run once all views are found.
                                                                                            return binding.rootLayout
                                                                                        }
                                                                                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.test_title_list)}")
                                                                                    }
                                                                                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.swipe_refresh)}")
                                                                                }
                                                                                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.share_tv)}")
                                                                            }
                                                                            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.share_layout)}")
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.share)}")
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.price)}")
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.package_image)}")
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.offer_price)}")
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.no_network_layout)}")
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.no_data_text)}")
                                                }
                                                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.no_data_layout)}")
                                            }
                                            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.no_data_image)}")
                                        }
                                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nested_scroll)}")
                                    }
                                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.name)}")
                                }
                                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mock_test_layout)}")
                            }
                            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.fragment_container)}")
                        }
                        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.feature_3)}")
                    }
                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.feature_2)}")
                }
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.feature_1)}")
            }
            // Reached only when buy_now itself is missing, since its let is the outermost one.
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.buy_now)}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // testSeriesViewRef and fragmentRef both point at this fragment after this block.
        hostListener  = activity as TestSeriesListener
        testSeriesViewRef = this
        fragmentRef = this
        // ViewModelProvider(this) scopes all three view models to this fragment, so they survive
        // configuration changes and are cleared when the fragment is finally destroyed.
        accountModel     = ViewModelProvider(this)[PaymentViewModel3::class.java]
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        // requireArguments throws IllegalStateException when there are no arguments. The empty
        // catch then leaves purchaseStatus and subjectId null, leaves testSeriesId at -1 and does
        // not reset the stored id.
        try {
            purchaseStatus = requireArguments().getString("isPurchased")
            subjectId = requireArguments().getString("subjectId")
            // The stored id is read and then overwritten with -1, so it applies to one opening
            // only; apply writes it back asynchronously.
            testSeriesId = prefs.getInt("TEST_SERIES_ID", -1)
            prefs.edit().putInt("TEST_SERIES_ID", -1).apply()
        } catch (e: Exception) { }
        // The adapter below reads testSeriesModel, so this call has to have delivered the series
        // through showTestSeries by now, or the lateinit read throws.
        testSeriesViewModel.showSelectedTestSeries(this)
        // With a stack selected, the purchase state comes from "STACK_PURCHASE_STATUS" (default
        // "0") instead of the "isPurchased" argument.
        val status = if (AppUtils.hasSelectedStack()) {
            prefs.getString("STACK_PURCHASE_STATUS", "0")
        } else {
            purchaseStatus
        }
        recyclerAdapter = TestSeriesAdapter4(activity, this, testSeriesModel, this, status)
        recyclerAdapter.setPaid(true)
        // Orientation 1 is vertical; false keeps the normal item order.
        binding.testTitleList.layoutManager = LinearLayoutManager(context, 1, false)
        binding.testTitleList.adapter = recyclerAdapter
        // The first fill passes empty PDF and subjective lists, so no child fragment is attached
        // at this point.
        showTestContents(testSeriesViewModel.testTitleList, ArrayList(), ArrayList())
        binding.swipeRefresh.setOnRefreshListener(ListenerDispatcher(this))
        // The integer tells the shared click listener which view was tapped: 0 for the root and 1
        // for the mock-test layout; the payment sheet uses 2 to 5.
        binding.rootLayout.setOnClickListener(TestSeriesClickListener(this, 0))
        binding.mockTestLayout.setOnClickListener(TestSeriesClickListener(this, 1))
        scrollListener = ScrollListener(this)
        // Registered on the nested scroll view's tree observer, so scroll changes inside the page
        // reach scrollListener.
        binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, whether or not a reload is pending.
        accountModel.resetDiscountModel()
        if (reloadPending) {
            // Cleared before fetching, so a fetch that fails and calls onRetry again arms exactly
            // one further reload.
            reloadPending = false
            // Example: with subjectId "12" and testSeriesId -1, fetchTestTitlesForSeries gets 12;
            // with testSeriesId 7 it becomes fetchTestTitles(this, "7", "12"). subjectId.toInt()
            // throws NumberFormatException on a non-numeric id.
            if (testSeriesId == -1) {
                testSeriesViewModel.fetchTestTitlesForSeries(this, testSeriesModel, true, subjectId?.toInt() ?: -1)
            } else {
                testSeriesViewModel.fetchTestTitles(this, testSeriesId.toString(), subjectId ?: "-1")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the payment sheet whenever the fragment leaves the foreground.
        dismissPaymentSheet()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Saves the selection, then opens a screen. TestSectionActivity is opened only when
     * showSectionSelector is "1" and showResult is 1; every other combination opens TestActivity.
     * Example: selector "1" with showResult 2 still goes to TestActivity.
     */
    override fun showTestTitle(testTitleModel: TestTitleModel) {
        testSeriesViewModel.saveSelectedTestTitle(testTitleModel)
        hideProgress()
        val intent: Intent
        if ("1" == testTitleModel.showSectionSelector) {
            if (testSeriesViewModel.showResult == 1) {
                intent = Intent(hostContext, TestSectionActivity::class.java)
                hostContext.startActivity(intent)
                return
            }
        }
        intent = Intent(hostContext, TestActivity::class.java)
        // Compared as a string with default "false", so only a stored "true" adds the extra.
        val link = requireActivity().getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE)
            .getString("isdeeplink", "false")
        if (link == "true") {
            intent.putExtra("isdeeplink", true)
        }
        hostContext.startActivity(intent)
    }

    /**
     * Stores the mode that showTestTitle reads; setTestTitleSelected sets 1, 2 or 3 here.
     */
    override fun showTestAt(value: Int) {
        testSeriesViewModel.showResult =
            value
    }

    /**
     * True when the view model already holds a test paper for this title.
     */
    override fun isTestTitleLocked(testTitleModel: TestTitleModel) =
        testSeriesViewModel.containsTestPaper(testTitleModel)

    /**
     * Hands the title and flag to the view model's attempt check, with this fragment as the view
     * it reports to.
     */
    override fun setTestTitleLocked(testTitleModel: TestTitleModel, flag: Boolean) {
        testSeriesViewModel.validateTestAttempt(
            this,
            testTitleModel,
            flag
        )
    }

    /**
     * Does not fetch anything itself; onResume performs the reload.
     */
    override fun onRetry() {
        reloadPending = true
    }

    /**
     * Declared non-null; setTestTitleSelected calls it only after isTestTitleLocked has returned
     * true.
     */
    override fun getTestPaper(testTitleModel: TestTitleModel): TestPaperModel =
        testSeriesViewModel.findTestPaper(
            testTitleModel
        )

    override fun setTestRefreshing(flag: Boolean) {
        if (flag) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    fun showDiscountLoading() {
        showProgress()
    }

    override fun hideDiscount() {
        hideProgress()
    }
    override fun showDiscountError() {
        // A null discount is how the sheet is told the coupon failed; paymentsBinding must already
        // exist.
        applyCouponResult(paymentsBinding, null)
    }


    /**
     * When flag is true, the view model reattempts the test and this method leaves the progress
     * indicator showing. When flag is false and there is no network, nothing happens. Otherwise it
     * picks a mode: 3 when a paper exists and is completed, 2 when a paper exists but is not
     * completed, and 1 when there is no paper. It then opens the test, and showTestTitle considers
     * the section screen only in mode 1.
     */
    override fun setTestTitleSelected(testTitleModel: TestTitleModel, flag: Boolean) {
        if (flag) {
            showProgress()
            testSeriesViewModel.reattemptTest(testTitleModel, this)
        } else if (AppUtils.isNetworkAvailable(hostContext)) {
            showProgress()
            if (isTestTitleLocked(testTitleModel) && getTestPaper(testTitleModel).isCompleted) {
                showTestAt(3)
            } else if (isTestTitleLocked(testTitleModel)) {
                showTestAt(2)
            } else {
                showTestAt(1)
            }
            hideProgress()
            showTestTitle(testTitleModel)
        }
    }

    override fun showDiscount(discountModel: DiscountModel) {
        hideProgress()
        // The coupon result is written into the payment sheet built by setupPaymentSheet.
        applyCouponResult(paymentsBinding, discountModel)
    }

    /**
     * Builds a plain dialog with no title bar and a transparent window background; tapping its
     * emailWatermark view passes the title, this fragment and the dialog to DispatchClickListener.
     */
    override fun onTestTitleSelected(testTitleModel: TestTitleModel) {
        val dialog: Dialog = Dialog(hostContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A Dialog has a window once it is constructed, so the non-null assertion holds here.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogViewBinding: DialogMaxTestAttemptBinding =
            DialogMaxTestAttemptBinding.inflate(this.layoutInflater)
        dialog.setContentView(dialogViewBinding.getRoot())
        dialogViewBinding.emailWatermark.setOnClickListener(
            DispatchClickListener(
                testTitleModel,
                this,
                dialog
            )
        )
        dialog.show()
    }

    /**
     * Ends the refresh spinner and shows only the no-network layout, hiding the list, the empty
     * view and the buy button.
     */
    override fun hideTestLoading() {
        binding.swipeRefresh.isRefreshing = false
        binding.testTitleList.visibility = View.GONE
        binding.noNetworkLayout.visibility = View.VISIBLE
        binding.noDataLayout.visibility = View.GONE
        binding.buyNow.visibility = View.GONE
    }

    /**
     * Opens the payment sheet once the profile has loaded, after showing the swipe layout and
     * hiding the fragment container.
     */
    override fun showProfile() {
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
        setupPaymentSheet()
    }

    override fun showProfileError() { }

    /**
     * Builds a new dialog and binding on each call, so coupon text and listeners from an earlier
     * sheet do not carry over. Only a logged-in user gets cleared coupon fields and the apply
     * button.
     */
    fun setupPaymentSheet() {
        paymentDialog = BottomSheetDialog(hostContext, 0)
        paymentsBinding = PaymentsBinding.inflate(layoutInflater)
        paymentDialog?.setContentView(paymentsBinding.rootLayout)
        paymentDialog?.setCanceledOnTouchOutside(true)
        if (accountModel.isLoggedIn()) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponInput.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }
        (paymentsBinding.priceLayout as View).visibility = View.VISIBLE
        // Hides couponLayout when installmentAmount is null, empty, "-1" or "0"; for example "499"
        // keeps it visible.
        paymentsBinding.couponLayout.visibility = if (AppUtils.isNullOrEmpty(
                testSeriesModel.installmentAmount
            ) || testSeriesModel.installmentAmount == "-1" || testSeriesModel.installmentAmount == "0"
        ) View.GONE
        else View.VISIBLE
        // offerPrice has to parse as a double here, or NumberFormatException is thrown before the
        // sheet is shown.
        AppUtils.bindPaymentDetails(
            paymentsBinding, PaymentDetailsModel(
                testSeriesModel.priceKicker, testSeriesModel.logo
            ), testSeriesModel.title, testSeriesModel.offerPrice.toDouble()
        )
        // Codes 2 to 5 route the apply-coupon, payment, price and coupon-layout taps to the shared
        // click listener.
        paymentsBinding.applyCoupon.setOnClickListener(TestSeriesClickListener(this, 2))
        (paymentsBinding.razorpayLayout as View).setOnClickListener(TestSeriesClickListener(this, 3))
        (paymentsBinding.priceLayout as View).setOnClickListener(TestSeriesClickListener(this, 4))
        paymentsBinding.couponLayout.setOnClickListener(TestSeriesClickListener(this, 5))
        // A dialog built just above is never showing yet, so this opens it on each call.
        if (paymentDialog?.isShowing == false) {
            paymentDialog?.show()
        }
    }

    /**
     * Does nothing to the dialog when none was built or it is already closed, but always hides
     * progress. This is why onPause, onStop and onDestroy can all call it in turn.
     */
    fun dismissPaymentSheet() {
        paymentDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        hideProgress()
    }

    override fun onDestroyView() {
        scrollListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissPaymentSheet()
    }

    override fun onStop() {
        super.onStop()
        dismissPaymentSheet()
    }

    /**
     * Copies the elements into a new ArrayList in the same order; later changes to the input list
     * do not reach the copy, though the elements themselves are shared.
     */
    fun toMutableTitleList(testPapers: List<TestTitleModel>):
            List<TestTitleModel> =
        ArrayList<TestTitleModel>().apply {
            testPapers.forEach {
                add(it)
            }
        }

    /** Shows part of the series' tests in container, by a fragment that reads them from the stored reply. */
    private fun showTestPart(container: Int, part: androidx.fragment.app.Fragment) {
        // Child fragments receive the same purchase status and subject id this fragment was given.
        part.arguments = Bundle().apply {
            putString("isPurchased", purchaseStatus)
            putString("subjectId", subjectId)
        }
        // replace removes whatever fragment already sits in that container, so repeated calls do
        // not stack them. commitAllowingStateLoss does not throw after the state is saved, but the
        // change can be lost if that state is restored later.
        childFragmentManager.beginTransaction().replace(container, part).commitAllowingStateLoss()
    }

    override fun showTestContents(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        // The series' subjective tests are listed under its titles by TestSubjectiveFragment (a row
        // opens TestSubjectiveActivity), its PDF tests above them by NewTestPdfFragment.
        if (!AppUtils.isListEmpty(testSubjectiveModelList) && isAdded) {
            // The isAdded checks keep childFragmentManager from being used while the fragment is
            // detached.
            showTestPart(R.id.subjective_tests, TestSubjectiveFragment())
        }
        if (!AppUtils.isListEmpty(testPdfModelList) && isAdded) {
            showTestPart(R.id.pdf_tests, NewTestPdfFragment())
        }
        // An empty title list on a series whose isPaid() is not "0" shows the no-data view and
        // returns, leaving the adapter items and the refresh spinner as they were. With isPaid()
        // "0", an empty list goes on to show an empty list and possibly the buy button.
        if (AppUtils.isListEmpty(testTitleModelList) && "0" != testSeriesModel.isPaid()) {
            binding.testTitleList.visibility = View.GONE
            binding.noDataLayout.visibility = View.VISIBLE
            return
        }
        binding.testTitleList.visibility = View.VISIBLE
        binding.noNetworkLayout.visibility = View.GONE
        binding.noDataLayout.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        // The buy button shows only when no stack is selected, isPaid() is "0" and offerPrice is
        // above 0. Example: offerPrice "0" hides it. toInt needs a whole-number string such as
        // "499", not "499.00".
        if (AppUtils.hasSelectedStack()) {
            binding.buyNow.visibility = View.GONE
        } else {
            if ("0" == testSeriesModel.isPaid()) {
                binding.buyNow.visibility = View.VISIBLE
            } else {
                binding.buyNow.visibility = View.GONE
            }
            if (testSeriesModel.offerPrice.toInt() <= 0) {
                binding.buyNow.visibility = View.GONE
            }
        }
        recyclerList = toMutableTitleList(testTitleModelList)
        // Items are cleared first so titles from an earlier call do not remain.
        recyclerAdapter.items.clear()
        val size = recyclerList.size
        // only the first 15 titles are handed to the adapter here
        if (size > 15) {
            recyclerAdapter.addTestTitles(recyclerList.subList(0, 15))
        } else {
            recyclerAdapter.items = recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    override fun openTestSubjective(testSubjectiveModel: TestSubjectiveModel?) {
    }

    override fun showQuizTestSeriesItem(quizTestSeriesDataModel: QuizTestSeriesDataModel?) {
    }

    /**
     * Stores the series that later methods read and fills the header from it.
     */
    override fun showTestSeries(testSeriesModel: TestSeriesModel) {
        Timber.d("Test Series : %s", testSeriesModel.toString())
        this.testSeriesModel = testSeriesModel
        binding.name.text = testSeriesModel.title
        binding.offerPrice.text = String.format("%s %s", requireActivity().resources.getString(R.string.rs), testSeriesModel.offerPrice)
        // Prices are compared as doubles, so the struck-through original appears only when it is
        // higher. For example, price "999" with offerPrice "499" shows the 999 line crossed out.
        if (testSeriesModel.price.toDouble() > testSeriesModel.offerPrice.toDouble()) {
            binding.price.visibility = View.VISIBLE
            val strikeThroughSpan = StrikethroughSpan()
            // BufferType.SPANNABLE makes the stored text a Spannable, which the cast on the next
            // line depends on; the span covers the whole string.
            binding.price.setText(String.format("%s %s", requireActivity().resources.getString(R.string.rs), testSeriesModel.price), TextView.BufferType.SPANNABLE)
            (binding.price.text as Spannable).setSpan(strikeThroughSpan, 0, binding.price.text.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            binding.price.visibility = View.GONE
        }
        binding.feature1.text = testSeriesModel.feature1
        binding.feature2.text = testSeriesModel.feature2
        binding.feature3.text = testSeriesModel.feature3
        // Glide.with(this) ties the load to the fragment's lifecycle; skipping the memory cache
        // means each bind loads the logo from the disk cache or the network.
        com.bumptech.glide.Glide.with(this).load(testSeriesModel.logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.packageImage)
    }
}
