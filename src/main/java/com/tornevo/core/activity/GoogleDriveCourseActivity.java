/*
 * Lists Google Drive courses from the shared CourseViewModel and routes selection, details and
 * payment. onCreate sets up the list and observes googleDriveCoursesLiveData, and only then asks
 * the view model to fetch. The reply therefore reaches the observer, which picks between the list
 * and the empty text. A tapped course is stored as JSON in preferences. The detail fragment is
 * then shown over the list in the content container, and Back hides that container again once the
 * fragment stack is empty. Payment turns the amount string into a number and hands off to the
 * inherited openCourseCheckout.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.reed.learning.R;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.utils.PaymentHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapter.GoogleDriveCourseAdapter;
import app.contract.GoogleDriveView;
import app.contract.PlainBaseView;
import app.ui.GoogleDriveCourseDetailFragment;
import app.viewmodel.CourseViewModel;

/**
 * Tile 25: Google Drive courses (get/google_drive_course_list through
 * CourseViewModel.googleDriveCoursesLiveData), listed by GoogleDriveCourseAdapter. A bought course
 * opens MyCourseActivity; otherwise the payment sheet (built by CoursePurchaseClickListener) and
 * Razorpay; details open GoogleDriveCourseDetailFragment over the list in R.id.content.
 */
public class GoogleDriveCourseActivity extends CourseSheetActivity implements GoogleDriveView, PlainBaseView {
    public static final int REQUEST_CODE = 102;

    public GoogleDriveCourseActivity activity;
    public GoogleDriveCourseActivity context;
    public GoogleDriveCourseActivity hostActivity;
    public CourseViewModel viewModel;
    public PaymentHelper paymentHelper;
    public int itemType;
    public int paymentItemType = 6;

    public View hiddenLayout;

    public RecyclerView courseList;
    public TextView emptyText;
    public List<GoogleDriveCourseModel> courses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_drive_course);
        activity = this;
        context = this;
        hostActivity = this;
        // Reuses the view model already held by the parent class instead of creating a new one, so
        // this screen works on the same instance and its prefsEditor.
        viewModel = supportViewModel;
        paymentHelper = new PaymentHelper(this, "0");
        hiddenLayout = new CouponRevealer(this);

        courseList = findViewById(R.id.drive_course_list);
        emptyText = findViewById(R.id.empty_text);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        // Attached before the fetch so the first result is delivered here; a null response, null
        // data or an empty list all lead to the empty text.
        viewModel.googleDriveCoursesLiveData.observe(this, response -> {
            if (response == null || response.getData() == null || response.getData().isEmpty()) {
                showDriveEmpty();
            } else {
                showDriveCourses(response.getData());
            }
        });
        viewModel.fetchGoogleDriveCourses(this);
    }

    @Override
    public void showDriveCourses(List<GoogleDriveCourseModel> list) {
        // courses keeps the same list reference the new adapter displays; each delivery replaces
        // the adapter rather than updating it.
        courses = list;
        emptyText.setVisibility(View.GONE);
        courseList.setVisibility(View.VISIBLE);
        courseList.setAdapter(new GoogleDriveCourseAdapter(this, this, list, false, "", ""));
    }

    @Override
    public void showDriveEmpty() {
        courseList.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDriveLoading() {
        // Dismisses only a dialog that exists and is showing, so it can be called when no progress
        // dialog was ever opened.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Keeps the tapped course as SELECTED_GOOGLE_DRIVE_COURSE, which the detail screen reads. */
    @Override
    public void onDriveCourseSelected(GoogleDriveCourseModel course) {
        // Gson writes the whole model as one JSON string; each selection overwrites the previous
        // one under the same key.
        viewModel.prefsEditor.putString("SELECTED_GOOGLE_DRIVE_COURSE", new Gson().toJson(course));
        viewModel.prefsEditor.commit();
    }

    /**
     * This and setSelectedCourse only record the selection; neither opens a screen.
     */
    public void onCourseClicked(GoogleDriveCourseModel course) {
        onDriveCourseSelected(course);
    }

    public void setSelectedCourse(GoogleDriveCourseModel course) {
        onDriveCourseSelected(course);
    }

    void showFragment(Fragment fragment) {
        // The container is made visible first, so the fragment placed in it appears over the list.
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        // Added to the back stack so Back pops it; commitAllowingStateLoss lets the transaction
        // run even after the activity state was saved, at the risk of the change being lost if the
        // activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /** The selected course's details. */
    public void openCourseDetails() {
        showFragment(new GoogleDriveCourseDetailFragment());
    }

    /** The selected (not yet bought) course, with its buy button. */
    public void showPurchaseOptions() {
        // Creates the same fragment type as openCourseDetails, likewise with no arguments.
        showFragment(new GoogleDriveCourseDetailFragment());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after super has popped a fragment: when none remain, the content container is
        // hidden so the list shows again.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            findViewById(R.id.content).setVisibility(View.GONE);
        }
    }

    /**
     * The Razorpay order exists (RAZORPAY_ORDER_ID is saved): checkout opens for it, for the amount
     * in rupees (the applied coupon already taken off), which Razorpay takes in paise.
     */
    public void startRazorPayPayment(int courseId, int itemTypeCode, String amount, String itemName, Activity activity) {
        // The amount string is passed through PriceFormatter before parsing; a formatted result
        // that is not a number makes parseDouble throw NumberFormatException.
        double value = Double.parseDouble(new CourseActivity.PriceFormatter().formatAmount(amount));
        // A null activity argument falls back to this screen; the two trailing zeros are passed
        // through unchanged.
        openCourseCheckout(activity == null ? this : activity, courseId, itemTypeCode, itemName, value, 0, 0);
    }

    /** CourseViewModel created the order: Razorpay checkout opens for it. */
}
