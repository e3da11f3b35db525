/*
 * Shows the subjects of a course in a three-column grid and uses topic and concept counts to
 * choose which detail screen to open. onCreateView reads the courseid and isPurchased arguments.
 * onViewCreated wires the views and asks CourseContentViewModel for the subject list, passing this
 * fragment as the CourseStudyView receiver. A single topic is followed by loading its concepts,
 * while other counts open the topic screen. The concept count then picks the record or concept
 * screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SubjectGridAdapter;
import app.contract.CourseStudyView;
import app.util.AppUtils;
import app.viewmodel.CourseContentViewModel;

import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.reed.learning.R;

import java.util.List;

public class StudyMyCourseFragment extends BaseFragment implements CourseStudyView, SubjectGridAdapter.SubjectClickListener {

    /**
     * Passed unchanged as the isPurchased extra to every detail screen.
     */
    public String isPurchased;
    public RecyclerView ebookRecycler;
    public TextView noInternetText;
    public TextView noDataText;
    public TextView titleText;
    public SwipeRefreshLayout refreshLayout;
    public String courseId;
    /**
     * Forwarded with courseId to the detail screens and to the concept load.
     */
    public String subjectId;
    public SubjectGridAdapter studyAdapter;
    public CourseContentViewModel topicViewModel;
    /**
     * Null until a result with exactly one topic arrives; it is then forwarded to the concept and
     * record screens.
     */
    public String topicId;
    /**
     * Captured in onViewCreated. Every open...Activity method starts its screen from it, so they
     * need the view to exist.
     */
    public Activity hostActivity;
    public Resources resourcesRef;

    @Override
    public void showTopics(List<AllTopicModel> list) {
        try {
            if (!AppUtils.isListEmpty(list)) {
                if (list.size() == 1) {
                    topicId = list.get(0).getTopicid();
                    topicViewModel.getAllConcepts(courseId, subjectId, list.get(0).getTopicid(), this);
                } else {
                    openTopicActivity();
                }
            } else {
                openTopicActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            openTopicActivity();
        }
    }

    /**
     * Opens the concept list for topicId, used when that topic has several concepts.
     */
    public final void openConceptActivity() {
        Intent i = new Intent(hostActivity, PaidCourseConceptActivity.class);
        i.putExtra("courseid", courseId);
        i.putExtra("subjectid", subjectId);
        i.putExtra("topicid", topicId);
        i.putExtra("isPurchased", isPurchased);
        hostActivity.startActivity(i);
    }

    /**
     * Opens the record screen directly, without the concept list.
     */
    public final void openRecordActivity() {
        Intent i = new Intent(hostActivity, PaidCourseRecordActivity.class);
        i.putExtra("courseid", courseId);
        i.putExtra("subjectid", subjectId);
        i.putExtra("topicid", topicId);
        i.putExtra("isPurchased", isPurchased);
        hostActivity.startActivity(i);
    }

    @Override
    public void showCourseStudies(List<MyCourseStudyModel> myCourseStudyModels) {
        if (!AppUtils.isListEmpty(myCourseStudyModels)) {
            studyAdapter = new SubjectGridAdapter(getActivity(), myCourseStudyModels, this);
            ebookRecycler.setAdapter(studyAdapter);
            studyAdapter.notifyDataSetChanged();
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            ebookRecycler.setVisibility(View.VISIBLE);
        } else {
            noDataText.setText(resourcesRef.getString(R.string.no_data_available));
            noDataText.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            ebookRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        refreshLayout.setRefreshing(false);
        noInternetText.setText(message);
        noDataText.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        ebookRecycler.setVisibility(View.GONE);
    }

    public final void openTopicActivity() {
        Intent intent = new Intent(hostActivity, PaidCourseTopicActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("isPurchased", isPurchased);
        hostActivity.startActivity(intent);
    }

    @Override
    public void showRecords(List<AllRecordModel> list) {

    }

    @Override
    public void showConcepts(List<AllConceptModel> list) {
        try {
            if (!AppUtils.isListEmpty(list)) {
                if (list.size() == 1) {
                    openRecordActivity();
                } else {
                    openConceptActivity();
                }
            } else {
                openRecordActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            openRecordActivity();
        }
    }

    @Override
    public void setStudyRefreshing(boolean z) {
        refreshLayout.setRefreshing(z);
    }

    @Override
    public void showRecordList(List<AllRecordModel> list) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle must be present, since courseid and isPurchased are read from it
        // without a null check.
        courseId = getArguments().getString("courseid");
        isPurchased = getArguments().getString("isPurchased");
        return inflater.inflate(R.layout.studymycoursefragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
        resourcesRef = hostActivity.getResources();
        ebookRecycler = view.findViewById(R.id.eBook_rcv);
        ebookRecycler.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        titleText = view.findViewById(com.razorpay.R.id.title);
        topicViewModel = new ViewModelProvider(this).get(CourseContentViewModel.class);
        // Subjects are laid out three per row.
        ebookRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        titleText.setVisibility(View.VISIBLE);
        refreshLayout = view.findViewById(R.id.ebookRefresh);
        // Starts in a waiting state where only the please-wait text is visible, until
        // showCourseStudies or showMessage swaps the views.
        noDataText.setText(getActivity().getResources().getString(R.string.please_wait_));
        titleText.setVisibility(View.GONE);
        ebookRecycler.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
        // The subject load runs on every view creation, and the refresh listener is attached only
        // after it has started.
        topicViewModel.getMyCourseStudy(courseId, this);
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
    }
}
