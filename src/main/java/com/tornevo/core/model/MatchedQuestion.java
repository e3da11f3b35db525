/*
 * Holds four strings of a matched question and defines value equality over all four, so two
 * objects with the same text compare equal and hash alike, for instance when they are deduplicated
 * in a set.
 */
package com.tornevo.core.model;

import java.util.Objects;

// A question matched to an instant doubt, with its subject and chapter.
public class MatchedQuestion {
    private String questionId;
    private String ocrText;
    private String subject;
    private String chapter;

    public String getQuestionId() {
        return questionId;
    }

    public String getOcrText() {
        return ocrText;
    }

    public String getSubject() {
        return subject;
    }

    public String getChapter() {
        return chapter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and it lets subclasses compare equal to this class.
        if (!(o instanceof MatchedQuestion)) {
            return false;
        }
        MatchedQuestion other = (MatchedQuestion) o;
        // Objects.equals treats two null fields as equal, so two questions with every field null
        // are equal.
        return Objects.equals(questionId, other.questionId) && Objects.equals(ocrText, other.ocrText)
                && Objects.equals(subject, other.subject) && Objects.equals(chapter, other.chapter);
    }

    @Override
    public int hashCode() {
        return Objects.hash(questionId, ocrText, subject, chapter);
    }
}
