/*
 * Listens for scroll changes on a fragment's scroll view and, when it rests exactly at the bottom,
 * shows more of that fragment's list. The constructor picks an integer kind, and onScrollChanged
 * branches on it to reach the fragment's binding, adapter and backing list. Kinds 1 to 3 add a
 * null loading row, set a busy flag on the fragment and post a PageLoadRunnable one second later.
 * That runnable removes the row, appends up to 15 items and clears the flag. Kinds 4 to 6 append
 * the next items at once, and kind 0 passes its offset to a view model.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

/**
 * Pages in more list items once the hosting fragment's scroll view has been scrolled to its bottom.
 */
class ScrollListener private constructor(val kind: Int, val target: Any) :
    ViewTreeObserver.OnScrollChangedListener {
    /**
     * Each public constructor fixes the kind tag that selects the branch in onScrollChanged, so
     * target is only cast to the type it was built with.
     */
    constructor(r: HomeFragment) : this(0, r)
    constructor(r: NewTestPdfFragment) : this(1, r)
    constructor(r: TestSubjectiveFragment) : this(2, r)
    constructor(r: TestSeriesDetailFragment) : this(3, r)
    constructor(r: QuizTestPdfFragment) : this(4, r)
    constructor(r: QuizSubjectiveFragment) : this(5, r)
    constructor(r: QuizTestTitleFragment) : this(6, r)

    /**
     * The bottom test subtracts the view's height plus scrollY from the last child's bottom edge,
     * and only an exact result of 0 counts. For example, a bottom of 2000, a height of 800 and a
     * scrollY of 1200 give 0 and trigger paging, while a scrollY of 1199 does not.
     */
    override fun onScrollChanged() {
        when (kind) {
            0 -> {
                val f = target as HomeFragment
                val bottom = f.binding.nestedScroll.getChildAt(f.binding.nestedScroll.childCount - 1).bottom
                // The instructorsLoading flag is set before the load starts, so further scroll
                // events at the bottom are ignored while it is true. The adapter's current
                // itemCount is passed as the offset for the next load.
                if ((bottom - (f.binding.nestedScroll.height + f.binding.nestedScroll.scrollY)) == 0 && !f.instructorsLoading) {
                    f.instructorsLoading = true
                    f.bannerViewModel.loadInstructors(f, f.instructorAdapter.itemCount)
                }
            }
            1 -> {
                val f = target as NewTestPdfFragment
                val bottom = f.binding.nestedScroll.getChildAt(f.binding.nestedScroll.childCount - 1).bottom
                // In kinds 1 to 3 the fragment flag acts as an in-flight guard. It is set only
                // after the null placeholder row is added, and it stays set until PageLoadRunnable
                // clears it.
                if ((bottom - (f.binding.nestedScroll.height + f.binding.nestedScroll.scrollY)) == 0 && !f.isDeepLinked) {
                    try {
                        // A difference between the adapter's count and the full list size means
                        // items remain to be shown. Without this check, a null row would be added
                        // at the end of the list every time.
                        if (f.recyclerAdapter.itemCount != f.recyclerList.size) {
                            f.recyclerAdapter.items.add(null)
                            f.recyclerAdapter.notifyItemInserted(f.recyclerAdapter.itemCount - 1)
                            f.isDeepLinked = true
                            // The one-second delay keeps the null loading row visible before the
                            // next page replaces it.
                            Handler(Looper.getMainLooper()).postDelayed(PageLoadRunnable(f), 1000)
                        }
                    } catch (ignored: Exception) {}
                }
            }
            2 -> {
                val f = target as TestSubjectiveFragment
                val bottom = f.binding.nestedScroll.getChildAt(f.binding.nestedScroll.childCount - 1).bottom
                if ((bottom - (f.binding.nestedScroll.height + f.binding.nestedScroll.scrollY)) == 0 && !f.hasData) {
                    try {
                        if (f.recyclerAdapter.itemCount != f.recyclerList.size) {
                            f.recyclerAdapter.items.add(null)
                            f.recyclerAdapter.notifyItemInserted(f.recyclerAdapter.itemCount - 1)
                            f.hasData = true
                            Handler(Looper.getMainLooper()).postDelayed(PageLoadRunnable(f), 1000)
                        }
                    } catch (ignored: Exception) {}
                }
            }
            3 -> {
                val f = target as TestSeriesDetailFragment
                val bottom = f.binding.nestedScroll.getChildAt(f.binding.nestedScroll.childCount - 1).bottom
                if ((bottom - (f.binding.nestedScroll.height + f.binding.nestedScroll.scrollY)) == 0 && !f.hasPendingUpdate) {
                    try {
                        if (f.recyclerAdapter.itemCount != f.recyclerList.size) {
                            f.recyclerAdapter.items.add(null)
                            f.recyclerAdapter.notifyItemInserted(f.recyclerAdapter.itemCount - 1)
                            f.hasPendingUpdate = true
                            Handler(Looper.getMainLooper()).postDelayed(PageLoadRunnable(f), 1000)
                        }
                    } catch (ignored: Exception) {}
                }
            }
            4 -> {
                val f = target as QuizTestPdfFragment
                val bottom = f.binding.nestedScroll.getChildAt(f.binding.nestedScroll.childCount - 1).bottom
                if ((bottom - (f.binding.nestedScroll.height + f.binding.nestedScroll.scrollY)) == 0) {
                    try {
                        if (f.recyclerAdapter.itemCount != f.recyclerList.size) {
                            // The page size is 15. With 30 items shown and 40 in the list, end is
                            // 45, so the else branch adds subList(30, 40), which holds the last 10
                            // items.
                            val end = f.recyclerAdapter.itemCount + 15
                            if (f.recyclerList.size > end) {
                                f.recyclerAdapter.addTestPdfs(f.recyclerList.subList(f.recyclerAdapter.itemCount, end))
                            } else {
                                f.recyclerAdapter.addTestPdfs(f.recyclerList.subList(f.recyclerAdapter.itemCount, f.recyclerList.size))
                            }
                        }
                    } catch (ignored: Exception) {}
                }
            }
            5 -> {
                val f = target as QuizSubjectiveFragment
                val bottom = f.binding.nestedScroll.getChildAt(f.binding.nestedScroll.childCount - 1).bottom
                if ((bottom - (f.binding.nestedScroll.height + f.binding.nestedScroll.scrollY)) == 0) {
                    try {
                        if (f.recyclerAdapter.itemCount != f.recyclerList.size) {
                            val end = f.recyclerAdapter.itemCount + 15
                            if (f.recyclerList.size > end) {
                                f.recyclerAdapter.addItems(f.recyclerList.subList(f.recyclerAdapter.itemCount, end))
                            } else {
                                f.recyclerAdapter.addItems(f.recyclerList.subList(f.recyclerAdapter.itemCount, f.recyclerList.size))
                            }
                        }
                    } catch (ignored: Exception) {}
                }
            }
            else -> {
                val f = target as QuizTestTitleFragment
                // Kind 6 reads its scroll view from mainBinding.kickerLayout, cast to
                // NestedScrollView, and not from a nestedScroll binding.
                val bottom = (f.mainBinding.kickerLayout as NestedScrollView).getChildAt((f.mainBinding.kickerLayout as NestedScrollView).childCount - 1).bottom
                if ((bottom - ((f.mainBinding.kickerLayout as NestedScrollView).height + (f.mainBinding.kickerLayout as NestedScrollView).scrollY)) == 0) {
                    try {
                        if (f.recyclerAdapter.itemCount != f.recyclerList.size) {
                            val end = f.recyclerAdapter.itemCount + 15
                            if (f.recyclerList.size > end) {
                                f.recyclerAdapter.addTestTitles(f.recyclerList.subList(f.recyclerAdapter.itemCount, end))
                            } else {
                                f.recyclerAdapter.addTestTitles(f.recyclerList.subList(f.recyclerAdapter.itemCount, f.recyclerList.size))
                            }
                        }
                    } catch (ignored: Exception) {}
                }
            }
        }
    }
}

/** The delayed step of paging: drops the loading row, appends up to 15 more items and lets paging run again. */
class PageLoadRunnable(val target: Any) : Runnable {
    override fun run() {
        // The branch is chosen by the runtime type of target, and any other type does nothing.
        // Each branch clears the busy flag last, which lets ScrollListener page again.
        when (target) {
            is NewTestPdfFragment -> {
                val a = target.recyclerAdapter
                dropLoadingRow(a.items, a)
                // itemCount is read after the loading row is dropped, so the offset counts only
                // real items.
                a.addItems(nextPage(target.recyclerList, a.itemCount))
                target.isDeepLinked = false
            }
            is TestSubjectiveFragment -> {
                val a = target.recyclerAdapter
                dropLoadingRow(a.items, a)
                a.addItems(nextPage(target.recyclerList, a.itemCount))
                target.hasData = false
            }
            is TestSeriesDetailFragment -> {
                val a = target.recyclerAdapter
                dropLoadingRow(a.items, a)
                a.addTestTitles(nextPage(target.recyclerList, a.itemCount))
                target.hasPendingUpdate = false
            }
        }
    }

    /**
     * Only a trailing null is removed. The notify call runs after the removal, so items.size then
     * equals the old last index; for example, 31 entries leave a size of 30, and removal at index
     * 30 is reported.
     */
    private fun dropLoadingRow(items: MutableList<*>, adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) {
        if (items.isNotEmpty() && items[items.size - 1] == null) {
            items.removeAt(items.size - 1)
            adapter.notifyItemRemoved(items.size)
        }
    }

    /**
     * nextPage returns an empty list when from is at or past the end, so subList is never called
     * with a start past the size. For example, from 30 with a size of 40 gives indices 30 to 39.
     */
    private fun <T> nextPage(list: List<T>, from: Int): List<T> =
        if (from >= list.size) emptyList() else list.subList(from, minOf(from + 15, list.size))
}
