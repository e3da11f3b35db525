/*
 * Screen contract that shows an upcoming live model and toggles its refreshing indicator.
 */
package app.contract;

import com.tornevo.core.model.UpcomingLiveModel;

public interface LiveUpcomingView extends BaseView {
    void showUpcomingLive(UpcomingLiveModel model);

    void setLiveUpcomingRefreshing(boolean isRefreshing);
}
