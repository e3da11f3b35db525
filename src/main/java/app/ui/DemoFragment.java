/*
 * Lists a course's free demo records. onCreateView checks that each required view exists and wraps
 * them in a CommentItemHolder. onViewCreated creates the view models, shows a please-wait text,
 * and asks CourseContentViewModel for the free content with this fragment as callback; showRecords
 * or showMessage then switch between the list, the no-data text and the message text. Choosing a
 * record goes through FreeClassViewModel to fetch its video links, and showRecordProgressList
 * stores the record with its first link in StreamViewModel before opening StreamingActivity.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.reed.learning.R;

import app.adapter.AllRecordAdapter;
import app.adapter.BrowseCourseListener;
import app.binding.CommentItemHolder;
import app.contract.CourseStudyView;
import app.contract.ItemListener;
import app.contract.QuizTitleActionView;
import app.contract.RecordProgressView;
import app.contract.TestPositionView;
import app.util.AppUtils;
import app.viewmodel.CourseContentViewModel;
import app.viewmodel.FreeClassViewModel;
import app.viewmodel.StreamViewModel;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class DemoFragment extends BaseFragment implements AllRecordAdapter.RecordActionListener,
        QuizTitleActionView, TestPositionView, CourseStudyView, RecordProgressView {

    public static final int DEFAULT_FLAG = 0x0;
    public String courseId;
    public CourseContentViewModel demoViewModel;
    public FreeClassViewModel recordViewModel;
    public StreamViewModel progressiveViewModel;
    public CommentItemHolder binding;
    /**
     * Set in onAttach and cleared in onDetach, so it is valid only while the fragment is attached;
     * the loading dialog and the streaming intent are built from it.
     */
    public Context context15;
    public Dialog loadingDialog;

    /**
     * Set in onViewCreated; isScreenshotBlocked reads it, so that check needs the view to have
     * been created.
     */
    public Activity hostActivity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context15 = context;
    }

    /**
     * Returns true only when the ACTIVATE_SCREENSHOT preference is false or absent and the window
     * lacks FLAG_SECURE. With the preference false and flags 0 the result is true; a true
     * preference or a set FLAG_SECURE gives false.
     */
    @Override
    public boolean isScreenshotBlocked() {
        int flags = hostActivity.getWindow().getAttributes().flags;
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) && ((flags & WindowManager.LayoutParams.FLAG_SECURE) == 0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments bundle must be present; a missing "courseid" key leaves courseId null.
        courseId = getArguments().getString("courseid");
        getArguments().getString("isPurchased");
        final View view = getLayoutInflater().inflate(R.layout.demo_fragment_layout, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.floating_buy;
        // Required views are checked in a fixed order, and the first missing one stops the chain.
        // If floating_buy, no_data_text and no_internet_text exist but recycler does not,
        // missingId still holds R.id.recycler at the throw.
        Button floatingBuy = (Button) ViewBindings.findChildViewById(view, R.id.floating_buy);
        if (floatingBuy != null) {
            missingId = R.id.no_data_text;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
            if (noDataText != null) {
                missingId = R.id.no_internet_text;
                TextView noInternetText = (TextView) ViewBindings.findChildViewById(view, R.id.no_internet_text);
                if (noInternetText != null) {
                    missingId = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recycler != null) {
                        missingId = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            // The title is looked up with an id from com.razorpay.R, not the app's
                            // own R.
                            missingId = com.razorpay.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                            if (title != null) {
                                // The root view must be a RelativeLayout for this cast; the holder
                                // keeps the six looked-up views for the rest of the fragment's
                                // life.
                                binding = new CommentItemHolder((RelativeLayout) view, floatingBuy, noDataText,
                                        noInternetText, recycler, swipeRefresh, title);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message names exactly
        // which view is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        this.context15 = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
        ((RecyclerView) binding.recycler).setHasFixedSize(true);
        demoViewModel = new ViewModelProvider(this).get(CourseContentViewModel.class);
        recordViewModel = new ViewModelProvider(this).get(FreeClassViewModel.class);
        progressiveViewModel = new ViewModelProvider(this).get(StreamViewModel.class);
        ((RecyclerView) binding.recycler).setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Built from the attached context and handed to the record adapter in showRecords.
        loadingDialog = new Dialog(context15);
        ((TextView) binding.noDataText).setText(getActivity().getResources().getString(R.string.please_wait_));
        ((TextView) binding.titleText).setVisibility(View.GONE);
        ((RecyclerView) binding.recycler).setVisibility(View.GONE);
        ((TextView) binding.noInternetText).setVisibility(View.GONE);
        ((TextView) binding.noDataText).setVisibility(View.VISIBLE);

        // Requests the free content for courseId, with this fragment as the view that receives the
        // result.
        demoViewModel.getFreeContent(courseId, this);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new com.amplifyframework.devmenu.ActionDispatcher(this));
        // The floating buy button shows only when SELECTED_STACK is empty or unset (default "");
        // once any stack name is stored, it is hidden.
        String selectedStack = prefs.getString("SELECTED_STACK", "");
        ((Button) binding.floatingBuy).setVisibility(AppUtils.isNullOrEmpty(selectedStack) ? View.VISIBLE : View.GONE);
        ((Button) binding.floatingBuy).setOnClickListener(new BrowseCourseListener(this));
    }

    @Override
    public void fetchMediaLink(String uniqueKey, ItemListener newListener) {
        // Delegates to StreamViewModel, passing on the caller's listener together with this
        // fragment.
        progressiveViewModel.loadStreamQualities(uniqueKey, newListener, this);
    }

    @Override
    public void showCourseStudies(List<MyCourseStudyModel> myCourseStudyModelList) {

    }

    @Override
    public void showTopics(List<AllTopicModel> allTopicModelList) {

    }

    @Override
    public void showConcepts(List<AllConceptModel> allConceptModelList) {

    }

    /**
     * Stops any pull-to-refresh spinner and shows the message on its own, hiding the list, the
     * title and the please-wait text.
     */
    @Override
    public void showMessage(String message) {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((TextView) binding.noInternetText).setText(message);
        ((TextView) binding.noDataText).setVisibility(View.GONE);
        ((TextView) binding.noInternetText).setVisibility(View.VISIBLE);
        ((TextView) binding.titleText).setVisibility(View.GONE);
        ((RecyclerView) binding.recycler).setVisibility(View.GONE);
    }

    @Override
    public void setQuizTitleRefreshing(boolean refreshing) {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(refreshing);
    }

    @Override
    public void showMessage2(String message) {
    }

    @Override
    public void onTestSelected(String testValidity, int courseStudyId) {

    }

    @Override
    public void showRecords(List<AllRecordModel> allRecordModelList) {
        // A non-empty list gets a new adapter built from the host activity, the shared loading
        // dialog, the fixed "0" argument and this fragment as both listener parameters. An empty
        // list shows the no-data text instead.
        if (!AppUtils.isListEmpty(allRecordModelList)) {
            AllRecordAdapter recordAdapter = new AllRecordAdapter(hostActivity,
                    allRecordModelList, loadingDialog, "0",
                    DemoFragment.this, DemoFragment.this);
            ((RecyclerView) binding.recycler).setAdapter(recordAdapter);
            ((RecyclerView) binding.recycler).setLayoutManager(new LinearLayoutManager(getContext()));
            recordAdapter.notifyDataSetChanged();
            ((TextView) binding.noDataText).setVisibility(View.GONE);
            ((TextView) binding.noInternetText).setVisibility(View.GONE);
            ((RecyclerView) binding.recycler).setVisibility(View.VISIBLE);
        } else {
            ((TextView) binding.noDataText).setText(getResources().getString(R.string.no_data_available));
            ((TextView) binding.noDataText).setVisibility(View.VISIBLE);
            ((TextView) binding.noInternetText).setVisibility(View.GONE);
            ((RecyclerView) binding.recycler).setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecordList(List<AllRecordModel> allRecordModelList) {

    }

    @Override
    public void showRecordProgress(AllRecordModel allRecordModel) {
        // Asks FreeClassViewModel to fetch the record's video links, with this fragment as the
        // RecordProgressView it reports back to.
        recordViewModel.fetchVideoLinksFromRecord(DemoFragment.this, allRecordModel);
    }

    @Override
    public void showRecordProgressList(AllRecordModel allRecordModel, List<Progressive> progressiveList) {
        Timber.d(progressiveList.toString());
        // Uses the first entry's URL; an empty list throws IndexOutOfBoundsException here.
        allRecordModel.setCurrentUrl(progressiveList.get(0).getUrl());
        progressiveViewModel.saveSelectedRecordVideo(allRecordModel);
        // The intent carries no extras; the chosen record is stored in progressiveViewModel just
        // before it is sent.
        startActivity(new Intent(context15, StreamingActivity.class));
    }

    @Override
    public void onQuizTitleAction(QuizTitleModel quizTitleModel) {
    }

    @Override
    public void openPlayer(AllRecordModel allClassesModel) {
        // Only stores the record; unlike showRecordProgressList, it starts no activity.
        progressiveViewModel.saveSelectedRecordVideo(allClassesModel);
    }

    @Override
    public void setStudyRefreshing(boolean refreshing) {
    }
}
