/*
 * Serves clicks across the test screens, with the constructor fixing kind and what owner, item,
 * extra and index hold. Kinds 0 and 1 pass a tapped question from a QuizAttemptAdapter to its
 * listener. They use the alternate question and list when the settings ask for solutions in the
 * local language. Kind 2 handles an option tap in TestOptionAdapter: it enforces the section's
 * attempt limit, updates the matching option in the test paper held by the activity's view model,
 * saves that paper as JSON, then updates the adapter's options and row views. Kind 3 forwards the
 * click to a per-view chatkit listener kept in a SparseArray at index.
 */
package app.adapter;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.viewmodel.TestSeriesViewModel2;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.reed.learning.R;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QuestionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 plain question, 1 combined question, 2 answer option, 3 chat
     * message view.
     */
    public final int kind;
    /**
     * owner, item and extra are untyped, and each branch casts them back to the types its own
     * constructor stored.
     */
    public final Object owner;
    public final Object item;
    public final Object extra;
    public final int index;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuizAttemptAdapter quizAttemptAdapter = (QuizAttemptAdapter) this.owner;
                TestQuestionModel testQuestionModel = (TestQuestionModel) this.item;
                int questionPosition = this.index;
                TestQuestionModel alternateQuestion = (TestQuestionModel) this.extra;
                quizAttemptAdapter.getClass();
                timber.log.Timber.d("Test : " + testQuestionModel.toString() + " " + questionPosition);
                // With no listener registered, a question tap only logs.
                if (quizAttemptAdapter.listener != null) {
                    if (quizAttemptAdapter.settings.isSolutionInLocalLanguage()) {
                        quizAttemptAdapter.listener.showTestQuestion(alternateQuestion, quizAttemptAdapter.alternateQuestions, questionPosition);
                        break;
                    } else {
                        quizAttemptAdapter.listener.showTestQuestion(testQuestionModel, quizAttemptAdapter.questions, questionPosition);
                        break;
                    }
                }
                break;
            case 1:
                QuizAttemptAdapter quizAttemptAdapter2 = (QuizAttemptAdapter) this.owner;
                TestQuestionCombinedModel testQuestionCombinedModel = (TestQuestionCombinedModel) this.item;
                int combinedPosition = this.index;
                TestQuestionCombinedModel alternateCombinedQuestion = (TestQuestionCombinedModel) this.extra;
                quizAttemptAdapter2.getClass();
                timber.log.Timber.d("Test : " + testQuestionCombinedModel.toString() + " " + combinedPosition);
                if (quizAttemptAdapter2.listener != null) {
                    if (quizAttemptAdapter2.settings.isSolutionInLocalLanguage()) {
                        // The listener receives the tapped question's inner model and the list
                        // extractQuestions builds from the combined list, alternate or normal,
                        // along with the same position.
                        quizAttemptAdapter2.listener.showTestQuestion(alternateCombinedQuestion.getQuestionModel(), quizAttemptAdapter2.extractQuestions(quizAttemptAdapter2.alternateCombinedQuestions), combinedPosition);
                        break;
                    } else {
                        quizAttemptAdapter2.listener.showTestQuestion(testQuestionCombinedModel.getQuestionModel(), quizAttemptAdapter2.extractQuestions(quizAttemptAdapter2.combinedQuestions), combinedPosition);
                        break;
                    }
                }
                break;
            case 2:
                TestOptionAdapter testOptionAdapter = (TestOptionAdapter) this.owner;
                TestOptionModel testOptionModel = (TestOptionModel) this.item;
                int optionPosition = this.index;
                TestOptionAdapter.OptionViewHolder optionViewHolder = (TestOptionAdapter.OptionViewHolder) this.extra;
                testOptionAdapter.getClass();
                timber.log.Timber.d("Question Type : " + testOptionAdapter.question.getQuestionType());
                // Without an activity, the option tap only logs and changes nothing.
                if (testOptionAdapter.activity != null) {
                    int questionNumber = testOptionAdapter.question.getQuestionNumber();
                    TestSeriesViewModel2 testSeriesViewModel = testOptionAdapter.activity.testSeriesViewModel;
                    String currentSectionId = testSeriesViewModel.getCurrentSectionId();
                    TestPaperModel testPaper = testSeriesViewModel.getTestPaper();
                    // The set is seeded with the tapped question so the count includes it even
                    // before it is answered. Duplicates collapse, so changing the answer of an
                    // already answered question does not raise the count. For example, with a
                    // maximum of 5 and questions 1 to 5 answered, a tap on question 6 gives size 6
                    // and is refused, but a tap on question 3 gives size 5 and goes through.
                    Set<Integer> attemptedQuestions = new LinkedHashSet<>();
                    attemptedQuestions.add(questionNumber);
                    TestSectionModel currentSection = null;
                    // Collect every question of the current section that has a selected option.
                    for (TestSectionModel section : testPaper.getTestSectionModelArrayList()) {
                        if (section.getSectionId().equals(currentSectionId)) {
                            for (TestQuestionModel sectionQuestion : section.getTestQuestionModelArrayList()) {
                                for (TestOptionModel option : sectionQuestion.getTestOptionModelArrayList()) {
                                    if (option.isSelected()) {
                                        attemptedQuestions.add(sectionQuestion.getQuestionNumber());
                                        break;
                                    }
                                }
                            }
                            // If several sections share the current id, the last one wins. The
                            // paper must contain at least one, because currentSection is
                            // dereferenced just below.
                            currentSection = section;
                        }
                    }
                    int maxQuestion = currentSection.getMaxQuestion();
                    timber.log.Timber.d("Max Question : " + maxQuestion + " , Attempted : " + attemptedQuestions.size());
                    // A maximum of zero or less means the section has no limit.
                    boolean overLimit = maxQuestion > 0 && attemptedQuestions.size() > maxQuestion;
                    if (overLimit) {
                        // Duration 0 is Toast.LENGTH_SHORT. A refused tap shows only this message
                        // and leaves the paper and views unchanged.
                        Toast.makeText(testSeriesViewModel.context, "Please attempt only " + maxQuestion + " questions in this section.", 0).show();
                    }
                    if (!overLimit) {
                        TestActivity testActivity = testOptionAdapter.activity;
                        TestQuestionModel testQuestionModel2 = testOptionAdapter.question;
                        int optionNumber = testOptionModel.getOptionNumber();
                        // The new state of the tapped option: a tap on an unselected option
                        // selects it, and a tap on a selected one clears it.
                        boolean selecting = !testOptionModel.isSelected();
                        TestSeriesViewModel2 activityViewModel = testActivity.testSeriesViewModel;
                        int selectedQuestionNumber = testQuestionModel2.getQuestionNumber();
                        String sectionId = activityViewModel.getCurrentSectionId();
                        TestPaperModel paper = activityViewModel.getTestPaper();
                        Iterator<TestSectionModel> sectionIterator = paper.getTestSectionModelArrayList().iterator();
                        // Starts as selecting, so selecting an option always leaves the question
                        // counted as answered. Deselecting leaves it answered only if another
                        // option is still selected.
                        boolean anySelected = selecting;
                        boolean found = false;
                        // Update the option selection of the clicked question in the stored test paper.
                        while (sectionIterator.hasNext()) {
                            TestSectionModel section = sectionIterator.next();
                            if (section.getSectionId().equals(sectionId)) {
                                Iterator<TestQuestionModel> questionIterator = section.getTestQuestionModelArrayList().iterator();
                                // Scans questions until one matching the tapped number has been
                                // handled. found is set only inside the option loop, so a matching
                                // question with no options lets the scan carry on.
                                do {
                                    if (!questionIterator.hasNext()) {
                                        break;
                                    }
                                    TestQuestionModel paperQuestion = questionIterator.next();
                                    if (paperQuestion.getQuestionNumber() == selectedQuestionNumber) {
                                        for (TestOptionModel option : paperQuestion.getTestOptionModelArrayList()) {
                                            // Question type "1" clears every option before the
                                            // match check, so at most the tapped option stays
                                            // selected. For example, with option 2 selected,
                                            // tapping option 3 leaves only 3 selected and sets
                                            // state 2. Tapping 3 again clears all options,
                                            // anySelected stays false, and state becomes 1.
                                            if (paperQuestion.getQuestionType().equals("1")) {
                                                option.setSelected(false);
                                            }
                                            if (option.getOptionNumber() == optionNumber) {
                                                option.setSelected(selecting);
                                                if (selecting) {
                                                    paperQuestion.setState(2);
                                                }
                                            } else if (option.isSelected()) {
                                                // Counts other options still selected, which matters
                                                // when more than one may be picked. For example,
                                                // with options 1 and 2 selected, deselecting 1
                                                // leaves 2 selected, so state 1 is not set.
                                                anySelected = true;
                                            }
                                            found = true;
                                        }
                                        // Checked once every option has been seen, so a selected
                                        // option later in the list keeps the question answered.
                                        if (!anySelected) {
                                            paperQuestion.setState(1);
                                        }
                                    }
                                } while (!found);
                            }
                            // Stops scanning sections once the tapped question has been updated in
                            // the current section.
                            if (found) {
                                break;
                            }
                        }
                        // The whole paper is serialized with Gson under "TEST_PAPER". commit
                        // writes it synchronously before the views are touched.
                        activityViewModel.prefsEditor.putString("TEST_PAPER", new com.google.gson.Gson().toJson(paper));
                        activityViewModel.prefsEditor.commit();
                        boolean wasSelected = testOptionModel.isSelected();
                        // Type "1" mirrors the single-choice rule in the adapter's own option
                        // list: clear all, toggle the tapped one, and redraw both the tapped row
                        // and the previously selected row.
                        if (testOptionAdapter.question.getQuestionType().equals("1")) {
                            Iterator<TestOptionModel> optionIterator = testOptionAdapter.options.iterator();
                            while (optionIterator.hasNext()) {
                                optionIterator.next().setSelected(false);
                            }
                            testOptionModel.setSelected(!wasSelected);
                            testOptionAdapter.notifyItemRangeChanged(optionPosition, 1, null);
                            testOptionAdapter.notifyItemChanged(testOptionAdapter.selectedPosition);
                            // Remembers the tapped row so the next single-choice tap can redraw it
                            // as unselected.
                            testOptionAdapter.selectedPosition = optionViewHolder.getAdapterPosition();
                            break;
                        } else if (wasSelected) {
                            ((LinearLayout) optionViewHolder.binding.optionLayout).setBackgroundColor(Color.parseColor("#FFFFFF"));
                            testOptionModel.setSelected(false);
                            break;
                        } else {
                            ((LinearLayout) optionViewHolder.binding.optionLayout).setBackgroundResource(R.drawable.option_selected_drawable);
                            testOptionModel.setSelected(true);
                            break;
                        }
                    }
                }
                break;
            default:
                ((com.stfalcon.chatkit.messages.MessagesListAdapter.OnMessageViewClickListener) ((SparseArray) this.owner).get(this.index)).onMessageViewClick((View) this.item, (com.stfalcon.chatkit.commons.models.IMessage) this.extra);
                break;
        }
    }

    public QuestionClickListener(SparseArray sparseArray, int index, View view, Object obj) {
        // kind 3 marks the chat message branch, the only one whose owner is a SparseArray.
        this.kind = 3;
        this.owner = sparseArray;
        this.index = index;
        this.item = view;
        this.extra = obj;
    }

    public QuestionClickListener(QuizAttemptAdapter quizAttemptAdapter, TestQuestionCombinedModel testQuestionCombinedModel, int index, TestQuestionCombinedModel testQuestionCombinedModel2) {
        this.kind = 1;
        this.owner = quizAttemptAdapter;
        this.item = testQuestionCombinedModel;
        this.index = index;
        this.extra = testQuestionCombinedModel2;
    }

    public QuestionClickListener(QuizAttemptAdapter quizAttemptAdapter, TestQuestionModel testQuestionModel, int index, TestQuestionModel testQuestionModel2) {
        this.kind = 0;
        this.owner = quizAttemptAdapter;
        this.item = testQuestionModel;
        this.index = index;
        this.extra = testQuestionModel2;
    }

    public QuestionClickListener(TestOptionAdapter testOptionAdapter, TestOptionModel testOptionModel, int index, TestOptionAdapter.OptionViewHolder optionViewHolder) {
        this.kind = 2;
        this.owner = testOptionAdapter;
        this.item = testOptionModel;
        this.index = index;
        this.extra = optionViewHolder;
    }
}
