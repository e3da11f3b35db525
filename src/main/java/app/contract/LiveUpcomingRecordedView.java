/*
 * Screen contract that combines upcoming live and recorded content. It receives either model,
 * reports a selected record, and has separate refreshing flags for the upcoming part and the
 * live-class part.
 */
package app.contract;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.UpcomingLiveModel;

public interface LiveUpcomingRecordedView extends BaseView {
    void showLiveUpcomingRecorded(LiveUpcomingRecordedModel upcomingRecorded);

    void showUpcomingRecorded(UpcomingLiveModel upcomingLive);

    void onUpcomingRecordSelected(AllRecordModel allRecordModel);

    /**
     * This flag covers the upcoming section only; the live-class indicator has its own setter
     * below.
     */
    void setUpcomingRefreshing(boolean isRefreshing);

    /**
     * Has the same signature as LiveClassView.setLiveClassRefreshing, so a class that implements
     * both interfaces supplies one method that serves both.
     */
    void setLiveClassRefreshing(boolean isRefreshing);
}
