package app.listeners;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.QualityModel;

import reflect.TypeCapture;

/**
 * Captures the QualityModel type argument; the activity parameter is unused.
 */
public class QualityListAdapter extends TypeCapture<QualityModel> {
    public QualityListAdapter(StreamingActivity streamingActivity) {
    }
}
