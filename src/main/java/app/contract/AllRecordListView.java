/*
 * Screen contract that shows a list of recorded items or hides it, on top of the shared BaseView
 * callbacks.
 */
package app.contract;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

public interface AllRecordListView extends BaseView {
    void showAllRecords(List<? extends AllRecordModel> records);

    void hideAllRecords();
}
