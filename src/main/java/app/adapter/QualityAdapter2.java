/*
 * Shows one button per available QualityModel, for either a live video or a recording. Each
 * constructor stores the quality list, the listener and one of liveVideo or allRecord, leaving the
 * other null; the listener interface has one callback for each kind. onBindViewHolder labels each
 * button with its quality string and gives it a PositionClickListener holding this adapter and the
 * row's position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PositionClickListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.reed.learning.R;

import java.util.List;

import timber.log.Timber;

public class QualityAdapter2 extends RecyclerView.Adapter {
   public AllRecordModel allRecord;
   public LiveVideoModel liveVideo;
   public QualityAdapter2.QualityClickListener listener;
   public List<QualityModel> qualities;

   /**
    * Used for recordings; liveVideo stays null.
    */
   public QualityAdapter2(List<QualityModel> qualities, AllRecordModel allRecord, QualityAdapter2.QualityClickListener listener) {
      this.qualities = qualities;
      this.listener = listener;
      this.allRecord = allRecord;
   }

   /**
    * Used for live videos; allRecord stays null.
    */
   public QualityAdapter2(List<QualityModel> qualities, LiveVideoModel liveVideo, QualityAdapter2.QualityClickListener listener) {
      this.qualities = qualities;
      this.listener = listener;
      this.liveVideo = liveVideo;
   }

   @Override
   public int getItemCount() {
      return this.qualities.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      QualityAdapter2.QualityViewHolder qualityHolder = (QualityAdapter2.QualityViewHolder)holder;
      // Logs the quality string at debug level before it is shown on the button.
      Timber.d(((QualityModel)this.qualities.get(position)).getQuality());
      ((QualityAdapter2.QualityViewHolder)holder).button.setText(((QualityModel)this.qualities.get(position)).getQuality());
      // The position is captured at bind time, so a click reports the index the row had when it
      // was bound.
      qualityHolder.button.setOnClickListener(new PositionClickListener(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates single_quality_button without attaching it; the holder then looks up
      // qualityButton inside it.
      return new QualityAdapter2.QualityViewHolder(ViewInflater.inflate(parent, R.layout.single_quality_button, parent, false));
   }

   public interface QualityClickListener {
      void onLiveQualitySelected(QualityModel quality, LiveVideoModel video);

      void onRecordQualitySelected(QualityModel quality, AllRecordModel record);
   }

   public class QualityViewHolder extends RecyclerView.ViewHolder {
      public Button button;

      public QualityViewHolder(View view) {
         super(view);
         // If single_quality_button has no qualityButton view, button is null and onBindViewHolder
         // throws a NullPointerException.
         this.button = (Button)view.findViewById(R.id.qualityButton);
      }
   }
}
