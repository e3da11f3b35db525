/*
 * Screen contract for instant doubts. It shows the doubts data and an answer, and reports the
 * outcome of posting a doubt.
 */
package app.contract;

import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;

public interface InstantDoubtsView extends BaseView {
    void showInstantDoubts(InstantDoubtsData doubtsData);

    void showDoubtAnswer(InstantDoubtsAnswerModel answerModel);

    /**
     * Reports the outcome as a success flag, together with a message and the response string.
     */
    void onDoubtPosted(boolean success, String message, String response);
}
