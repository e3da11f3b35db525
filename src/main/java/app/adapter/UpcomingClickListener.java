/*
 * Handles a tap on an upcoming video's watch button by showing a short video_not_live_now toast,
 * using the adapter's context and its activity's resources reached through the holder.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.reed.learning.R;

public class UpcomingClickListener implements View.OnClickListener {
    public final LiveVideoAdapter4.UpcomingViewHolder holder;

    public UpcomingClickListener(LiveVideoAdapter4.UpcomingViewHolder upcomingViewHolder) {
        holder = upcomingViewHolder;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(holder.adapter.context, holder.adapter.activity.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
    }
}
