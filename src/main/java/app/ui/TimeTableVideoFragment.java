/*
 * Lists purchased live classes as a timetable with pull-to-refresh, and saves the live video or
 * recording the user picks to preferences as JSON. onCreateView binds each required child view by
 * hand and fails with the name of the first missing one. It then creates the view models and the
 * loading dialog and wires up the refresh listener. refresh runs on every resume and enqueues the
 * timetable request, whose TimeTableCallback reports back through this fragment's view interfaces.
 * showError swaps the list for the no-network panel with a message.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ViewInflater;
import app.binding.FragmentRecentClassesBinding;
import app.contract.FeedEmptyBaseView;
import app.contract.LiveVideoView;
import com.google.gson.Gson;
import app.util.AppUtils;
import app.viewmodel.BlockedAppViewModel;
import app.viewmodel.TimeTableCallback;
import app.viewmodel.TimeTableViewModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.reed.learning.R;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeTableVideoFragment extends BaseFragment implements FeedEmptyBaseView, LiveVideoView {

    public FragmentRecentClassesBinding binding;

    public TimeTableViewModel timeTableViewModel;
    public BlockedAppViewModel prefsViewModel;
    public TimeTableVideoFragment self;

    public Activity hostActivity;
    public Dialog loadingDialog;

    /**
     * Keeps every video whose app status is not the string 0, so statuses 1, 0, 2 keep two videos;
     * every status must be non-null for equals to be called.
     */
    public final List<LiveVideoModel> filterActiveVideos(List<LiveVideoModel> videos) {
        ArrayList<LiveVideoModel> list = new ArrayList<>();
        for (LiveVideoModel video : videos) {
            if (!video.getAppStatus().equals("0")) {
                list.add(video);
            }
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table_video, container, false);
        int id = R.id.no_live_class_layout;
        RelativeLayout noLiveClassLayout = ViewBindings.findChildViewById(view, id);
        // Each lookup is nested so that id holds the view checked last, which lets the throw below
        // name the first missing view.
        if (noLiveClassLayout != null) {
            id = R.id.no_live_course_image;
            ImageView noLiveCourseImage = ViewBindings.findChildViewById(view, id);
            if (noLiveCourseImage != null) {
                id = R.id.no_network;
                View noInternetView = ViewBindings.findChildViewById(view, id);
                if (noInternetView != null) {
                    ViewInflater noInternetHolder = ViewInflater.bindNoInternetView(noInternetView);
                    id = R.id.timetable_list;
                    RecyclerView timetableList = ViewBindings.findChildViewById(view, id);
                    if (timetableList != null) {
                        id = R.id.timetable_swipe_refresh;
                        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                        if (refreshLayout != null) {
                            binding = new FragmentRecentClassesBinding((LinearLayout) view, noLiveClassLayout, noLiveCourseImage, noInternetHolder, timetableList, refreshLayout, 1);
                            // Both view models are scoped to this fragment, not to the activity.
                            timeTableViewModel = new ViewModelProvider(this).get(TimeTableViewModel.class);
                            prefsViewModel = new ViewModelProvider(this).get(BlockedAppViewModel.class);
                            hostActivity = getActivity();
                            self = this;
                            loadingDialog = new Dialog(hostActivity);
                            binding.refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
                            // Receives this fragment as its view for reporting back.
                            prefsViewModel.showBlockedApps(self);
                            FragmentRecentClassesBinding recentBinding = binding;
                            LinearLayout root;
                            // Both branches return the same root view.
                            switch (recentBinding.variant) {
                                case 0:
                                    root = recentBinding.rootView;
                                    break;
                                default:
                                    root = recentBinding.rootView;
                                    break;
                            }
                            return root;
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void refresh() {
        TimeTableViewModel viewModel = timeTableViewModel;
        TimeTableVideoFragment view = self;
        Timber.d("fetchTimeTable");
        // Offline, no request is made, and handleError receives this fragment with the code 1001.
        if (AppUtils.isNetworkAvailable(viewModel.context)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userid", viewModel.loginManager.getUserId());
            params.put("type", "1");
            viewModel.api.getPurchasedLiveClassesByType(params).enqueue(new TimeTableCallback(viewModel, view));
        } else {
            viewModel.handleError(view, 1001);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the timetable both on first display and on each
        // return to this screen.
        refresh();
    }

    @Override
    public void showLiveVideo(LiveVideoModel video) {
        prefsViewModel.prefsEditor.putString("SELECTED_LIVE_VIDEO_MODEL", new Gson().toJson(video));
        // commit() writes synchronously, so the selection is saved before this method returns.
        prefsViewModel.prefsEditor.commit();
    }

    @Override
    public void onRecordPlayed(AllRecordModel record) {
        prefsViewModel.prefsEditor.putString("SELECTED_RECORD_VIDEO", new Gson().toJson(record));
        prefsViewModel.prefsEditor.commit();
    }

    @Override
    public void showError(String message) {
        // Stops the spinner and hides both the list and the no-live-class panel, leaving the
        // no-network panel with the message.
        binding.refreshLayout.setRefreshing(false);
        ((LinearLayout) binding.noNetworkHolder.second).setVisibility(View.VISIBLE);
        ((TextView) binding.noNetworkHolder.third).setText(message);
        binding.timetableList.setVisibility(View.GONE);
        binding.noLiveClassLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isLiveVideoPlaying() {
        // Returns true only when the ACTIVATE_SCREENSHOT preference is off (it defaults to false)
        // and the window lacks FLAG_SECURE, so a secured window always gives false.
        int flags = hostActivity.getWindow().getAttributes().flags;
        boolean zeroSwitch = prefs.getBoolean("ACTIVATE_SCREENSHOT", false);
        boolean flagCheck = (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
        return !zeroSwitch && flagCheck;
    }


}
