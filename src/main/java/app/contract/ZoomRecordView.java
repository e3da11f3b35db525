/*
 * Screen contract that receives a list of Zoom recording models to display.
 */
package app.contract;

import com.tornevo.core.model.ZoomRecordModel;

import java.util.List;

public interface ZoomRecordView extends BaseView {
    void showZoomRecords(List<ZoomRecordModel> records);
}
