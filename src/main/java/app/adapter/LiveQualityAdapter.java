/*
 * Shows one button per available live stream quality, labelled with that stream's quality text.
 * Each button's click goes through a PositionClickListener holding this adapter and the row
 * position. The constructor also keeps the selected video and a QualitySelectionListener on public
 * fields.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;

import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.reed.learning.R;

import java.util.List;

public class LiveQualityAdapter extends RecyclerView.Adapter {

    public List<LiveStreamModel> qualities;
    public QualitySelectionListener listener;
    public LiveVideoModel selectedVideo;

    public LiveQualityAdapter(List<LiveStreamModel> qualities, LiveVideoModel selectedVideo, QualitySelectionListener listener) {
        this.qualities = qualities;
        this.listener = listener;
        this.selectedVideo = selectedVideo;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate2(parent, R.layout.single_quality_button, parent, false);
        return new QualityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QualityViewHolder qualityViewHolder = (QualityViewHolder) holder;
        qualityViewHolder.qualityButton.setText(qualities.get(position).getQuality());
        // A fresh listener per bind keeps the position current when a button view is reused for
        // another row.
        qualityViewHolder.qualityButton.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    /**
     * Implementers receive both the chosen stream and a video model in one call.
     */
    public interface QualitySelectionListener {
        void onQualitySelected(LiveStreamModel qualityStreamModel, LiveVideoModel liveVideoModel);
    }

    public class QualityViewHolder extends RecyclerView.ViewHolder {
        public Button qualityButton;

        public QualityViewHolder(final View itemView) {
            super(itemView);

            qualityButton = (Button) itemView.findViewById(R.id.qualityButton);
        }
    }
}
