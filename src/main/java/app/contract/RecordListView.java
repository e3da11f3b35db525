/*
 * Screen contract that shows a list of audio items and reports which record was selected.
 */
package app.contract;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioModel;

import java.util.List;

public interface RecordListView extends BaseView {
    void showAudioList(List<AudioModel> audios);

    void onRecordSelected(AllRecordModel record);
}
