package app.viewmodel;

import android.widget.Toast;

import app.contract.ExtraEmptyView;
import com.tornevo.core.activity.ExoLiveActivity;
import com.reed.learning.R;

public class LiveStatusListener implements uc.p_2 {

  public final ExtraEmptyView view;

  /**
   * The view model is accepted but not kept.
   */
  public LiveStatusListener(StackViewModel viewModel, ExtraEmptyView view) {
    this.view = view;
  }

  @Override
  public void a(uc.a_2 error) {
    xk.a_2.a("onCancelled : " + error.toString());
  }

  @Override
  public void b(com.google.firebase.database.a_2 snapshot) {
    xk.a_2.a("onDataChange");
    if (snapshot.c() == null) {
      xk.a_2.a("No Status Found");
    } else {
      xk.a_2.a(snapshot.c().toString());
      String status = snapshot.c().toString();
      ExoLiveActivity activity = (ExoLiveActivity) view;
      // status "0": the stream has ended, close the visible player
      if ("0".equals(status) && activity.getWindow().getDecorView().getRootView().isShown()) {
        activity.finish();
        Toast.makeText(activity, activity.getResources().getString(R.string.live_stream_has_ended), 0).show();
      }
    }
  }
}
