/*
 * Handles the Retrofit response for the slider course screen and fills
 * FitAppSliderCourseActivity's fields and views from the first course returned. The activity is
 * held in a field and written directly: its courseModel, instructor adapter, media, price and
 * feature views. A 401 shows a session-timeout toast and hides progress. Other unsuccessful
 * responses and an empty course list return without changing anything. A network failure is logged
 * and shows a server-error toast.
 */
package app.listeners;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.InstructorAdapter3;
import app.util.AppUtils;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.SliderCourseResponse;
import com.reed.learning.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SliderCourseCallback implements Callback<SliderCourseResponse> {
    public final FitAppSliderCourseActivity activity;

    public SliderCourseCallback(FitAppSliderCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SliderCourseResponse> call, Response<SliderCourseResponse> rawResponse) {
        // Any code of 300 or above counts as a failure, even when Retrofit would treat it as
        // successful. Only 401 gives the user feedback; other codes return silently with the
        // loading view unchanged.
        if (!rawResponse.isSuccessful() || rawResponse.raw().code() >= 300) {
            if (401 == rawResponse.raw().code()) {
                Toast.makeText(activity.context, activity.context.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                activity.hideProgress();
            }
            return;
        }
        SliderCourseResponse sliderCourseResponse = rawResponse.body();
        List<CourseModel> response = sliderCourseResponse.getData();
        // A null or empty course list leaves the screen in its loading state.
        if(sliderCourseResponse.getData()!=null && !response.isEmpty()) {
            // Only the first course is used, and it is stored on the activity so its other methods
            // can read it.
            activity.courseModel = response.get(0);
            // With no demo video, the course thumbnail is loaded by Glide in place of the video
            // layout. Otherwise the video plays and the thumbnail is hidden.
            if (AppUtils.isNullOrEmpty(activity.courseModel.getCourseDemoVideo())) {
                activity.demoVideoLayout.setVisibility(View.GONE);
                activity.thumbnailImage.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(activity).load(activity.courseModel.getCourseThumbnail()).into(activity.thumbnailImage);
            } else {
                activity.demoVideoLayout.setVisibility(View.VISIBLE);
                activity.thumbnailImage.setVisibility(View.GONE);
                activity.playDemoVideo(activity.courseModel.getCourseDemoVideo());
            }
            activity.courseNameText.setText(activity.courseModel.getCourseName());
            activity.loadingView.setVisibility(View.GONE);
            activity.purchaseLayout.setVisibility(View.VISIBLE);
            // isPaid equal to "1" means already bought: the purchase layout, just made visible, is
            // hidden again, and the button reads "view course" instead of "buy now".
            if (activity.courseModel.getIsPaid() != null && "1".equals(activity.courseModel.getIsPaid())) {
                activity.purchaseLayout.setVisibility(View.GONE);
                activity.buyButton.setText(activity.getResources().getString(R.string.view_course));
            } else {
                activity.buyButton.setText(activity.getResources().getString(R.string.buy_now));
            }
            // The instructor list always has exactly one entry, built from the course's teacher
            // name, id and image, and shown in a vertical list.
            ArrayList<InstructorDataItem> instructorDataItems = new ArrayList<>();
            instructorDataItems.add(new InstructorDataItem(activity.courseModel.getTeacherName(),
                    activity.courseModel.getTeacherId(), activity.courseModel.getTeacherImage()));
            activity.instructorAdapter = new InstructorAdapter3(activity.context, true);
            activity.instructorAdapter.addInstructors(instructorDataItems);
            activity.instructorRecyclerView.setHasFixedSize(true);
            activity.instructorRecyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
            activity.instructorRecyclerView.setAdapter(activity.instructorAdapter);
            activity.instructorRecyclerView.setVisibility(View.VISIBLE);
            activity.instructorHeading.setVisibility(View.VISIBLE);
            activity.priceText.setText(activity.courseModel.getPrice());
            // The MRP is struck through and a discount shown only when MRP and price are both
            // positive and MRP is greater than price. A missing or non-numeric value counts as
            // zero.
            if (AppUtils.parseAmount(activity.courseModel.getMrp()) > AppUtils.parseAmount(activity.courseModel.getPrice()) && AppUtils.parseAmount(activity.courseModel.getMrp()) > 0 && AppUtils.parseAmount(activity.courseModel.getPrice()) > 0) {
                activity.mrpText.setVisibility(View.VISIBLE);
                activity.mrpLabel.setVisibility(View.VISIBLE);
                activity.discountText.setVisibility(View.VISIBLE);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                activity.mrpText.setText(activity.courseModel.getMrp(), TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) activity.mrpText.getText();
                // The strikethrough covers the whole MRP text. For example, MRP "999" with price
                // "499" is shown struck through with a discount, while MRP "499" with price "499"
                // hides the MRP row.
                spannable.setSpan(strikethroughSpan, 0, activity.courseModel.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.discountText.setText(AppUtils.getDiscountPercent(activity.courseModel.getMrp(), activity.courseModel.getPrice()));
            } else {
                activity.mrpText.setVisibility(View.GONE);
                activity.mrpLabel.setVisibility(View.GONE);
                activity.discountText.setVisibility(View.GONE);
            }

            // Each feature line is shown only when its text is non-empty. Otherwise its view keeps
            // whatever visibility it already had.
            if (activity.courseModel.getCourseFeature1() != null && !activity.courseModel.getCourseFeature1().isEmpty()) {
                activity.feature1Text.setVisibility(View.VISIBLE);
                activity.feature1Text.setText(activity.courseModel.getCourseFeature1());
            }
            if (activity.courseModel.getCourseFeature2() != null && !activity.courseModel.getCourseFeature2().isEmpty()) {
                activity.feature2Text.setVisibility(View.VISIBLE);
                activity.feature2Text.setText(activity.courseModel.getCourseFeature2());
            }
            if (activity.courseModel.getCourseFeature3() != null && !activity.courseModel.getCourseFeature3().isEmpty()) {
                activity.feature3Text.setVisibility(View.VISIBLE);
                activity.feature3Text.setText(activity.courseModel.getCourseFeature3());
            }
            if (activity.courseModel.getCourseFeature4() != null && !activity.courseModel.getCourseFeature4().isEmpty()) {
                activity.feature4Text.setVisibility(View.VISIBLE);
                activity.feature4Text.setText(activity.courseModel.getCourseFeature4());
            }
            if (activity.courseModel.getCourseFeature5() != null && !activity.courseModel.getCourseFeature5().isEmpty()) {
                activity.feature5Text.setVisibility(View.VISIBLE);
                activity.feature5Text.setText(activity.courseModel.getCourseFeature5());
            }
        }
    }

    @Override
    public void onFailure(Call<SliderCourseResponse> call, Throwable t) {
        // Network or parsing failures are logged, and a generic server-error toast is shown. The
        // loading view and progress are left as they are.
        Log.e("TAG", "Slider Failure : " + t.toString());
        Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }
}
