/*
 * Handles row and share taps for several course, category, quiz and test-series lists in one click
 * class. Each constructor fixes a kind along with its adapter, item and position, and onClick
 * switches on that kind. The course and test-series kinds pass a name or title to a showShareError
 * callback, the category kinds hand the tap on, and the quiz kind moves the quiz view model to the
 * tapped question. Two constructors take another adapter type and rebuild it into the type a
 * sibling constructor expects.
 */
package app.adapter;

import android.view.View;

import app.contract.BitmapShareView;
import app.ui.QuizFragment;
import app.viewmodel.QuizViewModel2;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;

/**
 * Shared click listener for several list adapters; {@link #kind} selects the adapter it was built for.
 */
public final class RowClickListener implements View.OnClickListener {
    /**
     * Each value from 0 to 7 is assigned by exactly one constructor; kind 4 has no case of its
     * own, so it runs the default branch.
     */
    public final int kind;
    public final Object adapter;
    /**
     * Stored as Object, and each branch casts it to the type its constructor took, so kind and
     * item type must stay paired.
     */
    public final Object item;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CourseAdapter courseAdapter = (CourseAdapter) this.adapter;
                int position = this.position;
                // Kinds 0 and 1 read the name from the adapter's own list at the stored position
                // rather than from item, and they skip the call when the callback is null.
                BitmapShareView shareView = courseAdapter.callback;
                if (shareView != null) {
                    shareView.showShareError(courseAdapter.courses.get(position).getCourseName());
                }
                return;
            }
            case 1: {
                CourseListAdapter courseListAdapter = (CourseListAdapter) this.adapter;
                int position = this.position;
                BitmapShareView shareView = courseListAdapter.shareView;
                if (shareView != null) {
                    shareView.showShareError(courseListAdapter.courses.get(position).getCourseName());
                }
                return;
            }
            case 2: {
                CourseCategoryAdapter categoryAdapter = (CourseCategoryAdapter) this.adapter;
                CourseCategoryItem category = (CourseCategoryItem) this.item;
                int position = this.position;
                // Builds a b_2 from the category adapter and item and passes this view to its
                // onClick; the stored position is not used.
                new com.amplifyframework.devmenu.b_2(categoryAdapter, category).onClick(view);
                return;
            }
            case 3: {
                QuizQuestionAdapter questionAdapter = (QuizQuestionAdapter) this.adapter;
                QuizQuestionsModel question = (QuizQuestionsModel) this.item;
                int position = this.position;
                // The question adapter's listener must be a QuizFragment or this cast throws. Its
                // view model receives the tapped question through its live data and the position
                // as its question index.
                QuizViewModel2 viewModel = ((QuizFragment) questionAdapter.listener).viewModel;
                viewModel.currentQuestionLiveData.setValue(question);
                viewModel.questionIndex = position;
                return;
            }
            case 5: {
                CourseAdapter2 courseAdapter2 = (CourseAdapter2) this.adapter;
                // Kinds 5 and 6 take the name from the stored item rather than from a list lookup.
                if (courseAdapter2.selectionListener != null) {
                    courseAdapter2.selectionListener.showShareError(((CourseModel) this.item).getCourseName());
                }
                return;
            }
            case 6: {
                CourseAdapter4 courseAdapter4 = (CourseAdapter4) this.adapter;
                if (courseAdapter4.actionListener != null) {
                    courseAdapter4.actionListener.showShareError(((CourseModel) this.item).getCourseName());
                }
                return;
            }
            case 7: {
                CourseCategoryAdapter2 categoryAdapter2 = (CourseCategoryAdapter2) this.adapter;
                // The category listener is called without a null check and receives the clicked
                // view, the item's exam category and the position.
                categoryAdapter2.categoryListener.onViewClicked(view, ((CourseCategoryItem) this.item).getExamCategory(), this.position);
                return;
            }
            default: {
                // Reached by kind 4; the title comes from the adapter's testSeries list at
                // position, and shareView is called without a null check.
                QuizTestSeriesAdapter seriesAdapter = (QuizTestSeriesAdapter) this.adapter;
                int position = this.position;
                QuizTestSeriesDataModel model = seriesAdapter.testSeries.get(position);
                seriesAdapter.shareView.showShareError(model.getTitle());
                return;
            }
        }
    }

    public RowClickListener(QuizQuestionAdapter adapter, QuizQuestionsModel item, int position) {
        kind = 3;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public RowClickListener(QuizNavAdapter adapter, QuizQuestionsModel item, int position) {
        // Wraps the nav adapter's questions and navListener in a new QuizQuestionAdapter, so the
        // click runs kind 3 and navListener must be a QuizFragment.
        this(new QuizQuestionAdapter(adapter.questions, adapter.navListener), item, position);
    }

    public RowClickListener(TestSeriesAdapter2 adapter, int position, QuizTestSeriesDataModel item) {
        // Wraps the items and premiumListener in a new QuizTestSeriesAdapter, so the click runs
        // kind 4 through the default branch.
        this(new QuizTestSeriesAdapter(adapter.items, adapter.premiumListener), position, item);
    }

    public RowClickListener(QuizTestSeriesAdapter adapter, int position, QuizTestSeriesDataModel item) {
        kind = 4;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    public RowClickListener(CourseCategoryAdapter adapter, CourseCategoryItem item, int position) {
        kind = 2;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public RowClickListener(CourseAdapter adapter, CourseModel item, int position) {
        kind = 0;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public RowClickListener(CourseListAdapter adapter, CourseModel item, int position) {
        kind = 1;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public RowClickListener(CourseAdapter2 adapter, CourseModel item, int position) {
        kind = 5;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public RowClickListener(CourseAdapter4 adapter, CourseModel item, int position) {
        kind = 6;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public RowClickListener(CourseCategoryAdapter2 adapter, CourseCategoryItem item, int position) {
        kind = 7;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
