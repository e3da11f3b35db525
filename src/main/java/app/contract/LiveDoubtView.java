/*
 * Screen contract for live doubts. It takes either a Firebase live-doubt model or a course
 * live-doubt model, plus a refreshing flag.
 */
package app.contract;

import com.tornevo.core.model.CourseLiveDoubtDataModel;
import com.tornevo.core.model.FirebaseLiveDoubtModel;

public interface LiveDoubtView extends BaseView {
    void showFirebaseLiveDoubt(FirebaseLiveDoubtModel live_doubt);

    void showCourseLiveDoubt(CourseLiveDoubtDataModel live_doubt);

    void setLiveDoubtRefreshing(boolean isRefreshing);
}
