/*
 * Screen contract for YouTube class progress. It shows a class with its progress entries and
 * reports the selection of either a YouTube class or a plain record.
 */
package app.contract;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

public interface YoutubeProgressView extends BaseView {
    void showYoutubeProgress(AllRecordYoutubeClassModel youtube, List<Progressive> progressList);

    /**
     * Reports a YouTube class model, while onYoutubeRecordSelected reports an AllRecordModel, so
     * the two selection kinds stay apart.
     */
    void onYoutubeClassSelected(AllRecordYoutubeClassModel youtube);

    void onYoutubeRecordSelected(AllRecordModel record);
}
