/*
 * Watches a Firebase database value that holds a live stream's status, and closes the live player
 * when that status becomes "0". The view it is given is used as an ExoLiveActivity.
 */
package app.viewmodel;

import android.widget.Toast;

import app.contract.ExtraEmptyView;
import com.tornevo.core.activity.ExoLiveActivity;
import com.reed.learning.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import timber.log.Timber;

public class LiveStatusListener implements ValueEventListener {

  public final ExtraEmptyView view;

  public LiveStatusListener(StackViewModel viewModel, ExtraEmptyView view) {
    this.view = view;
  }

  @Override
  public void onCancelled(DatabaseError error) {
    // Cancellation is only logged.
    Timber.d("onCancelled : " + error.toString());
  }

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    Timber.d("onDataChange");
    // A missing value is only logged, and the player stays open.
    if (snapshot.getValue() == null) {
      Timber.d("No Status Found");
    } else {
      Timber.d(snapshot.getValue().toString());
      String status = snapshot.getValue().toString();
      // The cast throws ClassCastException unless the view is an ExoLiveActivity.
      ExoLiveActivity activity = (ExoLiveActivity) view;
      // status "0": the stream has ended, close the visible player
      if ("0".equals(status) && activity.getWindow().getDecorView().getRootView().isShown()) {
        // The isShown check keeps a hidden activity from being closed, and every other status
        // value is ignored. The toast uses duration 0, Toast.LENGTH_SHORT.
        activity.finish();
        Toast.makeText(activity, activity.getResources().getString(R.string.live_stream_has_ended), 0).show();
      }
    }
  }
}
