/*
 * One click listener runs one of several SliderCourseActivity actions, picked by an integer code:
 * request-demo dialog, fullscreen toggle, buy or open the course, dismissing dialogs, sending the
 * demo and OTP requests, and revealing the details layout. It reads and writes the activity's
 * fields directly, so the activity holds all the state. The demo flow depends on call order: code
 * 0 builds the dialog and stores its views on the activity, then wires codes 3 and 4 onto its
 * buttons, and those handlers read the same fields.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import app.adapter.CoursePricingAdapter;
import app.util.AppUtils;
import app.binding.ToolbarBinding;
import androidx.core.content.ContextCompat;
import timber.log.Timber;

public final class CourseClickListener implements View.OnClickListener {
   // Selects which of the activity's click actions this listener runs
   public final int action;
   public final SliderCourseActivity activity;

   public CourseClickListener(SliderCourseActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SliderCourseActivity courseActivity;
      switch(this.action) {
      case 0:
         courseActivity = this.activity;
         try {
            // A null id shows the error toast; if course itself is null the getId call throws, and
            // the catch below turns that into the same toast, so no dialog opens without a course
            // id.
            if (courseActivity.course.getId() == null) {
               Toast.makeText(courseActivity, courseActivity.getString(R.string.error_request_demo), 0).show();
               return;
            }
         } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(courseActivity, courseActivity.getString(R.string.error_request_demo), 0).show();
            return;
         }
         // A new dialog is built on every click and replaces the one held by the activity, so
         // cancel and submit act on the latest dialog and input field.
         courseActivity.requestDemoDialog = new Dialog(courseActivity);
         Dialog dialog = courseActivity.requestDemoDialog;
         dialog.requestWindowFeature(1);
         courseActivity.requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         courseActivity.requestDemoDialog.setContentView(R.layout.dialog_request_demo);
         courseActivity.phoneNumberInput = (EditText)courseActivity.requestDemoDialog.findViewById(R.id.number);
         courseActivity.submitRequestButton = (Button)courseActivity.requestDemoDialog.findViewById(R.id.submit_request);
         courseActivity.cancelRequestButton = (Button)courseActivity.requestDemoDialog.findViewById(R.id.cancel_request);
         courseActivity.requestDemoDialog.show();
         // Codes 3 and 4 are attached only after the fields above are set, because their handlers
         // read requestDemoDialog and phoneNumberInput from the activity.
         courseActivity.cancelRequestButton.setOnClickListener(new CourseClickListener(courseActivity, 3));
         courseActivity.submitRequestButton.setOnClickListener(new CourseClickListener(courseActivity, 4));
         break;
      case 1:
         courseActivity = this.activity;
         // When already fullscreen, exitFullscreen undoes the state; otherwise the steps below
         // enlarge the player and set isFullscreen, so the next click takes the exit path.
         if (courseActivity.isFullscreen) {
            courseActivity.exitFullscreen();
         } else {
            courseActivity.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(courseActivity, R.drawable.exo_icon_fullscreen_exit));
            if (courseActivity.getTopBar() != null) {
               courseActivity.getTopBar().hide();
            }

            // sticky immersive mode: hides the status and navigation bars
            courseActivity.getWindow().getDecorView().setSystemUiVisibility(4102);
            courseActivity.setRequestedOrientation(0);
            courseActivity.playerView.setResizeMode(2);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)courseActivity.playerView.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
            courseActivity.playerView.setLayoutParams(layoutParams);
            courseActivity.playerContainer.getLayoutParams().height = -1;
            courseActivity.playerContainer.requestLayout();
            courseActivity.isFullscreen = true;
         }
         break;
      case 2:
         courseActivity = this.activity;
         CourseModel course = courseActivity.course;
         if (course != null) {
            Timber.d(course.toString());
            // Buying is offered only when isPaid is not "1" and price is not "0"; e.g. isPaid "0"
            // with price "499" goes to purchase, while isPaid "1", or any course priced "0", opens
            // MyCourseActivity below.
            if (!"1".equals(courseActivity.course.getIsPaid()) && !"0".equals(courseActivity.course.getPrice())) {
               // With no pricing plans the purchase starts directly with the argument "-1";
               // otherwise a bottom sheet lists the plans through CoursePricingAdapter.
               if (AppUtils.isListEmpty(courseActivity.course.getPricingPlans())) {
                  courseActivity.startPurchase("-1");
               } else {
                  CoursePricingAdapter adapter = new CoursePricingAdapter(courseActivity.course, courseActivity);
                  courseActivity.pricingDialog = new BottomSheetDialog(courseActivity, R.style.SheetDialog);
                  ToolbarBinding binding = ToolbarBinding.inflate(courseActivity.getLayoutInflater());
                  courseActivity.pricingDialog.setContentView(binding.getRoot());
                  ((RecyclerView)binding.recyclerView).setLayoutManager(new LinearLayoutManager(courseActivity, 1, false));
                  ((RecyclerView)binding.recyclerView).setAdapter(adapter);
                  if (!courseActivity.pricingDialog.isShowing()) {
                     courseActivity.pricingDialog.show();
                  }
               }
            } else {
               Intent intent = new Intent(courseActivity, MyCourseActivity.class);
               intent.putExtra("courseid", courseActivity.course.getId());
               intent.putExtra("testid", courseActivity.course.getTest_series_id());
               // The raw isPaid string is passed as isPurchased, so for a free course it may hold
               // a value other than "1".
               intent.putExtra("isPurchased", courseActivity.course.getIsPaid());
               courseActivity.startActivity(intent);
            }
         }
         break;
      case 3:
         courseActivity = this.activity;
         courseActivity.requestDemoDialog.dismiss();
         break;
      case 4:
         courseActivity = this.activity;
         // The phone check goes by length only: empty shows one toast, exactly 10 characters
         // dismisses the dialog and sends the demo request, and anything else, e.g. "98765", shows
         // the 10-digit toast.
         if (courseActivity.phoneNumberInput.getText().toString().isEmpty()) {
            Toast.makeText(courseActivity.activityContext, courseActivity.activityContext.getResources().getString(R.string.please_enter_your_phone_number_to_continue), 1).show();
         } else if (courseActivity.phoneNumberInput.getText().toString().length() == 10) {
            courseActivity.requestDemoDialog.dismiss();
            courseActivity.viewModel.requestDemo(courseActivity.requestCallback, courseActivity.course.getId(), courseActivity.phoneNumberInput.getText().toString());
         } else {
            Toast.makeText(courseActivity.activityContext, courseActivity.activityContext.getResources().getString(R.string.please_enter_10_digit_number), 1).show();
         }
         break;
      case 5:
         courseActivity = this.activity;
         // Sends the OTP entered in otpView with this course's id; the result arrives through the
         // same requestCallback used by the demo request in code 4.
         courseActivity.viewModel.verifyDemo(courseActivity.requestCallback, courseActivity.course.getId(), courseActivity.otpView.getOTP());
         break;
      case 6:
         courseActivity = this.activity;
         courseActivity.otpDialog.dismiss();
         break;
      default:
         courseActivity = this.activity;
         // Every code not handled above reveals the details layout.
         courseActivity.binding.detailsLayout.setVisibility(0);
      }

   }
}
