/*
 * Captures QualityModel as a Gson TypeToken type; the constructor argument is ignored.
 */
package app.listeners;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.QualityModel;

import com.google.gson.reflect.TypeToken;

public class QualityListAdapter extends TypeToken<QualityModel> {
    public QualityListAdapter(StreamingActivity streamingActivity) {
    }
}
