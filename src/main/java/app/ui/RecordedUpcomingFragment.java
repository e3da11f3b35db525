/*
 * Shows a course's recorded classes and upcoming classes in two lists. onCreateView reads the
 * "courseid" and "isPurchased" arguments. onViewCreated binds the views, creates the view models
 * and calls loadContent. loadContent picks an endpoint from the stack settings and passes this
 * fragment to a callback that delivers the result, for example through showData. setLoadingState
 * and showEmptyState switch the lists, the title and the two message texts on or off. The
 * remaining overrides forward adapter and view events to StreamViewModel or QuizTitleViewModel.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedUpcomingDataModel;
import com.reed.learning.R;

import app.adapter.AllRecordAdapter;
import app.adapter.LiveVideoAdapter3;
import app.contract.FeedBaseView;
import app.contract.ItemListener;
import app.contract.QuizTitleActionView;
import app.contract.TestPositionView;
import app.util.AppUtils;
import app.viewmodel.QuizTitleViewModel;
import app.viewmodel.RecordedUpcomingCallback;
import app.viewmodel.RecordedUpcomingRetryCallback;
import app.viewmodel.StackSettingsViewModel;
import app.viewmodel.StreamViewModel;
import timber.log.Timber;

import java.util.Collections;
import java.util.Objects;

public class RecordedUpcomingFragment extends BaseFragment implements FeedBaseView, TestPositionView, QuizTitleActionView, AllRecordAdapter.RecordActionListener {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView upcomingRecycler;
    public Dialog dialog;
    public String courseId;
    public String isPurchased;
    public StackSettingsViewModel stackViewModel;
    public QuizTitleViewModel quizTitleViewModel;
    public RecordedUpcomingFragment self;

    public RecyclerView recordedRecycler;
    public TextView titleText;
    public TextView noInternetText;
    public SwipeRefreshLayout refreshLayout;
    public TextView noDataText;
    public Resources resources;
    /**
     * Set in onAttach and cleared in onDetach. onViewCreated reads resources from it, so the
     * fragment must be attached at that point.
     */
    public Context attachedContext;
    public Activity activity;
    public StreamViewModel quizViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getArguments() must be non-null; a missing key leaves the field null.
        this.courseId = getArguments().getString("courseid");
        this.isPurchased = getArguments().getString("isPurchased");
        // Created in onCreateView, earlier than the view models made in onViewCreated; openPlayer,
        // fetchMediaLink and onTestSelected rely on it.
        this.quizViewModel = (StreamViewModel) new ViewModelProvider(this).get(StreamViewModel.class);
        return layoutInflater.inflate(R.layout.recorded_upcoming_layout, viewGroup, false);
    }

    @Override
    public void openPlayer(AllRecordModel allRecordModel) {
        this.quizViewModel.saveSelectedRecordVideo(allRecordModel);
    }

    @Override
    public void onDetach() {
        this.attachedContext = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.resources = this.attachedContext.getResources();
        this.activity = getActivity();
        this.self = this;
        this.recordedRecycler = (RecyclerView) view.findViewById(R.id.recordedRecycler);
        this.upcomingRecycler = (RecyclerView) view.findViewById(R.id.upcomingRecycler);
        this.noInternetText = (TextView) view.findViewById(R.id.ebookNoInternet);
        this.noDataText = (TextView) view.findViewById(R.id.ebookNoData);
        this.titleText = (TextView) view.findViewById(com.razorpay.R.id.title);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ebookRefresh);
        this.recordedRecycler.setHasFixedSize(true);
        this.upcomingRecycler.setHasFixedSize(true);
        // A single Dialog instance is created here and shared with every AllRecordAdapter built in
        // showData.
        this.dialog = new Dialog(getContext());
        this.stackViewModel = (StackSettingsViewModel) new ViewModelProvider(this).get(StackSettingsViewModel.class);
        this.quizTitleViewModel = (QuizTitleViewModel) new ViewModelProvider(this).get(QuizTitleViewModel.class);
        this.recordedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.upcomingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts the first load before the swipe-refresh listener is attached.
        loadContent();
        this.refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
    }

    public void showData(RecordedUpcomingDataModel recordedUpcomingDataModel) {
        Timber.d(new StringBuilder("").append(recordedUpcomingDataModel.getRecorded().size()).append(" :: ")
                .append(recordedUpcomingDataModel.getUpcoming().size()).toString());
        // When both lists are empty, the no-data message is shown; the checks below then keep both
        // lists hidden.
        if (recordedUpcomingDataModel.getUpcoming().isEmpty() && recordedUpcomingDataModel.getRecorded().isEmpty()) {
            showEmptyState(true);
        }
        if (recordedUpcomingDataModel.getRecorded().isEmpty()) {
            this.recordedRecycler.setVisibility(8);
        }
        if (recordedUpcomingDataModel.getUpcoming().isEmpty()) {
            this.upcomingRecycler.setVisibility(8);
        }
        if (!recordedUpcomingDataModel.getRecorded().isEmpty()) {
            // Reverses the model's own list in place, so the recorded list [a, b, c] becomes [c,
            // b, a] for both the adapter and any other holder of that list.
            Collections.reverse(recordedUpcomingDataModel.getRecorded());
            this.recordedRecycler.setAdapter(new AllRecordAdapter(this.activity, recordedUpcomingDataModel.getRecorded(), this.dialog, this.isPurchased, this, this.self));
        }
        if (!recordedUpcomingDataModel.getUpcoming().isEmpty()) {
            // The title is shown only when upcoming classes exist.
            this.titleText.setVisibility(0);
            this.upcomingRecycler.setAdapter(new LiveVideoAdapter3(getContext(), recordedUpcomingDataModel.getUpcoming()));
        }
    }

    public final void loadContent() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            StackSettingsViewModel stackSettingsViewModel = this.stackViewModel;
            String str = this.courseId;
            // Throws NullPointerException at once if onViewCreated has not yet created the view
            // model.
            Objects.requireNonNull(stackSettingsViewModel);
            // The loading state is shown before the stack checks, so the error path through
            // handleError starts with the "please wait" message on screen.
            setLoadingState(true);
            if (stackSettingsViewModel.isOnline()) {
                if (AppUtils.isNullOrEmpty(stackSettingsViewModel.selectedStack)) {
                    // With no selected stack, the default endpoint is called with "-1" and the
                    // course id.
                    stackSettingsViewModel.api.getRecordedUpcomingResponse("-1", str).enqueue(new RecordedUpcomingCallback(stackSettingsViewModel, this));
                } else {
                    // The URL is the selected stack followed by the path, so a stack of "base/"
                    // gives "base/get/recorded_upcoming_course_classv2". This branch uses a
                    // different callback class from the default endpoint.
                    stackSettingsViewModel.api.getRecordedClassUrl(stackSettingsViewModel.selectedStack + "get/recorded_upcoming_course_classv2", "-1", str).enqueue(new RecordedUpcomingRetryCallback(stackSettingsViewModel, this));
                }
            } else {
                // When the settings model reports it is offline, the error is routed through
                // handleError with code 1001 instead of a request.
                stackSettingsViewModel.handleError(this, 1001);
            }
        } else {
            // Device offline: stops the spinner and shows only the no-internet text, hiding the
            // title, the no-data text and both lists.
            this.refreshLayout.setRefreshing(false);
            this.noInternetText.setText(this.resources.getString(R.string.no_internet_));
            this.noDataText.setVisibility(8);
            this.noInternetText.setVisibility(0);
            this.titleText.setVisibility(8);
            this.recordedRecycler.setVisibility(8);
            this.upcomingRecycler.setVisibility(8);
        }
    }

    @Override
    public void fetchMediaLink(String str, ItemListener itemListener) {
        this.quizViewModel.loadStreamQualities(str, itemListener, this);
    }

    @Override
    public void onQuizTitleAction(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(this.activity, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public void onTestSelected(String str, int i) {
        this.quizViewModel.updateVideoViews(this.self, str, i);
    }

    @Override
    public boolean isScreenshotBlocked() {
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        return (this.activity.getWindow().getAttributes().flags & 8192) == 0 && !this.prefs.getBoolean("ACTIVATE_SCREENSHOT", false);
    }

    @Override
    public void showMessage2(String str) {
        // Forwards the string to fetchQuizTitle with this fragment as the view.
        this.quizTitleViewModel.fetchQuizTitle(this.self, str);
    }

    public void setLoadingState(boolean z) {
        this.refreshLayout.setRefreshing(z);
        // true puts the "please wait" text in noDataText and hides everything else. false shows
        // both lists and hides both texts but leaves titleText as it was.
        if (z) {
            this.noDataText.setText(getActivity().getResources().getString(R.string.please_wait_));
            this.recordedRecycler.setVisibility(8);
            this.upcomingRecycler.setVisibility(8);
            this.noInternetText.setVisibility(8);
            this.titleText.setVisibility(8);
            this.noDataText.setVisibility(0);
            return;
        }
        this.noDataText.setVisibility(8);
        this.noInternetText.setVisibility(8);
        this.recordedRecycler.setVisibility(0);
        this.upcomingRecycler.setVisibility(0);
    }

    public void showEmptyState(boolean z) {
        // true shows only the no-data text. false also makes the title visible, unlike
        // setLoadingState(false).
        if (z) {
            this.noDataText.setText(this.resources.getString(R.string.no_data_available));
            this.noDataText.setVisibility(0);
            this.noInternetText.setVisibility(8);
            this.titleText.setVisibility(8);
            this.recordedRecycler.setVisibility(8);
            this.upcomingRecycler.setVisibility(8);
            return;
        }
        this.noDataText.setVisibility(8);
        this.noInternetText.setVisibility(8);
        this.titleText.setVisibility(0);
        this.recordedRecycler.setVisibility(0);
        this.upcomingRecycler.setVisibility(0);
    }

    @Override
    public void setQuizTitleRefreshing(boolean z) {
        // true maps to showProgress and false to showNoInternet, both inherited from BaseFragment.
        if (z) {
            showProgress();
        } else {
            showNoInternet();
        }
    }
}
