/*
 * Tells DiffUtil how to compare MatchedQuestion items: by question id for identity, and by full
 * equality for content.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.MatchedQuestion;

public final class MatchedQuestionDiffCallback extends DiffUtil.ItemCallback<MatchedQuestion> {
    @Override
    public boolean areContentsTheSame(MatchedQuestion matchedQuestion, MatchedQuestion matchedQuestion2) {
        return kotlin.jvm.internal.Intrinsics.areEqual(matchedQuestion, matchedQuestion2);
    }

    @Override
    public boolean areItemsTheSame(MatchedQuestion matchedQuestion, MatchedQuestion matchedQuestion2) {
        // The comparison is null-safe. Two questions with the same id count as the same row, even
        // when their other fields differ, and are then checked with areContentsTheSame.
        return kotlin.jvm.internal.Intrinsics.areEqual(matchedQuestion.getQuestionId(), matchedQuestion2.getQuestionId());
    }
}
