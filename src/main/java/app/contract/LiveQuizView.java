/*
 * Screen contract that shows a live quiz response or an empty state.
 */
package app.contract;

import com.tornevo.core.model.LiveQuizResponseModel;

public interface LiveQuizView extends BaseView {
    void showLiveQuizResponse(LiveQuizResponseModel quizResponse);

    void showLiveQuizEmpty();
}
