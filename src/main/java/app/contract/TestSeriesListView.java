/*
 * Screen contract that puts several lists on one screen. Test series, YouTube classes, records,
 * courses and products each have a show callback, with YouTube-specific loading, refreshing, empty
 * and retry states and a callback for a selected series.
 */
package app.contract;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

public interface TestSeriesListView extends BaseView {
    void showTestSeriesListItems(List<TestSeriesModel> testSeries);

    /**
     * This error covers the test series list only; the YouTube part has its own empty and retry
     * callbacks.
     */
    void showTestSeriesError(String error);

    void hideYoutubeLoading();

    void setYoutubeRefreshing(boolean isRefreshing);

    void showYoutubeClasses(List<AllRecordYoutubeClassModel> youtubeClasses);

    void showRecordsList(List<AllRecordModel> allRecords);

    void showCourseList(List<CourseModel> courses);

    void showProducts(List<ProductDataItem> products);

    void showYoutubeEmpty();

    void showYoutubeRetry();

    void onTestSeriesItemSelected(TestSeriesModel testSeries);

    /**
     * No-op by default, so a screen that ignores purchase state does not need to implement it.
     */
    default void setPurchased(boolean purchased) {
    }

    /**
     * Also a no-op unless overridden, so calling it on a screen that keeps the default opens
     * nothing.
     */
    default void openTestSeries() {
    }
}
