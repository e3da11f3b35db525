/*
 * View model that follows a live quiz in a Firebase Realtime Database and keeps quiz progress in
 * shared preferences. fetchLiveQuiz registers a value listener on livequiz/<id> that pushes each
 * snapshot to the view, and stopLiveQuizListener removes it. The field holds only the latest
 * listener, so both calls must use the same id. submitAnswer appends an attempt under the quiz's
 * attempts node for one question. The preference accessors keep the last question id, right answer
 * count and current quiz id between sessions.
 */
package app.viewmodel;

import android.app.Application;
import android.preference.PreferenceManager;

import app.contract.LiveQuizView;
import app.util.AppUtils;

import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.model.LiveQuizSubmitAnswerModel;
import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import timber.log.Timber;

/**
 * LiveQuizViewModel
 * ViewModel for LiveQuiz
 */
public class LiveQuizViewModel extends BaseViewModel {

    /**
     * Root reference of the quiz database; every path below is built from it.
     */
    public DatabaseReference database;
    /**
     * Set by each fetchLiveQuiz call. A second fetch replaces it, so only the newer listener can
     * be removed later.
     */
    public ValueEventListener liveQuizListener;

    public LiveQuizViewModel(Application application) {
        super(application);

        database = FirebaseDatabase.getInstance("https://quiz-db.example/").getReference();
    }

    public void fetchLiveQuiz( LiveQuizView view,String Id) {
        Timber.d("VideoId : " + Id);
        liveQuizListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                Timber.d("onCancelled : " + error.toString());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node yields a null value, which is shown as an empty quiz rather than
                // an error.
                if (dataSnapshot.getValue()==null ) {
                    Timber.d("No Live Quiz Found");
                    view.showLiveQuizEmpty();
                } else {
                    Timber.d("Hi");
                    LiveQuizResponseModel data = dataSnapshot.getValue(
                            LiveQuizResponseModel.class);
                    view.showLiveQuizResponse(data);
                }
            }
        };
        // addValueEventListener fires once with the current value and again on each change, until
        // it is removed.
        database.child("livequiz").child(Id).addValueEventListener(liveQuizListener);

    }

    public String getLastQuestionId() {
        return super.prefs.getString("LIVE_QUIZ_LAST_QUESTION_ID", "");
    }
    public void setLastQuestionId(String lastQuestionId) {
        super.prefsEditor.putString("LIVE_QUIZ_LAST_QUESTION_ID", lastQuestionId);
        super.prefsEditor.commit();
    }

    public int getRightAnswerCount() {
        return super.prefs.getInt("LIVE_QUIZ_RIGHT_ANSWER_COUNT", 0);
    }

    public void setRightAnswerCount(int rightAnswerCount) {
        super.prefsEditor.putInt("LIVE_QUIZ_RIGHT_ANSWER_COUNT", rightAnswerCount);
        super.prefsEditor.commit();
    }

    public int getLastSelectedAnswer() {
        // Only read here; -1 is returned when no answer was ever saved.
        return super.prefs.getInt("LIVE_QUIZ_LAST_SELECTED_ANSWER", -1);
    }

    public String getCurrentLiveQuizId() {
        return super.prefs.getString("CURRENT_LIVE_QUIZ_ID", "-1");
    }

    public void setCurrentLiveQuizId(String currentLiveQuizId) {
        prefsEditor.putString("CURRENT_LIVE_QUIZ_ID", currentLiveQuizId);
        super.prefsEditor.commit();
    }

    public void submitAnswer(String quizId, String questionId) {
        // A null or empty question id is skipped, so nothing is written.
        if (!AppUtils.isNullOrEmpty(questionId)) {
            LiveQuizSubmitAnswerModel submitAnswerModel = new LiveQuizSubmitAnswerModel(loginManager.getUserId(), PreferenceManager.getDefaultSharedPreferences(this.loginManager.context).getString("username", ""), loginManager.getName(), loginManager.getEmailId(), loginManager.getPhone(), System.currentTimeMillis());
            Timber.d(submitAnswerModel.toString() + " , Quiz Id : " + quizId + " , Question Id : " + questionId);
            // push() makes a new unique child on each call, so repeated submissions add entries
            // rather than overwrite. Completion and failure go to the shared logger and failure
            // listener.
            database.child("livequiz").child(quizId).child("attempts").child(questionId).push().setValue(submitAnswerModel).addOnCompleteListener(TaskResultLogger.INSTANCE).addOnFailureListener(SubmitAnswerFailureListener.INSTANCE);
        }
    }

    public void stopLiveQuizListener(String id) {
        if (liveQuizListener != null)
            database.child("livequiz").child(id).removeEventListener(liveQuizListener);
    }
}
