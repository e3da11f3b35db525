/*
 * Screen contract for live classes: it shows the list or an empty state and toggles a refreshing
 * indicator.
 */
package app.contract;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

public interface LiveClassView extends BaseView {
    void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses);

    void showLiveClassEmpty();

    void setLiveClassRefreshing(boolean isRefreshing);
}
