package app.contract;

import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Receives the notes of one subject.
 */
public interface FeedSpareView extends BaseView {
    void setNotes(List<StudyModel> notes);
}
