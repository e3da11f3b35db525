/*
 * Lists the test titles of one quiz test series and opens the activity that runs a chosen test.
 * After the view exists, the fragment reads subjectId from its arguments, gets TestSeriesViewModel
 * and asks it for the selected series. showQuizTestSeriesItem stores that series, fills the header
 * views and requests its titles, which come back through showTestContents to fill the RecyclerView
 * adapter. Choosing a title goes through setTestTitleSelected, showTestAt and showTestTitle, which
 * saves the choice in the view model before starting TestActivity or TestSectionActivity. onRetry
 * only sets a flag, so titles are fetched again at the next onResume.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.adapter.TestSeriesAdapter4
import app.binding.DialogMaxTestAttemptBinding
import app.binding.DialogPaymentsBinding
import app.contract.DiscountView
import com.tornevo.core.listener.TestSeriesListener
import app.contract.TestView
import app.util.AppUtils
import app.util.ImageUtils
import app.viewmodel.TestSeriesViewModel
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.reed.learning.R

import java.util.ArrayList

/**
 * Acts as the TestView and DiscountView for the view model and as the adapter's listener, so row
 * taps, view-model results and coupon results all call back into this one instance.
 */
class QuizTestTitleFragment : BaseFragment(), TestView, DiscountView, TestSeriesAdapter4.TestSeriesListener {

    /**
     * The host activity, cast in onViewCreated; an activity that does not implement
     * TestSeriesListener makes that cast throw ClassCastException.
     */
    lateinit var listener: TestSeriesListener
    /**
     * Assigned only in showQuizTestSeriesItem; onViewCreated, showTestContents and onResume read
     * it, so reaching any of them before that callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testSeriesModel: QuizTestSeriesDataModel
    lateinit var testSeriesViewModel: TestSeriesViewModel
    /**
     * Built by hand in onCreateView, so it exists from onViewCreated on; its fields are cast to
     * the widget types the layout really holds, such as RecyclerView and SwipeRefreshLayout.
     */
    lateinit var mainBinding: DialogPaymentsBinding
    /**
     * showDiscount writes the coupon status into this binding, so it must be assigned before a
     * discount result arrives.
     */
    lateinit var paymentBinding: DialogPaymentsBinding
    lateinit var recyclerAdapter: app.adapter.TestSeriesAdapter4
    /**
     * The titles that passed the free/paid filter in showTestContents, kept after the adapter
     * receives them.
     */
    lateinit var recyclerList: List<TestTitleModel?>
    /**
     * Replaced each time onTestTitleSelected builds a new dialog.
     */
    private lateinit var dialogBinding: DialogMaxTestAttemptBinding
    /**
     * Closed by dismissDialog on pause, stop and destroy; onTestTitleSelected shows its own local
     * Dialog, not this one.
     */
    @JvmField var dialog: BottomSheetDialog? = null
    /**
     * Set by onRetry and cleared by onResume just before it fetches, so several retries before one
     * resume lead to a single fetch.
     */
    private var pendingRefresh = false
    /**
     * Kept so onDestroyView can unregister the same instance and then drop it.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Read from the arguments in onViewCreated; both fetch calls send "-1" in its place when it is
     * null.
     */
    @JvmField var subjectId: String? = null

    /**
     * Evaluated on every access; requireActivity throws IllegalStateException once the fragment is
     * detached.
     */
    private val fragmentContext get() = requireActivity()

    /**
     * Saves the title in the view model first, then picks the activity: showSectionSelector "1"
     * together with showResult 1 starts TestSectionActivity and returns; every other case starts
     * TestActivity. Both intents carry isQuizTestSeries = true.
     */
    override fun showTestTitle(testTitleModel: TestTitleModel?) {
        testSeriesViewModel.saveSelectedTestTitle(testTitleModel)
        showNoInternet()
        val intent: Intent = if (testTitleModel!!.showSectionSelector == "1") {
            if (testSeriesViewModel.showResult == 1) {
                Intent(fragmentContext, TestSectionActivity::class.java).apply {
                    putExtra("isQuizTestSeries", true)
                    // This branch starts its activity inside apply, so it must return here or the
                    // startActivity at the end would launch a second one.
                    fragmentContext.startActivity(this)
                }
                return
            }
            Intent(fragmentContext, TestActivity::class.java).apply {
                putExtra("isQuizTestSeries", true)
            }
        } else {
            Intent(fragmentContext, TestActivity::class.java).apply {
                putExtra("isQuizTestSeries", true)
            }
        }
        fragmentContext.startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subjectId = requireArguments().getString("subjectId")
        listener = activity as TestSeriesListener
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with the activity or sibling fragments.
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        // The adapter below wraps testSeriesModel, so this request has to deliver the series
        // through showQuizTestSeriesItem before it returns, or the lateinit read throws.
        testSeriesViewModel.showSelectedQuizTestSeries(this)
        recyclerAdapter = app.adapter.TestSeriesAdapter4(
            activity,
            this,
            TestSeriesModel(testSeriesModel),
            this,
            null
        ).apply {
            // Set before the adapter is attached to the RecyclerView, because RecyclerView.Adapter
            // refuses to change stable-id mode once it has observers.
            setHasStableIds(true)
        }
        (mainBinding.couponText as RecyclerView).layoutManager = LinearLayoutManager(context, 1, false)
        (mainBinding.couponText as RecyclerView).adapter = recyclerAdapter
        // Fills the list at once from titles the view model already holds; the PDF and subjective
        // lists are empty, so this call adds no subjective fragment.
        showTestContents(testSeriesViewModel.getTestTitleList(), ArrayList(), ArrayList())
        (mainBinding.totalLayout as SwipeRefreshLayout).setOnRefreshListener(ListenerDispatcher(this))
        mainBinding.root.setOnClickListener(TestSeriesPaymentClickListener(this, 0))
        mainBinding.couponMessageLayout.setOnClickListener(TestSeriesPaymentClickListener(this, 1))
        scrollListener = ScrollListener(this)
        (mainBinding.kickerLayout as NestedScrollView).viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    /**
     * A logged-in user gets a reattempt through the view model and nothing else. Otherwise, only
     * with a network, a result mode is stored and the title opened: 3 when a paper exists and is
     * completed, 2 when one exists but is not, 1 when none exists. Offline, nothing happens.
     */
    override fun setTestTitleSelected(testTitleModel: TestTitleModel?, loggedIn: Boolean) {
        if (loggedIn) {
            showProgress()
            testSeriesViewModel.reattemptTest(testTitleModel, this)
            return
        }
        if (AppUtils.isNetworkAvailable(fragmentContext)) {
            showProgress()
            // getTestPaper runs only after isTestTitleLocked is true, so findTestPaper is asked
            // only about titles containsTestPaper already reported.
            if (isTestTitleLocked(testTitleModel) && getTestPaper(testTitleModel).isCompleted) {
                showTestAt(3)
            } else if (isTestTitleLocked(testTitleModel)) {
                showTestAt(2)
            } else {
                showTestAt(1)
            }
            showNoInternet()
            showTestTitle(testTitleModel)
        }
    }

    /**
     * A title counts as locked exactly when the view model holds a test paper for it.
     */
    override fun isTestTitleLocked(model: TestTitleModel?): Boolean {
        return testSeriesViewModel.containsTestPaper(model)
    }

    /**
     * Hands the attempt check to the view model, which reports back through this fragment.
     */
    override fun setTestTitleLocked(testTitleModel: TestTitleModel?, loggedIn: Boolean) {
        testSeriesViewModel.validateTestAttempt(this, testTitleModel, loggedIn)
    }

    override fun getTestPaper(testTitleModel: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.findTestPaper(testTitleModel)
    }

    /**
     * true shows progress; false makes the same showNoInternet call that dismissLoading makes.
     */
    override fun setTestRefreshing(z: Boolean) {
        if (z) {
            showProgress()
        } else {
            showNoInternet()
        }
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dismissLoading() {
        showNoInternet()
    }

    override fun showTestContents(list: List<TestTitleModel?>, list2: List<TestPdfModel?>, list3: List<TestSubjectiveModel?>) {
        // The series' subjective tests are listed under its titles by QuizSubjectiveFragment; a row
        // opens TestSubjectiveActivity.
        if (!AppUtils.isListEmpty(list3) && isAdded) {
            val subjective = QuizSubjectiveFragment()
            // The child receives the same subjectId this fragment was given.
            subjective.arguments = Bundle().apply { putString("subjectId", subjectId) }
            childFragmentManager.beginTransaction().replace(R.id.subjective_tests, subjective).commitAllowingStateLoss()
        }
        if (!AppUtils.isListEmpty(list)) {
            val arrayList = ArrayList<TestTitleModel?>()
            (mainBinding.couponText as RecyclerView).visibility = View.VISIBLE
            mainBinding.couponMessage.visibility = View.GONE
            mainBinding.price.visibility = View.GONE
            (mainBinding.totalLayout as SwipeRefreshLayout).isRefreshing = false
            // A free series (isPaid "0") shows couponLayout and a paid one hides it; an offer
            // price of 0 or less hides it anyway. Example: isPaid "0" with offerPrice "0" ends
            // hidden.
            if ("0" == testSeriesModel.isPaid) {
                mainBinding.couponLayout.visibility = View.VISIBLE
            } else {
                mainBinding.couponLayout.visibility = View.GONE
            }
            // Integer.parseInt throws NumberFormatException when offerPrice is not a whole-number
            // string, for example "99.50".
            if (Integer.parseInt(testSeriesModel.offerPrice) <= 0) {
                mainBinding.couponLayout.visibility = View.GONE
            }
            // A free series keeps only titles whose freeFlag is "1"; a paid series keeps every
            // entry, nulls included. Example: a free series with flags "1", "0", "1" yields two
            // rows.
            list.forEach { next ->
                if ("0" == testSeriesModel.isPaid) {
                    if ("1" == next?.freeFlag) {
                        arrayList.add(next)
                    }
                } else {
                    arrayList.add(next)
                }
            }

            recyclerList = arrayList
            // Items are cleared first so the slice added below does not pile onto rows from an
            // earlier fetch.
            recyclerAdapter.items.clear()
            // Only the first 10 titles are handed over when the list is longer
            if (recyclerList.size > 10) {
                // subList's end is exclusive, so indices 0 to 9 are passed, and the slice is a
                // view of recyclerList rather than a copy. Example: 25 kept titles give 10 rows
                // here.
                recyclerAdapter.addTestTitles(recyclerList.subList(DEFAULT_INDEX, 10))
            } else {
                // With 10 or fewer kept titles the filtered list itself becomes the adapter's
                // items and all rows are redrawn.
                recyclerAdapter.items = recyclerList
                recyclerAdapter.notifyDataSetChanged()
            }
        } else {
            // An empty incoming list shows the toast, hides the list and shows the price view. A
            // non-empty list that the filter empties takes the branch above instead, so a free
            // series whose flags are all "0" shows an empty list and no toast.
            Toast.makeText(fragmentContext, "No Data", Toast.LENGTH_SHORT).show()
            (mainBinding.couponText as RecyclerView).visibility = View.GONE
            mainBinding.price.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // accountModel comes from BaseFragment and is refreshed on every resume; titles are
        // fetched again only after onRetry.
        accountModel.refresh()
        if (pendingRefresh) {
            pendingRefresh = false
            testSeriesViewModel.fetchTestTitles(
                this,
                testSeriesModel.id,
                subjectId ?: "-1"
            )
        }
    }

    /**
     * Closes the bottom sheet only when it exists and is showing, so pause, stop and destroy can
     * each call this in turn; showNoInternet runs every time.
     */
    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        showNoInternet()
    }

    /**
     * A null model marks the coupon invalid with a red cross and red text; any other model gets a
     * green check and success-coloured text. Both branches hide couponMessage and show
     * couponMessageLayout.
     */
    override fun showDiscount(discountModel: DiscountModel?) {
        showNoInternet()
        if (discountModel == null) {
            paymentBinding.couponMessage.visibility = View.GONE
            paymentBinding.couponMessageLayout.visibility = View.VISIBLE
            paymentBinding.couponStatusIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_clear_red,
                    requireActivity().theme
                )
            )
            paymentBinding.couponStatusText.setTextColor(
                ContextCompat.getColor(
                    fragmentContext,
                    R.color.red_900
                )
            )
            paymentBinding.couponStatusText.text = requireActivity().resources.getString(R.string.invalid_coupon)
        } else {
            paymentBinding.couponMessage.visibility = View.GONE
            paymentBinding.couponMessageLayout.visibility = View.VISIBLE
            paymentBinding.couponStatusIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_check_green,
                    requireActivity().theme
                )
            )
            paymentBinding.couponStatusText.setTextColor(
                ContextCompat.getColor(
                    fragmentContext,
                    R.color.success
                )
            )
            // The text is the applied-coupon string, " - ", then couponMessage, for example
            // "<applied text> - 10% off"; String.format writes "null" when couponMessage is null.
            paymentBinding.couponStatusText.text = String.format("%s - %s", requireActivity().resources.getString(R.string.coupon_applied_successfully), discountModel?.couponMessage)
        }
    }

    /**
     * Pause, stop and destroy all call dismissDialog; the first closes a showing sheet and the
     * later calls find it already closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    override fun onStop() {
        super.onStop()
        dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    /**
     * Inflates the layout with no parent and looks up each required view by id, nesting one null
     * check per view; the first missing id is reported by the exception at the end, and the root
     * must be a RelativeLayout or the cast throws ClassCastException.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate: View = layoutInflater.inflate(R.layout.fragment_quiz_test_title_layout, null as ViewGroup?, false)
        val i: Int
        val linearLayout = inflate.findViewById<LinearLayout>(R.id.buy_now)
        if (linearLayout != null) {
            val textView = inflate.findViewById<TextView>(R.id.feature_1)
            if (textView != null) {
                val textView2 = inflate.findViewById<TextView>(R.id.feature_2)
                if (textView2 != null) {
                    val textView3 = inflate.findViewById<TextView>(R.id.feature_3)
                    if (textView3 != null) {
                        val linearLayout2 = inflate.findViewById<LinearLayout>(R.id.mock_test_layout)
                        if (linearLayout2 != null) {
                            val textView4 = inflate.findViewById<TextView>(R.id.name)
                            if (textView4 != null) {
                                val nestedScrollView = inflate.findViewById<NestedScrollView>(R.id.nested_scroll)
                                if (nestedScrollView != null) {
                                    val imageView = inflate.findViewById<ImageView>(R.id.no_data_image)
                                    if (imageView != null) {
                                        val relativeLayout = inflate.findViewById<RelativeLayout>(R.id.no_data_layout)
                                        if (relativeLayout != null) {
                                            val textView5 = inflate.findViewById<TextView>(R.id.no_data_text)
                                            if (textView5 != null) {
                                                val linearLayout3 = inflate.findViewById<LinearLayout>(R.id.no_network_layout)
                                                if (linearLayout3 != null) {
                                                    val textView6 = inflate.findViewById<TextView>(R.id.offer_price)
                                                    if (textView6 != null) {
                                                        val imageView2 = inflate.findViewById<ImageView>(R.id.package_image)
                                                        if (imageView2 != null) {
                                                            val textView7 = inflate.findViewById<TextView>(R.id.price)
                                                            if (textView7 != null) {
                                                                val imageButton = inflate.findViewById<ImageButton>(R.id.share)
                                                                if (imageButton != null) {
                                                                    val linearLayout4 = inflate.findViewById<LinearLayout>(R.id.share_layout)
                                                                    if (linearLayout4 != null) {
                                                                        val textView8 = inflate.findViewById<TextView>(R.id.share_tv)
                                                                        if (textView8 != null) {
                                                                            val swipeRefreshLayout = inflate.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                                                                            if (swipeRefreshLayout != null) {
                                                                                val recyclerView = inflate.findViewById<RecyclerView>(R.id.test_title_list)
                                                                                if (recyclerView != null) {
                                                                                    val relativeLayout2 = inflate as RelativeLayout
                                                                                    // The views must be passed in the binding
                                                                                    // constructor's parameter order; several share a
                                                                                    // type, so a swap would still compile.
                                                                                    mainBinding = DialogPaymentsBinding(relativeLayout2, linearLayout, textView, textView2, textView3, linearLayout2, textView4, nestedScrollView, imageView, relativeLayout, textView5, linearLayout3, textView6, imageView2, textView7, imageButton, linearLayout4, textView8, swipeRefreshLayout, recyclerView)
                                                                                    return relativeLayout2
                                                                                }
                                                                                i = R.id.test_title_list
                                                                            } else {
                                                                                i = R.id.swipe_refresh
                                                                            }
                                                                        } else {
                                                                            i = R.id.share_tv
                                                                        }
                                                                    } else {
                                                                        i = R.id.share_layout
                                                                    }
                                                                } else {
                                                                    i = R.id.share
                                                                }
                                                            } else {
                                                                i = R.id.price
                                                            }
                                                        } else {
                                                            i = R.id.package_image
                                                        }
                                                    } else {
                                                        i = R.id.offer_price
                                                    }
                                                } else {
                                                    i = R.id.no_network_layout
                                                }
                                            } else {
                                                i = R.id.no_data_text
                                            }
                                        } else {
                                            i = R.id.no_data_layout
                                        }
                                    } else {
                                        i = R.id.no_data_image
                                    }
                                } else {
                                    i = R.id.nested_scroll
                                }
                            } else {
                                i = R.id.name
                            }
                        } else {
                            i = R.id.mock_test_layout
                        }
                    } else {
                        i = R.id.feature_3
                    }
                } else {
                    i = R.id.feature_2
                }
            } else {
                i = R.id.feature_1
            }
        } else {
            i = R.id.buy_now
        }
        // Reached only when a lookup failed; i holds that view's id, and getResourceName turns it
        // into the resource name shown in the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    /**
     * The chosen item is saved in the view model before the start, and the Intent carries no
     * extras.
     */
    override fun openTestSubjective(testSubjectiveModel: TestSubjectiveModel?) {
        testSeriesViewModel.saveTestSubjective(testSubjectiveModel)
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun onDestroyView() {
        // Removes the listener from the window's decor view observer before the view is torn down;
        // requireActivity throws if the fragment is already detached.
        scrollListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    /**
     * Builds and shows a new dialog on each call; tapping emailWatermark runs a
     * SwitchClickListener that holds this title and fragment.
     */
    override fun onTestTitleSelected(testTitleModel: TestTitleModel) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(1)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialogBinding = DialogMaxTestAttemptBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.emailWatermark.setOnClickListener(SwitchClickListener(testTitleModel, this))
        dialog.show()
    }

    /**
     * Only forwards the mode; showTestTitle later reads showResult back, where 1 sends titles with
     * a section selector to TestSectionActivity.
     */
    override fun showTestAt(i: Int) {
        testSeriesViewModel.setShowResult(i)
    }

    override fun onRetry() {
        pendingRefresh = true
    }

    /**
     * A null model throws NullPointerException before anything is stored. testSeriesModel is set
     * before the fetch so showTestContents can read isPaid and offerPrice when the titles arrive.
     */
    override fun showQuizTestSeriesItem(quizTestSeriesDataModel: QuizTestSeriesDataModel?) {
        testSeriesModel = quizTestSeriesDataModel!!
        testSeriesViewModel.fetchTestTitles(
            this,
            quizTestSeriesDataModel.id,
            subjectId ?: "-1"
        )
        timber.log.Timber.d("Quiz Test Series : %s", quizTestSeriesDataModel.toString())
        mainBinding.kicker.text = quizTestSeriesDataModel.title
        // prefixRupee formats offerPrice for display, while title and the three feature strings go
        // into the other header text views unchanged.
        mainBinding.title.text = AppUtils.prefixRupee(quizTestSeriesDataModel.offerPrice)
        mainBinding.applyCoupon.text = quizTestSeriesDataModel.feature1
        mainBinding.couponMessage.text = quizTestSeriesDataModel.feature2
        mainBinding.discount.text = quizTestSeriesDataModel.feature3
        ImageUtils.loadImageUrl(
            fragmentContext,
            mainBinding.image as ImageView,
            quizTestSeriesDataModel.logo
        )
    }

    /**
     * Stops the refresh spinner and swaps the list for the price view, as the empty-list branch of
     * showTestContents does but without the toast, and also hides couponLayout.
     */
    override fun hideTestLoading() {
        (mainBinding.totalLayout as SwipeRefreshLayout).isRefreshing = false
        (mainBinding.couponText as RecyclerView).visibility = View.GONE
        mainBinding.price.visibility = View.VISIBLE
        mainBinding.couponLayout.visibility = View.GONE
    }

    override fun hideDiscount() {
        hideProgress()
    }

    /**
     * A discount error is shown exactly like a null discount, as an invalid coupon.
     */
    override fun showDiscountError() {
        showDiscount(null)
    }

    /**
     * Has no body, so a TestSeriesModel delivered here leaves the screen unchanged.
     */
    override fun showTestSeries(testSeriesModel: TestSeriesModel?) {}

    /**
     * DEFAULT_INDEX is the start of the 10-title slice in showTestContents.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
