/*
 * Callback interface through which an ExamSpecialModel is passed to its listener.
 */
package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

public interface ExamSpecialListener {
    void onExamSpecialSelected(ExamSpecialModel examSpecialModel);
}
