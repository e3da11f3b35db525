package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

/**
 * Hears which recommended exam-special video the user chose.
 */
public interface ItemSelectionListener {
    /**
     * With a single method, a lambda can serve as the listener.
     */
    void onExamSpecialSelected(ExamSpecialModel video);
}
