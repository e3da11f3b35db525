/*
 * Screen contract that shows a record with its list of progress entries, or the progress of a
 * single record.
 */
package app.contract;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

public interface RecordProgressView extends BaseView {
    void showRecordProgressList(AllRecordModel allRecord, List<Progressive> progressList);

    void showRecordProgress(AllRecordModel progress);
}
