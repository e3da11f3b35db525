/*
 * Shows the PDFs of a chosen quiz test series and sends the user into the matching test screen. In
 * onViewCreated the fragment reads subjectId and gets the view model, then asks it for the
 * selected series. The view model answers through showQuizTestSeriesItem, which stores the series
 * and requests its test titles. Next the fragment builds the adapter and renders the view model's
 * PDF list through showTestContents. When a title is picked, setTestTitleSelected records a result
 * mode with showTestAt, and showTestTitle uses that mode to choose which activity to start.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TestPdfAdapter
import app.binding.DialogMaxTestAttemptBinding
import app.binding.FragmentQuizTestPdfLayoutBinding
import app.contract.DiscountView
import com.tornevo.core.listener.TestSeriesListener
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

/**
 * Implements both the test and discount view contracts; the discount callbacks here only switch
 * between showProgress and showNoInternet, or do nothing.
 */
class QuizTestPdfFragment : BaseFragment(), TestView, DiscountView {

    lateinit var testSeriesViewModel: TestSeriesViewModel
    lateinit var recyclerAdapter: TestPdfAdapter

    private lateinit var dialogBinding: DialogMaxTestAttemptBinding
    lateinit var binding: FragmentQuizTestPdfLayoutBinding
    lateinit var testSeriesModel: QuizTestSeriesDataModel
    /**
     * Filled from the fragment arguments in onViewCreated; when it is null, the title request
     * sends "-1" instead.
     */
    @JvmField var subjectId: String? = null
    private val hostActivity get() = requireActivity()

    /**
     * Holds the whole filtered list, while the adapter may receive only its first ten entries; it
     * is assigned only in showTestContents.
     */
    lateinit var recyclerList: List<TestPdfModel>

    private lateinit var testSeriesListener: TestSeriesListener

    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    companion object {
        const val INITIAL_FLAG = 0
        const val DEFAULT_VALUE = 0
    }


     override fun showTestSeries(testSeriesModel: TestSeriesModel) {
    }
     /**
      * Stores the series so that showTestContents can read isPaid and the adapter can receive it,
      * then fetches the titles for the series id and subject.
      */
     override fun showQuizTestSeriesItem(quizTestSeriesDataModel: QuizTestSeriesDataModel) {
         this.testSeriesModel = quizTestSeriesDataModel
         testSeriesViewModel.fetchTestTitles(this, quizTestSeriesDataModel.id, subjectId?: "-1")
     }

    override fun showTestContents(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        binding.testPdfList.visibility = View.VISIBLE
        binding.noNetworkLayout.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false

        // Unpaid series only show the PDFs flagged as free
        val filteredTestPdfList = testPdfModelList.filter {
            if (testSeriesModel.isPaid == "0") {
                it.freeFlag == "1"
            } else true
        }

        recyclerList = filteredTestPdfList

        // The adapter items are cleared before either branch, so addTestPdfs appends to an empty
        // list; 25 filtered PDFs show indices 0 to 9, while 7 replace the items outright and
        // trigger a full refresh.
        recyclerAdapter.items.clear()
        if (recyclerList.size > 10) {
            recyclerAdapter.addTestPdfs(recyclerList.subList(0, 10))
        } else {
            recyclerAdapter.items = recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Saves the title in the view model before any launch. TestSectionActivity opens only when
     * showSectionSelector is "1" and showResult is 1; every other case opens TestActivity, and all
     * launches carry isQuizTestSeries true.
     */
    override fun showTestTitle(testTitleModel: TestTitleModel) {
        testSeriesViewModel.saveSelectedTestTitle(testTitleModel)

        showNoInternet()

        when {
            "1" == testTitleModel.showSectionSelector -> {
                if (testSeriesViewModel.showResult == 1) {
                    hostActivity.startActivity(
                        Intent(
                            hostActivity, TestSectionActivity::class.java
                        ).putExtra("isQuizTestSeries", true)
                    )
                } else {
                    hostActivity.startActivity(
                        Intent(
                            hostActivity, TestActivity::class.java
                        ).putExtra("isQuizTestSeries", true)
                    )
                }
            }
            else -> {
                hostActivity.startActivity(
                    Intent(
                        hostActivity, TestActivity::class.java
                    ).putExtra("isQuizTestSeries", true)
                )
            }
        }
    }

    override fun showDiscount(discountModel: DiscountModel) {

    }

    override fun showDiscountError() {
        showNoInternet()
    }

    override fun getTestPaper(testTitle: TestTitleModel): TestPaperModel {
        return testSeriesViewModel.findTestPaper(testTitle)
    }

    /**
     * A title counts as locked when the view model already holds a test paper for it; getTestPaper
     * above returns that paper.
     */
    override fun isTestTitleLocked(testTitle: TestTitleModel): Boolean {
        return testSeriesViewModel.containsTestPaper(testTitle)
    }

    override fun setTestRefreshing(isRefreshing: Boolean) {
        if (isRefreshing)
            showProgress()
        else
            showNoInternet()
    }

    override fun openTestSubjective(testSubjective: TestSubjectiveModel) {
        testSeriesViewModel.saveTestSubjective(testSubjective)
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun showTestAt(result: Int) {
        testSeriesViewModel.showResult = result
    }

    override fun setTestTitleLocked(testTitle: TestTitleModel, isLocked: Boolean) {
        testSeriesViewModel.validateTestAttempt(this, testTitle, isLocked)
    }

    /**
     * A locked title goes straight to a reattempt with no network check. An unlocked title runs
     * only when the network is available; without a network, nothing happens.
     */
    override fun setTestTitleSelected(testTitle: TestTitleModel, isLocked: Boolean) {
        if (isLocked) {
            showProgress()
            testSeriesViewModel.reattemptTest(testTitle, this)
        } else if (AppUtils.isNetworkAvailable(hostActivity)) {
            showProgress()
            // Mode 3 means a stored paper is completed, mode 2 means a stored paper is not
            // completed, and mode 1 means no stored paper; showTestTitle then reads the mode to
            // pick the activity.
            if (isTestTitleLocked(testTitle) && getTestPaper(testTitle).isCompleted())
                showTestAt(3)
            else if (isTestTitleLocked(testTitle))
                showTestAt(2)
            else
                showTestAt(1)

            showNoInternet()
            showTestTitle(testTitle)
        }
    }

    override fun onResume() {
        super.onResume()
        accountModel.refresh()
    }

    override fun hideTestLoading() {

    }

    override fun hideDiscount() {
        showProgress()
    }

    /**
     * Builds a title-less dialog with a transparent window background, and hands the click on
     * emailWatermark to SwitchClickListener along with the title and this fragment.
     */
    override fun onTestTitleSelected(testTitle: TestTitleModel) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding = DialogMaxTestAttemptBinding.inflate(
            layoutInflater
        )
        dialog.setContentView(dialogBinding.root)

        dialogBinding.emailWatermark.setOnClickListener(
            SwitchClickListener(
                testTitle,
                this
            )
        )

        dialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizTestPdfLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments, and the cast throws if the
        // host activity does not implement TestSeriesListener.
        subjectId = requireArguments().getString("subjectId")
        testSeriesListener = activity as TestSeriesListener

        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        // testSeriesModel is lateinit, so this call must already have delivered the series through
        // showQuizTestSeriesItem before the adapter is built and isPaid is read.
        testSeriesViewModel.showSelectedQuizTestSeries(this)

        recyclerAdapter = TestPdfAdapter(activity, this,  testSeriesModel)
        // RecyclerView rejects a change to stable ids once the adapter has observers, so this call
        // must come before the adapter is attached below.
        recyclerAdapter.setHasStableIds(true)

        binding.testPdfList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.testPdfList.adapter = recyclerAdapter

        // The first render passes empty title and subjective lists along with the view model's
        // current PDFs, which also stops the swipe refresh indicator.
        showTestContents(arrayListOf<TestTitleModel>(), testSeriesViewModel.testPdfList, arrayListOf())

        binding.swipeRefresh.setOnRefreshListener(
            ListenerDispatcher(
                this
            )
        )

        scrollListener = ScrollListener(
            this
        )
        // The listener is kept in a field so that onDestroyView can detach it and clear it.
        binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    /**
     * Pause, stop and destroy all fall back to showNoInternet.
     */
    override fun onPause() {
        super.onPause()
        showNoInternet()
    }

    override fun onDestroyView() {
        scrollListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        showNoInternet()
    }

    override fun onStop() {
        super.onStop()
        showNoInternet()
    }


}
