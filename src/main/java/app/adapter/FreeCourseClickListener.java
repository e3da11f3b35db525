/*
 * Opens FreeCourseRecordActivity for one topic when clicked. It passes the adapter's heading and
 * subtitle as the exam and subject ids, plus this model's topic id, all read at click time from
 * the adapter's current fields and the model stored at construction.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.model.AllTopicYoutubeClassModel;

public class FreeCourseClickListener implements View.OnClickListener {

    public final AllTopicYoutubeClassModel model;
    public final AllTopicAdapter adapter;

    public FreeCourseClickListener(AllTopicAdapter adapter, AllTopicYoutubeClassModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, FreeCourseRecordActivity.class);
        intent.putExtra("examid", this.adapter.heading);
        intent.putExtra("subjectid", this.adapter.subtitle);
        intent.putExtra("topicid", this.model.getTopicid());
        this.adapter.context.startActivity(intent);
    }
}
