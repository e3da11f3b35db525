package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import com.reed.learning.R;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;

import app.ui.CourseDetailFragment3;

/**
 * One course's details (CourseDetailFragment3, which reads the selected course) in R.id.content,
 * with the same payment sheet and Razorpay checkout as the course lists.
 */
public class CourseDetailActivity extends CourseHostActivity {

    /** This screen as the view of its own payment calls (coupon results, order created). */
    public CourseDetailActivity activity;
    public CourseDetailActivity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHost(R.layout.activity_course_detail);
        activity = this;
        context = this;
        // The fragment is added only on first creation, so a restored details fragment is not
        // replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new CourseDetailFragment3()).commit();
        }
    }

    public void makePayment(int itemId, int itemType, String name, String price, CourseDetailActivity activity, int studyMaterial, int book, PaymentDetailsModel details) {
        startPayment(itemId, itemType, name, price, activity, studyMaterial, book, details);
    }

    @Override
    protected View.OnClickListener couponApply(int itemType, int itemId) {
        return v -> {
            // The coupon text is read from the sheet's totalLayout view on this screen.
            String coupon = ((android.widget.EditText) paymentDialogBinding.totalLayout).getText().toString();
            // An empty coupon sends no request.
            if (!coupon.isEmpty()) {
                // Item type and id go as strings. The result comes back to this screen through
                // showDiscount or showDiscountError.
                paymentViewModel.applyDiscount(this, new DiscountRequestModel(coupon, "", String.valueOf(itemType), String.valueOf(itemId)));
            }
        };
    }
}
