/*
 * Click listener for UpTeacherDetailsActivity that either dismisses the activity's dialog or makes
 * its content layout visible, depending on the action code.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.UpTeacherDetailsActivity;

public final class TeacherDetailsClickListener implements View.OnClickListener {
   // Selects which click action this listener runs
   public final int action;
   public final UpTeacherDetailsActivity activity;

   public TeacherDetailsClickListener(UpTeacherDetailsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Code 0 dismisses; any other code reveals the content layout.
      switch(this.action) {
      case 0:
         this.activity.dialog.dismiss();
         break;
      default:
         this.activity.contentLayout.setVisibility(0);
      }

   }
}
