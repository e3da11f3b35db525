/*
 * Lists the subjective tests of the selected quiz test series and sends taps on test titles to the
 * matching test screen. In onViewCreated the view model is asked for the selected series, and
 * showQuizTestSeriesItem stores it in testSeriesModel and requests the titles. The adapter is then
 * built from that series and filled through showTestContents from the view model's subjective
 * list. Choosing a title sets the view model's showResult through showTestAt before showTestTitle
 * reads it to pick TestSectionActivity or TestActivity. Swipe-to-refresh and scroll listeners are
 * attached when the view is created.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.adapter.SubjectiveTestAdapter
import app.binding.DialogMaxTestAttemptBinding
import app.binding.FragmentHistoryBinding
import app.contract.CounterView
import app.contract.DiscountView
import app.contract.TestView
import app.util.AppUtils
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
import com.reed.learning.R

class QuizSubjectiveFragment : BaseFragment(), TestView, DiscountView {

    lateinit var binding: FragmentHistoryBinding

    @JvmField var subjectId: String? = null

    private val activityContext get() = requireActivity()

    lateinit var testSeriesViewModel: TestSeriesViewModel

    lateinit var testSeriesModel: QuizTestSeriesDataModel

    lateinit var testSeriesListener: CounterView

    lateinit var recyclerAdapter: SubjectiveTestAdapter

    lateinit var recyclerList: List<TestSubjectiveModel>

    lateinit var dialogBinding: DialogMaxTestAttemptBinding

    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Builds the binding by hand, finding each required view in turn; the root must be a
     * RelativeLayout or the cast fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_quiz_subjective_layout, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.nested_scroll
        val nestedScroll = view.findViewById<NestedScrollView>(R.id.nested_scroll)
        if (nestedScroll != null) {
            missingId = R.id.no_network_layout
            val noNetworkLayout = view.findViewById<LinearLayout>(R.id.no_network_layout)
            if (noNetworkLayout != null) {
                missingId = R.id.swipe_refresh
                val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                if (swipeRefresh != null) {
                    missingId = R.id.test_subjective_list
                    val testSubjectiveList = view.findViewById<RecyclerView>(R.id.test_subjective_list)
                    if (testSubjectiveList != null) {
                        binding = FragmentHistoryBinding(view as RelativeLayout, nestedScroll, noNetworkLayout, swipeRefresh, testSubjectiveList, DEFAULT_VALUE)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when the fragment has no arguments; a missing "subjectId" key
        // leaves subjectId null.
        subjectId = requireArguments().getString("subjectId")

        // The host activity must implement CounterView or this cast throws ClassCastException.
        testSeriesListener = activity as CounterView

        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        // Must deliver the series through showQuizTestSeriesItem before the next statement runs,
        // because testSeriesModel is lateinit and is read when the adapter is built.
        testSeriesViewModel.showSelectedQuizTestSeries(this)

        recyclerAdapter = SubjectiveTestAdapter(activity, this,
            TestSeriesModel(testSeriesModel), null)
        recyclerAdapter.setHasStableIds(true)
        binding.testSubjectiveList.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        binding.testSubjectiveList.adapter = recyclerAdapter

        // Fills the list right away from the view model's subjective list; this implementation
        // ignores the title and PDF lists.
        showTestContents(ArrayList(), ArrayList(), testSeriesViewModel.testSubjectiveList)

        binding.swipeRefresh.setOnRefreshListener(ListenerDispatcher(this))
        scrollListener = ScrollListener(this)
        binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    /**
     * The series reaches this fragment through showQuizTestSeriesItem instead, so this callback
     * does nothing.
     */
    override fun showTestSeries(testSeries: TestSeriesModel) {}

    override fun showQuizTestSeriesItem(testSeries: QuizTestSeriesDataModel) {
        testSeriesModel = testSeries
        // A missing subjectId is sent as "-1".
        testSeriesViewModel.fetchTestTitles(this, testSeries.id, subjectId ?: "-1")
    }

    override fun showTestTitle(testTitle: TestTitleModel?) {
        testSeriesViewModel.saveSelectedTestTitle(testTitle)

        hideTestLoading()
        // The section selector opens only when the title's flag is "1" and showResult is 1, the
        // new-attempt mode set by setTestTitleSelected; a null title throws at the !! operator.
        if ("1" == testTitle!!.getShowSectionSelector()
            && testSeriesViewModel.showResult == 1) {
            val intent = Intent(activityContext,
                TestSectionActivity::class.java)
            intent.putExtra("isQuizTestSeries", true)
            activityContext.startActivity(intent)
        } else {
            val intent = Intent(activityContext,
                TestActivity::class.java)
            intent.putExtra("isQuizTestSeries", true)
            activityContext.startActivity(intent)
        }
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideDiscount() {
        hideTestLoading()
    }

    override fun hideTestLoading() {
        binding.swipeRefresh.isRefreshing = false
        hideProgress()
    }

    override fun showTestContents(testTitleModelList: List<TestTitleModel>,
                                  testPdfModelList: List<TestPdfModel>,
                                  testSubjectiveModelList: List<TestSubjectiveModel>) {
        binding.testSubjectiveList.visibility = View.VISIBLE
        binding.noNetworkLayout.visibility = View.GONE
        // DEFAULT_VALUE is 0, so 0 != 0 gives false and the refresh spinner is always stopped
        // here.
        binding.swipeRefresh.isRefreshing = DEFAULT_VALUE != 0

        // An unpaid series only lists its free subjective tests
        val freeList = ArrayList<TestSubjectiveModel>()
        // When isPaid is "0", only tests whose freeFlag is "1" are kept, so tests flagged "1",
        // "0", "1" leave two entries; any other isPaid value keeps every test.
        for (test in testSubjectiveModelList) if ("0" == testSeriesModel.isPaid) {
            if ("1" == test.freeFlag) freeList.add(test)
        } else {
            freeList.add(test)
        }
        recyclerList = freeList

        // Cleared first so both branches below start from an empty adapter.
        recyclerAdapter.items.clear()
        // Longer lists start with their first ten items
        if (recyclerList.size > 10) {
            recyclerAdapter.addItems(recyclerList.subList(0, 10))
        } else {
            // The adapter is handed the recyclerList object itself rather than a copy.
            recyclerAdapter.items = recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    override fun setTestRefreshing(show: Boolean) {
        // Hiding also stops the swipe-refresh spinner, not just the progress indicator.
        if (show) showProgress() else hideTestLoading()
    }

    override fun setTestTitleLocked(testTitle: TestTitleModel, lock: Boolean) {
        testSeriesViewModel.validateTestAttempt(this, testTitle, lock)
    }

    /**
     * A title counts as locked when the view model already holds a test paper for it.
     */
    override fun isTestTitleLocked(selected: TestTitleModel?): Boolean {
        return testSeriesViewModel.containsTestPaper(selected)
    }

    override fun setTestTitleSelected(testTitle: TestTitleModel, reattempt: Boolean) {
        // A reattempt goes straight to the view model; otherwise nothing happens, without any
        // message, unless a network is available.
        if (reattempt) {
            showProgress()
            testSeriesViewModel.reattemptTest(testTitle, this)
        } else {
            if (AppUtils.isNetworkAvailable(activityContext)) {
                showProgress()
                // 3: completed attempt, 2: attempt in progress, 1: new attempt
                if (isTestTitleLocked(testTitle) && getTestPaper(testTitle).isCompleted) showTestAt(3)
                else if (isTestTitleLocked(testTitle)) showTestAt(2)
                else showTestAt(1)
                hideTestLoading()
                // Runs after showTestAt so that showTestTitle reads the showResult value just set.
                showTestTitle(testTitle)
            }
        }
    }

    override fun getTestPaper(testTitleModel: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.findTestPaper(testTitleModel)
    }

    override fun showTestAt(position: Int) {
        testSeriesViewModel.showResult = position
    }

    override fun openTestSubjective(subjective: TestSubjectiveModel?) {
        testSeriesViewModel.saveTestSubjective(subjective)
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun showDiscount(discount: DiscountModel?) {}

    override fun showDiscountError() {}

    override fun onTestTitleSelected(selected: TestTitleModel?) {
        // A null selection throws here, before any dialog is built.
        val testTitle = selected!!
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A fresh binding replaces dialogBinding each time a title is selected.
        dialogBinding = DialogMaxTestAttemptBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.emailWatermark.setOnClickListener(SwitchClickListener(testTitle, this))
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        accountModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Progress and the refresh spinner are cleared on pause, stop and destroy so they do not
        // stay visible after the screen leaves the foreground.
        hideTestLoading()
    }

    override fun onStop() {
        super.onStop()
        hideTestLoading()
    }

    override fun onDestroyView() {
        scrollListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideTestLoading()
    }

    companion object {
        /**
         * Passed to the hand-built binding and compared in showTestContents to set the refresh
         * state.
         */
        const val DEFAULT_VALUE = 0
    }
}
