/*
 * Steps through a list of quiz questions and records one answer per question. saveAnswer builds a
 * response from the current question, replaces any earlier answer with the same question id, and
 * then advances. nextQuestion posts the next question, or marks the quiz finished through
 * finishedLiveData once the last one is passed. The question list is passed in on each call, so
 * questionIndex stays meaningful only if callers pass the same list every time.
 */
package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import timber.log.Timber;

public class QuizViewModel2 extends BaseViewModel {

    public HashMap<AttemptType, List<QuizQuestionsModel>> questionsByAttempt;
    public MutableLiveData<Boolean> finishedLiveData;
    /**
     * Starts at 0 and is pre-incremented, so the first nextQuestion call posts the question at
     * index 1.
     */
    public int questionIndex;
    public MutableLiveData<QuizQuestionsModel> currentQuestionLiveData;
    public List<QuizQuestionResponseModel> responses;
    public int selectedIndex = -1;

    public QuizViewModel2(Application application) {
        super(application);
        new MutableLiveData<>();
        finishedLiveData = new MutableLiveData<Boolean>();
        currentQuestionLiveData = new MutableLiveData<QuizQuestionsModel>();
        responses = new ArrayList<>();
        questionsByAttempt = new HashMap<>();
    }

    public void nextQuestion(List<QuizQuestionsModel> questions) {
        // Example with three questions: from index 0 it posts index 1, and from 1 it posts 2. At 2
        // the check 2 < 2 fails and the quiz finishes. An empty list finishes at once.
        if (!questions.isEmpty() && questionIndex < questions.size() - 1) {
            finishedLiveData.postValue(false);
            currentQuestionLiveData.postValue(questions.get(++questionIndex));
        } else {
            finishQuiz();
        }
    }

    public void finishQuiz() {
        finishedLiveData.postValue(true);
    }

    public void saveAnswer(int selectedAnswer, List<QuizQuestionsModel> questions) {
        try {
            // currentQuestionLiveData must hold a value. If it is empty, the exception is caught
            // and printed below, and no answer is saved nor the quiz advanced. The selected index
            // is stored as text alongside the question's answer.
            QuizQuestionResponseModel responseModel = new QuizQuestionResponseModel(currentQuestionLiveData.getValue()
                    .getId(), String.valueOf(selectedAnswer),
                    currentQuestionLiveData.getValue().getAnswer());
            Timber.d("QuizQuestionResponseModel : %s", responseModel.toString());
            QuizQuestionResponseModel oldModel = null;
            // The loop keeps the last response with the same question id. Removing it before the
            // add leaves at most one response per question, with the newest at the end.
            for(QuizQuestionResponseModel model : responses) {
                if(responseModel.getQid().equals(model.getQid())) {
                    oldModel = model;
                    continue;
                }
            }
            for(QuizQuestionResponseModel model : responses) {
                Timber.d(model.toString());
            }
            if(oldModel != null) {
                responses.remove(oldModel);
            }
            responses.add(responseModel);
            nextQuestion(questions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
