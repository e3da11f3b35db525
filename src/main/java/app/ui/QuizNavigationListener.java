/*
 * A click handler whose action code, fixed at construction, decides what a click does to the
 * QuizFragment it holds: confirm submission, clear the current answer, save, move one question
 * back or forward, or show the question layout. Each case reads and changes the fragment's fields
 * directly.
 */
package app.ui;

import android.view.View;

import com.reed.learning.R;

import java.util.Objects;

public final class QuizNavigationListener implements View.OnClickListener {

	static final int NAV_PRIMARY_STOP_SAVE = 0;
	static final int NAV_NEXT = 1;
	static final int NAV_SECONDARY = 2;
	static final int NAV_RESET = 3;
	static final int NAV_SUBMIT_CONFIRM = 4;

	public final int action;
	public final QuizFragment fragment;

	public QuizNavigationListener(QuizFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Cases dispatch by value, not by where they appear, so any code outside 0–4 falls to
		// default, which shows the question layout and hides the response layout.
		switch (action) {
			case NAV_SUBMIT_CONFIRM:
			{
				QuizFragment fragment = this.fragment;
				int defaultValue = QuizFragment.DEFAULT_VALUE;
				Objects.requireNonNull(fragment);
				// Yes is handled by a DialogClickHandler built with the fragment; No uses the
				// shared DismissDialogListener.
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(fragment.getActivity());
				builder.setMessage(fragment.getActivity().getResources().getString(R.string.are_you_sure_you_want_to_submit_the_quiz));
				builder.setPositiveButton("Yes", new app.listeners.DialogClickHandler(fragment));
				builder.setNegativeButton("No", DismissDialogListener.INSTANCE);
				android.app.AlertDialog dialog = builder.create();
				dialog.show();
				break;
			}

			default:
			{
				QuizFragment qf = this.fragment;
				qf.binding.questionLayout.setVisibility(View.VISIBLE);
				qf.binding.responseLayout.setVisibility(View.GONE);
				break;
			}

			case NAV_RESET:
			{
				QuizFragment qf = this.fragment;
				app.viewmodel.QuizViewModel2 vm = qf.viewModel;
				com.tornevo.core.model.QuizQuestionsModel currentQuestion = qf.currentQuestion;
				com.tornevo.core.model.QuizQuestionResponseModel targetResponse = null;
				// The loop keeps the last response whose qid matches the current question's id, so
				// if several match, only that last one is removed.
				for (com.tornevo.core.model.QuizQuestionResponseModel response : vm.responses) {
					if (currentQuestion.getId().equals(response.getQid())) {
						targetResponse = response;
					}
				}
				if (targetResponse != null) {
					vm.responses.remove(targetResponse);
				}
				// The navigator is rebuilt and the question rebound after the removal, so both
				// reflect the cleared answer.
				qf.setupQuestionNavigator(qf.questions);
				qf.binding.responseLayout.setVisibility(View.GONE);
				qf.bindQuestion(qf.currentQuestion);
				break;
			}

			case NAV_PRIMARY_STOP_SAVE:
			{
				QuizFragment qf = this.fragment;
				java.util.List<com.tornevo.core.model.QuizQuestionsModel> questions = qf.questions;
				qf.viewModel.saveAnswer(0, questions);
				break;
			}

			case NAV_SECONDARY:
			{
				QuizFragment qf = this.fragment;
				// Moves back one question; currentIndex must be above 0, since index -1 makes
				// List.get throw IndexOutOfBoundsException.
				qf.selectQuestion(qf.questions.get(qf.currentIndex - 1), qf.currentIndex - 1);
				break;
			}

			case NAV_NEXT:
			{
				QuizFragment qf = this.fragment;
				// Moves forward one question; currentIndex must be below the last index for the
				// same reason.
				qf.selectQuestion(qf.questions.get(qf.currentIndex + 1), qf.currentIndex + 1);
				break;
			}
		}
	}
}
