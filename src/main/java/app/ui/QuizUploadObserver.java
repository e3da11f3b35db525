/*
 * Observes two quiz streams, chosen by mode. Mode 0 receives a submit result and uploads the
 * answers; any other mode receives the next question and binds it. On a true result with a
 * logged-in session, the responses are serialized with Gson and written to a timestamped file in
 * the app's files directory. That file is then uploaded through Amplify Storage, and
 * UploadResultConsumer or UploadFailureConsumer reports the outcome to the fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import app.viewmodel.QuizTitlesViewModel;
import app.viewmodel.QuizViewModel2;
import app.viewmodel.UploadFailureConsumer;
import app.viewmodel.UploadResultConsumer;

import com.amplifyframework.core.Amplify;
import com.tornevo.core.model.QuizQuestionsModel;

import com.google.gson.Gson;
import timber.log.Timber;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public final class QuizUploadObserver implements Observer {

    public final QuizFragment quizFragment;
    /**
     * 0 selects the submit-result branch; any other value selects the question branch.
     */
    public final int mode;

    public QuizUploadObserver(QuizFragment quizFragment, int mode) {
        this.mode = mode;
        this.quizFragment = quizFragment;
    }

    @Override
    public void onChanged(Object t) {
        switch (mode) {
            case 0: {
                QuizFragment fragment = quizFragment;
                Boolean res = (Boolean) t;
                int i3 = QuizFragment.DEFAULT_VALUE;
                // A false result falls through to the break and changes nothing.
                if (res) {
                    // Fills the progress bar to the question count.
                    fragment.binding.quizProgress.setProgress(fragment.questions.size());
                    fragment.binding.submitButton.setEnabled(true);
                    fragment.binding.submitButton.setEnabled(true);
                    QuizTitlesViewModel quizTitles = fragment.sessionViewModel;
                    Context context = fragment.requireContext();
                    int int_qid = fragment.quizId;
                    QuizViewModel2 qviewModel =
                            fragment.viewModel;
                    String json = new Gson().toJson(qviewModel.responses);
                    if (quizTitles.isLoggedIn()) {
                        quizFragment.showProgress();
                        // The storage key is path plus file name; for example, quiz 7 uploads to
                        // demo_academy/7/quiz_response_<millis>.json.
                        String path = "demo_academy/" + int_qid + "/";
                        String fileName = "quiz_response_" + System.currentTimeMillis() + ".json";
                        File file = new File(context.getFilesDir(), fileName);
                        try {
                            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
                            bufferedWriter.append(json);
                            bufferedWriter.close();
                        } catch (Exception e) {
                            Timber.d("Upload failed - %s", e.getMessage());
                            quizFragment.showNoInternet();
                            return;
                        }
                        Amplify.Storage.uploadFile(path + fileName, file,
                                new UploadResultConsumer(quizTitles, int_qid, quizFragment),
                                new UploadFailureConsumer(quizFragment));
                        return;
                    }
                    // When not logged in, the session view model handles the error with code 1001.
                    quizTitles.handleErrorResponse(quizFragment, 1001);
                    return;
                }
            }
            break;
            default: {
                QuizFragment fragment2 = quizFragment;
                QuizQuestionsModel data = (QuizQuestionsModel) t;
                // Stores the question on the fragment before binding it, so the fragment keeps the
                // question on screen.
                fragment2.currentQuestion = data;
                fragment2.binding.loadingLayout.setVisibility(View.GONE);
                fragment2.bindQuestion(data);
                return;
            }
        }
    }
}
