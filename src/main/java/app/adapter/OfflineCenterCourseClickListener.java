/*
 * Handles clicks on offline center course rows, with the constructor's int choosing the action for
 * the given course and adapter. Index 0 opens the EMI screen for the course; indexes 1 and 2 run
 * the same paid, free and book decision, with index 1 also null-checking the adapter and logging
 * the course; every other index reports the course and opens a course detail fragment inside the
 * adapter's activity. All actions read state from the owning adapter: its activity, its
 * courseListener and its purchasedCourseIds.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.reed.learning.R;

import java.util.Objects;

public final class OfflineCenterCourseClickListener implements View.OnClickListener {
    /**
     * Action selector fixed at construction; onClick treats 0, 1 and 2 specially and every other
     * value as the detail-fragment action.
     */
    public final int id;
    public final OfflineCenterCourseModel course;
    public final OfflineCenterCourseAdapter owner;

    public OfflineCenterCourseClickListener(OfflineCenterCourseAdapter offlineCenterCourseAdapter, OfflineCenterCourseModel offlineCenterCourseModel, int i) {
        this.id = i;
        this.owner = offlineCenterCourseAdapter;
        this.course = offlineCenterCourseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                OfflineCenterCourseAdapter offlineCenterCourseAdapter = this.owner;
                OfflineCenterCourseModel offlineCenterCourseModel = this.course;
                Objects.requireNonNull(offlineCenterCourseAdapter);
                Intent intent = new Intent(offlineCenterCourseAdapter.activity, (Class<EmiActivity>) EmiActivity.class);
                // EmiActivity receives the course id under the extra key "itemId".
                intent.putExtra("itemId", offlineCenterCourseModel.getId());
                offlineCenterCourseAdapter.activity.startActivity(intent);
                return;
            case 1:
                OfflineCenterCourseAdapter adapter = this.owner;
                OfflineCenterCourseModel course = this.course;
                Objects.requireNonNull(adapter);
                Timber.d(course.toString());
                // The course listener is told about the course before any dialog or screen opens,
                // here and in the other two reporting branches.
                adapter.courseListener.showOfflineCourse(course);
                // Only an isPaid value of exactly 1 takes the paid path; any other value falls
                // through to the book check.
                if (course.getIsPaid() == 1) {
                    if (adapter.purchasedCourseIds.contains(course.getId())) {
                        // openPaymentDialog gets the course id parsed to int, so a non-numeric id
                        // throws NumberFormatException here.
                        adapter.activity.openPaymentDialog(Integer.parseInt(course.getId()), 1, course.getCourseName(), course, adapter.activity, 0, 0);
                    } else {
                        Activity courseActivity = adapter.activity;
                        String courseId = course.getId();
                        String testSeriesId = course.getTestSeriesId();
                        Objects.requireNonNull(courseActivity);
                        Intent courseIntent = new Intent(courseActivity, MyCourseActivity.class);
                        // The course and test series ids travel as the extras "courseid" and
                        // "testid".
                        courseIntent.putExtra("courseid", courseId);
                        courseIntent.putExtra("testid", testSeriesId);
                        courseActivity.startActivity(courseIntent);
                    }
                } else if (course.getBookId() == null || Integer.parseInt(course.getBookId()) <= 0 || course.getBook() == null) {
                    adapter.activity.openPaymentDialog(Integer.parseInt(course.getId()), 1, course.getCourseName(), course, adapter.activity, 0, 0);
                } else {
                    adapter.activity.showBookDialog(course);
                }
                return;
            case 2:
                OfflineCenterCourseAdapter adapter2 = this.owner;
                OfflineCenterCourseModel course2 = this.course;

                // Same decision as index 1, without the adapter null check and the log line.
                adapter2.courseListener.showOfflineCourse(course2);
                if (course2.getIsPaid() == 1) {
                    if (adapter2.purchasedCourseIds.contains(course2.getId())) {
                        adapter2.activity.openPaymentDialog(Integer.parseInt(course2.getId()), 1, course2.getCourseName(), course2, adapter2.activity, 0, 0);
                    } else {
                        Activity courseActivity = adapter2.activity;
                        String courseId = course2.getId();
                        String testSeriesId = course2.getTestSeriesId();
                        Objects.requireNonNull(courseActivity);
                        Intent courseIntent = new Intent(courseActivity, MyCourseActivity.class);
                        courseIntent.putExtra("courseid", courseId);
                        courseIntent.putExtra("testid", testSeriesId);
                        courseActivity.startActivity(courseIntent);
                    }
                } else if (course2.getBookId() == null || Integer.parseInt(course2.getBookId()) <= 0 || course2.getBook() == null) {
                    adapter2.activity.openPaymentDialog(Integer.parseInt(course2.getId()), 1, course2.getCourseName(), course2, adapter2.activity, 0, 0);
                } else {
                    adapter2.activity.showBookDialog(course2);
                }
                return;
            default:
                OfflineCenterCourseAdapter adapter3 = this.owner;
                OfflineCenterCourseModel course3 = this.course;
                Objects.requireNonNull(adapter3);
                Timber.d(course3.toString());
                adapter3.courseListener.showOfflineCourse(course3);
                OfflineCenterCoursesActivity offlineCenterCoursesActivity = adapter3.activity;

                offlineCenterCoursesActivity.prepareFragmentLayout();
                // The transaction is stored on the activity's fragmentTransaction field and used
                // through that field for the back-stack and commit calls.
                FragmentTransaction transaction = offlineCenterCoursesActivity.fragmentManager.beginTransaction();
                offlineCenterCoursesActivity.fragmentTransaction = transaction;
                // The shared courseDetailFragment is added, not replaced, under tag COURSE_DETAIL
                // and pushed on the back stack with the same name, so Back pops it and shows what
                // lies beneath.
                transaction.add(R.id.offlineCenterFragmentLayout, offlineCenterCoursesActivity.courseDetailFragment, "COURSE_DETAIL");
                offlineCenterCoursesActivity.fragmentTransaction.addToBackStack("COURSE_DETAIL");
                offlineCenterCoursesActivity.fragmentTransaction.commit();
                return;
        }
    }
}
