/*
 * Shows the name and price of a course the user has not bought and wires the buy button to
 * PaymentClickListener. The course travels in the fragment arguments through newInstance and is
 * read back in onViewCreated.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.PaymentClickListener;

import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

/**
 * Live class of a course not bought yet: shows the course and its price, and the buy button
 * starts the Razorpay checkout for it. The course comes in the "courseModel" argument.
 */
public class FragmentLiveClassYoutubeUnpaid extends Fragment {

    public CourseModel courseModel;

    /**
     * Kept with no arguments because the framework recreates fragments through this constructor
     * and restores only the arguments bundle.
     */
    public FragmentLiveClassYoutubeUnpaid() {
    }

    public static FragmentLiveClassYoutubeUnpaid newInstance(CourseModel courseModel) {
        FragmentLiveClassYoutubeUnpaid fragment = new FragmentLiveClassYoutubeUnpaid();
        Bundle args = new Bundle();
        // Stored as a Serializable argument so it comes back when the fragment is recreated.
        args.putSerializable("courseModel", courseModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_class_youtube_unpaid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            courseModel = (CourseModel) getArguments().getSerializable("courseModel");
        }
        // Without a course, the views keep their layout defaults and the buy button gets no
        // listener.
        if (courseModel == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.course_name)).setText(courseModel.getCourseName());
        ((TextView) view.findViewById(R.id.course_price)).setText("₹ " + courseModel.getPrice());
        view.findViewById(R.id.buy_course).setOnClickListener(new PaymentClickListener(this));
    }
}
